/*
 * Process-wide registry of lazily built SDK services, held in static fields. Most getters are
 * static synchronized on the class: each builds its object on the first call and returns the same
 * one afterwards. Several services pull their dependencies, such as the config provider and the
 * diagnostics logger, by calling sibling getters while they are being built. The session DAO and
 * the database manager are held only through WeakReference and are rebuilt once collected. The
 * diagnostics logger and the HTTP helper are created fresh on every call.
 */
package app.core2;

import android.content.Context;

import app.injection.ComponentProvider;

import bundle.BundleBuilder;

import cache.CacheManager;
import cache.DefaultCacheManager;
import cache.StorageManager;

import com.instabug.library.SdkState;

import config.ConfigProvider;
import config.DefaultConfigProvider;

import configdata.ConfigRepository;

import app.core3.ConfigManager;

import crash.CrashStore;
import crash.DefaultCrashStore;

import database.DatabaseManager;

import app.executor.AppExecutors;

import features.DefaultFeatureRegistry;
import features.FeatureRegistry;

import http.HttpHelper;

import issues.IssueRepository;

import logging.DiagnosticsLogger;

import app.serial.ReportSerializer;

import sdk.ReproStepsStore;
import sdk.SdkSettings;

import session.ContextWrapper2;
import app.session.SessionCursorMapper;
import app.session.SessionDao;

import apm.session.SessionEnder;
import apm.session.SessionManager;

import settings.SettingsProvider;

import app.survey2.SurveyRepository;

import sync.DataSyncer;
import sync.DefaultDataSyncer;

import threading.ThreadRunner;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import timing.Clock;

import app.trace.TraceAttributesHelper;
import app.trace.TraceContext;
import app.trace.TraceStore;

