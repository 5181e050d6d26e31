package selection;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.eltara.k.customer.R;

/**
 * Puts the caret of the sign-up input at the given position. Posted after the input's text is set,
 * so the position is within the new text.
 */
public final class SetSelectionTask implements Runnable {
    public final Fragment fragment;
    public final int position;

    @Override
    public void run() {
        View root = this.fragment.getView();
        EditText input = root == null ? null : (EditText) root.findViewById(R.id.signUpInput);
        if (input != null) {
            input.setSelection(this.position);
        }
    }

    public SetSelectionTask(Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
