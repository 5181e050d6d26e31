/*
 * Static helpers that call page-side JavaScript functions in a WebView, for coach mark placement,
 * completing or discarding a step, logging, persisting session storage and posting cross-window
 * messages. One more helper sizes and colours the WebView layout. Most calls skip a null WebView
 * and discard the script result through an empty ValueCallback. persistSessionData hops to the UI
 * thread first, because Android requires WebView calls on the thread that owns the view.
 */
package sdk.whatfix.player.utils;

import android.graphics.Color;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.concurrent.Callable;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.jsinterface.WhatfixEditorBroker;
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;
import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;
import sdk.whatfix.player.logger.WhatfixLogger;

public class WebviewUtils {
    private static final String TAG = WebviewUtils.class.getSimpleName();
    /**
     * Used as the layout background in updateLayoutParams; Color.parseColor reads this eight-digit
     * form as alpha first, then red, green and blue.
     */
    public static final String TRANSPARENT = "#99000000";

    /**
     * Calls the function on window.top so that the top-level frame handles it; placement is placed
     * inside a double-quoted JS string, and any exception from the call is logged.
     */
    public static void coachMarkPlacement(WebView webView, final String placement) {
        if (webView != null) {
            try {
                webView.evaluateJavascript("window.top._wfx_mobile_placement(" + "\"" + placement + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            } catch (Exception e) {
                WhatfixLogger.printStackTrace(TAG, "coachMarkPlacement", e);
            }
        }
    }

    /**
     * Invokes the page's step-completion function on the given WebView's own window; a null
     * WebView is ignored.
     */
    public static void completeStep(WebView webView) {
        if (webView != null) {
            try {
                webView.evaluateJavascript("window._wfx_complete_step()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            } catch (Exception e) {
                WhatfixLogger.printStackTrace(TAG, "completeStep", e);
            }
        }
    }

    /**
     * Runs only while the editor state text contains TICK, and targets the editor broker's
     * WebView; executeScript ignores the call if that instance is null.
     */
    public static void discardStep() {
        if (EditorUtils.EDITOR_CURRENT_STATE.contains("TICK")) {
            WebviewUtils.executeScript("window._wfx_discard_unsubmitted_step();", WhatfixEditorBroker.instance());
        }
    }

    /**
     * Does nothing when the WebView is null or the script is blank; unlike the helpers above, it
     * has no try/catch, so exceptions from evaluateJavascript reach the caller.
     */
    public static void executeScript(String script, WebView webView) {
        if (webView != null && StringUtil.isNotBlank(script)) {
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Under the same guards the caller's callback receives the script result; when a guard fails,
     * the callback is never invoked.
     */
    public static void executeScriptWithCallback(String script, WebView webView, ValueCallback valueCallback) {
        if (webView != null && StringUtil.isNotBlank(script)) {
            webView.evaluateJavascript(script, valueCallback);
        }
    }

    /**
     * The three values are passed as single-quoted JavaScript string arguments, in the order
     * accountId, isPreviewV1, level.
     */
    public static void log(String accountId, String isPreviewV1, String level, WebView webView) {
        if (webView != null) {
            try {
                webView.evaluateJavascript("window._wfx_mobile_log('" + accountId + "', '" + isPreviewV1 + "', '" + level + "');", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            } catch (Exception e) {
                WhatfixLogger.printStackTrace(TAG, "log", e);
            }
        }
    }

    /**
     * Wraps the work in a Callable for ApplicationUtils.runOnUIThread; the Void result is always
     * null.
     */
    public static void persistSessionData() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                persistSessionDataMethod();
                return null;
            }
        });
    }

    /**
     * Silently does nothing when no walkthrough is running or its widget has no WebView.
     */
    private static void persistSessionDataMethod() {
        Walkthrough walkthrough = WhatfixWidgetsFactory.getRunningWalkthrough();
        if (walkthrough != null) {
            WebView webView = walkthrough.getWalkthroughWidget().getmWebView();
            if (webView != null) {
                webView.evaluateJavascript("window.persistSessionStorageData();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        }
    }

    /**
     * Posts the message to the WebView's own window with target origin *, so the page's message
     * listeners receive it whatever the page's origin.
     */
    public static void sendCrossMessage(final String crossMessage, WebView mWebView) {
        if (mWebView != null && StringUtil.isNotBlank(crossMessage)) {
            String message = "window.postMessage(\"" + crossMessage + "\",\"*\");";
            mWebView.evaluateJavascript(message, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * The container is the screen width by the screen height plus dpToPx(56), and the WebView
     * inside it is exactly screen-sized and centred. For example, with a height of 1920 and
     * dpToPx(56) giving 168, the container is 2088 tall and the WebView leaves 84 px above and
     * below.
     */
    public static void updateLayoutParams(WhatfixWebviewLayout webViewLayout) {
        int appWidth = DisplayUtils.getWidthPx();
        int appHeight = DisplayUtils.getHeightPx();
        int widgetHeight = appHeight + (int) DisplayUtils.dpToPx(56);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(appWidth, widgetHeight);
        webViewLayout.setLayoutParams(params);
        webViewLayout.setFitsSystemWindows(true);
        // A fresh LayoutParams is needed here; the first one already belongs to the container.
        params = new RelativeLayout.LayoutParams(appWidth, appHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        webViewLayout.getmWebView().setLayoutParams(params);
        webViewLayout.setBackgroundColor(Color.parseColor(TRANSPARENT));
    }
}
