// Stand-in for sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout (Whatfix SDK; not served): a
// layout holding the web view that shows guidance.
package sdk.whatfix.player.enduser.ui;

import android.content.Context;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class WhatfixWebviewLayout extends RelativeLayout {
    private final WebView mWebView;

    public WhatfixWebviewLayout(Context context) {
        super(context);
        mWebView = new WebView(context);
        addView(mWebView);
    }

    public WebView getmWebView() {
        return mWebView;
    }
}
