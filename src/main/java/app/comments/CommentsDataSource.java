package app.comments;

import kotlinx.coroutines.flow.StateFlow;

import app.model3.Payload2;

/**
 * Comment state and sending for whichever ticket payload is currently selected.
 */
public interface CommentsDataSource {

    String getSelectedPayloadId();

    StateFlow<Payload2> getPayloadState();

    void sendComment(String message);

    String getCurrentUserName();

    void setSelectedPayloadId(String str);
}
