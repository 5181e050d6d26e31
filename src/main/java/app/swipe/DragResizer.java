/*
 * Resizes a panel's height as a finger drags and turns the result into expand or collapse
 * callbacks or a snap-back animation. All state is static and shared by every caller, above all
 * collapsedHeight, the baseline height captured at the first touch after a reset. onTouch picks
 * the view and records the baseline, handleDrag applies movement and decides on release, and
 * animateHeight eases back to the baseline.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragResizer {
    /**
     * Set once a collapse or tap-expand has been triggered, so the release step does not act
     * again; later MOVE events update it.
     */
    public static boolean dragging;
    public static float lastRawY = -1;
    /**
     * -1 means no baseline yet: the next onTouch records the current height, and the release paths
     * set it back to -1.
     */
    public static int collapsedHeight = -1;
    public static float downX;
    public static float downY;
    public static DragCallbacks callbacks;

    public static void onTouch(View view, MotionEvent event, boolean collapsed, boolean showing, DragCallbacks collapseCallback) {
        // Only the first non-null callback is stored in the static field; handleDrag uses the one
        // passed in, because its parameter hides that field.
        if (callbacks == null) {
            callbacks = collapseCallback;
        }

        View viewToAdjust;

        // Expanded: the touched view's fourth ancestor; collapsed: its direct parent.
        if (!collapsed) {
            viewToAdjust = (View) view.getParent().getParent().getParent().getParent();
        } else {
            viewToAdjust = (View) view.getParent();
        }

        ViewGroup.LayoutParams layoutParams = viewToAdjust.getLayoutParams();
        if (collapsedHeight == -1) {
            collapsedHeight = layoutParams.height;
        }

        handleDrag(event, collapsed, showing, collapseCallback, viewToAdjust, layoutParams);
    }

    public static void handleDrag(MotionEvent event, boolean collapsed, boolean showing, DragCallbacks callbacks, View viewToAdjust, ViewGroup.LayoutParams layoutParams) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (showing) {
                    // Moving down shrinks the view by the distance moved. Moving up grows it, but
                    // while showing only below the baseline, and lastRawY then advances only when
                    // a change is applied.
                    if (lastRawY < event.getRawY()) {
                        layoutParams.height = (int) (layoutParams.height - (event.getRawY() - lastRawY));
                        viewToAdjust.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        // The cap is checked before adding, so one step can overshoot: baseline
                        // 400, height 390 and a 30 px move up give 420.
                        if (layoutParams.height < collapsedHeight) {
                            layoutParams.height = (int) (layoutParams.height + (lastRawY - event.getRawY()));
                            viewToAdjust.setLayoutParams(layoutParams);
                            lastRawY = event.getRawY();
                        }
                    }
                } else if(collapsed) {
                    if (lastRawY < event.getRawY()) {
                        layoutParams.height = (int) (layoutParams.height - (event.getRawY() - lastRawY));
                        viewToAdjust.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        layoutParams.height = (int) (layoutParams.height + (lastRawY - event.getRawY()));
                        viewToAdjust.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    }
                } else {
                    if (lastRawY < event.getRawY()) {
                        layoutParams.height = (int) (layoutParams.height - (event.getRawY() - lastRawY));
                        viewToAdjust.setLayoutParams(layoutParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        // Here lastRawY advances even when the cap blocks growth, so upward
                        // movement past the baseline is dropped rather than stored.
                        if (layoutParams.height < collapsedHeight) {
                            layoutParams.height = (int) (layoutParams.height + (lastRawY - event.getRawY()));
                            viewToAdjust.setLayoutParams(layoutParams);
                        }
                        lastRawY = event.getRawY();
                    }
                }
                if (!collapsed) {
                    // An expanded view shrunk below 70% of the baseline collapses at once, e.g.
                    // baseline 400 and height 270 give 0.675. This repeats on every further move
                    // while it stays below.
                    if ((float)layoutParams.height / (float)collapsedHeight  < .7f ) {
                        dragging = true;
                        callbacks.onCollapse();
                    } else {
                        dragging = false;
                    }
                } else {
                    // A collapsed view grown past twice the baseline expands unless already
                    // showing; when showing, break leaves dragging unchanged.
                    if ((float)layoutParams.height / (float)collapsedHeight  > 2.0f) {
                        if (showing) {
                            break;
                        }
                        callbacks.onExpand();
                    }
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float newX = event.getX();
                float newY = event.getY();

                // A release within 5 px of the press on both axes counts as a tap.
                boolean click = Math.abs(downX - newX) <= 5 &&
                        Math.abs(downY - newY) <= 5;
                boolean autoShowTicket = false;
                // A tap on a collapsed, hidden panel expands it and sets dragging, so the
                // snap-back checks below are skipped.
                if (click && collapsed && !dragging && !showing) {
                    callbacks.onExpand();
                    dragging = true;
                    collapsedHeight = -1;
                    autoShowTicket = true;
                }

                if (!dragging) {
                    // Collapsed and shrunk: below 70% of the baseline it collapses; otherwise it
                    // animates back to the baseline.
                    if (collapsedHeight != layoutParams.height && collapsedHeight > layoutParams.height && collapsed) {
                        if ((float) layoutParams.height / (float) collapsedHeight < .7f) {
                            dragging = true;
                            callbacks.onCollapse();
                            collapsedHeight = -1;
                            break;
                        } else {
                            animateHeight(viewToAdjust, layoutParams.height, collapsedHeight);
                            collapsedHeight = -1;
                        }
                    } else if (collapsedHeight != layoutParams.height && collapsed && collapsedHeight < layoutParams.height) {
                        // Collapsed and grown: beyond 140% it expands unless already showing, e.g.
                        // baseline 200 released at 300 gives 1.5; otherwise it animates back. The
                        // baseline is reset either way.
                        if ((float) layoutParams.height / (float) collapsedHeight > 1.4f) {
                            if (!showing) {
                                callbacks.onExpand();
                                collapsedHeight = -1;
                            }
                            collapsedHeight = -1;
                        } else {
                            animateHeight(viewToAdjust, layoutParams.height, collapsedHeight);
                            collapsedHeight = -1;
                        }
                    } else if (collapsedHeight != layoutParams.height && !collapsed && collapsedHeight > layoutParams.height) {
                        animateHeight(viewToAdjust, layoutParams.height, collapsedHeight);
                        collapsedHeight = -1;
                    }
                }

                if (!autoShowTicket) {
                    break;
                }
                collapsedHeight = -1;
        }
    }

    public static void animateHeight(View viewToAdjust, int startHeight, int endHeight) {
        // Runs for 300 ms, re-reading the layout params on each frame and writing the animated
        // height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewToAdjust.getLayoutParams();
                layoutParams.height = newHeight;
                viewToAdjust.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public interface DragCallbacks {
        void onExpand();
        void onCollapse();
    }
}
