/*
 * Produces the bitmap for a shareable QR code and publishes it through a state live data: loading
 * first, then either the customized bitmap or an error. Generation runs in two steps on the
 * generator's unconfined context. First a plain code is built for the message at the given width,
 * and then that bitmap is customized by the generator.
 */
package app.share

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.qrcode.CustomizeQrCodeFunction
import app.qrcode.GenerateQrCodeFunction
import app.qrcode.QrCodeGenerator
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.StateLiveDataFactory
import network.postErrorDefault
import network.postLoading
import network.postSuccess

class ShareQrCodeModel constructor(
    private val coroutineHelper: AppDispatchers,
    private val qrCodeGenerator: QrCodeGenerator,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(),
    SharePresentationModel {

    override val qrCodeBitmap = liveDataFactory.createMutableStateLiveData<Bitmap>()

    override fun generateCustomizedQrCode(
        message: String,
        viewWidthPx: Int
    ) {
        // Loading is posted before the launch so that observers see it even before the coroutine
        // runs.
        qrCodeBitmap.postLoading()
        coroutineHelper.unconfinedScope.launch {
            AppLogger.debug("BUSINESS", "Generate QR code for: $message")

            message
                .let { GenerateQrCodeFunction(it, viewWidthPx, null) }
                .let {
                    // The function object is cast to a suspend block and run through withContext.
                    // A null bitmap skips customization and posts the default error.
                    withContext(
                        context = qrCodeGenerator.coroutineHelper.unconfinedContext,
                        block = it as suspend CoroutineScope.() -> Bitmap?
                    )
                }
                ?.let {
                    // Customization takes the generated bitmap, and its result is posted as the
                    // success value.
                    CustomizeQrCodeFunction(it, qrCodeGenerator, null)
                        .let {
                            withContext(
                                context = qrCodeGenerator.coroutineHelper.unconfinedContext,
                                block = it as suspend CoroutineScope.() -> Bitmap
                            )
                        }
                        .also(qrCodeBitmap::postSuccess)
                }
                ?: qrCodeBitmap.postErrorDefault(null)
        }
    }
}
