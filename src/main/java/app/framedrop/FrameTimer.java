package app.framedrop;

/**
 * A source of frame timings, such as FrameDropMonitor, which measures the gap between rendered
 * frames.
 */
public interface FrameTimer {
}
