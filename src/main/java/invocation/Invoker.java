package invocation;

import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.bug.view.reporting.lanvalin.LanvaLinFragment;
import com.instabug.library.Instabug;

/**
 * Opens the bug report screen (LanvaLinFragment in the reporting container). Of the report types
 * the app enables (bug, feedback), only the bug report's screen is in the app, so no prompt to
 * choose between them is shown.
 */
public class Invoker {

    /**
     * The argument may carry the invocation mode; it does not change the screen opened.
     */
    public void invoke(Object mode) {
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra(ReportingContainerActivity.EXTRA_FRAGMENT, LanvaLinFragment.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
