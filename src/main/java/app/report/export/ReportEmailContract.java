/*
 * Lists what report export needs from its model: the email recipient and subject, a body built
 * around a download URL, the report list state, and the last-sent date to read and store.
 */
package app.report.export;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.report.files.ReportListItem;

import network.ViewState;

public interface ReportEmailContract {
    String getEmailBody(String url);

    String getRecipient();

    LiveData<ViewState<List<ReportListItem>>> getLiveData();

    void setLastSentAt(org.threeten.bp.LocalDate date);

    String getSubject();

    org.threeten.bp.LocalDate getLastSentAt();
}
