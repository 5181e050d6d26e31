/*
 * Supplies app-wide objects to dependency injection through a single Provider class whose get()
 * dispatches on an integer kind fixed at construction. Static provide methods do the work for some
 * kinds, and the rest are built inline in get(). The constructor used fixes the module's type, and
 * get() casts module back to ApplicationModule for several kinds, so a kind must be paired with a
 * module of the type it reads.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import json.TypeAdapters;

import app.di.NetworkModule;

import network.AdapterRegistrar;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import com.google.gson.GsonBuilder;

/**
 * Provider for application-wide singletons; {@code kind} selects which one is returned.
 * Kinds 0 to 6 use the application module, kind 7 the network module.
 */
public final class SingletonProvider implements javax.inject.Provider {
    public final int kind;
    /**
     * Cases 0, 1, 3, 5 and 6 cast this to ApplicationModule; the other cases do not read it.
     */
    public final Object module;

    public SingletonProvider(NetworkModule networkModule) {
        kind = 7;
        module = networkModule;
    }

    public static Handler provideHandler(ApplicationModule applicationModule) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        return new Handler();
    }

    public static Context provideContext(ApplicationModule applicationModule) {
        Application application = applicationModule.application;
        // Fails at once with this message if the module was built with a null application.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    public static FirebaseCrashlytics provideCrashlytics(ApplicationModule applicationModule) {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Throws if the default FirebaseApp has been deleted, before it is asked for the
        // Crashlytics component.
        firebaseApp.checkNotDeleted();
        FirebaseCrashlytics crashlytics = firebaseApp.get(FirebaseCrashlytics.class);
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        return crashlytics;
    }

    public static PhoneNumberUtil provideDatabase(ApplicationModule applicationModule) {
        return PhoneNumberUtil.getInstance();
    }

    public static ZoneId provideConfig(ApplicationModule applicationModule) {
        // The zone is read on each call, so a later change to the default zone is seen by each new
        // lookup.
        ZoneId config = ZoneId.systemDefault();
        Objects.requireNonNull(config);
        return config;
    }

    @Override
    public Object get() {
        // Any kind outside 0 to 6, including 7, lands in the default branch and gets a Gson
        // instance.
        switch (kind) {
            case 0:
                return provideHandler((ApplicationModule) module);
            case 1:
                return provideContext((ApplicationModule) module);
            case 2:
                {
                    // Returns the auth instance for the default FirebaseApp.
                    FirebaseAuth instance = FirebaseAuth.getInstance();
                    return instance;
                }
            case 3:
                return provideCrashlytics((ApplicationModule) module);
            case 4:
                {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.checkNotDeleted();
                    // The library keeps one instance per app for the "(default)" database, so
                    // every call returns the same FirebaseFirestore.
                    return FirebaseFirestore.getInstance(firebaseApp);
                }
            case 5:
                return provideDatabase((ApplicationModule) module);
            case 6:
                return provideConfig((ApplicationModule) module);
            default:
                {
                    // A new Gson is built on each call, with adapters so that ZonedDateTime,
                    // LocalDateTime and LocalDate values are read and written through the
                    // TypeAdapters instances.
                    GsonBuilder builder = new GsonBuilder();
                    AdapterRegistrar.register(builder, ZonedDateTime.class, TypeAdapters.timestampAdapter);
                    AdapterRegistrar.register(builder, LocalDateTime.class, TypeAdapters.dateTimeUtilsAdapter);
                    AdapterRegistrar.register(builder, LocalDate.class, TypeAdapters.localDateAdapter);
                    return builder.create();
                }
        }
    }

    /**
     * Kinds 7 and above passed here also reach the default branch, which never reads the module.
     */
    public SingletonProvider(ApplicationModule applicationModule, int kind) {
        this.kind = kind;
        module = applicationModule;
    }
}
