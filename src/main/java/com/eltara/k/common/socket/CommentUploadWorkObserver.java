/*
 * Keeps the socket service's comment bookkeeping in CommentsStateHelper in step with the WorkInfo
 * updates of one comment upload worker. The constructor stores the service, the observed LiveData
 * and the worker id, and onChanged casts them back before reading each update. A SUCCEEDED update
 * that carries a payload id drops that id from the connecting and failed comment maps and from
 * payloadIds. Any finished update stops the service observing and drops the worker from
 * seenCommentIds and commentIds. An update that is unfinished and has no payload id is ignored,
 * and an unfinished one with an id is only logged.
 */
package com.eltara.k.common.socket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.comments.CommentsStateHelper;
import app.util2.AppLogger;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Follows one comment upload worker's WorkInfo for the socket service (taken out of the shared
 * app.socket.events.ScreenUpdateObserver, where it was kind 0).
 */
public final class CommentUploadWorkObserver implements Observer {
    /**
     * Held as Object and cast back in onChanged, so owner must be a SocketService, source a
     * LiveData and key a UUID, or those casts throw ClassCastException.
     */
    public final Object owner;
    public final Object source;
    public final Object key;

    /**
     * liveData is the LiveData this service stops observing once the check further down passes.
     */
    public CommentUploadWorkObserver(final SocketService socketService, final LiveData liveData, final UUID workerId) {
        this.owner = socketService;
        this.source = liveData;
        this.key = workerId;
    }

    @Override
    public final void onChanged(final Object o) {

                final SocketService socketService = (SocketService)this.owner;
                final LiveData liveData = (LiveData)this.source;
                final UUID uuid = (UUID)this.key;
                // The observed LiveData must deliver WorkInfo values, as this cast requires.
                final WorkInfo workInfo = (WorkInfo)o;
                final int defaultFlags = SocketService.DEFAULT_FLAGS;
                // These checks throw as soon as an update arrives if the constructor was given a
                // null service, LiveData or worker id.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketService, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$workInfoLiveData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "$workerId");
                // Without a KEY_PAYLOAD_ID value only a finished state is handled, and only for the
                // worker bookkeeping below.
                final String payloadId = workInfo.getOutputData().getString("KEY_PAYLOAD_ID");
                // Example: a RUNNING update with no payload id skips everything, while an ENQUEUED
                // one with an id reaches only the state-change log at the end.
                if (payloadId != null || workInfo.getState().isFinished()) {
                    // This payload's connecting comments, failed comments and payloadIds are
                    // rewritten only for SUCCEEDED. Other states leave them as they are.
                    if (payloadId != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        final MutableLiveData pendingTexts = socketService.getCommentsStateHelper().connectingComments;
                        // A null map stays null because minus runs only on an existing map; {p1,
                        // p2} minus p1 gives a new map {p2}, and an absent key gives an equal
                        // copy. setValue is only legal on the main thread, where LiveData delivers
                        // onChanged.
                        Map<Object,Object> current = (Map<Object,Object>)pendingTexts.getValue();
                        Map m;
                        if (current == null) {
                            m = null;
                        }
                        else {
                            m = kotlin.collections.MapsKt.minus(current, payloadId);
                        }
                        pendingTexts.setValue(m);
                        final MutableLiveData pendingComments = socketService.getCommentsStateHelper().failedComments;
                        current = (Map<Object,Object>)pendingComments.getValue();
                        Map q;
                        if (current == null) {
                            q = null;
                        }
                        else {
                            q = kotlin.collections.MapsKt.minus(current, payloadId);
                        }
                        pendingComments.setValue(q);
                        final CommentsStateHelper commentsStateHelper = socketService.getCommentsStateHelper();
                        // payloadIds is a plain field, so it is replaced by a new set without the
                        // id rather than changed in place.
                        commentsStateHelper.payloadIds = kotlin.collections.SetsKt.minus(commentsStateHelper.payloadIds, payloadId);
                        AppLogger.info("BUSINESS", "Payload's comment with ID: " + payloadId + " successfully updated");
                    }
                    if (workInfo.getState().isFinished()) {
                        // Removes every observer registered on this LiveData under the service as
                        // lifecycle owner, so no later update reaches this observer.
                        liveData.removeObservers(socketService);
                        final CommentsStateHelper commentsStateHelper2 = socketService.getCommentsStateHelper();
                        final UUID id = workInfo.getId();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "it.id");
                        final MutableLiveData runningWorkers = commentsStateHelper2.seenCommentIds;
                        final Set<Object> set = (Set<Object>)runningWorkers.getValue();
                        Set<Object> set2;
                        if (set == null) {
                            set2 = null;
                        }
                        else {
                            set2 = kotlin.collections.SetsKt.minus(set, id);
                        }
                        runningWorkers.setValue(set2);
                        final CommentsStateHelper commentsStateHelper3 = socketService.getCommentsStateHelper();
                        // commentIds uses the workerId captured in the constructor, while
                        // seenCommentIds above uses the id carried in the update.
                        commentsStateHelper3.commentIds = kotlin.collections.SetsKt.minus(commentsStateHelper3.commentIds, uuid);
                        // payloadId can be null here when the worker finished without output, and
                        // it is then logged as null.
                        AppLogger.info("BUSINESS", "Payload's comment upload worker finished for payloadId:" + payloadId + " with state: " + workInfo.getState());
                    }
                    else {
                        AppLogger.info("BUSINESS", "Payload's comment upload worker for payloadId: " + payloadId + " state change tp: " + workInfo.getState());
                    }
                }
    }
}
