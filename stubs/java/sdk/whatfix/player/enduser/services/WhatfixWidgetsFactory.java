// Stand-in for sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory (Whatfix SDK; not
// served): the running walkthrough, none here.
package sdk.whatfix.player.enduser.services;

import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;

public final class WhatfixWidgetsFactory {
    private static volatile Walkthrough runningWalkthrough;

    private WhatfixWidgetsFactory() {
    }

    public static Walkthrough getRunningWalkthrough() {
        return runningWalkthrough;
    }
}
