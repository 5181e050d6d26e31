/*
 * Runs after a spotlight message's body text has been laid out and decides whether the text was
 * cut off. That result sets the dismiss button's bottom-right corner shape, and it controls
 * whether the read-more button is visible. It also attaches click handlers that pass the item's id
 * to the presenter.
 */
package app.spotlight;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import announcements2.NotificationActions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import java.util.Objects;

public final class ReadMoreToggleRunnable implements Runnable {
    /**
     * Held as a View and cast to TextView in run; getLayout is non-null only after layout, which
     * is why this work runs as a posted Runnable.
     */
    public final View textView;
    public final SpotlightMessageListItem item;
    public final View rootView;
    public final NotificationActions presenter;

    public ReadMoreToggleRunnable(View textView, SpotlightMessageListItem item, View rootView,
            NotificationActions presenter) {
        this.textView = textView;
        this.item = item;
        this.rootView = rootView;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The text is truncated when its laid-out text differs from the full message.
        boolean truncated = !Objects.equals(((TextView) textView).getLayout().getText().toString(), item.body == null ? "" : item.body);
        MaterialButton dismissButton = (MaterialButton) rootView.findViewById(R.id.dismiss);
        if (dismissButton != null) {
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
            Resources resources = dismissButton.getResources();
            float density = 0.0F;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    // A square corner when the read more button is shown next to it.
                    Float screenDensity = displayMetrics.density;
                    if (truncated) {
                        screenDensity = null;
                    }
                    if (screenDensity != null) {
                        density = screenDensity;
                    }
                }
            }
            // The radius is 20 dp converted to pixels, so with density 2.0 it is 40 px; when
            // truncated the density stays 0 and the corner becomes square.
            float cornerRadius = density * 20;
            builder.setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius);
            dismissButton.setShapeAppearanceModel(builder.build());
            ExtensionKt.setOnClick(dismissButton, new SpotlightDismissAction(presenter, item));
        }
        MaterialButton readMoreButton = (MaterialButton) rootView.findViewById(R.id.readMore);
        if (readMoreButton != null) {
            // The read-more button is shown and clickable only when the text is truncated.
            ExtensionKt.setClickAndVisible(readMoreButton, truncated, new SpotlightReadMoreAction(presenter, item));
        }
    }
}
