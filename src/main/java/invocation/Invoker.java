package invocation;

import android.content.Context;
import android.content.Intent;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

/**
 * Opens the SDK's prompt screen (report a bug, send feedback, ask a question).
 */
public class Invoker {

    /**
     * The argument may carry the invocation mode; null opens the plain prompt.
     */
    public void invoke(Object mode) {
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
