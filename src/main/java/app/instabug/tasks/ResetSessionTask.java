/*
 * Runnable that restarts the ContextWrapper2 reached through sdkCore.q.s by stopping, resetting,
 * then starting it.
 */
package app.instabug.tasks;

import session.sync.ContextWrapper2;

public class ResetSessionTask implements Runnable {
    public final com.instabug.library.s_2 sdkCore;

    public ResetSessionTask(com.instabug.library.s_2 sdkCore) {
        this.sdkCore = sdkCore;
    }

    @Override
    public void run() {
        ContextWrapper2 wrapper = this.sdkCore.q.s;
        // It is stopped first so that reset runs while it is inactive, and start comes last.
        wrapper.stop();
        wrapper.reset();
        wrapper.start();
    }
}
