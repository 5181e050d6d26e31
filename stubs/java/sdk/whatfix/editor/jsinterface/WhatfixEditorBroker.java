// Stand-in for sdk.whatfix.editor.jsinterface.WhatfixEditorBroker (Whatfix SDK; not served): the
// editor's web view, which does not exist here (no editor runs).
package sdk.whatfix.editor.jsinterface;

import android.webkit.WebView;

public final class WhatfixEditorBroker {
    private WhatfixEditorBroker() {
    }

    public static WebView instance() {
        return null;
    }
}
