/*
 * Coroutine body that encodes a string as a QR code with ZXing and turns the resulting bit matrix
 * into an ARGB bitmap of black and white pixels. It asks for error correction level Q and a
 * four-module quiet zone, at the requested square size. CustomizeQrCodeFunction later scans this
 * bitmap for these exact pixel values. Any exception from encoding or bitmap creation is logged
 * and turned into a null result, so callers must handle null.
 */
package app.qrcode;

import android.graphics.Bitmap;

import kotlin.Unit;

import com.google.zxing.common.BitMatrix;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.EnumMap;

import kotlin.jvm.functions.Function2;

import app.util2.AppLogger;

import kotlin.ResultKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.share.qrCode.QrCodeGenerator$generateQrCode$2", f = "QrCodeGenerator.kt", l = {}, m = "invokeSuspend")
public final class GenerateQrCodeFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $content;
    public final int $size;

    public GenerateQrCodeFunction(String content, int size, Continuation<? super GenerateQrCodeFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$content = content;
        this.$size = size;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GenerateQrCodeFunction(this.$content, this.$size, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateQrCodeFunction) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EnumMap enumMap = new EnumMap(EncodeHintType.class);
        // Level Q lets about a quarter of the codewords be lost and still decode, leaving room for
        // the logo later drawn over the centre.
        enumMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        // The quiet zone is measured in modules; CustomizeQrCodeFunction finds it again as the
        // left and right margins and relies on it being equal on all sides.
        enumMap.put(EncodeHintType.MARGIN, new Integer(4));
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix size is read back below rather than assumed to equal $size.
            BitMatrix matrix = writer.encode(this.$content, BarcodeFormat.QR_CODE, this.$size, this.$size, enumMap);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout: pixel (x, y) sits at y * width + x, as setPixels expects with
            // stride width.
            int[] pixels = new int[(width * height)];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become the black value and others the white value that
                    // CustomizeQrCodeFunction compares against.
                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (Exception e) {
            AppLogger.error("BUSINESS", Intrinsics.stringPlus("QR code generation failed: ", e));
            return null;
        }
    }
}
