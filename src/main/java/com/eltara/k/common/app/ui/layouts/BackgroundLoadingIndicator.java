/*
 * Loading and error overlay that inflates background_loading_indicator into itself and switches
 * between a loading look, an error look and a plain status text. The loading look shows the
 * progress bar and posts a BadConnectionTextRunnable for 5 seconds later. The error look, built by
 * showErrorState, shows image, title, message and retry button in offline or unable-to-connect
 * wording. One main-looper handler holds the only delayed work, and hide, reset, showLoading,
 * showStatusText and the error and progress-hiding paths cancel it first so a stale runnable
 * cannot act on the new state.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding2.ImageProgressBinding;
import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;


import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLoadingIndicator extends FrameLayout {


    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final ImageProgressBinding views;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    public final Handler handler;

    public BackgroundLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.background_loading_indicator, this);
        // missingId always names the child being looked up, so the exception reports the first
        // required view the layout lacks.
        int missingId = R.id.backgroundLoadingIndicatorImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorImage);
        if (image != null) {
            missingId = R.id.backgroundLoadingIndicatorProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorProgressBar);
            if (progressBar != null) {
                missingId = R.id.backgroundLoadingIndicatorRetry;
                TextView retry = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorRetry);
                if (retry != null) {
                    missingId = R.id.backgroundLoadingIndicatorText;
                    TextView text = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorText);
                    if (text != null) {
                        missingId = R.id.backgroundLoadingIndicatorTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.backgroundLoadingIndicatorTitle);
                        if (title != null) {
                            this.views = new ImageProgressBinding(this, image, progressBar, retry, text, title);
                            this.setElevation(0.0F);
                            if (this.isEnabled() || Build.VERSION.SDK_INT > 21) {
                                this.setStateListAnimator(null);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a complete layout returns early above with
        // views assigned.
        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void cancelPendingCallbacks() {
        // A null token removes every callback and message on this handler, which in this class is
        // only the runnable posted by showLoading.
        this.handler.removeCallbacksAndMessages(null);
    }


    /**
     * Cancels first so the delayed runnable does not run against a hidden overlay.
     */
    public final void hide() {
        this.cancelPendingCallbacks();
        this.views.rootView.setVisibility(View.GONE);
    }

    public final void show() {
        this.views.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Loading again, e.g. after a retry: the error elements (image, title, retry button) go and the
     * progress bar shows.
     */
    public final void showRetryOption() {
        this.setVisibilityOfOfflineElements(8);
        this.showLoading();
    }

    /** Ends the loading look (progress bar and the delayed bad-connection text), e.g. before a status text. */
    public final void hideLoadingText() {
        this.hideProgressBar();
    }

    /** The error screen: online is whether the device is online (unable to connect), else the offline screen. */
    public final void showError(Runnable retryAction, boolean online) {
        this.showErrorState(retryAction, online);
    }

    public final void hideProgressBar() {
        this.cancelPendingCallbacks();
        this.views.progressBar.setVisibility(View.GONE);
    }

    public final void reset() {
        this.cancelPendingCallbacks();
        // A null string hides the message view through setText's empty check.
        this.setText((String) null);
        this.setVisibilityOfOfflineElements(8);
    }

    public final void setText(int text) {
        // Not forced: while the error image is visible the old message text stays, though the view
        // is made visible.
        this.showMessage(text, false);
    }

    public final void setText(String text) {
        // Null and empty both hide the view; its previous text is left in it, not cleared.
        if (android.text.TextUtils.isEmpty(text)) {
            this.views.text.setVisibility(View.GONE);
        } else {
            this.views.text.setVisibility(View.VISIBLE);
            this.views.text.setText(text);
        }
    }

    // A resource id of 0 hides the message; otherwise the text is only replaced while no image is shown, unless forced.
    public final void showMessage(int resourceId, boolean force) {
        if (resourceId == 0) {
            this.views.text.setVisibility(View.GONE);
        } else {
            // Visibility is set even when the text is not replaced, so a non-forced call during
            // the error screen shows the existing message again.
            this.views.text.setVisibility(View.VISIBLE);
            boolean imageHidden = false;
            if (this.views.image.getVisibility() != View.VISIBLE) {
                imageHidden = true;
            }

            if (imageHidden || force) {
                String message = this.getContext().getString(resourceId);
                this.views.text.setText(message);
            }
        }
    }

    public final void showLoading() {
        this.views.progressBar.setVisibility(View.VISIBLE);
        this.views.rootView.setVisibility(View.VISIBLE);
        this.views.retry.setVisibility(View.GONE);
        this.cancelPendingCallbacks();
        // Cancelling before posting keeps at most one runnable pending; it runs 5000 ms after the
        // last showLoading unless a cancel comes first.
        this.handler.postDelayed(new BadConnectionTextRunnable(this), 5000L);
    }

    public final void showUnableToConnect(Runnable retryAction) {
        this.showErrorState(retryAction, true);
    }

    public final void showOfflineScreen(Runnable retryAction) {
        this.showErrorState(retryAction, false);
    }

    public final void showStatusText(int text) {
        this.cancelPendingCallbacks();
        this.setVisibilityOfOfflineElements(8);
        // The image was just hidden, so this non-forced call always replaces the text, except that
        // 0 hides it.
        this.setText(text);
    }

    /**
     * state is a View visibility value, 8 (View.GONE) or 0 (View.VISIBLE) from the callers here;
     * image, title and retry always change together.
     */
    private final void setVisibilityOfOfflineElements(int state) {
        this.views.image.setVisibility(state);
        this.views.title.setVisibility(state);
        this.views.retry.setVisibility(state);
    }

    private final void setOnRetryAction(Runnable retryAction) {
        this.views.retry.setOnClickListener(new OnRetryClickListener(retryAction));
    }

    public final void showErrorState(Runnable retryAction, boolean online) {
        this.cancelPendingCallbacks();
        this.hideProgressBar();
        this.views.rootView.setVisibility(View.VISIBLE);
        // Messages are forced because an earlier error may have left the image visible, which
        // would block a non-forced update.
        if (!online) {
            this.views.title.setText(R.string.common_offlineScreenTitle);
            this.showMessage(R.string.common_offlineScreenHelptext, true);
            this.views.retry.setText(R.string.common_offlineScreenRetry);
            this.views.image.setImageResource(R.drawable.ic_cable);
        } else {
            this.views.title.setText(R.string.kMapp_title_unableToConnect);
            this.showMessage(R.string.kMapp_text_unableToConnect, true);
            this.views.retry.setText(R.string.kMapp_button_unableToConnect);
            this.views.image.setImageResource(R.drawable.ic_foot_print);
        }

        this.setVisibilityOfOfflineElements(0);
        // setOnClickListener replaces the previous listener, so only the latest retry action runs;
        // a null action makes taps do nothing.
        this.setOnRetryAction(retryAction);
    }

    public final void setColor(int resourceId) {
        // Resolves the color resource with this view's context; only the message text is
        // recolored.
        this.views.text.setTextColor(ContextCompat.getColor(this.getContext(), resourceId));
    }
}
