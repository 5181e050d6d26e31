/*
 * Dialog button listener that dismisses its dialog whichever button was pressed.
 */
package app.reporting.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
