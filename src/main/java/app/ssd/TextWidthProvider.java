/*
 * Contract for dp-to-pixel conversion and screen width, with a static text-width helper that works
 * only when the provider is an SSDFragment.
 */
package app.ssd;

import android.graphics.Paint;

import com.eltara.k.common.payload.ssd.SSDFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public interface TextWidthProvider {
  float dpToPx(int dp);

  int getScreenWidth();

  final class TextWidthDefaults {
    /**
     * Bit 2 of i resets isExtrabold and bit 4 resets decreaseSize to false, so i=6 always uses the
     * plain semibold paint. decreaseSize takes priority over isExtrabold.
     */
    public static int measureWidth(TextWidthProvider provider, String text, boolean isExtrabold, boolean decreaseSize, int i, Object obj) {
      if ((2 & i) != 0) {
        isExtrabold = false;
      }
      if ((i & 4) != 0) {
        decreaseSize = false;
      }
      // A provider that is not an SSDFragment throws ClassCastException here.
      SSDFragment fragment=(SSDFragment)provider;
      Objects.requireNonNull(fragment);
      Intrinsics.checkNotNullParameter(text, "text");

      return decreaseSize ? fragment.measureTextWidth((Paint) fragment.semiboldSmallPaint$delegate.getValue(), text) :
              isExtrabold ? fragment.measureTextWidth((Paint) fragment.extraboldPaint$delegate.getValue(), text) :
                      fragment.measureTextWidth((Paint) fragment.semiboldPaint$delegate.getValue(), text);
    }
  }
}
