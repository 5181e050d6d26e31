/*
 * Success callback for an order chat update. When the response has a body, it wraps the body in an
 * OrderMessage and stores it in the repository's messagesById map as a SuccessResult under that
 * message's id. The entry under the given key is removed first, so the old entry is replaced by
 * one keyed with the id from the response. The new map is published with setValueThreadSafe; a
 * response without a body leaves the map unchanged.
 */
package customer.message;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import retrofit2.Response;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import network.LiveDataResultKt;
import network.SuccessResult;

import kotlin.jvm.functions.Function1;

import ordermessages.OrderMessage;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import app.orders.api.OrderChatRequest;

public final class ChatCacheUpdate extends Lambda implements Function1 {

    public final OrderMessageRepository viewModel;
    /**
     * Key of the entry that is dropped before the updated message is added under its own id.
     */
    public final String key;

    @Override
    public Object invoke(Object obj) {
        Response response = (Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        OrderChatRequest orderChatUpdateResponse = (OrderChatRequest) response.body();
        if (orderChatUpdateResponse != null) {
            OrderMessageRepository orderMessageRepository = this.viewModel;
            String str = this.key;
            OrderMessage orderChat = new OrderMessage(orderChatUpdateResponse);
            MutableLiveData messagesLiveData = orderMessageRepository.messagesById;
            Map map = (Map) messagesLiveData.getValue();
            Map result = null;
            // With no current map, the result starts empty, so the update still produces a
            // one-entry map.
            if (map == null) {
                result = null;
            } else {

                result = new LinkedHashMap();
                Set<Map.Entry> entries = map.entrySet();
                for (Map.Entry entry : entries) {
                    // Copies every entry except the one under key. For example, {a, b} with key a
                    // becomes {b}, and then gains the new id.
                    if (true ^ Intrinsics.areEqual(entry.getKey(), str)) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (result == null) {
                result = MapsKt.emptyMap();
            }
            String messageId = orderChat.id;
            // Throws if the resulting message has no id, because the id becomes the map key.
            Intrinsics.checkNotNull(messageId);
            LiveDataResultKt.setValueThreadSafe(messagesLiveData, MapsKt.plus(result, new Pair<>(messageId, new SuccessResult(orderChat, null, 2))));
        }
        return Unit.INSTANCE;
    }

    public ChatCacheUpdate(OrderMessageRepository orderMessageRepository, String str) {
        super(1);
        this.viewModel = orderMessageRepository;
        this.key = str;
    }
}
