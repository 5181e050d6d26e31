// Stand-in for com.instabug.apm.APMPlugin (Instabug performance monitoring; not served): the lock
// that the app's session records are written under.
package com.instabug.apm;

public final class APMPlugin {
    public static final Object lock = new Object();

    private APMPlugin() {
    }
}
