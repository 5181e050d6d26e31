package com.eltara.k.common.payload.ssd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.ssd.TouchListener;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.functions.Function1;

/**
 * Horizontal scroll view that reports its horizontal scroll offset to a listener
 * and offers touch events to its {@link TouchListener} children.
 */
public final class HorizontalScrollViewWithListener extends HorizontalScrollView {
   /**
    * Receives the new horizontal scroll offset in pixels on each scroll change. When null,
    * scrolling is not reported.
    */
   public Function1<? super Integer, Unit> listener;

   public HorizontalScrollViewWithListener(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      new LinkedHashMap<>();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Stop at the first child that handles the event; the scroll view itself always receives it too.
      boolean handledByChild = false;
      // Only children that implement TouchListener are offered the event. Other children are
      // skipped here.
      Iterator<View> iterator = ViewGroupKt.iterator(this);
      while (iterator.hasNext()) {
         View child = iterator.next();
         TouchListener touchListener;
         if (child instanceof TouchListener) {
            touchListener = (TouchListener) child;
         } else {
            touchListener = null;
         }
         if (touchListener != null && touchListener.onTouch(ev)) {
            handledByChild = true;
            break;
         }
      }
      // Returns true if either the scroll view or a child handled the event. SpecialRecyclerView
      // refuses normal dispatch, so it sees each event only through onTouch above.
      return super.dispatchTouchEvent(ev) || handledByChild;
   }

   public final Function1<Integer, Unit> getListener() {
      return (Function1<Integer, Unit>) this.listener;
   }

   @Override
   public void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      Function1<? super Integer, Unit> listener = this.listener;
      if (listener != null) {
         // Only the horizontal offset is passed. The vertical values are dropped.
         listener.invoke(l);
      }
   }

   public final void setListener(Function1<? super Integer, Unit> listener) {
      this.listener = listener;
   }
}
