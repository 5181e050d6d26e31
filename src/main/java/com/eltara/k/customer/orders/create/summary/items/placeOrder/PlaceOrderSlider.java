/*
 * Implements a slide-to-confirm control: a seek bar the user must drag to the end, which reports
 * to a TwoStepCallback. onTouch feeds every enabled touch to a GestureDetector for flings and
 * records the action code. onProgressChanged rejects jumps larger than 15, so the thumb cannot be
 * tapped forward. On release or fling, the bar either animates to 100 and ends in onSecondStep
 * through animatorListener, or snaps back to 0 with onFirstStep. isAnimating, lastProgress and
 * lastActionType are the state these callbacks share.
 */
package com.eltara.k.customer.orders.create.summary.items.placeOrder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.eltara.k.customer.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.customer.listeners.ThemeAttrs;

import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import app.common.callbacks.TwoStepCallback;

import app.activity.MultiAnimatorListener;

/**
 * Custom view class that serves as the Slide-to-order button
 */
public final class PlaceOrderSlider extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener,
        GestureDetector.OnGestureListener, View.OnTouchListener {

    public static final int STABILITY = 0;

    /**
     * Action code of the last touch passed to onTouch, or null before any; onProgressChanged
     * compares it with 1, which is MotionEvent.ACTION_UP.
     */
    public Integer lastActionType;

    /**
     * Set by onFling to whether it started a completion animation, and cleared by animatorListener
     * when a completion animation ends; while true, onStopTrackingTouch does nothing.
     */
    public boolean isAnimating;

    /**
     * Last progress the user reached in a step of at most 15; a larger jump is reverted to this
     * value.
     */
    public int lastProgress;

    public TwoStepCallback listener;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public GestureDetector gestureDetector = new GestureDetector(getContext(), this);

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    public PlaceOrderSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Children are inflated before setEnabled below so that the theme's enabled value reaches
        // them too; both listeners go on the seek bar with id placeOrder.
        inflate(getContext(), R.layout.place_order_slider, this);
        ((AppCompatSeekBar) findCachedView(R.id.placeOrder)).setOnSeekBarChangeListener(this);
        ((AppCompatSeekBar) findCachedView(R.id.placeOrder)).setOnTouchListener(this);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrs.themeAttributes, 0, 0);
        Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl…e.PlaceOrderSlider, 0, 0)");
        // Index 0 of the styled array gives the enabled state, defaulting to the current one; the
        // array is recycled immediately afterwards, as TypedArray requires.
        setEnabled(array.getBoolean(0, isEnabled()));
        array.recycle();
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent finishEvent, float velocityX,
                           float velocityY) {
        Intrinsics.checkNotNullParameter(startEvent, "startEvent");
        Intrinsics.checkNotNullParameter(finishEvent, "finishEvent");
        // Example: at progress 20, a swipe of 250 px to the right at 1000 px/s passes both 250 >
        // 200 and 1000 > 800, so the bar animates from 20 to 100; at progress 0 no fling counts.
        float deltaX = finishEvent.getX() - startEvent.getX();
        boolean isFling;
        if (((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress() != 0 && deltaX > 200.0F && velocityX > 800.0F) {
            animateProgress(((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress(), 100, animatorListener);
            isFling = true;
        } else {
            isFling = false;
        }
        isAnimating = isFling;
        return isFling;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Integer boxedProgress = progress;

        // Example: with lastProgress 40, a tap at 80 differs by 40 > 15 and is rejected, while a
        // drag to 50 differs by 10 and is accepted and recorded if user-driven.
        boolean isProgressValid;
        if (boxedProgress == null) {
            isProgressValid = false;
        } else {
            boxedProgress.intValue();
            int difference = Math.abs(lastProgress - boxedProgress);
            isProgressValid = difference <= 15;
        }

        // The revert calls setProgress(lastProgress), which comes back here with a difference of 0
        // and fromUser false, so it is accepted and changes nothing further.
        if (!isProgressValid) {
            Integer orderActionType = lastActionType;

            // A rejected jump that arrives with a finger lift, outside a fling animation, reports
            // onFirstStep just as a failed slide does.
            if (orderActionType != null && orderActionType == 1 && !isAnimating) {
                TwoStepCallback twoStepCallback = listener;
                if (twoStepCallback != null) {
                    twoStepCallback.onFirstStep();
                }
            }

            ((AppCompatSeekBar) findCachedView(R.id.placeOrder)).setProgress(this.lastProgress);
        } else if (fromUser) {
            this.lastProgress = ((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar s) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar s) {
        if (!isAnimating) {
            // Releasing at 95 to 99 finishes the slide with an animation to 100 and then
            // onSecondStep; releasing at 94 or below animates back to 0 and calls onFirstStep
            // immediately.
            if (((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress() >= 95) {
                animateProgress(((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress(), 100, this.animatorListener);
            } else {
                animateProgress(((AppCompatSeekBar) findCachedView(R.id.placeOrder)).getProgress(), 0, null);
                TwoStepCallback twoStepCallback = listener;
                if (twoStepCallback != null) {
                    twoStepCallback.onFirstStep();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, the event is consumed here, so the seek bar never receives it and cannot
        // move.
        if (!isEnabled()) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        lastActionType = event == null ? null : event.getAction();
        // Returns this layout's own onTouchEvent result; when that is false, the seek bar goes on
        // to handle the event itself.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Every direct child gets the same enabled state, so disabling the slider also disables
        // the seek bar and its label.
        Iterable<View> children = SequencesKt.asIterable(ViewGroupKt.getChildren(this));
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
        for (View view : children) {
            view.setEnabled(enabled);
            results.add(Unit.INSTANCE);
        }
    }

    public final void setOrderSliderListener(TwoStepCallback onPlaceOrderSliderListener) {
        Intrinsics.checkNotNullParameter(onPlaceOrderSliderListener, "onPlaceOrderSliderListener");
        listener = onPlaceOrderSliderListener;
    }

    public final void setText(CharSequence charSequence) {
        TextView textView = (TextView) this.findCachedView(R.id.buttonText);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    /**
     * Runs a 300 ms integer animation from start to end, with updates going to a
     * MultiAnimatorListener built on this view.
     */
    public final void animateProgress(int start, int end, AnimatorListenerAdapter animatorListener) {
        if (start != end) {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.setDuration(300);
            animator.addUpdateListener(new MultiAnimatorListener(this));
            if (animatorListener != null) {
                animator.addListener(animatorListener);
            }
            animator.start();
            return;
        }
        // With no distance to animate, the end callback is called directly with a null animator,
        // so a release at exactly 100 still reaches onSecondStep.
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(null);
        }
    }

    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            isAnimating = false;
            final TwoStepCallback twoStepCallback = listener;
            if (twoStepCallback != null) {
                twoStepCallback.onSecondStep();
            }
        }
    };

    public final CharSequence getText() {
        TextView textView = (TextView) findCachedView(R.id.buttonText);
        return textView == null ? null : textView.getText();
    }

    public View findCachedView(int id) {
        Map<Integer, View> cachedViews = this.viewCache;
        View cachedView = cachedViews.get(id);
        // A miss is not cached, so a view absent now is searched for again on the next call.
        if (cachedView == null) {
            cachedView = this.findViewById(id);
            if (cachedView == null) {
                return null;
            }
            cachedViews.put(id, cachedView);
        }
        return cachedView;
    }
}
