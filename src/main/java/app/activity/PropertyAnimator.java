/*
 * Drives one float property of a View toward a target value; the AnimatedProperty ordinal picks
 * translationX, translationY, alpha, rotation or width. animateTo cancels any running animation
 * coroutines and writes the target straight onto the view through setPropertyValue. animateValue
 * then records the target in currentValue and launches AnimateValueTask on a main-thread scope
 * owned by this object. Comparing currentValue with the live property value decides two things:
 * whether a pending action runs at once, and which shared no-op function becomes updateListener.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.AnimatedProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;
import kotlinx.coroutines.CompletableJob;

public final class PropertyAnimator implements CoroutineScope {

    public final View view;

    public final AnimatedProperty property;

    public final float startValue;

    public final float endValue;

    /**
     * A fresh Job combined with the main dispatcher, so coroutines launched here run on the main
     * thread. cancelChildren stops them but keeps the Job active, so later launches still work.
     */
    public final CoroutineContext scope;

    /**
     * Holds the last target handed to animateValue, or the starting reading. It is compared with
     * exact float equality against the view's value.
     */
    public float currentValue;

    public Function0<Unit> pendingAction;

    public Function1<? super Float, Unit> updateListener;

    public PropertyAnimator(View victim, AnimatedProperty property, float startValue, float endValue, Float initialValue) {
        this.view = victim;
        this.property = property;
        this.startValue = startValue;
        this.endValue = endValue;
        CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        scope = DefaultImpls.plus((Job) job, mainDispatcher);
        // the initial value is used when given, else the current property value
        if (initialValue == null) {
            currentValue = getPropertyValue();
        } else {
            currentValue = initialValue.floatValue();
        }
        pendingAction = EmptyAction.INSTANCE;
        updateListener = NoOpFloatListener.INSTANCE;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope;
    }

    public final void animateTo(float endValue) {
        // Stops any earlier AnimateValueTask before a new target is applied; the scope's Job
        // itself stays usable.
        kotlinx.coroutines.JobKt.cancelChildren(scope, (java.util.concurrent.CancellationException) null);
        setPendingAction(ClearPendingStartAction.INSTANCE);
        Function1<? super Float, Unit> listener = NoOpFloatUpdate.INSTANCE;
        // If the view already shows currentValue, the no-op update listener is called once with
        // that value and the reset listener takes its place. Otherwise the no-op listener is kept.
        if (currentValue == getPropertyValue()) {
            listener.invoke(getPropertyValue());
            listener = ResetFloatListener.INSTANCE;
        }
        updateListener = listener;
        setPropertyValue(endValue);
        animateValue(endValue);
    }

    public final float getPropertyValue() {
        // Ordinals 0 to 4 map to translationX, translationY, alpha, rotation and the measured
        // width; any other ordinal throws.
        switch (property.ordinal()) {
            case 0:
                return view.getTranslationX();
            case 1:
                return view.getTranslationY();
            case 2:
                return view.getAlpha();
            case 3:
                return view.getRotation();
            case 4:
                return view.getWidth();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setPropertyValue(float value) {
        switch (property.ordinal()) {
            case 0:
                view.setTranslationX(value);
                break;
            case 1:
                view.setTranslationY(value);
                break;
            case 2:
                view.setAlpha(value);
                break;
            case 3:
                view.setRotation(value);
                break;
            case 4:
                // Width is written through the layout params and truncated to int, so 120.7f
                // becomes 120. getWidth reports the new width only after the next layout pass.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = (int) value;
                view.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // The listener runs after every write, including a write whose ordinal matched no case.
        updateListener.invoke(value);
    }

    /**
     * If the view already equals currentValue, the action runs immediately and ClearPendingAction
     * is stored in its place. Otherwise the action itself waits as pendingAction.
     */
    public final void setPendingAction(Function0<Unit> action) {
        if (currentValue == getPropertyValue()) {
            action.invoke();
            action = ClearPendingAction.INSTANCE;
        }
        pendingAction = action;
    }

    public final void animateValue(float newValue) {
        // A target equal to currentValue launches nothing. For example, a second animateTo(1f)
        // cancels the running task, and because currentValue is already 1 it starts none.
        if (currentValue != newValue) {
            setPendingAction(ClearPendingUpdateAction.INSTANCE);
            currentValue = newValue;
            kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateValueTask(this, null));
        }
    }
}
