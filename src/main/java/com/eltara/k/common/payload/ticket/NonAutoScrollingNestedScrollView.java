/*
 * A nested scroll view that never scrolls itself to reveal a child rectangle, such as a field
 * gaining focus. Its position changes only through normal scrolling.
 */
package com.eltara.k.common.payload.ticket;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.LinkedHashMap;

public final class NonAutoScrollingNestedScrollView extends NestedScrollView {
   public NonAutoScrollingNestedScrollView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      new LinkedHashMap<>();
   }

   // Never scrolls on its own to bring a child rectangle into view
   @Override
   public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
      // Returning false reports that no scroll took place.
      return false;
   }
}
