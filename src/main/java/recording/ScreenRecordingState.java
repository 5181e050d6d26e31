package recording;

/**
 * Which extra attachments the report screen offers: another screenshot, a gallery image, a
 * screen recording.
 */
public class ScreenRecordingState {
    public final boolean extraScreenshot;
    public final boolean galleryImage;
    public final boolean screenRecording;

    public ScreenRecordingState(boolean extraScreenshot, boolean galleryImage, boolean screenRecording) {
        this.extraScreenshot = extraScreenshot;
        this.galleryImage = galleryImage;
        this.screenRecording = screenRecording;
    }
}
