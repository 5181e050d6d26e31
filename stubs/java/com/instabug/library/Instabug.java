// Stand-in for com.instabug.library.Instabug (Instabug bug-reporting SDK; not served). The SDK
// facade as the app calls it: Builder(...).build() records the application and turns the SDK on;
// nothing is shown to the user and nothing is sent anywhere.
package com.instabug.library;

import android.app.Application;
import android.content.Context;

import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Instabug {
    /** The application context once the SDK is built (null before). */
    public static volatile Context appContext;

    private static volatile InstabugState state = InstabugState.NOT_BUILT;
    private static volatile String appToken;
    private static volatile List<InstabugInvocationEvent> invocationEvents = Collections.emptyList();
    private static volatile InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    private static volatile Locale locale;
    private static volatile Instabug instance;

    /** The SDK's core, which the SDK's own setters hand their work to. */
    public final InstabugDelegate delegate;

    private Instabug(InstabugDelegate delegate) {
        this.delegate = delegate;
    }

    /** The built SDK, or null before Builder.build(). */
    public static Instabug getInstance() {
        return instance;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static boolean isBuilt() {
        return state != InstabugState.NOT_BUILT && state != InstabugState.BUILDING;
    }

    public static boolean isEnabled() {
        return state == InstabugState.ENABLED;
    }

    public static InstabugState getState() {
        return state;
    }

    public static void enable() {
        if (isBuilt()) {
            state = InstabugState.ENABLED;
        }
    }

    public static void disable() {
        if (isBuilt()) {
            state = InstabugState.DISABLED;
        }
    }

    public static String getAppToken() {
        return appToken;
    }

    public static List<InstabugInvocationEvent> getInvocationEvents() {
        return invocationEvents;
    }

    public static InstabugColorTheme getTheme() {
        return colorTheme;
    }

    public static void setColorTheme(InstabugColorTheme theme) {
        if (theme != null) {
            colorTheme = theme;
        }
    }

    public static Locale getLocale(Context context) {
        Locale current = locale;
        return current != null ? current : context.getResources().getConfiguration().locale;
    }

    public static void setLocale(Locale value) {
        locale = value;
    }

    public static class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] events = {InstabugInvocationEvent.SHAKE};

        public Builder(Application application, String applicationToken) {
            this.application = application;
            this.token = applicationToken;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events == null ? new InstabugInvocationEvent[0] : events;
            return this;
        }

        public void build() {
            build(Feature.State.ENABLED);
        }

        public void build(Feature.State featureState) {
            state = InstabugState.BUILDING;
            appContext = application.getApplicationContext() == null ? application : application.getApplicationContext();
            SdkState.applicationContext = appContext;
            InstabugContextHolder.applicationContext = appContext;
            appToken = token;
            // The events are only stored here and no shake, screenshot or swipe listener is
            // started from them, unlike Instabug, which watches for these events to open its
            // prompt.
            invocationEvents = Collections.unmodifiableList(Arrays.asList(events));
            instance = new Instabug(new InstabugDelegate(appContext));
            state = featureState == Feature.State.DISABLED ? InstabugState.DISABLED : InstabugState.ENABLED;
        }
    }
}
