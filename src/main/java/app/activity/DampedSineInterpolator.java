/*
 * Produces a decaying wobble: e^(-2.5f)·sin(10πf) makes five full oscillations over 0..1, starting
 * at 0 and ending near 0.
 */
package app.activity;

import android.animation.TimeInterpolator;

public final class DampedSineInterpolator implements TimeInterpolator {
    public static final DampedSineInterpolator instance = new DampedSineInterpolator();

    @Override
    public final float getInterpolation(float f) {
        double sin = Math.sin(f * 5.0 * 2.0 * 3.141592653589793);
        return (float) (Math.exp(-f * 2.5F) * sin);
    }
}
