/*
 * When the dialog appears, recolors its positive button with the attention highlight color. It is
 * done in an OnShowListener because an AlertDialog creates its buttons only once shown, so
 * getButton returns null before that.
 */
package app.order5;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;

    public OrderDialogShowListener(AlertDialog alertDialog, Context context) {
        this.dialog = alertDialog;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        Context context = this.context;
        OrderOverviewFragment.Companion companion = OrderOverviewFragment.Companion;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        Intrinsics.checkNotNullParameter(context, "$context");
        // -1 is DialogInterface.BUTTON_POSITIVE.
        Button button = alertDialog.getButton(-1);
        // Null when the dialog was built without a positive button, so nothing is recolored.
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(context, R.color.app_attentionHighlight));
        }
    }
}
