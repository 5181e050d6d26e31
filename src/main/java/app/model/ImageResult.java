/*
 * Carries a status code with either a bitmap or the error that prevented it; whichever one the
 * chosen constructor does not set stays null.
 */
package app.model;

import android.graphics.Bitmap;

public class ImageResult {
    public final int status;
    public Bitmap bitmap;
    public Throwable error;

    public ImageResult(int status, Bitmap bitmap) {
        this.status = status;
        this.bitmap = bitmap;
    }

    public ImageResult(int status, Throwable error) {
        this.status = status;
        this.error = error;
    }
}
