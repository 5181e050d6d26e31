// Stand-in for com.instabug.library.InstabugState (Instabug SDK; not served).
package com.instabug.library;

public enum InstabugState {
    NOT_BUILT, BUILDING, ENABLED, DISABLED
}
