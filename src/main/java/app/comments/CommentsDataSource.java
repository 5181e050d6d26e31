/*
 * Model contract for the comments presenter: current payload flow, last rendered payload id,
 * sending, and formatting zone.
 */
package app.comments;

import kotlinx.coroutines.flow.StateFlow;

import app.model3.Payload;

public interface CommentsDataSource {

    String getSelectedPayloadId();

    StateFlow<Payload> getPayloadState();

    void sendComment(String message);

    String getCurrentUserName();

    void setSelectedPayloadId(String str);
}
