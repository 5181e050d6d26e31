package options;

import android.view.View;

/**
 * One row of a common option list: its text, whether a chevron is shown, and what a click on the
 * row does.
 */
public final class OptionItem {
    public final String text;
    public final boolean showChevron;
    public final View.OnClickListener onClickListener;

    public OptionItem(String text, boolean showChevron, View.OnClickListener onClickListener) {
        this.text = text;
        this.showChevron = showChevron;
        this.onClickListener = onClickListener;
    }
}
