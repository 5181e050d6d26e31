/*
 * Records a file that the host app wants attached. run() warns and stops if the uri or the name is
 * null. Otherwise it reports the call and its two parameter types to ApiUsageTracker. It then
 * stores the uri-to-name pair in SettingsManager.attachmentNames, but only if that map exists and
 * the file passes the 5.0 size check. The map holds at most three entries, and a fourth distinct
 * uri evicts one existing entry first.
 */
package app.instabug.tasks;

import android.net.Uri;

import java.util.Objects;

import app.files.FileSizeValidator;
import app.logging.Logger;
import app.payload.AttributesPayload;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.settings.SettingsManager;
import tasks.Task;

public class AddFileAttachmentTask implements Task {
    public final String fileName;
    public final Uri fileUri;

    public AddFileAttachmentTask(
            Uri uri,
            String fileNameWithExtension) {
        this.fileUri = uri;
        this.fileName = fileNameWithExtension;
    }

    @Override
    public void run() {
        if (fileUri == null){
            Logger.warn("Instabug","fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }

        if (fileName == null){
            Logger.warn("Instabug","fileNameWithExtension object passed to Instabug.addFileAttachment() is null");
            return;
        }
        
        // Only the parameter names and types are recorded; neither the uri nor the name value is
        // set on these attributes.
        AttributesPayload.Attribute[] parameters = new AttributesPayload.Attribute[2];
        AttributesPayload.Attribute uriParameter = new AttributesPayload.Attribute();
        uriParameter.name = "fileUri";
        uriParameter.setType(Uri.class);
        parameters[0] = uriParameter;
        AttributesPayload.Attribute nameParameter = new AttributesPayload.Attribute();
        nameParameter.name = "fileNameWithExtension";
        nameParameter.setType(String.class);
        parameters[1] = nameParameter;
        ApiUsageTracker.getInstance().track("addFileAttachment", parameters);
        SdkSettings settingsAccessor = SdkSettings.getInstance();
        Uri uri = fileUri;
        String name = fileName;
        // Throws NullPointerException when SdkSettings has no instance, before the attachment map
        // is touched.
        Objects.requireNonNull(settingsAccessor);
        SettingsManager settingsManager = SettingsManager.getInstance();
        // If the map is null or the file is too large, nothing is stored and no warning is given;
        // the verbose log below still runs.
        if (settingsManager.attachmentNames != null && FileSizeValidator.isWithinSizeLimit(uri, 5.0)) {
            // At most three files are kept; a new one replaces the first stored entry
            if (settingsManager.attachmentNames.size() == 3 && !settingsManager.attachmentNames.containsKey(uri)) {
                // The evicted entry is whichever key the map's iterator yields first. Re-adding a
                // uri that is already stored skips eviction, and put only replaces its name, so
                // three stored uris stay at size 3.
                Uri firstUri = settingsManager.attachmentNames.keySet().iterator().next();
                settingsManager.attachmentNames.remove(firstUri);
            }
            settingsManager.attachmentNames.put(uri, name);
        }
        Logger.verbose("Instabug","addFileAttachment uriFile");
    }
}
