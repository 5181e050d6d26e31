/*
 * Wraps one of many small jobs in a single Runnable. Each constructor fixes an integer kind and
 * stores its argument as target. run() switches on kind, casts target back to the type that
 * constructor accepted, and performs that job. Because the cast in run() relies on the kind chosen
 * by the constructor, the two must stay paired. The jobs include stream and connectivity state
 * changes, delayed queue tasks, rethrowing errors, building an on-screen message, choosing an
 * email for a report action, uploading non-fatals and a destructive database rebuild.
 */
package app.scheduling;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import charset.CharsetUtils;
import kotlin.jvm.internal.Intrinsics;
import compat.ResourceCompat;
import config.ConfigListener;
import database.DbHelper;
import app.dispatch.CallbackDispatcher;
import app.executor.AppExecutors;
import features.FeatureSettings;
import files.FileMatcher;
import local.ComponentFactory;
import local.LocalStore;
import locale.LocaleProvider;
import migration.DatabaseWrapper;
import nonfatal.NonFatalsManager;
import nonfatal.UploadCallback;
import overlay.OverlayController;
import overlay.OverlayView;
import prefs.PrefsWriter;
import records.NonFatal;
import refresh.RefreshController;
import remote.ConnectivityTracker;
import remote.NetworkStore;
import remote.StreamBase;
import remote.StreamState;
import reports.ReportHolder;
import app.settings.SettingsManager;
import storage.DatabaseManager;
import support.Logger;
import support.TaskQueue;
import support.Util;
import app.dispatch2.TaskRunnable;
import touch.SnackbarTouchListener;
import app.ui.ViewUtils;
import util.LocaleUtils;
import util.Localization;
import util.Logger2;

