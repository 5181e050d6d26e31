/*
 * Builds the displayable repro steps from stored step records. It matches each record's file path
 * to a file in the repro steps directory and decodes that screenshot at half resolution. Records
 * with no file path, no matching file, no screenshot or a failed read produce no step.
 */
package ui.reprosteps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.lifecycle.LifecycleTracker;
import core.FeatureSettings;
import models.ReproStep;
import storage.DatabaseManager;
import storage.ReproStepFiles;
import storage.ReproStepRecord;
import results.ByteResult;

public class StepsLoader implements Callable<ArrayList<ReproStep>> {

    public final StepsPresenter presenter;

    public StepsLoader(StepsPresenter presenter, Context context) {
        this.presenter = presenter;
    }

    @Override
    public ArrayList<ReproStep> call() {
        final ArrayList<ReproStep> steps = new ArrayList<>();
        ArrayList<ReproStepRecord> reproStepRecords = DatabaseManager.getInstance().getReproSteps();
        File reproStepsDirectory = ReproStepFiles.getDirectory(LifecycleTracker.instance.getContext());
        ArrayList<File> files = com.instabug.library.util.g_2.b(reproStepsDirectory);

        // Numbering starts at 1 and goes up once for each added step. It also goes up for a
        // matched file that no longer exists, which leaves a gap: records A (added), B (file gone)
        // and C (added) get numbers 1 and 3.
        int stepNumber = 1;
        for (ReproStepRecord record : reproStepRecords) {

            if (record.filePath != null) {
                // Cuts the stored path at the index h_2.e returns, then takes the first directory
                // file whose path contains that prefix.
                String screenshotPathEnding = record.filePath.substring(0, com.instabug.library.util.h_2.e(record.filePath));
                String path = null;
                for (File file : files) {
                    if (file.getPath().contains(screenshotPathEnding)) {
                        path = file.getPath();
                        break;
                    }
                }

                if (path != null) {
                    boolean isScreenshotExisted = (new File(path)).exists();
                    if (!isScreenshotExisted && record.filePath != null) {
                        stepNumber++;
                    }

                    // The record's screenshot field only decides whether a step is made, because
                    // the image itself is read from the matched file.
                    if (record.screenshot != null && record.filePath != null && isScreenshotExisted) {
                        ByteResult readBytesResult = FeatureSettings.readBytes(path);
                        if (readBytesResult.success) {
                            byte[] screenshot = (byte[]) readBytesResult.bytes;
                            byte[] lowScreenshot = Arrays.copyOf(screenshot, screenshot.length);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // An inSampleSize of 2 decodes at half width and height, so a
                            // 1080x1920 image becomes 540x960.
                            options.inSampleSize = 2;
                            Bitmap screenshotBitmap = BitmapFactory.decodeByteArray(lowScreenshot, 0, lowScreenshot.length, options);

                            steps.add(new ReproStep(stepNumber, record.subtitle, record.filePath, path, screenshotBitmap));
                            stepNumber++;
                        }
                    }
                }
            }
        }

        return steps;
    }

}
