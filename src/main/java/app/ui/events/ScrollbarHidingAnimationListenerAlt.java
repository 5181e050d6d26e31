/*
 * Does the same start-off, end-on scrollbar toggling as ScrollbarHidingAnimationListener, for a
 * list given at construction.
 */
package app.ui.events;

import android.view.animation.Animation;
import android.widget.ListView;

/**
 * Hides the list's vertical scrollbar while an animation runs.
 */
public class ScrollbarHidingAnimationListenerAlt implements Animation.AnimationListener
{
    public final ListView listView;
    public ScrollbarHidingAnimationListenerAlt(ListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        listView.setVerticalScrollBarEnabled(false);
    }
    /**
     * Repeats need no change, since the scrollbar stays off from start until end.
     */
    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The scrollbar ends up on regardless of its state before the animation started.
        listView.setVerticalScrollBarEnabled(true);
    }
}
