/*
 * Dialog button listener that calls U() on the given ReportingContainerActivity for any button,
 * ignoring the dialog and which button was pressed.
 */
package app.reporting.ui;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public class ContainerCloseClickListener implements DialogInterface.OnClickListener {

    public final ReportingContainerActivity activity;

    public ContainerCloseClickListener(ReportingContainerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.U();
    }
}
