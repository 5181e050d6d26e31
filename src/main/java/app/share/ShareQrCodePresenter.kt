/*
 * Connects the share screen's view to the QR code model. Once the QR image view has a width, the
 * input URL, if present and not blank, is sent for generation at that width. It also supplies the
 * per-frame timing that the brightness animation uses.
 */
package app.share

import android.view.View
import app.util2.AppVariantChecker
import brightness.BrightnessController
import com.google.android.material.imageview.ShapeableImageView
import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.share.ShareQrCodeFragment
import com.eltara.k.customer.R
import network.awaitFrameTimeNanos

class ShareQrCodePresenter constructor(
    @JvmField val dataSource: SharePresentationModel,
    @JvmField val view: ShareQrCodeView,
    @JvmField val settings: AppVariantChecker,
    @JvmField val brightnessController: BrightnessController,
    @JvmField val input: ShareQrCodeInput?
) : SharePresenterContract {

    /**
     * Returns the nanoseconds from now until the next frame's timestamp, which serves as the time
     * step of one animation frame.
     */
    suspend fun measureDelayNanos(): Long {
        val currentTime = System.nanoTime()
        val frameTime = awaitFrameTimeNanos()
        return frameTime - currentTime
    }

    override fun waitForLayout() {
        val qrCodeView =
            (view as ShareQrCodeFragment)
                .requireView()
                .findViewById<ShapeableImageView>(R.id.qrCode)

        qrCodeView.whenMeasured { width ->
            input
                ?.url
                ?.takeIf(String::isNotNullOrBlank)
                ?.let { dataSource.generateCustomizedQrCode(it, width) }
        }
    }
}

private fun View.whenMeasured(
    onSizeCalculated: (Int) -> Unit
) {
    // A view that is laid out with no layout pending already has its final width, so the callback
    // runs at once. Otherwise a listener waits for the next layout.
    if (isLaidOut && !isLayoutRequested) {
        onSizeCalculated(width)
    } else {
        addOnLayoutChangeListener(ViewWidthListener(this, onSizeCalculated))
    }
}
