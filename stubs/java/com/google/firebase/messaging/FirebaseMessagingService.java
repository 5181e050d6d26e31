// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Cloud Messaging; not
// served). The system delivers a push message by starting the service with an intent of action
// "com.google.firebase.MESSAGING_EVENT" whose extras are the message, and a new registration
// token with action "com.google.firebase.messaging.NEW_TOKEN" and extra "token"; each intent is
// handled on a background thread, in order, and the service stops itself when idle.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    private final Object lock = new Object();
    private ExecutorService executor;
    private int lastStartId;
    private int running;

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            running++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        if (intent == null) {
            finished();
            return START_NOT_STICKY;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handleIntent(intent);
                } finally {
                    finished();
                }
            }
        });
        return START_NOT_STICKY;
    }

    private void finished() {
        synchronized (lock) {
            running--;
            if (running == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }

    /** Hands one delivered intent to the callbacks, on the calling thread. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            return;
        }
        if (ACTION_MESSAGING_EVENT.equals(action) || action == null) {
            Bundle extras = intent.getExtras();
            String messageType = extras == null ? null : extras.getString("message_type");
            if (messageType == null || "gcm".equals(messageType)) {
                // A message with a notification part also reaches onMessageReceived here whatever
                // the app's state, while the SDK shows such a notification itself when the app is
                // in the background.
                onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
            } else if ("deleted_messages".equals(messageType)) {
                onDeletedMessages();
            } else if ("send_event".equals(messageType)) {
                onMessageSent(extras.getString("google.message_id"));
            } else if ("send_error".equals(messageType)) {
                // Passes a plain Exception holding the error text, where the SDK passes a
                // SendException.
                onSendError(extras.getString("google.message_id"), new Exception(extras.getString("error")));
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (lock) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
        super.onDestroy();
    }
}
