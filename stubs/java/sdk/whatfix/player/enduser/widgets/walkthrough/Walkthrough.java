// Stand-in for sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough (Whatfix SDK; not
// served): a running guided walkthrough and the widget that shows it.
package sdk.whatfix.player.enduser.widgets.walkthrough;

import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;

public class Walkthrough {
    private final WhatfixWebviewLayout walkthroughWidget;

    public Walkthrough(WhatfixWebviewLayout walkthroughWidget) {
        this.walkthroughWidget = walkthroughWidget;
    }

    public WhatfixWebviewLayout getWalkthroughWidget() {
        return walkthroughWidget;
    }
}
