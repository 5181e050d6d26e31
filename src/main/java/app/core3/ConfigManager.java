/*
 * Bundles several unrelated jobs into one class whose behaviour depends on the kind set by each
 * constructor, with the untyped holder and value fields cast to whatever each method expects. One
 * group reads sections of a JSON config object and writes enable flags and limits through the
 * SharedPreferences editor of the ConfigProvider in holder. When a section is missing or disabled,
 * that group falls back to fixed defaults and then queues background tasks on named executors
 * obtained from ServiceLocator. A second group does polynomial arithmetic over a ModulusGF field
 * on an int coefficient array stored highest degree first, and a third keeps TraceEntry slots
 * indexed by row relative to a LegalDocument's low bound. The remaining methods cover bug
 * migration, settings screens, dialogs, log capture and prerequisite checks, so callers must pair
 * each method with the constructor that stores the types it casts to.
 */
package app.core3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.media.session.TraceEntry;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.OrdersViewState;

import analytics.AnalyticsTracker;

import announcements.BundleUtils;

import app.activity.BaseActivity;

import app.addusers.AddUsersHostHolder;

import app.core2.ServiceLocator;
import app.model.LogEntry;
import app.nonfatal.NonFatalException;
import app.settings2.LoggingSettingsProvider;
import app.customer.tickets.TicketAction;
import app.util2.BatteryStatusProvider;

import battery.BatteryHelper;
import bugs.BugRepository;
import kotlin.jvm.functions.Function0;

import com.instabug.library.model.LoggingSettings;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;

import config.ConfigProvider;
import config.EditorHolder;
import crashes.CrashStore;
import database.DatabaseManager;
import diagnostics.DiagnosticsLogger;
import dialogs.AuthErrorClickListener;

import errors.BundleBuilder;

import helpers.ActivityHelper;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.List;

import app.logging.Logger2;
import logs.LogBuffer;
import com.google.zxing.common.BitMatrix;
import migration.ReportManager;
import com.google.zxing.pdf417.decoder.ec.ModulusGF;
import network.NetworkStateMonitor;
import networklogs.NetworkLogStore;

import org.json.JSONObject;

import reporting.ErrorReporter;
import reports.Bug;
import sharetype.OpenPdfClickListener;
import sharetype.ShareClickListener;
import sharetype.ShareQrCodeClickListener;
import sharetype.ShareTypeView;
import tasks.AppLaunchTask;
import tasks.ExecutionTracesTask;
import tasks.LaunchTask;
import tasks.NetworkCaptureTask;
import tasks.NetworkLogsTask;



import util.memory.ThrowingAction;
import validation.Validatable;

/**
 * kind is fixed for the life of the instance, while holder and value are plain Objects, so every
 * typed use of them goes through a cast chosen by the method being called.
 */
public class ConfigManager implements AddUsersHostHolder {

	/**
	 * Set once by a constructor; handleSetup, checkPrerequisites, startExecutionTraces, runTask
	 * and toString all switch on it.
	 */
	public final int kind;
	/**
	 * Primary payload, depending on the constructor: for example a ConfigProvider, ModulusGF
	 * field, LegalDocument copy, BitMatrix, LogBuffer, Exception, Validatable array or
	 * ShareTypeView.
	 */
	public Object holder;
	/**
	 * Secondary payload, such as the coefficient or TraceEntry array, core config,
	 * LoggingSettingsProvider, repository, helper or tracker; constructors that only set holder
	 * leave it null.
	 */
	public Object value;

	/**
	 * Kind 5 takes both repositories from BundleUtils, kind 9 leaves holder and value null, and
	 * every other kind loads the config provider and core config from ServiceLocator.
	 */
	public ConfigManager(int kind) {
		this.kind = kind;
		if (kind == 5) {
			holder = BundleUtils.getPrimaryRepository();
			value = BundleUtils.getSecondaryRepository();
		} else if (kind != 9) {
			holder = ServiceLocator.getConfigProvider();
			value = ServiceLocator.getCoreConfig();
		}
	}

	public void stopServices() {
		// The result of createHttpHelper is not kept; the call comes before the cache manager
		// clears its cache.
		ServiceLocator.createHttpHelper();
		ServiceLocator.getCacheManager().clearCache();
	}

	public TraceEntry getEntry(int i) {
		// Row i maps to slot i minus the LegalDocument low bound, so with low 10, row 12 reads
		// slot 2; a row below low or past high indexes outside the array and throws
		// ArrayIndexOutOfBoundsException.
		TraceEntry entry = ((TraceEntry[]) this.value)[i - ((LegalDocument) this.holder).low];
		if (entry != null) {
			return entry;
		} else {
			// look for the nearest filled slot, up to four rows away on either side
			for (int offset = 1; offset < 5; offset++) {
				// The lower neighbour is checked before the upper one at each distance, so when
				// slots 1 and 3 are both filled and row 12 (slot 2) is empty, slot 1 wins;
				// negative indexes are skipped, not read.
				int index = i - ((LegalDocument) this.holder).low - offset;
				if (index >= 0) {
					TraceEntry before = ((TraceEntry[]) this.value)[index];
					if (before != null) {
						return before;
					}
				}
				// The upper neighbour is bounded by the array length, so slots near either edge
				// are only searched on the side that exists.
				index = i - ((LegalDocument) this.holder).low + offset;
				if (index < ((TraceEntry[]) this.value).length) {
					TraceEntry after = ((TraceEntry[]) this.value)[index];
					if (after != null) {
						return after;
					}
				}
			}

			// Null means no filled slot lies within four positions of i on either side.
			return null;
		}
	}

