package app.share

/**
 * Presenter of the share screen.
 */
interface SharePresenterContract {
    /**
     * Generates the QR code once the image view has its width.
     */
    fun waitForLayout()
}
