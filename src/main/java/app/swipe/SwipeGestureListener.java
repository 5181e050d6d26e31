/*
 * Turns GestureDetector events into swipe and tap callbacks. A fling counts as a swipe on its
 * dominant axis only when it covers more than 300 px at more than 800 px/s along that axis, and
 * vertical swipes need a further speed that depends on screen size. Confirmed single taps are
 * forwarded. Any exception while handling a fling is logged and reported as unhandled.
 */
package app.swipe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;

import app.device.ServiceProvider;
import app.logging.Logger2;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeCallbacks callbacks;


    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture at the press, so the detector goes on to report flings
        // and taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callbacks.onSingleTap();
        // Called only after the detector rules out a double tap; the superclass result is
        // returned.
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

        try {
            final float yDiff = event2.getY() - event1.getY();
            final float xDiff = event2.getX() - event1.getX();
            // Ties go to the vertical axis: equal horizontal and vertical distances take the else
            // branch.
            if (Math.abs(xDiff) > Math.abs(yDiff)) {
                if (Math.abs(xDiff) > 300 && Math.abs(velocityX) > 800) {
                    if (xDiff > 0) {
                        callbacks.onSwipeRight();
                    } else {
                        callbacks.onSwipeLeft();
                    }
                } else {
                    // A horizontal fling that is too short or too slow returns false, as
                    // unhandled.
                    return false;
                }
            } else if (Math.abs(yDiff) > 300 && Math.abs(velocityY) > 800) {
                if (yDiff > 0) {
                    // Vertical swipes also need more than 3000 px/s on small screens, or 6000
                    // otherwise or when Instabug.appContext is null. A slower fling still returns true but fires
                    // no callback.
                    if (Math.abs(velocityY) > (Instabug.appContext != null ? (ServiceProvider.isSmallScreen(Instabug.appContext) ? 3000 : 6000) : 6000)) {
                        callbacks.onSwipeDown();
                    }
                } else {
                    if (Math.abs(velocityY) > (Instabug.appContext != null ? (ServiceProvider.isSmallScreen(Instabug.appContext) ? 3000 : 6000) : 6000)) {
                        callbacks.onSwipeUp();
                    }
                }
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger2.d(this, e.getMessage(), e);
        }
        return false;
    }

    public interface SwipeCallbacks {
        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeUp();

        void onSwipeDown();

        void onSingleTap();
    }

    public SwipeGestureListener(SwipeCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
