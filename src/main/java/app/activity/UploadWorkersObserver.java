/*
 * Watches the set of upload worker ids for the socket service and, for each id not yet in the
 * service's comments state, records it and starts observing that worker's WorkInfo with the
 * service as lifecycle owner. The recorded ids keep a redelivered set from attaching a second
 * observer to the same worker.
 */
package app.activity;

import androidx.lifecycle.LiveData;
import androidx.work.WorkManager;
import com.eltara.k.common.socket.SocketService;
import app.comments.CommentsStateHelper;
import com.eltara.k.common.socket.CommentUploadWorkObserver;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import java.util.UUID;
import androidx.lifecycle.Observer;

/**
 * Watches the ids of the comment upload workers for the socket service and observes each new one. (Taken out of the shared MultiTypeObserver, where it was kind 6.)
 */
public final class UploadWorkersObserver implements Observer {
    public final Object target;
    public final int kind;

    public UploadWorkersObserver(SocketService service) { this.target = service; this.kind = 6; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 6: {
                SocketService socketService = (SocketService) this.target;
                Set<UUID> workerIds = (Set<UUID>) data;
                // A null set does nothing.
                if (workerIds != null) {
                    for (UUID workerId : workerIds) {
                        CommentsStateHelper helper = socketService.getCommentsStateHelper();
                        if (!helper.commentIds.contains(workerId)) {
                            CommentsStateHelper state = socketService.getCommentsStateHelper();
                            // The id is recorded before observing, so a later delivery of the same
                            // set skips this worker.
                            state.commentIds = SetsKt.plus(state.commentIds, workerId);
                            WorkManager workManager = socketService.workManager;
                            // workManager is a lateinit property, so reading it before it is set
                            // throws.
                            if (workManager == null) { Intrinsics.throwUninitializedPropertyAccessException("workManager"); throw null; }
                            LiveData workInfoLive = workManager.getWorkInfoByIdLiveData(workerId);
                            workInfoLive.observe(socketService, new CommentUploadWorkObserver(socketService, workInfoLive, workerId));
                        }
                    }
                }
                break;
            }
        }
    }
}
