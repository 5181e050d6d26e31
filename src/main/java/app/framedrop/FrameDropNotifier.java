/*
 * Runs on an executor after a frame callback and tells the monitor's listener about a frame drop.
 * It reads the listener and the threshold from the monitor at run time, not when the notifier is
 * created. Exceptions from the listener are reported rather than thrown to the executor.
 */
package app.framedrop;

import app.errors.ErrorReporter;

/**
 * Class responsible for notifying the callback of the frame drop.
 */

public final class FrameDropNotifier implements Runnable {

    public final FrameDropMonitor monitor;
    public final boolean hadPreviousFrame;
    public final long frameGapMicros;


    public FrameDropNotifier(FrameDropMonitor monitor, boolean hadPreviousFrame, long frameGapMicros) {
        this.monitor = monitor;
        this.hadPreviousFrame = hadPreviousFrame;
        this.frameGapMicros = frameGapMicros;
    }

    @Override
    public final void run() {
        trigger(monitor, hadPreviousFrame, frameGapMicros);
    }


    private void trigger(final FrameDropMonitor monitor, final boolean hadPreviousFrame, final long frameGapMicros) {
        try {
            if (monitor.listener != null) {
                // Skips the first frame, because its gap is not measured from a real earlier
                // frame. For example, a 33000 µs gap with a 16700 µs threshold is reported, and a
                // 16000 µs gap is not.
                if (hadPreviousFrame && frameGapMicros > monitor.thresholdMicros) {
                    monitor.listener.onFrameDrop(frameGapMicros);
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError(e, "couldn't call callback.onFrameDrop¬");
        }
    }

}
