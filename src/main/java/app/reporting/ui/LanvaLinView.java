/*
 * Contract for the reporting view that the attachment click task and refresh receiver reach by
 * casting the fragment's q field. It extends SurveyPresenterContract with state saving and
 * restoring, message and user-info setters, attachment handling, report submit and cancel, and
 * activity-result handling.
 */
package app.reporting.ui;

import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.model.Attachment;

import presentation.SurveyPresenterContract;

public interface LanvaLinView extends SurveyPresenterContract {

    void saveInstanceState(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);

    String getMessage();

    void prepareAttachments();

    void hideKeyboard();

    void showMessage(String message);

    void setUserInfo(String email, String bugMessage);

    void clearAttachments();

    void submitReport();

    void cancelReport();

    String getTitle();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void setAttachmentName(String name);

    void captureScreenshot();

    void showPicker();

    void refreshAttachments();

    void setBugMessage(String message);

    boolean hasAttachments();

    /**
     * The attachment-remove click passes the exact Attachment instance it was given.
     */
    void removeAttachment(Attachment attachment);
}
