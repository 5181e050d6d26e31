/*
 * Holds what QR customisation shares: the Android context for colours and drawables, the module
 * size found on the last customise run, two lazily built paints and two rectangle helpers that
 * turn a finder pattern's corner and size into the ring and centre areas to draw.
 * CustomizeQrCodeFunction sets moduleSize before the paints are first read, and the stroked paint
 * takes its width from that value when it is built. The rectangle helpers only do arithmetic and
 * take the odd-module flag as a one-pixel correction.
 */
package app.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.AppDispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeGenerator {
    public final AppDispatchers coroutineHelper;
    public final Context context;
    public final Lazy lightPaint$delegate;
    /**
     * Null until CustomizeQrCodeFunction measures a finder pattern; it then holds the pixel width
     * of one module.
     */
    public Integer moduleSize;
    public final Lazy redPaint$delegate;

    public QrCodeGenerator(AppDispatchers appDispatchers, Context context) {
        Intrinsics.checkNotNullParameter(appDispatchers, "coroutineHelper");
        Intrinsics.checkNotNullParameter(context, "context");
        this.coroutineHelper = appDispatchers;
        this.context = context;

        // Each paint is built once, on first access, and then reused for every later draw by this
        // generator.
        this.lightPaint$delegate = LazyKt.lazy(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                return QrCodeGenerator.lightPaint_delegate$lambda$0(QrCodeGenerator.this);
            }
        });
        this.redPaint$delegate = LazyKt.lazy(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                return QrCodeGenerator.redPaint_delegate$lambda$1(QrCodeGenerator.this);
            }
        });
    }

    public static final Paint lightPaint_delegate$lambda$0(QrCodeGenerator qrCodeGenerator) {
        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(qrCodeGenerator.context.getResources(), R.color.app_brandingLight, (Resources.Theme) null));
        // The stroke is one module wide so it covers exactly the finder pattern's outer ring; a
        // null size leaves width 0.
        Integer num = qrCodeGenerator.moduleSize;
        float strokeWidth = 0.0f;
        if (num != null) {
            strokeWidth = (float) num.intValue();
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public static final Paint redPaint_delegate$lambda$1(QrCodeGenerator qrCodeGenerator) {
        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(qrCodeGenerator.context.getResources(), R.color.app_lafargeRed, (Resources.Theme) null));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Shrinks the rectangle by inset on all sides and widens right and bottom by oddModule.
     * Example: (45,45,105,105) with inset 15 and odd 0 gives (60,60,90,90).
     */
    public final Rect insetRect(Rect rect, int inset, int oddModule) {
        return new Rect(rect.left + inset, rect.top + inset, (rect.right - inset) + oddModule, (rect.bottom - inset) + oddModule);
    }

    /**
     * Builds the square with corner point and side size, then insets each side; with an odd module
     * size, right and bottom lose one more pixel. Example: (40,40), size 70, inset 5 gives
     * (45,45,105,105).
     */
    public final Rect markerRect(Point point, int size, int inset, int oddModule) {
        int x = point.x;
        int y = point.y;
        return new Rect(x + inset, y + inset, ((x + size) - inset) - oddModule, ((y + size) - inset) - oddModule);
    }
}
