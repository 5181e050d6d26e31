package monitoring;

/**
 * Told by FrameDropMonitor about each frame whose gap to the previous frame is above the
 * monitor's threshold.
 */
public interface FrameDropListener {
    /**
     * @param frameGapMicros the gap between the two frames, in microseconds
     */
    void onFrameDrop(long frameGapMicros);
}
