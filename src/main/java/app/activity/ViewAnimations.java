/*
 * Animation helpers for views. animateHeight resizes a view through its layout params, with
 * defaults picked by a bitmask, and the alpha helpers fade a view between two opacities. Each
 * helper runs a callback when its animator ends. setViewHeight serves both as the instant path of
 * animateHeight and on its own.
 */
package app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import viewutils.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewAnimations {
    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static void animateHeight(View $this$animateHeight, int fromHeight, int toHeight, boolean shouldAnimate, long duration, Function0 onAnimationFinished, int defaultsMask) {
        // Mask 0x1F ignores every passed argument and animates from the current height to the
        // measured height over 300 ms, with no callback. Mask 0 uses every argument as given.
        if ((defaultsMask & 1) != 0) {
            fromHeight = $this$animateHeight.getHeight();
        }
        if ((defaultsMask & 2) != 0) {
            toHeight = StringUtils.measureHeight($this$animateHeight, 0, 1);
        }
        if ((defaultsMask & 4) != 0) {
            shouldAnimate = true;
        }
        if ((defaultsMask & 8) != 0) {
            duration = 300L;
        }
        Function0 callback;
        if ((defaultsMask & 0x10) != 0) {
            callback = EmptyCallback.INSTANCE;
        } else {
            callback = onAnimationFinished;
        }
        Intrinsics.checkNotNullParameter(callback, "onAnimationFinished");
        // Without animation the height jumps straight to toHeight, and the callback is not invoked
        // on this path.
        if (!shouldAnimate) {
            setViewHeight($this$animateHeight, toHeight);
            return;
        }
        // Heights move linearly from fromHeight to toHeight. ExpandAnimatorListener is the update
        // listener and is also given toHeight, and AnimatorEndListener runs the callback at the
        // end.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ExpandAnimatorListener($this$animateHeight, toHeight));
        animator.addListener(new AnimatorEndListener(callback));
        animator.start();
    }

    public static final void animateAlpha(View $this$animateAlpha, long duration, float startAlpha, float endAlpha, final Function0<Unit> onEnd) {
        // No interpolator is set, so ValueAnimator's default accelerate-decelerate curve applies.
        // Each frame's value goes to ViewAlphaUpdateListener.
        ValueAnimator animator = ValueAnimator.ofFloat(startAlpha, endAlpha);
        animator.setDuration(duration);
        animator.addUpdateListener(new ViewAlphaUpdateListener($this$animateAlpha));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator2) {
                super.onAnimationEnd(animator2);
                onEnd.invoke();
            }
        });
        animator.start();
    }

    public static final void fadeIn(View $this$fadeIn, long duration, Function0<Unit> onEnd) {
        animateAlpha($this$fadeIn, duration, 0.0f, 1.0f, onEnd);
    }

    public static final void fadeOut(View $this$fadeOut, long duration, Function0<Unit> onEnd) {
        animateAlpha($this$fadeOut, duration, 1.0f, 0.0f, onEnd);
    }

    /**
     * The view must already have layout params, for example from a parent. Passing them back
     * through setLayoutParams makes the view lay out again with the new height.
     */
    public static final void setViewHeight(View $this$setViewHeight, int height) {
        Intrinsics.checkNotNullParameter($this$setViewHeight, "<this>");
        ViewGroup.LayoutParams params = $this$setViewHeight.getLayoutParams();
        params.height = height;
        $this$setViewHeight.setLayoutParams(params);
    }

    public static final class EmptyCallback extends Lambda implements Function0 {
        public static final EmptyCallback INSTANCE = new EmptyCallback();

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }

        public EmptyCallback() {
            super(0);
        }
    }
}
