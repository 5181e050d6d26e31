// Stand-in for com.google.firebase.FirebaseApp (Firebase core; not served by any registry here).
// Holds the application context and hands out the Firebase components the app asks for
// (get(Class)), each created once per app. No Google services are contacted.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final Context applicationContext;
    private final String name;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context) {
        return initializeApp(context, DEFAULT_APP_NAME);
    }

    /**
     * A name already in use gives back the existing app here, while the Firebase SDK's named
     * initializeApp throws IllegalStateException for a duplicate name.
     */
    public static FirebaseApp initializeApp(Context context, String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(name);
            if (app == null) {
                Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
                app = new FirebaseApp(appContext, name);
                INSTANCES.put(name, app);
            }
            return app;
        }
    }

    /**
     * The default app. The real SDK initializes it from a manifest content provider
     * (see {@link com.google.firebase.provider.FirebaseInitProvider}); when that has not run, the
     * running Application is taken.
     */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app != null) {
                return app;
            }
        }
        Context current = currentApplication();
        if (current == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return initializeApp(current);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        synchronized (LOCK) {
            deleted = true;
            INSTANCES.remove(name);
        }
    }

    /** The component of the given type, made on first request; null for an unknown type. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        checkNotDeleted();
        synchronized (components) {
            Object component = components.get(type);
            if (component == null) {
                component = create(type);
                if (component != null) {
                    components.put(type, component);
                }
            }
            return (T) component;
        }
    }

    private Object create(Class<?> type) {
        if (type == FirebaseCrashlytics.class) {
            return new FirebaseCrashlytics();
        } else if (type == FirebaseAuth.class) {
            return new FirebaseAuth(this);
        } else if (type == FirestoreMultiDbComponent.class) {
            return new FirestoreMultiDbComponent(this);
        } else if (type == FirebaseFirestore.class) {
            return get(FirestoreMultiDbComponent.class).get(FirestoreMultiDbComponent.DEFAULT_DATABASE_ID);
        } else if (type == RemoteConfigComponent.class) {
            return new RemoteConfigComponent(this);
        } else if (type == FirebaseRemoteConfig.class) {
            return get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
        } else if (type == FirebaseMessaging.class) {
            return new FirebaseMessaging(this);
        } else if (type == FirebaseAnalytics.class) {
            return FirebaseAnalytics.getInstance(applicationContext);
        }
        return null;
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + "}";
    }
}
