/*
 * Raises the screen brightness from its current value to 255 over about five seconds. Each step is
 * sized by the frame time that the presenter measures and is applied through its brightness
 * controller.
 */
package app.share

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import network.getValueOrNull

class BrightnessAnimator constructor(
    private val presenter: ShareQrCodePresenter
) : suspend (CoroutineScope) -> Unit {
    /** Launched in the view's lifecycle scope while the QR code is shown. */
    override suspend fun invoke(scope: CoroutineScope) = animate()

    private val durationNanos = 5_000_000_000L

    suspend fun animate() {
        // Without a known current brightness, the animation does not run.
        var currentBrightness = presenter.brightnessController.brightness
            .getValueOrNull()
            ?.toDouble()
            ?: return
        val normalDeviceBrightness = 255
        val brightnessIncrementTarget = normalDeviceBrightness - currentBrightness
        val durationNanos = durationNanos.toDouble()
        while (currentBrightness < normalDeviceBrightness) {
            presenter.brightnessController
                .setBrightness(currentBrightness.roundToInt())
            val frameTime = presenter.measureDelayNanos()
            // Each frame adds its share of the total rise. For example, starting at 55 the rise is
            // 200, so a 16 ms frame adds 16e6 / 5e9 * 200 = 0.64.
            val brightnessDelta = (frameTime / durationNanos) * brightnessIncrementTarget
            currentBrightness += brightnessDelta
        }
        // The last increment is never set inside the loop, so the target value is set explicitly
        // at the end.
        presenter.brightnessController
            .setBrightness(normalDeviceBrightness)
    }
}
