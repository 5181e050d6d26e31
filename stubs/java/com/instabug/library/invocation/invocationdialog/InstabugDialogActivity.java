// Stand-in for com.instabug.library.invocation.invocationdialog.InstabugDialogActivity (Instabug
// SDK; not served): the SDK's prompt screen, which shows no options here and closes at once.
package com.instabug.library.invocation.invocationdialog;

import android.app.Activity;
import android.os.Bundle;

public class InstabugDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