	/**
	 * Writes the cold-launch defaults: disabled, 500 per request and 2500 stored. Each key
	 * re-reads the editor and is skipped when it is null, and apply() updates memory at once and
	 * writes to disk asynchronously.
	 */
	public void disableLaunchLimits() {
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null)
			editor1.putBoolean("LAUNCHES_ENABLED", false).apply();

		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null)
			editor2.putLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", 500L).apply();

		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null)
			editor3.putLong("COLD_LAUNCHES_STORE_LIMIT", 2500L).apply();
	}

	/**
	 * Switches off the top-level feature flags and stores a sync interval of 21600.
	 */
	public void disableFeatures() {
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null) {
			editor1.putBoolean("IS_APM_FEATURE_AVAILABLE", false).apply();
		}
		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null) {
			editor2.putBoolean("CRASH_DETECTION_ENABLED", false).apply();
		}
		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null) {
			editor3.putBoolean("DEBUG_MODE_ENABLED", false);
		}
		SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor4 != null) {
			editor4.putLong("SYNC_INTERVAL", 21600L).apply();
		}
		// After the flags are written, each feature group is reset to its defaults and its task is
		// queued in this order: network, UI traces, cache, traces, cold launches and hot launches,
		// then runTask, whose effect depends on kind.
		resetNetwork();
		startNetworkCapture();
		resetUiTraceLimits();
		stopServices();
		resetTraces();
		startExecutionTraces();
		disableLaunchLimits();
		resetHotLaunches();
		runTask();
	}

	/**
	 * Uses the same low-bound offset as getEntry, so row low maps to 0.
	 */
	public int toIndex(int i) {
		return i - ((LegalDocument) this.holder).low;
	}

	public int getCoefficient(int i) {
		// Coefficients are stored highest degree first, so degree i is read from the end: for {3,
		// 0, 5} (3x^2 + 5), getCoefficient(0) is 5 and getCoefficient(2) is 3.
		return ((int[]) this.value)[((int[]) this.value).length - 1 - i];
	}

	public boolean isZero() {
		// This holds because the polynomial constructor strips leading zeros, which leaves a zero
		// polynomial as the single-element array {0} and gives every other polynomial a nonzero
		// first element.
		return ((int[]) this.value)[0] == 0;
	}

	public int getDegree() {
		// Length minus one, so the zero polynomial {0} reports degree 0, as does any constant.
		return ((int[]) this.value).length - 1;
	}

	public void resetTraces() {
		// Trace defaults are disabled, 500 per request, 2500 stored and 5 attributes, the same
		// values applyTracesConfig uses when keys are absent.
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null)
			editor1.putBoolean("TRACES_ENABLED", false).apply();

		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null)
			editor2.putLong("TRACES_PER_REQUEST_LIMIT", 500L).apply();

		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null)
			editor3.putLong("TRACES_STORE_LIMIT", 2500L).apply();

		SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor4 != null)
			editor4.putInt("TRACES_ATTRIBUTES_COUNT", 5).apply();
	}

	public void resetHotLaunches() {
		// Hot-launch defaults are disabled, 500 per request and 2500 stored, matching the
		// fallbacks in applyHotConfig.
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null)
			editor1.putBoolean("HOT_LAUNCHES_ENABLED", false).apply();

		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null)
			editor2.putLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", 500L).apply();

		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null)
			editor3.putLong("HOT_LAUNCHES_STORE_LIMIT", 2500L).apply();
	}

	public void resetNetwork() {
		// Network defaults are disabled, 500 per request, 2500 cached and 5 attributes, with
		// GraphQL off, matching applyNetworkConfig's fallbacks.
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null)
			editor1.putBoolean("NETWORK_ENABLED", false).apply();

		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null)
			editor2.putLong("NETWORK_LOGS_REQUEST_LIMIT", 500L).apply();

		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null)
			editor3.putLong("NETWORK_LOGS_CACHE_LIMIT", 2500L).apply();

		SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor4 != null)
			editor4.putInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5).apply();

		SharedPreferences.Editor editor5 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor5 != null)
			editor5.putBoolean("NETWORK_GRAPHQL_ENABLED", false).apply();
	}

	public void resetUiTrace() {
		// Unlike most writers here, this checks holder for null before reading the editor, so an
		// instance without a provider does nothing.
		if ((ConfigProvider) this.holder != null) {
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("UI_TRACE_ENABLED", false).apply();
		}
	}

	public ConfigManager pow(int i) {
		// Despite its name, this scales the polynomial by the field element i: each coefficient c
		// becomes field.multiply(c, i). For 0 it returns the field's constant field, and for 1 it
		// returns this same instance.
		if (i == 0) {
			return ((ModulusGF) this.holder).constant;
		} else if (i == 1) {
			return this;
		} else {
			int[] coefficients = new int[((int[]) this.value).length];

			for (int index = 0; index < coefficients.length; index++) {
				coefficients[index] = ((ModulusGF) this.holder).multiply(((int[]) this.value)[index], i);
			}

			// Going through the polynomial constructor strips any leading zeros the scaling
			// produced.
			return new ConfigManager((ModulusGF) this.holder, coefficients);
		}
	}

	public ConfigManager multiply(ConfigManager modulusPoly) {
		// Both operands must share one ModulusGF instance by equals, otherwise
		// IllegalArgumentException is thrown; a zero operand returns the field's constant field.
		if (!((ModulusGF) this.holder).equals((ModulusGF) modulusPoly.holder)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else if (this.isZero() || modulusPoly.isZero()) {
			return ((ModulusGF) this.holder).constant;
		} else {
			int[] ownCoefficients = (int[]) this.value;
			int ownLength = ownCoefficients.length;
			int[] otherCoefficients = (int[]) modulusPoly.value;
			int otherLength = otherCoefficients.length;
			// Schoolbook convolution: product[i + k] accumulates own[i] times other[k] with field
			// addition, so lengths 2 and 3 give length 4, which is degree 1 times degree 2 giving
			// degree 3.
			int[] product = new int[ownLength + otherLength - 1];

			for (int i = 0; i < ownLength; i++) {
				int coefficient = ownCoefficients[i];

				for (int k = 0; k < otherLength; k++) {
					product[i + k] = ((ModulusGF) this.holder).add(product[i + k], ((ModulusGF) this.holder).multiply(coefficient, otherCoefficients[k]));
				}
			}

			return new ConfigManager((ModulusGF) this.holder, product);
		}
	}

	public void resetUiLoading() {
		// Guards holder against null, then turns off both the screen-loading flag and its end-API
		// flag.
		if ((ConfigProvider) this.holder != null) {
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("UI_LOADING_ENABLED", false).apply();

			SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor2 != null)
				editor2.putBoolean("END_SCREEN_LOADING_ENABLED", false).apply();
		}
	}

	public ConfigManager negate() {
		// Each coefficient becomes field.subtract(0, c), its additive inverse in the field; the
		// length is kept and the result is a new instance.
		int[] negated = new int[((int[]) this.value).length];

		for (int index = 0; index < negated.length; index++) {
			negated[index] = ((ModulusGF) this.holder).subtract(0, ((int[]) this.value)[index]);
		}

		return new ConfigManager((ModulusGF) this.holder, negated);
	}

	public void resetUiTraceLimits() {
		// Clears both UI flags first, then writes the UI limit defaults (500 and 2500) and drop
		// thresholds (250000 large, 16700 small), the values applyUiConfig falls back to, and
		// finally clears stored UI traces.
		resetUiTrace();
		resetUiLoading();
		SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor1 != null)
			editor1.putLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", 500L).apply();

		SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor2 != null)
			editor2.putLong("KEY_UI_TRACE_STORE_LIMIT", 2500L).apply();

		SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor3 != null)
			editor3.putFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 250000.0f).apply();

		SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
		if (editor4 != null)
			editor4.putFloat("UI_TRACE_SMALL_DROP_THRESHOLD", 16700.0f).apply();
		clearUiTraces();
	}

	/**
	 * Every kind is treated as the share sheet (kinds 16 and 19 are AddUsersPresenter and
	 * SignUpCompletePresenter now). Only
	 * kind 20 holds a ShareTypeView, so other kinds fail the cast.
	 */
	public void handleSetup() {
		switch (kind) {
			default: {
			// The double cast requires holder to be a ShareTypeView that is also the bottom-sheet
			// fragment, which the kind 20 constructor can supply.
			ShareTypeBottomSheetDialogFragment shareTypeFragment = (ShareTypeBottomSheetDialogFragment) (ShareTypeView) this.holder;
			// Each cached-view lookup is null-checked, so a missing view leaves only its own
			// button unbound.
			TextView shareQrCodeView = (TextView) shareTypeFragment.findCachedView(R.id.shareQrCode);
			if (shareQrCodeView != null) {
				ExtensionKt.setOnClick(shareQrCodeView, new ShareQrCodeClickListener(shareTypeFragment));
			}

			TextView shareView = (TextView) shareTypeFragment.findCachedView(R.id.share);
			if (shareView != null) {
				ExtensionKt.setOnClick(shareView, new ShareClickListener(shareTypeFragment));
			}

			TextView openPdfView = (TextView) shareTypeFragment.findCachedView(R.id.openPdf);
			if (openPdfView != null) {
				ExtensionKt.setOnClick(openPdfView, new OpenPdfClickListener(shareTypeFragment));
			}
			}
		}
	}

	public void applyLaunchConfig(JSONObject jSONObject) {
		// Example: {"launches":{"enabled":true,"limit_per_request":100}} stores enabled, a
		// per-request limit of 100 and the default store limit of 2500.
		JSONObject launchesJSONObject = jSONObject.optJSONObject("launches");
		if (launchesJSONObject != null) {
			boolean z = launchesJSONObject.optBoolean("enabled", false);
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("LAUNCHES_ENABLED", z).apply();

			// The nested hot section is applied before the cold branch, so a missing or disabled
			// hot section queues its LaunchTask first.
			applyHotConfig(launchesJSONObject);
			if (!z) {
				// When disabled, the cold defaults are restored and a LaunchTask of type "cold" is
				// queued.
				disableLaunchLimits();
				startLaunchTrace("cold");
			} else {
				long hotLaunchesTrace = launchesJSONObject.optLong("limit_per_request", 500L);
				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", hotLaunchesTrace).apply();

				long networkLogLimit = launchesJSONObject.optLong("store_limit", 2500L);
				SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor3 != null)
					editor3.putLong("COLD_LAUNCHES_STORE_LIMIT", networkLogLimit).apply();
			}

			// The end-API flag is written whether or not launches are enabled, defaulting to
			// false.
			boolean getConfig = launchesJSONObject.optBoolean("end_api_enabled", false);
			SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor4 != null)
				editor4.putBoolean("END_COLD_APP_LAUNCH_ENABLED", getConfig).apply();
		} else {
			Object logger = Logger2.INSTANCE;
			// With no launches section, both cold and hot defaults are restored and runTask runs.
			disableLaunchLimits();
			resetHotLaunches();
			runTask();
		}
	}

	public boolean checkPrerequisites() {
		// Kind 4 compares the package name with a system property, kind 5 checks that a SQLite
		// table exists, and every other kind requires each Validatable in holder to pass.
		switch (kind) {
			case 4: {
			String packageName;
			// A null Context gives an empty package name, which the final comparison treats as no
			// match.
			if ((Context) this.holder != null) {
				packageName = ((Context) this.holder).getApplicationContext().getPackageName();
			} else {
				packageName = "";
			}

			String debugApp = null;

			try {
				// android.os.SystemProperties is reached by reflection. Any reflective failure is
				// logged through the DiagnosticsLogger in value and leaves debugApp null, so the
				// check returns false.
				Class<?> systemProperties = Class.forName("android.os.SystemProperties");

				try {
					Method getMethod = systemProperties.getDeclaredMethod("get", String.class);

					try {
						debugApp = (String) getMethod.invoke((Object) null, "debug.instabug.apm.app");
					} catch (IllegalAccessException illegalAccessException) {
						((DiagnosticsLogger) this.value).logError(illegalAccessException.getMessage() != null ? illegalAccessException.getMessage() : "", illegalAccessException);
					} catch (InvocationTargetException invocationTargetException) {
						((DiagnosticsLogger) this.value).logError(invocationTargetException.getMessage() != null ? invocationTargetException.getMessage() : "", invocationTargetException);
					}
				} catch (NoSuchMethodException noSuchMethodException) {
					((DiagnosticsLogger) this.value).logError(noSuchMethodException.getMessage() != null ? noSuchMethodException.getMessage() : "", noSuchMethodException);
				}
			} catch (ClassNotFoundException classNotFoundException) {
				((DiagnosticsLogger) this.value).logError(classNotFoundException.getMessage() != null ? classNotFoundException.getMessage() : "", classNotFoundException);
			}

			// True only when the package name is non-empty and equals the property value; equals
			// against a null debugApp is false.
			return !packageName.isEmpty() && packageName.equals(debugApp);
			}
			case 5: {
			boolean exists = false;
			OrdersViewState db = DatabaseManager.getInstance().openDatabase();

			try {
				// sqlite_master holds a row for each schema object, so moveToFirst returns true
				// only when a table named bugs_table exists.
				Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = 'bugs_table'", null);
				boolean tableFound = false;
				if (cursor != null) {
					try {
						tableFound = cursor.moveToFirst();
					} catch (Throwable queryError) {
						// On a failure while reading, the cursor is closed and any close error is
						// attached as suppressed before rethrowing, which mirrors
						// try-with-resources.
						try {
							cursor.close();
						} catch (Throwable closeError) {
							queryError.addSuppressed(closeError);
						}

						throw queryError;
					}
				}

				if (cursor != null) {
					cursor.close();
				}

				exists = tableFound;
			} catch (Exception exception) {
				Logger2.error("BugReportsMigrationHelper", "can't check if plain Bugs Table exists", exception);
				ErrorReporter.report(exception, "can't check if plain Bugs Table exists");
			}

			return exists;
			}
			default: {
			// The loop stops at the first invalid entry; an empty array passes.
			Validatable[] validatables = (Validatable[]) this.holder;

			boolean checkEnabled = true;
			int length = validatables.length;

			for (int i = 0; i < length; i++) {
				if (!validatables[i].isValid()) {
					checkEnabled = false;
					break;
				}
			}
			return checkEnabled;
			}
		}
	}

	public void startExecutionTraces() {
		switch (kind) {
			// Only kind 3 queues an ExecutionTracesTask with the crash store on
			// execution_traces_thread_executor; every other kind returns without doing anything.
			case 3:
			ServiceLocator.createHttpHelper();
			CrashStore crashStore = ServiceLocator.getCrashStore();
			ServiceLocator.getNamedExecutor("execution_traces_thread_executor").execute(new ExecutionTracesTask(crashStore));
			return;
			default:
			return;
		}
	}

	public void applyTracesConfig(JSONObject jSONObject) {
		// Enabled: writes the given limits (defaults 500, 2500 and 5) and returns early. Disabled
		// or absent: falls through to restore the defaults and call startExecutionTraces.
		JSONObject tracesJSONObject = jSONObject.optJSONObject("traces");
		if (tracesJSONObject != null) {
			boolean networkLogAttributesLimit = tracesJSONObject.optBoolean("enabled", false);
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("TRACES_ENABLED", networkLogAttributesLimit).apply();

			if (networkLogAttributesLimit) {
				long tracesAttributesLimit = tracesJSONObject.optLong("limit_per_request", 500L);
				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putLong("TRACES_PER_REQUEST_LIMIT", tracesAttributesLimit).apply();

				long traceAttributesLimit = tracesJSONObject.optLong("store_limit", 2500L);
				SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor3 != null)
					editor3.putLong("TRACES_STORE_LIMIT", traceAttributesLimit).apply();

				int uiTracesAttributesLimit = tracesJSONObject.optInt("store_attributes_limit", 5);
				SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor4 != null)
					editor4.putInt("TRACES_ATTRIBUTES_COUNT", uiTracesAttributesLimit).apply();

				return;
			}
		} else {
			Object logger = Logger2.INSTANCE;
		}

		resetTraces();
		startExecutionTraces();
	}

	public void runTask() {

		switch (kind) {
			// Kind 3 queues an AppLaunchTask with the attachment provider on
			// app_launch_thread_executor.
			case 3:
			ServiceLocator.createHttpHelper();
			OrdersViewState attachmentProvider = ServiceLocator.getAttachmentProvider();
			ServiceLocator.getNamedExecutor("app_launch_thread_executor").execute(new AppLaunchTask(attachmentProvider));
			return;

			default:
			((BugRepository) this.value).clear();
			Exception exception = (Exception) this.holder;
			Logger2.error("InterTableMigration", "Failed to migrate bugs to encrypted DB, dropping them.", exception);
			// Only the message is carried into the NonFatalException; the original exception
			// itself is passed only to Logger2.error.
			ErrorReporter.report(new NonFatalException(exception.getMessage()), "Failed to migrate bugs to encrypted DB, dropping them.");
		}
	}

	public void startNetworkLogs() {
		// Queues a NetworkLogsTask with a fresh NetworkLogStore on network_log_thread_executor;
		// applyNetworkConfig calls this when GraphQL is off.
		ServiceLocator.createHttpHelper();
		NetworkLogStore networkLogStore = new NetworkLogStore();
		ServiceLocator.getNamedExecutor("network_log_thread_executor").execute(new NetworkLogsTask(networkLogStore));
	}

	public void applyHotConfig(JSONObject jSONObject) {
		// A missing hot section only queues the "hot" LaunchTask and leaves stored values
		// untouched, while a disabled one first restores the hot defaults.
		JSONObject launchHotJSONObject = jSONObject.optJSONObject("hot");
		if (launchHotJSONObject != null) {
			boolean hotLaunchesTraceEnable = launchHotJSONObject.optBoolean("enabled", false);
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("HOT_LAUNCHES_ENABLED", hotLaunchesTraceEnable).apply();

			if (!hotLaunchesTraceEnable) {
				resetHotLaunches();
				startLaunchTrace("hot");
			} else {
				long hotLaunchesLimitPerRequest = launchHotJSONObject.optLong("limit_per_request", 500L);
				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", hotLaunchesLimitPerRequest).apply();

				long hotLaunchesStoreLimit = launchHotJSONObject.optLong("store_limit", 2500L);
				SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor3 != null)
					editor3.putLong("HOT_LAUNCHES_STORE_LIMIT", hotLaunchesStoreLimit).apply();
			}

			// As in the cold section, the end-API flag is written on both branches and defaults to
			// false.
			boolean endHotLaunchEnabled = launchHotJSONObject.optBoolean("end_api_enabled", false);
			SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor4 != null)
				editor4.putBoolean("END_HOT_APP_LAUNCH_ENABLED", endHotLaunchEnabled).apply();
		} else {
			startLaunchTrace("hot");
		}
	}

	public void applyNetworkConfig(JSONObject jSONObject) {
		// Example: {"network":{"enabled":true}} stores enabled with limits of 500, 2500 and 5 and
		// GraphQL off, then queues a NetworkLogsTask.
		JSONObject apiConfig = jSONObject.optJSONObject("network");
		if (apiConfig != null) {
			boolean networkTressEnabled = apiConfig.optBoolean("enabled", false);
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("NETWORK_ENABLED", networkTressEnabled).apply();

			if (networkTressEnabled) {
				long networkLogLimit = apiConfig.optLong("limit_per_request", 500L);
				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putLong("NETWORK_LOGS_REQUEST_LIMIT", networkLogLimit).apply();

				long networkLogCacheLimit = apiConfig.optLong("store_limit", 2500L);
				SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor3 != null)
					editor3.putLong("NETWORK_LOGS_CACHE_LIMIT", networkLogCacheLimit).apply();

				int networkLogAttributesLimit = apiConfig.optInt("store_attributes_limit", 5);
				SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor4 != null)
					editor4.putInt("NETWORK_LOGS_ATTRIBUTES_COUNT", networkLogAttributesLimit).apply();

				boolean isNetworkGraphQlEnabled = apiConfig.optBoolean("graphql_enabled", false);
				SharedPreferences.Editor editor5 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor5 != null)
					editor5.putBoolean("NETWORK_GRAPHQL_ENABLED", isNetworkGraphQlEnabled).apply();
				// With GraphQL on, no task is queued from this branch.
				if (!isNetworkGraphQlEnabled) {
					startNetworkLogs();
				}

				return;
			}
		} else {
			Object logger = Logger2.INSTANCE;
		}

		// Disabled or absent sections restore the network defaults and queue a NetworkCaptureTask
		// instead.
		resetNetwork();
		startNetworkCapture();
	}

	public void applyUiConfig(JSONObject jSONObject) {
		// The screen_loading subsection is applied first. UI limits are then written when either
		// ui or screen loading is enabled. Example: ui disabled with screen loading enabled writes
		// the thresholds, runs stopUiTracing because ui is off, and skips startUiTracing because
		// screen loading is on.
		JSONObject launches = jSONObject.optJSONObject("ui");
		if (launches != null) {
			boolean z = launches.optBoolean("enabled", false);
			boolean applyScreenLoadingConfig = applyScreenLoadingConfig(launches.optJSONObject("screen_loading"));
			SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
			if (editor1 != null)
				editor1.putBoolean("UI_TRACE_ENABLED", z).apply();

			if (z || applyScreenLoadingConfig) {
				// Thresholds are read as doubles and narrowed to float; the defaults 16700 and
				// 250000 match resetUiTraceLimits.
				float fsmallDuration = (float) launches.optDouble("small_drop_duration_mus", 16700.0);
				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putFloat("UI_TRACE_SMALL_DROP_THRESHOLD", fsmallDuration).apply();

				float flargeDuration = (float) launches.optDouble("large_drop_duration_mus", 250000.0);
				SharedPreferences.Editor editor3 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor3 != null)
					editor3.putFloat("UI_TRACE_LARGE_DROP_THRESHOLD", flargeDuration).apply();

				long uiTraceAttributesLimit = launches.optLong("limit_per_request", 500L);
				SharedPreferences.Editor editor4 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor4 != null)
					editor4.putLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", uiTraceAttributesLimit).apply();

				long uiTraceStoreLimit = launches.optLong("store_limit", 2500L);
				SharedPreferences.Editor editor5 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor5 != null)
					editor5.putLong("KEY_UI_TRACE_STORE_LIMIT", uiTraceStoreLimit).apply();

				if (!z) {
					stopUiTracing();
				}

				if (!applyScreenLoadingConfig) {
					startUiTracing();
				}

				return;
			}
		} else {
			Object logger = Logger2.INSTANCE;
		}

		// Both off: resetUiTraceLimits also clears the screen-loading flags, and stopServices then
		// clears the cache.
		resetUiTraceLimits();
		stopServices();
	}

	public void executeWithOomCheck(ThrowingAction action) {
		// When checkPrerequisites passes, action.finish() runs. Otherwise a report is sent if
		// value holds a string, and action.execute() runs. Any Throwable, including one from the
		// actions, is logged under its simple class name and swallowed.
		try {
			boolean checkEnabled = checkPrerequisites();
			if (checkEnabled) {
				action.finish();
			} else {
				if ((String) this.value != null) {
					// With value "saving bugs", both the exception and the report read "An OOM
					// error occurred while saving bugs.".
					Exception oomException = new Exception(String.format("An OOM error occurred while %s.", (String) this.value));
					ErrorReporter.report(oomException, String.format("An OOM error occurred while %s.", (String) this.value));
				}

				action.execute();
			}
		} catch (Throwable throwable) {
			Logger2.error("ActionExecutor", throwable.getClass().getSimpleName(), throwable);
		}
	}

	public void startLaunchTrace(String str) {
		// str is the launch type passed to LaunchTask; callers in this class pass "cold" or "hot".
		ServiceLocator.createHttpHelper();
		OrdersViewState db = ServiceLocator.getAttachmentProvider();
		ServiceLocator.getNamedExecutor("app_launch_thread_executor").execute(new LaunchTask(db, str));
	}

	public boolean applyScreenLoadingConfig(JSONObject jSONObject) {
		// Returns the enabled flag only when both the section and holder are non-null; otherwise
		// it returns false and writes nothing, so applyUiConfig treats screen loading as off.
		if (jSONObject != null) {
			boolean screenLoadingEnable = jSONObject.optBoolean("enabled", false);
			boolean screenLoadingEndAPIEnable = jSONObject.optBoolean("end_api_enabled", false);
			if ((ConfigProvider) this.holder != null) {
				SharedPreferences.Editor editor1 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor1 != null)
					editor1.putBoolean("UI_LOADING_ENABLED", screenLoadingEnable).apply();

				SharedPreferences.Editor editor2 = ((EditorHolder) (ConfigProvider) this.holder).editor;
				if (editor2 != null)
					editor2.putBoolean("END_SCREEN_LOADING_ENABLED", screenLoadingEndAPIEnable).apply();

				return screenLoadingEnable;
			}
		}

		return false;
	}

	public void clearUiTraces() {
		ServiceLocator.getCacheManager().clearUiTraces();
	}

	public int evaluate(int i) {
		// Evaluates the polynomial at the field element i. For 0 it returns the constant term, and
		// for 1 it sums all coefficients with field addition.
		int result;
		if (i == 0) {
			result = this.getCoefficient(0);
		} else if (i == 1) {
			result = 0;
			int[] coefficients = (int[]) this.value;
			int length = coefficients.length;
			for (int index = 0; index < length; ++index) {
				int coefficient = coefficients[index];
				result = ((ModulusGF) this.holder).add(result, coefficient);
			}
		} else {
			// Any other i uses Horner's rule from the highest degree: for {2, 3, 4}, the result is
			// add(multiply(i, add(multiply(i, 2), 3)), 4).
			result = ((int[]) this.value)[0];

			for (int k = 1; k < ((int[]) this.value).length; ++k) {
				result = ((ModulusGF) this.holder).add(((ModulusGF) this.holder).multiply(i, result), ((int[]) this.value)[k]);
			}
		}

		return result;
	}

	public void stopUiTracing() {
		// applyUiConfig calls this when the ui flag is off but screen loading is on.
		ServiceLocator.getCacheManager().disableUiTraces();
	}

	public void startUiTracing() {
		// Calls the cache manager's disableScreenLoading; applyUiConfig calls this when
		// screen_loading is off but ui is on.
		ServiceLocator.getCacheManager().disableScreenLoading();
	}

	@Override
	public String toString() {
		Throwable throwable = null;
		String string;

		Formatter formatter;
		// Kind 0 prints the slot table, kind 1 prints the polynomial, kind 9 joins holder and
		// value with " - ", and other kinds use Object.toString.
		switch (kind) {
			case 0:
			formatter = new Formatter();

			try {
				int index = 0;
				TraceEntry[] entries = (TraceEntry[]) this.value;
				int length = entries.length;

				for (int position = 0; position < length; position++) {
					TraceEntry entry = entries[position];
					Integer indexObject;

					if (entry == null) {
						indexObject = Integer.valueOf(index);
						// Empty slots keep the column layout with blank fields: slot 3 prints "
						// 3:    |   ", while a filled slot with row 12 and value 7 prints "  3:
						// 12|  7".
						formatter.format("%3d:    |   %n", new Object[] { indexObject });
						index++;
					} else {
						indexObject = Integer.valueOf(index);
						Integer rowObject = Integer.valueOf(entry.rowNumber);
						Integer valueObject = Integer.valueOf(entry.value);
						formatter.format("%3d: %3d|%3d%n", new Object[] { indexObject, rowObject, valueObject });
						index++;
					}
				}

				string = formatter.toString();
			} catch (Throwable error) {
				throwable = error;
				throw error;
			} finally {
				if (throwable != null) {
					try {
						formatter.close();
					} catch (Throwable closeError) {
						throwable.addSuppressed(closeError);
					}
				} else {
					formatter.close();
				}

			}
			break;
			case 1:
			// Eight characters per degree is only an initial capacity; the builder grows as
			// needed.
			StringBuilder builder = new StringBuilder(8 * this.getDegree());

			// Walks from the highest degree down and skips zero terms. A coefficient of 1 is
			// omitted except on the constant, and x^1 prints as x, so {1, 0, 5} prints "x^2 + 5".
			for (int i = this.getDegree(); i >= 0; --i) {
				int coefficient = this.getCoefficient(i);
				if (coefficient != 0) {
					// A negative coefficient prints " - " followed by its magnitude, even as the
					// first term.
					if (coefficient < 0) {
						builder.append(" - ");
						coefficient = -coefficient;
					} else if (builder.length() > 0) {
						builder.append(" + ");
					}

					if (i == 0 || coefficient != 1) {
						builder.append(coefficient);
					}

					if (i != 0) {
						if (i == 1) {
							builder.append('x');
						} else {
							builder.append("x^");
							builder.append(i);
						}
					}
				}
			}

			string = builder.toString();
			break;

			case 9:
			// String concatenation prints null fields as "null", so the kind 9 instance from the
			// int constructor yields "null - null".
			string = (String) this.holder + " - " + (String) this.value;
			break;

			default:
			string = super.toString();
			break;
		}
		return string;
	}

	public void migrateBugs(Context context, String migrationType) {
		// A null type is only logged. Otherwise reporting is disabled while each bug from the
		// repository in holder is passed to migrate, and it is re-enabled on both success and
		// failure.
		if (migrationType == null) {
			Logger2.debug("BugReportsMigrationHelper", "Encryption migration required with null migration type value");
		} else {
			try {
				ReportManager reportManager = ReportManager.getInstance();
				reportManager.setEnabled(false);
				String direction = null;
				// "encrypt_db" and "decrypt_db" differ only in the logged direction; both run the
				// same migrate loop.
				if (migrationType.equals("encrypt_db")) {
					direction = "Forward migration from plain to encrypted bugs";
				} else if (migrationType.equals("decrypt_db")) {
					direction = "Backward migration from encrypted to plain bugs";
				}

				// unknown migration types skip the migration
				if (direction != null) {
					Logger2.debug("BugReportsMigrationHelper", direction);
					List bugs = ((BugRepository) holder).getBugs(context);
					if (!bugs.isEmpty()) {
						for (Bug bug : (List<Bug>) bugs) {
							((BugRepository) holder).migrate(bug);
						}
					}
				}
				ReportManager.getInstance().setEnabled(true);
			} catch (Exception exception) {
				(new BundleBuilder(exception)).execute();
				ReportManager.getInstance().setEnabled(true);
			}
		}
	}

	public void openWirelessSettings(FragmentActivity fragmentActivity) {
		// overridePendingTransition must follow startActivity to apply its slide animations to
		// that launch.
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		fragmentActivity.startActivity(intent);
		fragmentActivity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
	}

	public void openAirplaneSettings(FragmentActivity fragmentActivity) {
		// Same pattern as openWirelessSettings, but targets the airplane-mode settings screen.
		Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
		fragmentActivity.startActivity(intent);
		fragmentActivity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
	}

	public AlertDialog showAirplaneModeDialog(FragmentActivity context, int title, int message, int btnPos, int btnNeg, TicketAction onSuccess, Runnable onFailure) {
		AlertDialog.Builder airplaneModeDialog;
		// A title of 0 builds the dialog without a title; both buttons wrap their callbacks in
		// AuthErrorClickListener, and the shown dialog is returned.
		if (title != 0) {
			airplaneModeDialog = new AlertDialog.Builder(context);
			airplaneModeDialog.setTitle(title);
		} else {
			airplaneModeDialog = new AlertDialog.Builder(context);
		}

		airplaneModeDialog = airplaneModeDialog.setMessage(message).setPositiveButton(btnPos, new AuthErrorClickListener(onSuccess));
		airplaneModeDialog = airplaneModeDialog.setNegativeButton(btnNeg, new AuthErrorClickListener(onFailure));

		AlertDialog dialog = airplaneModeDialog.show();
		return dialog;
	}

	public ConfigManager add(ConfigManager modulusPoly) {
		// Field addition aligned at the constant term. A zero operand returns the other instance
		// itself, not a copy.
		if (!((ModulusGF) this.holder).equals((ModulusGF) modulusPoly.holder)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else if (this.isZero()) {
			return modulusPoly;
		} else if (modulusPoly.isZero()) {
			return this;
		} else {
			int[] larger = (int[]) this.value;
			int[] smaller = (int[]) modulusPoly.value;
			if (larger.length <= smaller.length) {
				int[] swap = larger;
				larger = smaller;
				smaller = swap;
			}

			// The longer array's first lengthDiff coefficients are copied unchanged and the rest
			// are added pairwise, so {1, 2, 3} + {4, 5} gives {1, add(2, 4), add(3, 5)}.
			int lengthDiff = larger.length - smaller.length;
			int[] sum = new int[larger.length];
			System.arraycopy(larger, 0, sum, 0, lengthDiff);

			for (int index = lengthDiff; index < larger.length; index++) {
				sum[index] = ((ModulusGF) this.holder).add(smaller[index - lengthDiff], larger[index]);
			}

			return new ConfigManager((ModulusGF) this.holder, sum);
		}
	}

	public ConfigManager addSafe(ConfigManager modulusPoly) {
		// Computes this minus the argument by adding its negation; a zero argument returns this
		// unchanged.
		if (!((ModulusGF) this.holder).equals((ModulusGF) modulusPoly.holder)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		} else {
			return modulusPoly.isZero() ? this : add(modulusPoly.negate());
		}
	}

	public void startNetworkCapture() {
		ServiceLocator.createHttpHelper();
		NetworkLogStore networkLogStore = new NetworkLogStore();
		ServiceLocator.getNamedExecutor("network_log_thread_executor").execute(new NetworkCaptureTask(networkLogStore));
	}

	public void addLogEntry(String logTag, String log, String runTime, long erroClass) {
		// Entries are buffered only when settings exist and their mode is 2; otherwise the call is
		// dropped. Note that LogEntry receives erroClass before runTime, the reverse of this
		// method's parameter order.
		LoggingSettings settings = ((LoggingSettingsProvider) value).getSettings();
		if (settings != null && settings.mode == 2) {
			LogBuffer logBuffer = (LogBuffer) holder;
			if (logBuffer != null) {
				LogEntry logEntry = new LogEntry(logTag, log, erroClass, runTime, null);
				logBuffer.entries.add(logEntry);
			}
		}
	}

	/**
	 * Kind 0 keeps a copy of the bounding box and one slot per row from low to high inclusive, so
	 * low 10 and high 14 give 5 slots; high below low - 1 makes the size negative and throws
	 * NegativeArraySizeException.
	 */
	public ConfigManager(LegalDocument boundingBox) {
		kind = 0;
		holder = new LegalDocument(boundingBox);
		value = new TraceEntry[boundingBox.high - boundingBox.low + 1];
	}

	/**
	 * Kind 1: an empty array throws IllegalArgumentException. Leading zeros are stripped, so {0,
	 * 0, 3, 1} becomes {3, 1} and all zeros become {0}; an array without a leading zero is kept by
	 * reference, so later writes to it show through.
	 */
	public ConfigManager(ModulusGF field, int[] coefficients) {
		kind = 1;
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		} else {
			holder = field;
			int length = coefficients.length;
			// strip leading zero coefficients
			if (length > 1 && coefficients[0] == 0) {
				int firstNonZero;
				for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero += 1) {
				}

				if (firstNonZero == length) {
					value = new int[1];
				} else {
					value = new int[length - firstNonZero];
					System.arraycopy(coefficients, firstNonZero, value, 0, ((int[]) value).length);
				}
			} else {
				value = coefficients;
			}

		}
	}

	public ConfigManager(BitMatrix bitMatrix, List list) {
		// Kind 2 only stores the matrix and list; no method shown here reads them.
		kind = 2;
		holder = bitMatrix;
		value = list;
	}

	public ConfigManager(Context context) {
		// Kind 7 is the layout addLogEntry expects: a LogBuffer in holder and the settings
		// provider in value.
		kind = 7;
		holder = new LogBuffer(context);
		value = LoggingSettingsProvider.getInstance();
	}

	public ConfigManager(Exception exception) {
		// Kind 6 is the layout runTask's default branch expects: the Exception in holder and a
		// repository in value.
		kind = 6;
		holder = exception;
		value = BundleUtils.getSecondaryRepository();
	}

	public ConfigManager(ConfigProvider configProvider) {
		// Kind 3 takes the provider from the caller instead of ServiceLocator; it is the kind that
		// queues execution-trace and app-launch tasks.
		kind = 3;
		value = ServiceLocator.getCoreConfig();
		holder = configProvider;
	}

	public ConfigManager(Function0 function0) {
		// Kind 12 leaves value null.
		this.kind = 12;
		this.holder = function0;
	}

	public ConfigManager(BaseActivity activity, ActivityHelper activityHelper) {
		kind = 17;
		this.holder = activity;
		this.value = activityHelper;
	}

	public ConfigManager(Validatable[] validatableArray) {
		// Kind 8 reaches the default branch of checkPrerequisites, which validates this array;
		// value stays null.
		kind = 8;
		this.holder = validatableArray;
	}

	public ConfigManager(BatteryStatusProvider batteryStatusProvider, BatteryHelper batteryHelper) {
		kind = 13;
		this.holder = batteryStatusProvider;
		this.value = batteryHelper;
	}

	public ConfigManager(NetworkStateMonitor networkStateMonitor) {
		// Kind 11 leaves value null.
		kind = 11;
		this.holder = networkStateMonitor;
	}

	public ConfigManager(ShareTypeView shareTypeView, AnalyticsTracker analyticsTracker) {
		// Kind 20 is the only layout handleSetup can cast successfully; the tracker in value is
		// not read by any method shown here.
		kind = 20;
		this.holder = shareTypeView;
		this.value = analyticsTracker;
	}
}
