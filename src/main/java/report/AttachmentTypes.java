/*
 * Holds four flags, fixed in the constructor, saying whether a bug report may carry the initial
 * screenshot, an extra screenshot, a gallery image and a screen recording; ReportUtils starts with
 * all true.
 */
package report;

/**
 * Which attachments a bug report may carry.
 */
public class AttachmentTypes {
    public final boolean initialScreenshot;
    public final boolean extraScreenshot;
    public final boolean galleryImage;
    public final boolean screenRecording;

    public AttachmentTypes(boolean initialScreenshot, boolean extraScreenshot, boolean galleryImage, boolean screenRecording) {
        this.initialScreenshot = initialScreenshot;
        this.extraScreenshot = extraScreenshot;
        this.galleryImage = galleryImage;
        this.screenRecording = screenRecording;
    }
}