import visualsteps.VisualUserStepStore;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceLocator {

    public static ThreadRunner taskRunner = null;
    /**
     * Single-thread pools keyed by a name the caller supplies. The map is created on the first
     * call to getNamedExecutor.
     */
    public static Map<String, ThreadPoolExecutor> executors = null;
    public static WeakReference<ConfigRepository> screenRef = null;
    public static ConfigManager dispatcher = null;
    public static DefaultConfigProvider coreConfig = null;
    public static ComponentProvider wrapperProvider = null;
    /**
     * Held weakly so the DAO can be reclaimed; getSessionDao builds a new one when this reference
     * is cleared.
     */
    public static WeakReference<SessionDao> sessionDaoRef = null;
    /**
     * Held weakly like sessionDaoRef; getDeviceInfo recreates the manager after it is collected.
     */
    public static WeakReference<DatabaseManager> deviceRef = null;
    public static VisualUserStepStore visualUserStepStore = null;
    public static SessionEnder sessionEnder = null;
    public static TraceAttributesHelper traceAttributesHelper = null;
    public static WeakReference<SurveyRepository> userStepRef = null;
    public static TraceContext traceContext = null;
    public static WeakReference<IssueRepository> viewRef = null;
    public static ReportSerializer reportRecorder = null;
    public static CrashStore crashStore = null;
    public static DataSyncer dataSyncer = null;
    /**
     * While this is null, getContext falls back to the SDK's application context.
     */
    public static Context appContext = null;
    public static FeatureRegistry featureRegistry = null;
    public static CacheManager cacheManager = null;
    public static StorageManager storageManager = null;
    public static ReproStepsStore reproStepsStore = null;
    public static SdkSettings sdkSettings = null;
    public static ComponentProvider attachmentProvider = null;

    /**
     * Three separate diagnostics loggers end up in use here, because getDiagnosticsLogger returns
     * a new instance per call. The builder's delegate gets one, and the mapper and the manager
     * share another.
     */
    public static synchronized SessionEnder getSessionEnder() {
        if (sessionEnder == null) {
            BundleBuilder builder = new BundleBuilder(27);
            builder.delegate = new BundleBuilder(getDiagnosticsLogger());
            DiagnosticsLogger diagnosticsLogger = getDiagnosticsLogger();
            SessionCursorMapper mapper = new SessionCursorMapper(builder, diagnosticsLogger);
            sessionEnder = new SessionManager(getCoreConfig(), mapper, builder, diagnosticsLogger);
        }

        return sessionEnder;
    }

    public static synchronized Executor getIoExecutor() {
        Executor ioExecutor;
        // The AppExecutors lock is taken while this class's lock is already held, so code that
        // needs both locks should take them in that same order.
        synchronized (AppExecutors.class) {
            ioExecutor = AppExecutors.getExecutor("IBG-sync-Executor");
        }
        return ioExecutor;
    }

    /**
     * An explicitly set appContext takes priority. Otherwise the SDK's application context is
     * returned only after SdkState reports initialization, and null before that. The fallback is
     * never stored in appContext.
     */
    public static synchronized Context getContext() {
        if (appContext == null) {
            if (SdkState.isInitialized()) {
                return SdkState.applicationContext;
            }
            return null;
        }
        return appContext;
    }

    public static synchronized DataSyncer getDataSyncer() {
        if (dataSyncer == null) {
            dataSyncer = new DefaultDataSyncer(new Clock(), getCoreConfig(), getDiagnosticsLogger());
        }

        return dataSyncer;
    }

    /**
     * Returns the weakly held DAO if it is still reachable. Otherwise it creates a new one and
     * replaces the reference, so callers may see different instances over time.
     */
    public static synchronized SessionDao getSessionDao() {
        SessionDao sessionDao = sessionDaoRef == null ? null : sessionDaoRef.get();
        if (sessionDao == null) {
            sessionDao = new ContextWrapper2();
            sessionDaoRef = new WeakReference<>(sessionDao);
        }
        return sessionDao;
    }

    public static synchronized ThreadRunner getTaskRunner() {
        if (taskRunner == null) {
            taskRunner = new ThreadRunner(1);
        }
        return taskRunner;
    }

    public static synchronized ComponentProvider getWrapperProvider() {
        if (wrapperProvider == null) {
            wrapperProvider = new ComponentProvider(11);
        }
        return wrapperProvider;
    }

    public static synchronized CacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new DefaultCacheManager(getCoreConfig(), SettingsProvider.get(), getDiagnosticsLogger());
        }
        return cacheManager;
    }

    /**
     * The storage manager wraps the cache manager, so getCacheManager runs first and creates that
     * manager if needed.
     */
    public static synchronized StorageManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new ComponentProvider(getCacheManager());
        }
        return storageManager;
    }

    /**
     * Only the first call's context and flag take effect. Once the settings exist, later arguments
     * are ignored.
     */
    public static synchronized SdkSettings getSdkSettings(Context context, boolean z) {
        if (sdkSettings == null) {
            sdkSettings = new SdkSettings(context, z);
        }
        return sdkSettings;
    }

    /**
     * The map is concurrent, but the get-then-put below relies on the class lock so that one name
     * never gets two pools.
     */
    public static synchronized Executor getNamedExecutor(String str) {
        ThreadPoolExecutor threadPoolExecutor;
        if (executors == null) {
            executors = new ConcurrentHashMap<>();
        }
        threadPoolExecutor = executors.get(str);
        if (threadPoolExecutor == null) {
            // One core thread, at most one thread and an unbounded queue: tasks under one name run
            // one at a time in submission order. The 30-minute keep-alive only applies to threads
            // beyond the core size, so the single thread stays alive.
            ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(1, 1, 30, TimeUnit.MINUTES, new LinkedBlockingQueue(), new NamedThreadFactory(10));
            executors.put(str, threadPoolExecutor2);
            return threadPoolExecutor2;
        }
        return threadPoolExecutor;
    }

    /**
     * Not synchronized and not cached; every call builds a new helper with its own new logger.
     */
    public static HttpHelper createHttpHelper() {
        return new HttpHelper(getDiagnosticsLogger());
    }


    /**
     * Returns a new logger on every call, each one bound to the shared config provider.
     */
    public static DiagnosticsLogger getDiagnosticsLogger() {
        return new DiagnosticsLogger(getCoreConfig());
    }

    public static synchronized FeatureRegistry getFeatureRegistry() {
        if (featureRegistry == null) {
            featureRegistry = new DefaultFeatureRegistry();
        }
        return featureRegistry;
    }

    public static synchronized ConfigProvider getCoreConfig() {
        if (coreConfig == null) {
            coreConfig = new DefaultConfigProvider();
        }
        return coreConfig;
    }

    public static synchronized ComponentProvider getAttachmentProvider() {
        if (attachmentProvider == null) {
            attachmentProvider = new ComponentProvider(12);
        }
        return attachmentProvider;
    }

    public static synchronized TraceAttributesHelper getTraceAttributesHelper() {
        if (traceAttributesHelper == null) {
            // getDeviceInfo returns null before a context exists or after a creation error, and
            // the helper is built and kept with whatever it returned.
            traceAttributesHelper = new TraceAttributesHelper(getDeviceInfo(), getDiagnosticsLogger());
        }
        return traceAttributesHelper;
    }

    /**
     * Returns the weakly held manager if it is still reachable. Otherwise it creates one, but only
     * when a context is available. If creation fails, the error is logged and null is returned;
     * deviceRef is left as it was, so the next call tries again.
     */
    public static synchronized DatabaseManager getDeviceInfo() {
        DatabaseManager deviceInfo = deviceRef == null ? null : deviceRef.get();
        if (deviceInfo != null) {
            return deviceInfo;
        }
        if (getContext() != null) {
            try {
                deviceInfo = DatabaseManager.create();
                deviceRef = new WeakReference<>(deviceInfo);
                return deviceInfo;
            } catch (Exception e) {
                getDiagnosticsLogger().logError(e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static synchronized TraceContext getTraceContext() {
        if (traceContext == null) {
            traceContext = new TraceStore();
        }
        return traceContext;
    }

    public static synchronized CrashStore getCrashStore() {
        if (crashStore == null) {
            crashStore = new DefaultCrashStore();
        }
        return crashStore;
    }
}
