package app.utils;

import android.content.Context;

import app.util2.DialogClickListener;
import app.util2.DialogFactory;
import com.eltara.k.customer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The unable-to-connect dialog of the app's screens. (The same method stands in AppUtils, the
 * R8-merged holder that stays out of the build; its owner type is the DialogFactory callers pass,
 * and its button listener is DialogClickListener, whose kinds 0 and 1 dismiss and then call back.)
 */
public final class ConnectionDialogs
{
    public static final void showUnableToConnectDialog( DialogFactory owner, Context context,
                                                        Function0<Unit> onCancel, Function0<Unit> onRetry )
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( context, 0 );
        builder.setTitle( R.string.kMapp_title_unableToConnect );
        builder.setMessage( R.string.kMapp_text_unableToConnect );
        // onRetry goes with the unableToConnect button text and onCancel with the shared cancel
        // text. Each callback has its own DialogClickListener, built with 0 for retry and 1 for
        // cancel, so keep each callback paired with its label.
        builder.setPositiveButton( R.string.kMapp_button_unableToConnect, new DialogClickListener( onRetry, 0 ) );
        builder.setNegativeButton( R.string.common_dialog_button_cancel, new DialogClickListener( onCancel, 1 ) );
        builder.create();
        builder.show();
    }
}