import com.google.firebase.firestore.core.OnlineState;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.library.m_2$a;
import com.instabug.library.model.State;
import com.instabug.survey.SurveyPlugin;
import com.journeyapps.barcodescanner.a_2$c;
import com.eltara.k.customer.R;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Runs one of several small tasks; {@code kind} selects which one and {@code target} is its subject.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch taken by run(). It is final and set only by the constructors, each of
     * which pairs one value with one parameter type.
     */
    public final int kind;
    /**
     * The job's subject, kept as Object and cast in run() according to kind. A target of the wrong
     * type for its kind would fail there with ClassCastException.
     */
    public final Object target;

    /**
     * Runs the job chosen by kind. Most branches act on target and return, while kinds 7 and 9
     * always end by throwing.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The CallbackDispatcher is built from the dispatcher and handed to the
                // dispatcher's scheduler guard rather than run directly on this thread.
                var callbackDispatcher = (Dispatcher) this.target;
                callbackDispatcher.scheduler.run(new CallbackDispatcher(callbackDispatcher));
                return;

            case 1:
                var serviceBrokerHandler = (LocalStore) this.target;
                serviceBrokerHandler.scheduler.start();
                return;

            case 2:
                // Collection runs through the store's persistence under the label "Collect
                // garbage". ran is set to true and schedule() is called on the runner only after
                // that task returns.
                var startUpCallbackHandler = (ComponentFactory.GcRunner) this.target;
                var callbackResultReloader = startUpCallbackHandler.store;
                var factory = startUpCallbackHandler.this$0;
                var _result = (ComponentFactory.Result) callbackResultReloader.persistence.runTask("Collect garbage", new GarbageCollectionTask(callbackResultReloader, factory));
                startUpCallbackHandler.ran = true;
                startUpCallbackHandler.schedule();
                return;

            case 3:
                // Restarting after backoff requires the state to still be Backoff when this fires.
                // It is reset to Initial before start(), and the stream must report started
                // afterwards, or checkState fails with the formatted message.
                var orderHandler = (StreamBase) this.target;
                StreamState stateMachine = orderHandler.state;
                ViewUtils.checkState(stateMachine == StreamState.Backoff, "State should still be backoff but was %s", stateMachine);
                orderHandler.state = StreamState.Initial;
                orderHandler.start();
                ViewUtils.checkState(orderHandler.isStarted(), "Stream should have started");
                return;

            case 4:
                var asStreamManager = (StreamBase.Callback) this.target;
                // Logs at level 1 with the outer stream's simple class name and its identity hash
                // in hex. The state is then set to Open before onOpen is called, so the listener
                // already sees the stream as Open.
                Logger.log(1, asStreamManager.this$0.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(asStreamManager.this$0));
                var streamListener = asStreamManager.this$0;
                streamListener.state = StreamState.Open;
                streamListener.listener.onOpen();
                return;

            case 5:
                // Runs when the connectivity timer expires. The timeout task reference is cleared
                // first, and the tracker must still be UNKNOWN. A warning says the backend didn't
                // respond within 10 seconds before the state becomes OFFLINE.
                var runnable = (ConnectivityTracker) this.target;
                runnable.timeoutTask = null;
                ViewUtils.checkState(runnable.state == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                // Locale.ENGLISH keeps the formatted number the same whatever the device locale.
                String message = String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", Integer.valueOf(10));
                runnable.logWarning(message);
                runnable.setState(OnlineState.OFFLINE);
                return;

            case 6:
                var dispatcher = (NetworkStore) this.target;
                // Streams are restarted only while canUseNetwork is set; otherwise the
                // reachability change is ignored.
                if (dispatcher.canUseNetwork) {
                    Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    dispatcher.restartNetwork();
                    return;
                }
                return;

            case 7:
                var throwable = (Throwable) this.target;
                // An OutOfMemoryError is replaced by a new OutOfMemoryError with advice about
                // query size. Any other throwable is wrapped in a RuntimeException. In both cases
                // the original is kept as the cause.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError exception = new OutOfMemoryError("Firestore (23.0.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    exception.initCause(throwable);
                    throw exception;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (23.0.1).", throwable);

            case 8:
                var syncHandler = (TaskQueue.DelayedTask) this.target;
                // checkOnQueue runs before anything else, so the task is only acted on from its
                // owning queue.
                syncHandler.this$0.checkOnQueue();
                // The task body runs only while future is non-null. markDone is called before
                // task.run(), so the task counts as done even if run() throws.
                if (syncHandler.future != null) {
                    syncHandler.markDone();
                    syncHandler.task.run();
                    return;
                }
                return;

            case 9:
                var abstractExceptionHandler = (RuntimeException) this.target;
                Random random = Util.random;
                // Rethrows the given RuntimeException unchanged on the thread running this job.
                throw abstractExceptionHandler;

            case 10:
                var sessionCheckRunnable = (com.google.firebase.installations.a_2) this.target;
                Object object = com.google.firebase.installations.a_2.m;
                sessionCheckRunnable.b(false);
                return;

            case 11:
                var activity = (Activity) this.target;
                // Fails fast, reporting the parameter name $activity, if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                com.instabug.library.internal.storage.DiskUtils.a(CharsetUtils.get(activity));
                return;

            case 12:
                var logcatCaptureRunnable = (com.instabug.bug.view.reporting.b_2) this.target;
                int reportingFlag = com.instabug.bug.view.reporting.b_2.U;
                Objects.requireNonNull(logcatCaptureRunnable);
                // Email selection starts from the identified email.
                String email = LocaleProvider.getIdentifiedEmail();
                // A null or whitespace-only identified email is replaced by the entered email only
                // when CRASHES_CUSTOM_IDENTIFIED_EMAIL is DISABLED; in any other state no email is
                // used.
                if (email == null || email.trim().equals("")) {
                    if (FeatureSettings.getState(com.instabug.library.Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == com.instabug.library.Feature.State.DISABLED) {
                        email = LocaleProvider.getEnteredEmail();
                    } else {
                        email = null;
                    }
                }

                // Without a current report nothing is dispatched, whatever email was found above.
                if (ReportHolder.getInstance().report != null) {
                    String str = null;
                    State state = ReportHolder.getInstance().report.state;
                    if (state != null) {
                        str = state.S;
                    }

                    // A non-empty S from the report's state wins over any email found above. For
                    // example, an identified email plus a non-empty S sends S. Otherwise an empty
                    // email becomes null.
                    if (str != null && !str.isEmpty()) {
                        email = str;
                    } else if (email == null || email.isEmpty()) {
                        email = null;
                    }

                    // TicketAction is executed through AppExecutors only when an email remains.
                    if (email != null) {
                        AppExecutors.execute(new TicketAction(logcatCaptureRunnable, email));
                        return;
                    }
                    return;
                }
                return;

            case 13:
                var overlayView = (OverlayView) this.target;
                OverlayController controller = overlayView.controller;
                // The overlay's controller is made visible only if one is attached; a view without
                // a controller is left unchanged.
                if (controller != null) {
                    controller.setVisible(true);
                    return;
                }
                return;

            case 14:
                var dialog = (com.instabug.featuresrequest.ui.newfeature.b_2) this.target;
                int featureFlag = com.instabug.featuresrequest.ui.newfeature.b_2.M;
                // Nothing is shown once the target no longer has a context.
                if (dialog.getContext() != null) {
                    String toastText = Localization.resolve(com.instabug.library.InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST, dialog.u(R.string.feature_requests_new_toast_message));
                    RelativeLayout relativeLayout = dialog.I;
                    // The text comes from the custom placeholder lookup and falls back to the
                    // feature_requests_new_toast_message string when that lookup returns null.
                    if (toastText == null) {
                        toastText = dialog.u(R.string.feature_requests_new_toast_message);
                    }

                    com.instabug.featuresrequest.ui.custom.d_2 snackbar = new com.instabug.featuresrequest.ui.custom.d_2(relativeLayout);
                    TextView messageView = snackbar.c.getMessageView();
                    if (messageView != null) {
                        messageView.setText(toastText);
                    }

                    // This value of d is passed as the duration inside the locked block below.
                    snackbar.d = 0;
                    TextView actionView = snackbar.c.getActionView();
                    if (actionView != null) {
                        actionView.setTextColor(-1);
                    }
                    // In right-to-left layouts the close icon goes into the left compound-drawable
                    // slot of the message view; otherwise it goes into the right slot. The other
                    // three slots keep their current drawables.
                    if (LocaleUtils.isRtl(dialog.getContext())) {
                        TextView messageView2 = snackbar.c.getMessageView();
                        Context snackbarContext = snackbar.b;
                        Object lock = ResourceCompat.lock;
                        Drawable drawable = ResourceCompat.Drawables.getDrawable(snackbarContext, R.drawable.ibg_core_ic_close);
                        // A missing close drawable throws IllegalArgumentException instead of
                        // showing the message without it.
                        if (drawable == null) {
                            throw new IllegalArgumentException("resource_id is not a valid drawable!");
                        }
                        // The icon size is 24 dp in pixels: densityDpi / 160 × 24, truncated. For
                        // example, 480 dpi gives 72 and 420 dpi gives 63.
                        Drawable closeIcon = snackbar.a(drawable,
                                (int) (snackbar.b.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                        if (messageView2 != null) {
                            Drawable[] compoundDrawables = messageView2.getCompoundDrawables();
                            messageView2.setCompoundDrawables(closeIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                        }
                    } else {
                        TextView messageView3 = snackbar.c.getMessageView();
                        Context snackbarContext = snackbar.b;
                        Object lock = ResourceCompat.lock;
                        Drawable drawable = ResourceCompat.Drawables.getDrawable(snackbarContext, R.drawable.ibg_core_ic_close);
                        if (drawable == null) {
                            throw new IllegalArgumentException("resource_id is not a valid drawable!");
                        }
                        Drawable closeIcon = snackbar.a(drawable,
                                (int) (snackbar.b.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                        if (messageView3 != null) {
                            Drawable[] compoundDrawables2 = messageView3.getCompoundDrawables();
                            messageView3.setCompoundDrawables(compoundDrawables2[0], compoundDrawables2[1], closeIcon, compoundDrawables2[3]);
                        }
                    }

                    SnackbarLayout snackbarLayout = snackbar.c;
                    snackbarLayout.s = 3000;
                    snackbarLayout.setBackgroundColor(dialog.getResources().getColor(R.color.ib_fr_new_feature_toast_bg));
                    TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
                    // Queueing and the touch listener are set up only when the layout contains a
                    // snackbar_text view; otherwise the branch returns after styling.
                    if (textView != null) {
                        textView.setTextColor(-1);
                        com.instabug.featuresrequest.ui.custom.i_2 instance = com.instabug.featuresrequest.ui.custom.i_2.a();
                        int duration = snackbar.d;
                        com.instabug.featuresrequest.ui.custom.i_2.a_2 callback = snackbar.e;
                        // Updated under instance.a's lock. Either current or next may be unset.
                        synchronized (instance.a) {
                            com.instabug.featuresrequest.ui.custom.i_2.b_2 current = instance.c;
                            com.instabug.featuresrequest.ui.custom.i_2.b_2 next = instance.d;
                            // In whichever branch is taken, the entry's b field receives duration
                            // before any further call.
                            if (instance.f(callback)) {
                                current.b = duration;
                                instance.b.removeCallbacksAndMessages(current);
                                instance.e(current);
                            } else {
                                if (instance.g(callback)) {
                                    next.b = duration;
                                } else {
                                    next = new com.instabug.featuresrequest.ui.custom.i_2.b_2(duration, callback);
                                }

                                // current and next are written back before the check below, so a
                                // next entry created above is stored even when d() is not reached.
                                instance.c = current;
                                instance.d = next;
                                // When there is no current or c(current, 4) returns false,
                                // current is cleared before d() runs.
                                if (current == null || !instance.c(current, 4)) {
                                    instance.c = null;
                                    instance.d();
                                }
                            }
                        }

                        // The touch listener is attached last, after the queue has been updated.
                        snackbar.c.setOnTouchListener(new SnackbarTouchListener(snackbar));
                        return;
                    }
                    return;
                }
                return;

            case 15:
                var startUpConfigListener = (ConfigListener) this.target;
                Objects.requireNonNull(startUpConfigListener);
                // The identified email is stored on the listener before being passed, with the
                // settings token, to the TaskRunnable. This keeps the listener's field equal to
                // the value the task received.
                startUpConfigListener.identifiedEmail = LocaleProvider.getIdentifiedEmail();
                String token = SettingsManager.getInstance().getToken();
                AppExecutors.execute(new TaskRunnable(startUpConfigListener, startUpConfigListener.identifiedEmail, token));
                return;

            case 16:
                ((m_2$a) this.target).this$0.D.a();
                return;

            case 17:
                var nonFatalReportTask = (NonFatalsManager) this.target;
                // Upload happens only when reporting is enabled and the stored list is non-empty.
                // Every other path logs a debug line and returns.
                if (!nonFatalReportTask.settings.enabled) {
                    Logger2.debug("NonFatalsManagerImpl", "NonFatals reporting is DISABLED");
                    return;
                }
                List<NonFatal> nonFatals = nonFatalReportTask.getNonFatals();
                if (nonFatals.isEmpty()) {
                    Logger2.debug("NonFatalsManagerImpl", "Nothing to sync");
                    return;
                } else {
                    // UploadCallback receives the manager itself.
                    nonFatalReportTask.uploader.upload(nonFatals, new UploadCallback(nonFatalReportTask));
                    return;
                }

            case 18:
                var orderTracker = (PrefsWriter) this.target;
                // Fails fast, reporting the name this$0, if the writer is null, then commits its
                // editor.
                Intrinsics.checkNotNullParameter(orderTracker, "this$0");
                orderTracker.editor.commit();
                return;

            case 19:
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) this.target;
                int dbVersion = DbHelper.version;
                Intrinsics.checkNotNullParameter(sqLiteDatabase, "db");
                // Rebuilds the database destructively. Matching files beside the app's files
                // directory are deleted, existing tables are dropped, and then non_fatal,
                // non_fatal_occurrence and bugs_table are recreated.
                DatabaseWrapper wrapper = new DatabaseWrapper(sqLiteDatabase);
                try {
                    Context context = com.instabug.library.Instabug.appContext;
                    // File cleanup is skipped when the app context is null, the files directory
                    // has no parent, or listFiles returns null. delete() results are not checked,
                    // so a file that can't be removed doesn't stop the rebuild.
                    if (context != null) {
                        File parentFile = context.getFilesDir().getParentFile();
                        FileMatcher filter = FileMatcher.INSTANCE;
                        if (parentFile != null) {
                            File[] listFiles = parentFile.listFiles(filter);
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    boolean delete = file.delete();
                                }
                            }
                        }
                    }


                    // Tables are dropped first because the CREATE statements below use IF NOT
                    // EXISTS, which leaves an existing table untouched.
                    wrapper.dropTables();

                    SQLiteDatabase db = wrapper.database;
                    db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "exception_type TEXT,"
                            + "declaring_class TEXT,"
                            + "file_name TEXT,"
                            + "method_name TEXT,"
                            + "message TEXT,"
                            + "stackTrace TEXT,"
                            + "line_number INTEGER)");
                    // non_fatal_occurrence rows refer to non_fatal through non_fatal_id with ON
                    // DELETE CASCADE. When SQLite enforces foreign keys, deleting a non_fatal row
                    // also removes its occurrences.
                    wrapper.database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "reported_at INTEGER,"
                            + "state_file TEXT,"
                            + "non_fatal_id INTEGER, "
                            + "CONSTRAINT non_fatal_id, "
                            + "FOREIGN KEY (non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )");
                    wrapper.database.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,"
                            + "temporary_server_token TEXT,"
                            + "type TEXT,"
                            + "message TEXT,"
                            + "state TEXT,"
                            + "bug_state TEXT,"
                            + "view_hierarchy TEXT,"
                            + "categories_list TEXT )");
                    return;
                } catch (Exception e) {
                    Logger2.error(e, "Failed running destructive migration");
                    return;
                }

            case 20:
                var myThreadFactory = (DatabaseManager.Job) this.target;
                // Processes the DatabaseManager that owns this job.
                DatabaseManager.process(myThreadFactory.this$0);
                return;

            case 21:
                var logger = (SurveyPlugin) this.target;
                SurveyPlugin.a(logger);
                return;

            case 22:
                var bitmapProcessor = (a_2$c) this.target;
                com.journeyapps.barcodescanner.a_2.a(bitmapProcessor.this$0);
                return;

            case 23:
                var promptActionDialog = (RefreshController.RefreshTask) this.target;
                RefreshController refreshController = promptActionDialog.this$0;
                // scheduled is cleared before refresh() runs, so it already reads false while the
                // refresh is in progress.
                refreshController.scheduled = false;
                refreshController.refresh();
                return;

        }
    }

    /**
     * Each constructor below pairs its parameter type with one kind value. Adding or changing one
     * means changing the matching cast in run().
     */
    public DispatchRunnable(Activity target) {
        this.kind = 11;
        this.target = target;
    }

    public DispatchRunnable(SQLiteDatabase target) {
        this.kind = 19;
        this.target = target;
    }

    public DispatchRunnable(com.google.firebase.installations.a_2 target) {
        this.kind = 10;
        this.target = target;
    }

    public DispatchRunnable(com.instabug.bug.view.reporting.b_2 target) {
        this.kind = 12;
        this.target = target;
    }

    public DispatchRunnable(com.instabug.featuresrequest.ui.newfeature.b_2 target) {
        this.kind = 14;
        this.target = target;
    }

    public DispatchRunnable(m_2$a target) {
        this.kind = 16;
        this.target = target;
    }

    public DispatchRunnable(SurveyPlugin target) {
        this.kind = 21;
        this.target = target;
    }

    public DispatchRunnable(a_2$c target) {
        this.kind = 22;
        this.target = target;
    }

    public DispatchRunnable(Throwable target) {
        this.kind = 7;
        this.target = target;
    }

    public DispatchRunnable(OverlayView target) {
        this.kind = 13;
        this.target = target;
    }

    public DispatchRunnable(NonFatalsManager target) {
        this.kind = 17;
        this.target = target;
    }

    public DispatchRunnable(PrefsWriter target) {
        this.kind = 18;
        this.target = target;
    }

    public DispatchRunnable(DatabaseManager.Job target) {
        this.kind = 20;
        this.target = target;
    }

    public DispatchRunnable(LocalStore target) {
        this.kind = 1;
        this.target = target;
    }

    public DispatchRunnable(ComponentFactory.GcRunner target) {
        this.kind = 2;
        this.target = target;
    }

    public DispatchRunnable(ConfigListener target) {
        this.kind = 15;
        this.target = target;
    }

    public DispatchRunnable(RefreshController.RefreshTask target) {
        this.kind = 23;
        this.target = target;
    }

    public DispatchRunnable(StreamBase.Callback target) {
        this.kind = 4;
        this.target = target;
    }

    public DispatchRunnable(StreamBase target) {
        this.kind = 3;
        this.target = target;
    }

    public DispatchRunnable(ConnectivityTracker target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchRunnable(NetworkStore target) {
        this.kind = 6;
        this.target = target;
    }

    public DispatchRunnable(Dispatcher target) {
        this.kind = 0;
        this.target = target;
    }

    public DispatchRunnable(TaskQueue.DelayedTask target) {
        this.kind = 8;
        this.target = target;
    }
}
