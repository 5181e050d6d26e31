/*
 * Tracks comments that exist only locally: those still being sent and those that failed, each
 * keyed by payload id. The model adds new comments to the connecting map before a send, and
 * removeComments moves a payload's connecting comments into the failed map. Every change replaces
 * the whole map value, so LiveData observers such as the presenter's re-render the list.
 * getComments returns both groups for one payload so they can be sent again together.
 */
package app.comments;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import app.model3.PayloadComment;
import app.ssd.CollectionUtilsKt;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsStateHelper {
    /**
     * Maps payload id to comments waiting for a send result, oldest first.
     */
    public final MutableLiveData<Map<String, List<PayloadComment>>> connectingComments;
    /**
     * Maps payload id to comments whose send did not complete; connecting ones removed by
     * removeComments are placed ahead of earlier failures.
     */
    public final MutableLiveData<Map<String, List<PayloadComment>>> failedComments;
    public final MutableLiveData<Set<UUID>> seenCommentIds;
    public Set<String> payloadIds;
    public Set<UUID> commentIds;

    public CommentsStateHelper(StateLiveDataFactory stateLiveDataFactory) {
        Intrinsics.checkNotNullParameter(stateLiveDataFactory, "liveDataFactory");
        MutableLiveData mutableLiveData = stateLiveDataFactory.createMutableLiveData();
        this.connectingComments = mutableLiveData;
        MutableLiveData mutableLiveData2 = stateLiveDataFactory.createMutableLiveData();
        this.failedComments = mutableLiveData2;
        this.seenCommentIds = stateLiveDataFactory.createMutableLiveData();
        this.payloadIds = EmptySet.INSTANCE;
        this.commentIds = EmptySet.INSTANCE;
        // Both maps start empty rather than null, so addComment and removeComments find a map to
        // extend.
        Map emptyMap = MapsKt.emptyMap();
        mutableLiveData.setValue(emptyMap);
        mutableLiveData2.setValue(emptyMap);
    }

    /**
     * Appends to the payload's existing list: connecting {"p1":[a]} plus addComment("p1", b) gives
     * {"p1":[a, b]}. If the map value is null, the new value stays null and the comment is not
     * recorded.
     */
    public final void addComment(String payloadId, PayloadComment comment) {
        Intrinsics.checkNotNullParameter(payloadId, "payloadId");
        List list = CollectionUtilsKt.singletonListOf(comment);
        MutableLiveData<Map<String, List<PayloadComment>>> connecting = this.connectingComments;
        Map map = connecting.getValue();
        Map map1 = null;
        if (map != null) {
            Map<String, List<PayloadComment>> map2 = this.connectingComments.getValue();
            if (map2 != null) {
                List list1 = map2.get(payloadId);
                if (list1 != null) {
                    list = CollectionsKt.plus(list1, list);
                }
            }
            // plus builds a new map, so the LiveData receives a different instance rather than a
            // mutated one.
            map1 = MapsKt.plus(map, new Pair<>(payloadId, list));
        }
        // setValue must run on the main thread, as MutableLiveData requires.
        connecting.setValue(map1);
    }

    /**
     * Connecting comments come first, then failed ones; a payload with neither yields an empty
     * list.
     */
    public final List<PayloadComment> getComments(String str) {
        Map<String, List<PayloadComment>> d = this.connectingComments.getValue();
        List<PayloadComment> list = d == null ? null : d.get(str);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Map<String, List<PayloadComment>> d2 = this.failedComments.getValue();
        List<PayloadComment> list2 = d2 == null ? null : d2.get(str);
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        return CollectionsKt.plus(list, list2);
    }

    /**
     * Moves a payload's connecting comments to the failed map; with nothing connecting for that
     * payload it returns without touching either map.
     */
    public final void removeComments(String str) {
        Intrinsics.checkNotNullParameter(str, "payloadId");
        Map<String, List<PayloadComment>> d = this.connectingComments.getValue();
        List<PayloadComment> list = d == null ? null : d.get(str);
        if (list == null) {
            return;
        }
        MutableLiveData<Map<String, List<PayloadComment>>> connecting = this.connectingComments;
        Map map = connecting.getValue();
        // Drops the payload's key from the connecting map before its comments are added to the
        // failed map.
        LiveDataResultKt.setValueThreadSafe(connecting, map == null ? null : MapsKt.minus(map, str));
        Map<String, List<PayloadComment>> d2 = this.failedComments.getValue();
        List<PayloadComment> list2 = d2 == null ? null : d2.get(str);
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        MutableLiveData<Map<String, List<PayloadComment>>> failed = this.failedComments;
        Map map2 = failed.getValue();
        // The moved comments go before the earlier failures: connecting {"p1":[a]} and failed
        // {"p1":[x]} become connecting {} and failed {"p1":[a, x]}.
        LiveDataResultKt.setValueThreadSafe(failed, map2 == null ? null : MapsKt.plus(map2, new Pair<>(str, CollectionsKt.plus(list, list2))));
    }
}
