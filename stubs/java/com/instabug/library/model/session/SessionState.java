// Stand-in for com.instabug.library.model.session.SessionState (Instabug SDK; not served): a
// session's start or finish, as the SDK's session events carry it.
package com.instabug.library.model.session;

public enum SessionState {
    START, FINISH
}
