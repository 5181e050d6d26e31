package app.files;

import android.net.Uri;

import java.io.File;

/**
 * Checks an attachment file against a size limit given in megabytes.
 */
public final class FileSizeValidator {

    private FileSizeValidator() {
    }

    /**
     * True when the file behind uri exists and is no larger than limitInMegabytes (1 MB = 1024 *
     * 1024 bytes); a uri without a path or a missing file is not within the limit.
     */
    public static boolean isWithinSizeLimit(Uri uri, double limitInMegabytes) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        if (!file.exists()) {
            return false;
        }
        double sizeInMegabytes = file.length() / (1024.0 * 1024.0);
        return sizeInMegabytes <= limitInMegabytes;
    }
}
