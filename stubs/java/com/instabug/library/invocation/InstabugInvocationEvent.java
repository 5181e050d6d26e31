// Stand-in for com.instabug.library.invocation.InstabugInvocationEvent (Instabug SDK; not
// served): what the user does to open the SDK.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE, SHAKE, FLOATING_BUTTON, SCREENSHOT, TWO_FINGER_SWIPE_LEFT
}
