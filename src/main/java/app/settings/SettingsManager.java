/*
 * Process-wide holder of mutable settings, created lazily by getInstance and also reached through
 * get. Fields are public with defaults set at construction, and they are read and written directly
 * or through the small setters. Only instance creation is synchronized. The public static instance
 * field can also be reassigned by any caller, and later calls then return that object.
 */
package app.settings;

import android.net.Uri;
import android.view.View;

import app.model.ReportData;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.Platform;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

public class SettingsManager {

	public Locale defaultLocale;
	public Locale currentLocale;

	public static SettingsManager instance = null;

	public int primaryColor = 0xFF0D7AFF;
	public int secondaryColor = 0xFFC5C6C7;
	public InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
	public InstabugCustomTextPlaceHolder userData;
	public com.instabug.library.ui.onboarding.WelcomeMessage.State onboardingMode = com.instabug.library.ui.onboarding.WelcomeMessage.State.LIVE;
	public boolean isAutoScreenshotEnabled = true;
	/** Whether the bug report starts with a screenshot (set from the attachment types). */
	public boolean initialScreenshotEnabled = true;
	/** The welcome message shown on the first start of the SDK. */
	public com.instabug.library.ui.onboarding.WelcomeMessage.State welcomeMessageState = com.instabug.library.ui.onboarding.WelcomeMessage.State.LIVE;
	public boolean isDebugLogEnabled = false;
	public boolean isCrashReportingEnabled = false;
	public boolean isLanvaLinEnabled = false;
	public boolean isChatEnabled = false;
	public boolean isShakeToReportEnabled = true;
	public boolean isInvokingFreePreview = false;
	public boolean isRecording;
	public boolean isFeedbackRequired = false;
	public long lastUpdatedAt;

	/**
	 * Backed by a WeakHashMap, so a tracked View is dropped once nothing else references it.
	 * Adding the same View twice keeps one entry.
	 */
	public final Collection<View> trackedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

	/**
	 * Push Notifications Settings
	 */
	public boolean isPushEnabled = true;

	/** App Settings
	 */
	public String appToken = null;
	@Platform
	public int platform = 2;
	public boolean isTrackingEnabled = false;

	/**
	 * A plain list, so duplicate tags are kept and insertion order is preserved.
	 */
	public ArrayList<String> sessionTags = new ArrayList<>();

	public ReportData.OnDataReadyListener apiListener;

	/**
	 * Iterates in insertion order. The initial capacity 3 is not a size limit, since the map grows
	 * as needed.
	 */
	public final LinkedHashMap<Uri, String> attachmentNames = new LinkedHashMap<>(3);


	/** The identified user's id (null while anonymous). */
	public String userId;
	public String token;
	public boolean loggedIn;
	public boolean persistent;
	public int sessionsCount;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	public int getSessionsCount() {
		return sessionsCount;
	}

	public static SettingsManager get() {
		return getInstance();
	}

	/**
	 * Synchronized on the class, so concurrent first calls create just one instance; later calls
	 * return the same object.
	 */
	public static synchronized SettingsManager getInstance() {
		if (instance == null) {
			instance = new SettingsManager();
		}
		return instance;
	}
}
