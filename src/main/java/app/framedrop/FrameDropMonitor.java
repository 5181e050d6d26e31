package app.framedrop;

import android.view.Choreographer;

import app.executor.AppExecutors;
import monitoring.FrameDropListener;

import java.util.concurrent.TimeUnit;

/**
 * This class will be responsible for listening on frame rendering using
 * {@link Choreographer#postFrameCallback(Choreographer.FrameCallback)} and calculate the distance between the current frame and
 * the previous frame in microseconds and pass it to a listener.
 * <p>
 * (A frame here mean the duration to update the views after a touch for example, it may or may not draw a
 * view on the screen)
 */
public class FrameDropMonitor implements FrameTimer, Choreographer.FrameCallback {

    /**
     * -1 means no frame seen yet. Any value not above 0 makes the next frame count as having no
     * previous frame.
     */
    public long lastFrameTimeNanos = -1;
    /**
     * the frame drop listener
     */
    public FrameDropListener listener;
    /**
     * Frame gap, in microseconds, above which a frame drop is reported
     */
    public float thresholdMicros;
    /**
     * the UI choreographer, it will listen on frame drawing
     */
    public Choreographer choreographer;

    public FrameDropMonitor(FrameDropListener listener, float thresholdMicros) {
        this.listener = listener;
        this.thresholdMicros = thresholdMicros;
        choreographer = Choreographer.getInstance();
    }

    /**
     * A Choreographer frame callback fires once per post, so doFrame re-posts itself at the end to
     * keep getting every frame.
     */
    @Override
    public void doFrame(long frameTimeNanos) {

        // On the first frame this gap is measured from -1 and is meaningless; hadPreviousFrame
        // stops it from being reported. Example: 16,700,000 ns becomes 16,700 µs.
        long frameGapNanos = frameTimeNanos - lastFrameTimeNanos;

        long frameGapMicros = TimeUnit.NANOSECONDS.toMicros(frameGapNanos);

        //only report if there was a previous frame
        boolean hadPreviousFrame = lastFrameTimeNanos > 0;

        // The notifier gets its own copies of the primitive values, so updating lastFrameTimeNanos
        // below does not change what it reports.
        AppExecutors.execute(new FrameDropNotifier(this, hadPreviousFrame, frameGapMicros));

        // update the last called timestamp
        lastFrameTimeNanos = frameTimeNanos;

        // register again for listening to frame drawing
        choreographer.postFrameCallback(this);
    }
}
