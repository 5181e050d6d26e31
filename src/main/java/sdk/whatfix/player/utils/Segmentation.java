/*
 * Builds a JavaScript snippet that assigns segmentation globals (user, page, role, language and
 * custom key/value pairs) from ClientInfo and injects it as a script element into a WebView page's
 * head. evaluate runs getSegmentationDataScript, which joins the JSVariables outputs in
 * declaration order through getSegmentationCode, and escapeJs is applied both to each value and to
 * the whole snippet. refresh instead restarts widgets for the current player mode, after an
 * internet check.
 */
package sdk.whatfix.player.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;

public class Segmentation {
    private static final String TAG = Segmentation.class.getSimpleName();
    /**
     * Returned by variables that have no value, so they add nothing to the script.
     */
    private static final String EMPTY = "";

    /**
     * The callback fires once the script has been evaluated, whatever result string comes back;
     * any throwable from it is logged rather than propagated.
     */
    public static void evaluate(WebView view, final Callback callback) {
        view.evaluateJavascript(getSegmentationDataScript(), new ValueCallback<String>(){
            @Override
            public void onReceiveValue(String s) {
                try{
                    callback.call();
                } catch(Throwable e) {
                    WhatfixLogger.printStackTrace(TAG, "evaluate", e);
                }
            }
        });
    }

    /**
     * Each constant's toString yields zero or more JavaScript assignment statements; declaration
     * order is the order they appear in the script.
     */
    public enum JSVariables {
        SDK_CONFIG() {
            @Override
            public String toString() {
                return "sdk_config = '1.0.15';";
            }
        },
        /**
         * A blank user id contributes nothing, so no user_name assignment is emitted.
         */
        LOGGED_IN_USER_ID {
            @Override
            public String toString() {
                if(StringUtil.isNotBlank(ClientInfo.getLoggedInUserId())) {
                    WhatfixLogger.d("user_name :  ", ClientInfo.getLoggedInUserId());
                    return "user_name = '" + escapeJs(ClientInfo.getLoggedInUserId()) + "';";
                }
                return EMPTY;
            }
        },
        /**
         * Always emitted, unlike the others; a null segment name becomes the text null through
         * String.valueOf in escapeJs.
         */
        PAGE {
            @Override
            public String toString() {
                String currentPage = ApplicationUtils.getCurrentSegmentName();
                WhatfixLogger.d("current_page :  ", currentPage);
                return "current_page = '" + escapeJs(currentPage) + "';";
            }
        },
        USER_ROLE {
            @Override
            public String toString() {
                if(StringUtil.isNotBlank(ClientInfo.getLoggedInUserRole())) {
                    WhatfixLogger.d("user_role :  ", ClientInfo.getLoggedInUserRole());
                    return "user_role = '" + escapeJs(ClientInfo.getLoggedInUserRole()) + "';";
                }
                return EMPTY;
            }
        },
        LANGUAGE {
            @Override
            public String toString() {
                if(StringUtil.isNotBlank(ClientInfo.getLanguage())) {
                    WhatfixLogger.d("user_lang :  ", ClientInfo.getLanguage());
                    return "user_lang = '" + escapeJs(ClientInfo.getLanguage()) + "';";
                }
                return EMPTY;
            }
        },
        /**
         * Emits one window['key'] = 'value'; statement per entry, in the map's iteration order; a
         * null or empty map yields nothing.
         */
        CUSTOM_KEY_VALUE {
            @Override
            public String toString() {
                String result = EMPTY;
                if(ClientInfo.CUSTOM_KEY_VALUE != null && !ClientInfo.CUSTOM_KEY_VALUE.isEmpty()) {
                    for(Map.Entry<String, String> entry : ClientInfo.CUSTOM_KEY_VALUE.entrySet()) {
                        result += "window['" + escapeJs(entry.getKey()) + "'] = '" + escapeJs(entry.getValue()) + "';";
                    }
                }
                return result;
            }
        }
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>') {
                // Four lowercase hex digits always suffice, since a Java char is 16 bits.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String getSegmentationCode() {
        StringBuilder builder = new StringBuilder();
        for(JSVariables variable : JSVariables.values()) {
            builder.append(variable.toString());
        }
        return builder.toString();
    }

    private static String getSegmentationDataScript() {
        return "var script = document.createElement('script');" +
                "script.innerText = " + "\""+escapeJs(getSegmentationCode()) + "\";" +
                "document.getElementsByTagName('head')[0].appendChild(script)";
    }

    /**
     * Returns early with an error log when there is no connection; any mode other than EDITOR or
     * PREVIEW starts the production widgets.
     */
    public static void refresh() {
        if (!ApplicationUtils.isInternetAvailable()) {
            WhatfixLogger.e(TAG, "Please check your internet connection");
            return;
        }
        if (PlayerUtils.MODE_TYPE == ModeSwitchType.EDITOR) {
            PlayerUtils.startEditorWidgets();
        } else if (PlayerUtils.MODE_TYPE == ModeSwitchType.PREVIEW) {
            PlayerUtils.startPreviewWidgets();
        } else {
            PlayerUtils.startProductionWidgets();
        }
    }
}
