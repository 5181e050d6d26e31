// Stand-in for com.instabug.chat.ui.ChatActivity (Instabug chats; not served). There is no chat
// service here, so the screen closes as soon as it opens.
package com.instabug.chat.ui;

import android.app.Activity;
import android.os.Bundle;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
