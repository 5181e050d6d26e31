/*
 * Serves as one touch listener for two unrelated jobs, picked by the constructor: the View
 * constructor sets mode 0 and the CoachMarkOverlay constructor sets mode 1. In mode 0 the touch
 * position becomes a ripple hotspot on the bound view's background. Any other mode hands the event
 * to the overlay and returns its answer.
 */
package app.jobsite.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

import sdk.whatfix.player.ui.coachmark.CoachMarkOverlay;

public final class HotspotTouchListener implements android.view.View.OnTouchListener {
    // 0: moves the ripple hotspot of a bound view, otherwise forwards to a coach mark overlay
    public final int mode;
    /**
     * Either the bound View or the CoachMarkOverlay, cast back according to mode on each touch.
     */
    public final Object target;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                View boundView = (View) this.target;
                Intrinsics.checkNotNullParameter(boundView, "$this_bind");
                Drawable background = boundView.getBackground();
                RippleDrawable drawable;
                if (background instanceof RippleDrawable) {
                    drawable = (RippleDrawable) background;
                } else {
                    drawable = null;
                }
                if (drawable != null) {
                    // Touch coordinates are relative to v. Adding the action button's left and
                    // top, which are relative to its parent, moves them into that parent's space;
                    // for example, x 10 on a button at left 40 gives hotspot x 50.
                    drawable.setHotspot(event.getX() + ((ImageView) boundView.findViewById(R.id.actionButton)).getLeft(),
                            event.getY() + ((ImageView) boundView.findViewById(R.id.actionButton)).getTop());
                }
                // Returns false so the touch is not consumed and normal click handling still runs.
                return false;
            }
            default:
                return ((CoachMarkOverlay) this.target).onTouch(v, event);
        }
    }

    public HotspotTouchListener(View view) {
        this.mode = 0;
        this.target = view;
    }

    public HotspotTouchListener(CoachMarkOverlay overlay) {
        this.mode = 1;
        this.target = overlay;
    }
}
