/*
 * Turns a single tap anywhere on a RecyclerView into a click on the RecyclerView itself. The
 * gesture detector reports true only on the event that completes a tap. onInterceptTouchEvent then
 * calls the list's click handler and claims the event, as long as the list is enabled; every other
 * touch passes through to the rows.
 */
package app.additives;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TapGestureTouchListener implements RecyclerView.OnItemTouchListener
{
    public GestureDetector gestureDetector;

    public TapGestureTouchListener(Context context) {
        gestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Returning true here makes the detector's onTouchEvent report the
                        // completed tap.
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector.onTouchEvent(e) && rv.isEnabled()) {
            rv.callOnClick();
            return true;
        }
        else return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
