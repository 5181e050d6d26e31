/*
 * Dims the screen and redraws list rows tagged as new orders above the dim layer while their add
 * animation runs. setVictim attaches it to a RecyclerView and installs an OrderItemAnimator that
 * reports back through ItemAnimationListener. onAddAnimationStarted shows the overlay and arms a
 * timeout, onItemAdded fades it out, and onAnimationsFinished hides it and runs doOnFinish once.
 * These callbacks share isShowing and the handler, and invalidate calls from animation updates or
 * adapter changes drive each redraw.
 */
package app.orders.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import app.orderdetail.PaperActionRunnable;
import app.util2.AppLogger;
import com.eltara.k.customer.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class NewOrderOverlayView extends View implements ItemAnimationListener {
    /**
     * One-element property reference array; getVictim and setVictim only null-check it and never
     * use it to find the value.
     */
    public static final KProperty[] victimProperties;
    public Function0<Unit> doOnFinish;
    public final Handler handler;
    public boolean isShowing;
    /**
     * Scratch array that onDraw and TopOffsetProvider both reuse for window locations; index 1
     * holds y.
     */
    public final int[] locationBuffer;
    public final Lazy topInWindow;
    public final OverlayTargetHolder victimHolder;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl victimProperty = new MutablePropertyReference1Impl(NewOrderOverlayView.class, "victim", "getVictim()Landroidx/recyclerview/widget/RecyclerView;", 0);
        properties[0] = Reflection.mutableProperty1(victimProperty);
        victimProperties = properties;
    }

    public NewOrderOverlayView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        // Bit 4 of mask drops defStyleAttr. The presenter passes 6, and 6 & 4 is 4, so 0 is used.
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        new LinkedHashMap<>();
        this.handler = new Handler();
        setId(R.id.newOrderOverlay);
        setClickable(true);
        setFocusable(true);
        setVisibility(View.GONE);
        // Four density-independent pixels, so at density 2.5 this is 10 px.
        setElevation(4 * getResources().getDisplayMetrics().density);
        this.victimHolder = new OverlayTargetHolder<>(this, new WeakReference<>(null));
        this.locationBuffer = new int[2];
        // The overlay's window top is measured once on first use and then reused by every draw.
        topInWindow = LazyKt.lazy(new TopOffsetProvider(this));
    }

    /**
     * Reads the global animator duration scale so the timeout follows the device's animation
     * speed. On any error it logs and falls back to 1.
     */
    private final float getSystemAnimatorScale() {
        try {
            return Settings.Global.getFloat(getContext().getContentResolver(), "animator_duration_scale", 1.0f);
        } catch (Exception e) {
            AppLogger.errorWithThrowable("UI", e);
            return 1.0f;
        }
    }

    private final long getTimeout() {
        // Example: a scale of 0.5 gives 1000 ms, and a scale of 0 gives 0 ms, so the fallback
        // fires almost at once.
        return (long) (2000L * getSystemAnimatorScale());
    }

    private final int getTopInWindow() {
        return ((Number) topInWindow.getValue()).intValue();
    }

    @Override
    public void onAnimationsFinished() {
        if (isShowing) {
            this.handler.removeCallbacksAndMessages(null);
            isShowing = false;
            setVisibility(View.GONE);
            Function0<Unit> function0 = this.doOnFinish;
            if (function0 != null) {
                function0.invoke();
            }
            this.doOnFinish = null;
        }
    }

    @Override
    public void onAddAnimationStarted() {
        // A second add while already showing does not re-arm the timeout, so the first deadline
        // stands.
        if (isShowing) {
            return;
        }

        Handler handler = this.handler;
        long timeout = getTimeout();
        // Fallback if no finish call arrives in time: after the timeout the overlay starts fading
        // out on its own.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                onItemAdded();
            }
        }, timeout);

        this.isShowing = true;
        // Cancels a fade that onItemAdded may have started, so a new add shows the overlay fully
        // opaque.
        animate().cancel();
        setAlpha(1.0f);
        setVisibility(View.VISIBLE);
        invalidate();
    }

    @Override
    public void onItemAdded() {
        // isShowing is cleared before the fade starts, so an onAnimationsFinished during the fade
        // does nothing and doOnFinish is not run from there.
        if (this.isShowing) {
            this.handler.removeCallbacksAndMessages(null);
            this.isShowing = false;
            animate().alpha(0.0f).withEndAction(new PaperActionRunnable(this));
        }
    }

    public final Function0<Unit> getDoOnFinish() {
        return this.doOnFinish;
    }

    public final RecyclerView getVictim() {
        OverlayTargetHolder overlayTargetHolder = this.victimHolder;
        KProperty property = victimProperties[0];
        Objects.requireNonNull(overlayTargetHolder);
        Intrinsics.checkNotNullParameter(property, "property");
        return (RecyclerView) overlayTargetHolder.victimRef.get();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // Translucent grey scrim: alpha 128 of 255 is about half opacity.
        canvas.drawARGB(128, 45, 45, 45);
        RecyclerView recyclerView = getVictim();
        if (recyclerView == null) {
            return;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        // Children tagged as new orders, keyed by their valid adapter position
        Sequence sequence = SequencesKt.filter(SequencesKt.map(SequencesKt.filter(ViewGroupKt.getChildren(recyclerView), NewOrderViewFilter.INSTANCE), new ViewPositionMapper(recyclerView)), new ValidPositionFilter(adapter));
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Positions are the map keys, so a repeated position keeps only the last view paired with
        // it.
        Map map = new LinkedHashMap<>();
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(map, "destination");
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(sequence, "pairs");
        Iterator pairIterator = sequence.iterator();
        while (pairIterator.hasNext()) {
            Pair pair = (Pair) pairIterator.next();
            map.put(pair.getFirst(), pair.getSecond());
        }

        Iterator entryIterator = MapsKt.optimizeReadOnlyMap(map).entrySet().iterator();
        while (entryIterator.hasNext()) {
            View view = (View)((Map.Entry)entryIterator.next()).getValue();
            canvas.save();
            int[] locationBuffer = this.locationBuffer;
            view.getLocationInWindow(locationBuffer);
            int top = locationBuffer[1];
            float translationX = view.getTranslationX();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: a row with window top 500, overlay window top 80, translationX 0 and start
            // margin 16 is drawn 16 px across and 420 px down.
            canvas.translate(translationX + (layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams)layoutParams).getMarginStart() : 0), (float) top - getTopInWindow());

            view.draw(canvas);
            canvas.restore();
        }
    }

    public final void setDoOnFinish(Function0<Unit> function0) {
        this.doOnFinish = function0;
    }

    /**
     * Moves the data observer from the previous list's adapter to the new one. Unregistering first
     * matters because Android's Observable throws IllegalStateException when an observer is
     * registered twice, as would happen if the same list were set again. The adapter must already
     * be set on the list, or no observer is registered.
     */
    public final void setVictim(RecyclerView recyclerView) {
        OverlayTargetHolder overlayTargetHolder = this.victimHolder;
        KProperty property = victimProperties[0];
        Objects.requireNonNull(overlayTargetHolder);
        Intrinsics.checkNotNullParameter(property, "property");

        RecyclerView recyclerView2 = (RecyclerView)overlayTargetHolder.victimRef.get();
        if (recyclerView2 != null) {
            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(overlayTargetHolder.dataObserver);
            }
        }

        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(overlayTargetHolder.dataObserver);
            }
        }

        if (recyclerView != null) {
            // Each call installs a fresh OrderItemAnimator that reports to this overlay. A null
            // list only detaches the observer and stores null.
            recyclerView.setItemAnimator(new OrderItemAnimator((ItemAnimationListener) overlayTargetHolder.overlay));
        }

        overlayTargetHolder.victimRef = new WeakReference<>(recyclerView);
    }
}
