package app.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import network.ViewState

/**
 * Model of the share screen: the QR code bitmap state and the request that builds it.
 */
interface SharePresentationModel {
    val qrCodeBitmap: MutableLiveData<ViewState<Bitmap>>

    /**
     * Builds the QR code for message at the given view width and posts it to qrCodeBitmap.
     */
    fun generateCustomizedQrCode(message: String, viewWidthPx: Int)
}
