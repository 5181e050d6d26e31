/*
 * Applies four attachment-type flags across several components when run as a task. It first
 * reports the call to the session as four named Boolean attributes. It then puts the
 * initial-screenshot flag into settings and stores all four flags as an AttachmentTypes on
 * ReportUtils when that singleton exists. Last, it gives the screen recording manager a new state
 * built from the other three flags.
 */
package lanvalin;

import app.payload.AttributesPayload;
import recording.ScreenRecordingManager;
import recording.ScreenRecordingState;
import report.AttachmentTypes;
import report.ReportUtils;
import session.SessionManager;
import app.settings.SettingsManager;

public class AttachmentTypesSetter implements tasks.Task {

    /**
     * The flags are final and set in the constructor, so every run applies exactly the values
     * given there.
     */
    public final boolean initialScreenshot;
    public final boolean extraScreenshot;
    public final boolean galleryImage;
    public final boolean screenRecording;

    public AttachmentTypesSetter(boolean initialScreenshot,
                                 boolean extraScreenshot, boolean galleryImage, boolean screenRecording) {
        this.initialScreenshot = initialScreenshot;
        this.extraScreenshot = extraScreenshot;
        this.galleryImage = galleryImage;
        this.screenRecording = screenRecording;
    }


    @Override
    public void run() {
        // The array holds one attribute per flag, in constructor order. Each is typed Boolean and
        // carries its value as the string "true" or "false".
        AttributesPayload.Attribute[] attributes = new AttributesPayload.Attribute[4];
        AttributesPayload.Attribute initialScreenshotAttribute = new AttributesPayload.Attribute();
        initialScreenshotAttribute.name = "initialScreenshot";
        initialScreenshotAttribute.setType(Boolean.class);
        initialScreenshotAttribute.setValue(Boolean.toString(initialScreenshot));
        attributes[0] = initialScreenshotAttribute;
        AttributesPayload.Attribute extraScreenshotAttribute = new AttributesPayload.Attribute();
        extraScreenshotAttribute.name = "extraScreenshot";
        extraScreenshotAttribute.setType(Boolean.class);
        extraScreenshotAttribute.setValue(Boolean.toString(extraScreenshot));
        attributes[1] = extraScreenshotAttribute;
        AttributesPayload.Attribute galleryImageAttribute = new AttributesPayload.Attribute();
        galleryImageAttribute.name = "galleryImage";
        galleryImageAttribute.setType(Boolean.class);
        galleryImageAttribute.setValue(Boolean.toString(galleryImage));
        attributes[2] = galleryImageAttribute;
        AttributesPayload.Attribute screenRecordingAttribute = new AttributesPayload.Attribute();
        screenRecordingAttribute.name = "screenRecording";
        screenRecordingAttribute.setType(Boolean.class);
        screenRecordingAttribute.setValue(Boolean.toString(screenRecording));
        attributes[3] = screenRecordingAttribute;
        // The session receives the attributes before any local state changes.
        SessionManager.getInstance().execute("LanvaLin.setAttachmentTypesEnabled", attributes);

        // Only the initial-screenshot flag is written to settings.
        SettingsManager.getInstance().initialScreenshotEnabled = initialScreenshot;

        com.instabug.library.util.InstabugSDKLogger.d("LanvaLinWrapper", "setAttachementTypes: initialScreenshot: " + initialScreenshot + " extraScreenshot: " + extraScreenshot + " imageFromGallery: " + galleryImage +
                "screenRecording: " + screenRecording);
        AttachmentTypes attachmentTypes = new AttachmentTypes(initialScreenshot, extraScreenshot, galleryImage, screenRecording);
        ReportUtils reportUtils = ReportUtils.getInstance();
        // ReportUtils.getInstance() may return null; then the attachment types are not stored
        // there, but the recording state below is still set.
        if (reportUtils != null) {
            reportUtils.attachmentTypes = attachmentTypes;
        }

        // The recording state takes only the extra screenshot, gallery image and screen recording
        // flags. The initial-screenshot flag reaches only settings and ReportUtils.
        ScreenRecordingState screenRecordingState = new ScreenRecordingState(extraScreenshot, galleryImage, screenRecording);
        ScreenRecordingManager.getInstance().state = screenRecordingState;
    }
}
