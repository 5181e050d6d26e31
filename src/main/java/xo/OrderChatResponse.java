package xo;

import app.orders.api.OrderChatRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the order chat request: the messages of one order's chat. The list is null when the
 * server sends none.
 */
public final class OrderChatResponse {
    @SerializedName("chat_messages")
    public final List<OrderChatRequest> chat_messages;

    public OrderChatResponse(List<OrderChatRequest> chat_messages) {
        this.chat_messages = chat_messages;
    }
}
