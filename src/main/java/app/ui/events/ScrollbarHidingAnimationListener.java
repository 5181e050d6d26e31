/*
 * Turns a list's vertical scrollbar off when an animation starts and back on when it ends, leaving
 * repeats untouched.
 */
package app.ui.events;

import android.view.animation.Animation;
import android.widget.ListView;

public class ScrollbarHidingAnimationListener implements Animation.AnimationListener {
    public final ListView listView;
    
    public ScrollbarHidingAnimationListener(final ListView listView) {
        this.listView = listView;
    }
    
    /**
     * This always enables the scrollbar, even if it was off before the animation began.
     */
    public void onAnimationEnd(final Animation animation) {
        this.listView.setVerticalScrollBarEnabled(true);
    }
    
    public void onAnimationRepeat(final Animation animation) {
    }
    
    public void onAnimationStart(final Animation animation) {
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
