/*
 * View contract for a reporting screen, typed on Fragment through BaseView. A presenter drives it
 * through loading and progress indicators, toasts, the attachment list and its visibility, email
 * and description fields, permission rationale prompts and dialog dismissal.
 */
package app.reporting.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.instabug.library.model.Attachment;

import views.BaseView;

import java.util.List;

public interface ReportingFragmentView extends BaseView<Fragment> {

    void showLoading();

    void hideLoading();

    void showToast(String toastMessage);

    void setAttachmentsVisible(final boolean visible);

    void onBackPressed();

    Context getContext();

    void setAttachments(final List<Attachment> attachments);

    void showImage(String imagePath);

    @Nullable
    String getBugMessage();

    void update();

    @Nullable
    String getEmail();

    String getDescription();

    String getAttachmentTitle();

    void showDescription(Spanned text, String description);

    String getStringResource(@StringRes int stringRes);

    void refresh();

    void setEmail(String email);

    void dismissDialog();

    void showRationale();

    @Nullable
    Activity getHostActivity();

    void showProgressBar();

    void showAttachmentMenu();

    void hideProgressBar();

    void showRationaleMessage(String rationale);

    void addAttachment(Attachment attachment);
}
