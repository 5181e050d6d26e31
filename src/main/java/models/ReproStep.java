package models;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * One step of the steps list: its number, the subtitle, the stored file path, the path of the
 * screenshot found for it, and the screenshot read at half size. Two steps are equal when all but
 * the screenshot match.
 */
public class ReproStep {

    public final int number;
    public final String subtitle;
    public final String filePath;
    public final String path;
    public final Bitmap screenshot;

    public ReproStep(int number, String subtitle, String filePath, String path, Bitmap screenshot) {
        this.number = number;
        this.subtitle = subtitle;
        this.filePath = filePath;
        this.path = path;
        this.screenshot = screenshot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReproStep)) {
            return false;
        }
        ReproStep other = (ReproStep) o;
        return number == other.number && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(filePath, other.filePath) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, subtitle, filePath, path);
    }
}
