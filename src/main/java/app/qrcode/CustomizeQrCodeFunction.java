/*
 * Coroutine body that redraws the three finder patterns of a QR bitmap in brand colours and paints
 * a logo over its centre, working directly on the bitmap it was given and returning that same
 * instance. It finds the top-left finder pattern by scanning for the first black pixel, measures
 * the pattern's width along that row, divides by seven to get the module size and stores it in
 * QrCodeGenerator.moduleSize, where the generator's lazy paints and the logo placement read it.
 * The other two patterns are placed by mirroring the top-left one, so the layout relies on the
 * code having equal margins on each side. If a scan finds nothing the bitmap is returned
 * untouched; if the logo can't be loaded, it is returned with only the markers drawn.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.ssd.CollectionUtilsKt;

import com.eltara.k.customer.R;

import kotlin.Unit;

import kotlin.collections.IntIterator;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;


import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.share.qrCode.QrCodeGenerator$customizeQrCode$2", f = "QrCodeGenerator.kt", l = {}, m = "invokeSuspend")
public final class CustomizeQrCodeFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Drawn on in place through a Canvas and returned at the end, so the caller gets back its own
    // bitmap instance.
    public final Bitmap $bitmap;
    // Shared with the generator: this body writes its moduleSize and uses its paints, context and
    // rectangle helpers.
    public final QrCodeGenerator this$0;

    // Arity 2 matches the Function2 shape: a CoroutineScope receiver plus the continuation.
    public CustomizeQrCodeFunction(Bitmap bitmap, QrCodeGenerator qrCodeGenerator, Continuation<? super CustomizeQrCodeFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$bitmap = bitmap;
        this.this$0 = qrCodeGenerator;
    }

    // Each invocation gets a fresh instance bound to the same bitmap and generator.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CustomizeQrCodeFunction(this.$bitmap, this.this$0, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CustomizeQrCodeFunction) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Has no suspension points, so the whole body runs in one call once started.
    public final Object invokeSuspend(Object obj) {
        MarkerPosition topRight = MarkerPosition.TOP_RIGHT;
        MarkerPosition topLeft = MarkerPosition.TOP_LEFT;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Canvas canvas = new Canvas(this.$bitmap);
        QrCodeGenerator qrCodeGenerator = this.this$0;
        Bitmap bitmap = this.$bitmap;
        // Top-left corner of the top-left finder pattern: the first black pixel, row by row
        Iterator rows = kotlin.ranges.RangesKt.until(0, bitmap.getHeight()).iterator();
        Point point;
        // The labelled loop lets the inner column scan jump to the next row when a row holds no
        // black pixel.
        findBlack:
        while (true) {
            if (!rows.hasNext()) {
                point = null;
                break;
            }
            int row = ((IntIterator) rows).nextInt();
            Iterator columns = kotlin.ranges.RangesKt.until(0, bitmap.getWidth()).iterator();
            int column;
            do {
                if (!columns.hasNext()) {
                    continue findBlack;
                }
                column = ((IntIterator) columns).nextInt();
            } while (bitmap.getPixel(column, row) != -16777216);
            point = new Point(column, row);
            break;
        }
        Iterable<QrCodeOrientationMarker> iterable;
        if (point != null) {
            // Last black pixel before the first white one: top-right corner of that finder pattern
            Iterator whiteRows = kotlin.ranges.RangesKt.until(point.y, bitmap.getHeight()).iterator();
            Point markerPoint;
            // Scans from the black pixel rightwards; if the row reaches the edge with no white
            // pixel, the search moves on to the next row.
            findWhite:
            while (true) {
                if (!whiteRows.hasNext()) {
                    markerPoint = null;
                    break;
                }
                int row = ((IntIterator) whiteRows).nextInt();
                Iterator whiteColumns = kotlin.ranges.RangesKt.until(point.x, bitmap.getWidth()).iterator();
                int column;
                do {
                    if (!whiteColumns.hasNext()) {
                        continue findWhite;
                    }
                    column = ((IntIterator) whiteColumns).nextInt();
                } while (bitmap.getPixel(column, row) != -1);
                // Steps back one column so the point is the last black pixel, not the first white
                // one.
                markerPoint = new Point(column - 1, row);
                break;
            }
            if (markerPoint != null) {
                // A finder pattern is seven modules wide
                int hypot = (int) (Math.hypot((double) point.x - markerPoint.x, (double) point.y - markerPoint.y) + 1);
                Integer num = hypot / 7;
                qrCodeGenerator.moduleSize = num;
                int oddModule;
                // An odd module size can't be halved exactly; this flag feeds the one-pixel
                // corrections in the rectangle helpers and the marker offsets.
                if (num == null || num.intValue() % 2 == 0) {
                    oddModule = 0;
                } else {
                    oddModule = 1;
                }
                Integer currentModuleSize = qrCodeGenerator.moduleSize;
                Integer halfModule;
                if (currentModuleSize == null) {
                    halfModule = null;
                } else {
                    halfModule = currentModuleSize.intValue() / 2;
                }
                if (halfModule != null) {
                    int intValue = halfModule;
                    Integer moduleSizeForInset = qrCodeGenerator.moduleSize;
                    Integer innerInset;
                    if (moduleSizeForInset == null) {
                        innerInset = null;
                    } else {
                        // The inner inset is two modules less half a module, measured from the
                        // already inset outer rectangle. Example: module 10 gives half 5 and inner
                        // inset 15.
                        innerInset = moduleSizeForInset.intValue() * 2 - intValue;
                    }
                    if (innerInset != null) {
                        int innerInsetValue = innerInset;
                        int x = point.x;
                        int y = point.y;
                        // Mirrors the top-left pattern across the vertical centre. Example: width
                        // 290, x=40, hypot=70 gives x=180, so that marker spans 180..249 and
                        // leaves 40 pixels on the right, as on the left.
                        Point topRightCorner = new Point(bitmap.getWidth() - x - hypot, y);
                        int shift;
                        // With an odd module size the mirrored markers move one pixel left or up
                        // to line up with the rounded pattern edges.
                        Point topRightShift = new Point(shift = -oddModule, 0);
                        Point topRightPoint = new Point(topRightCorner.x, topRightCorner.y);
                        topRightPoint.offset(topRightShift.x, topRightShift.y);
                        // Mirrors the top-left pattern across the horizontal centre using the
                        // bitmap height.
                        Point bottomLeftCorner = new Point(x, bitmap.getHeight() - y - hypot);
                        Point bottomLeftShift = new Point(0, shift);
                        Point bottomLeftPoint = new Point(bottomLeftCorner.x, bottomLeftCorner.y);
                        bottomLeftPoint.offset(bottomLeftShift.x, bottomLeftShift.y);
                        // Example with point (40,40), hypot 70, half module 5, odd 0: the outer
                        // rect is (45,45,105,105), the centre line of a 10-pixel stroke that
                        // covers the 40..50 ring; the inner rect is (60,60,90,90), the pattern's
                        // centre three modules.
                        Rect topLeftOuter = qrCodeGenerator.markerRect(point, hypot, intValue, oddModule);
                        Rect topLeftInner = qrCodeGenerator.insetRect(topLeftOuter, innerInsetValue, oddModule);
                        Rect topRightOuter = qrCodeGenerator.markerRect(topRightPoint, hypot, intValue, oddModule);
                        Rect topRightInner = qrCodeGenerator.insetRect(topRightOuter, innerInsetValue, oddModule);
                        Rect bottomLeftOuter = qrCodeGenerator.markerRect(bottomLeftPoint, hypot, intValue, oddModule);
                        Rect bottomLeftInner = qrCodeGenerator.insetRect(bottomLeftOuter, innerInsetValue, oddModule);
                        // The list order is the drawing order; each marker's outer ring is stroked
                        // and then its centre is filled.
                        iterable = CollectionUtilsKt.listOfAll(new QrCodeOrientationMarker[]{
                                new QrCodeOrientationMarker(MarkerPosition.BOTTOM_LEFT, bottomLeftOuter, bottomLeftInner),
                                new QrCodeOrientationMarker(topLeft, topLeftOuter, topLeftInner),
                                new QrCodeOrientationMarker(topRight, topRightOuter, topRightInner)});
                    } else {
                        iterable = null;
                    }
                } else {
                    iterable = null;
                }
            } else {
                iterable = null;
            }
        } else {
            iterable = null;
        }
        // Any failed scan or missing size leaves the bitmap exactly as generated.
        if (iterable == null) {
            return this.$bitmap;
        }
        for (QrCodeOrientationMarker qrCodeOrientationMarker : iterable) {
            Rect outerRect = qrCodeOrientationMarker.outerRect;
            // The paint is created lazily on first use, here after moduleSize has been set, so its
            // stroke width is the module size found on the first run for this generator.
            Paint lightPaint = (Paint) qrCodeGenerator.lightPaint$delegate.getValue();
            lightPaint.getStrokeWidth();
            canvas.drawRect(outerRect, lightPaint);
            // The inner square is filled red over the pattern's black centre.
            canvas.drawRect(qrCodeOrientationMarker.innerRect, (Paint) qrCodeGenerator.redPaint$delegate.getValue());
        }
        // If the drawable can't be resolved, the recoloured markers stay but no logo is drawn.
        Drawable logo = AppCompatResources.getDrawable(this.this$0.context, R.drawable.ic_k_logo_white_background);
        if (logo == null) {
            return this.$bitmap;
        }
        // The width is also used as the height of the logo area, so the placement assumes a square
        // bitmap.
        int width = this.$bitmap.getWidth();
        int left = 0;
        int right = 0;
        for (QrCodeOrientationMarker qrCodeOrientationMarker : iterable) {
            MarkerPosition position = qrCodeOrientationMarker.position;
            if (position == topLeft) {
                int outerLeft = qrCodeOrientationMarker.outerRect.left;
                Integer markerModuleSize = qrCodeGenerator.moduleSize;
                // Steps back half a module from the stroke centre line to the outer pattern edge.
                // Example: 45 − 5 = 40, the left margin.
                left = outerLeft - (markerModuleSize == null ? 0 : markerModuleSize.intValue() / 2);
                continue;
            }
            if (position == topRight) {
                Integer markerModuleSize = qrCodeGenerator.moduleSize;
                int odd = markerModuleSize == null || markerModuleSize.intValue() % 2 == 0 ? 0 : 1;
                int spaceRight = width - qrCodeOrientationMarker.outerRect.right;
                Integer halfModuleSize = qrCodeGenerator.moduleSize;
                // Space right of the top-right pattern's outer edge. Example: outer rect right 245
                // in a 290-wide bitmap gives 290 − 245 − 5 − 0 = 40.
                right = spaceRight - (halfModuleSize == null ? 0 : halfModuleSize.intValue() / 2) - odd;
            }
        }
        int codeWidth = (width - left) - right;
        Integer logoModuleSize = qrCodeGenerator.moduleSize;
        Rect rect;
        if (logoModuleSize == null) {
            rect = null;
        } else {
            int module = logoModuleSize.intValue();
            // The logo covers the middle third of the code, in whole modules
            int margin = ((codeWidth / module) / 3) * module;
            int start = left + margin;
            // Continuing the example, the logo gets (110,110,180,180), seven modules centred in
            // the 21-module code; left is used for both x and y.
            rect = new Rect(start, start, width - (margin + right), width - (margin + right));
        }
        if (rect == null) {
            return this.$bitmap;
        }
        Bitmap createBitmap = Bitmap.createBitmap(logo.getIntrinsicWidth(), logo.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // setBounds scales the logo to the rectangle as it is drawn onto the QR bitmap's canvas.
        logo.setBounds(rect);
        logo.draw(canvas);
        canvas.drawBitmap(createBitmap, new Matrix(), new Paint());
        return this.$bitmap;
    }
}
