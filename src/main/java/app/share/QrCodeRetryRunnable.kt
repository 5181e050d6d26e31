package app.share

import com.eltara.k.common.share.ShareQrCodeFragment

/**
 * Retry of the QR code after an error: builds it again once the image has its width (moved out
 * of app.orderdetail.PaperActionRunnable, code 2).
 */
class QrCodeRetryRunnable(private val target: ShareQrCodeFragment) : Runnable {
  override fun run() {
        val targ = target
        (targ.presenter as ShareQrCodePresenter).waitForLayout()
  }
}
