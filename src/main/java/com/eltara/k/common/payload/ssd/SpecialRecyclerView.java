package com.eltara.k.common.payload.ssd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ssd.TouchListener;

import java.util.LinkedHashMap;

/**
 * Recycler view that ignores the normal touch dispatch and only handles
 * touch events passed to it through {@link #onTouch(MotionEvent)}.
 */
public final class SpecialRecyclerView extends RecyclerView implements TouchListener {
   public SpecialRecyclerView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      new LinkedHashMap<>();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Returning false keeps normal dispatch from reaching the list.
      // HorizontalScrollViewWithListener passes events in through onTouch instead.
      return false;
   }

   @Override
   public boolean onTouch(MotionEvent event) {
      // Runs RecyclerView's own dispatch and returns true if the list consumed the event.
      return super.dispatchTouchEvent(event);
   }
}
