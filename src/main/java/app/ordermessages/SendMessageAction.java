/*
 * Sends a chat message when invoked. It reads the input field and trims the text; if anything
 * remains, it builds an OrderMessage from the provider's customer and order, adds it through the
 * presenter's order provider, asks for an order refresh and clears the input. A missing input
 * view, text, customer or order ends the call with Unit and nothing sent.
 */
package app.ordermessages;

import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

import app.jobsite.User;
import app.order.messages.MessageType;
import app.orders.request.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ordermessages.OrderMessage;
import kotlin.text.StringsKt;

import java.util.UUID;

public final class SendMessageAction extends Lambda implements Function0 {
    public final OrderMessagesFragment fragment;

    public SendMessageAction(OrderMessagesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Editable text;
        // z stays true only when the StringsKt.trim result is non-empty. An empty result sends nothing and
        // leaves the input unchanged.
        boolean z = true;
        OrderMessagesPresenter presenter = fragment.getPresenter();
        AppCompatEditText input = (TextInputEditText) fragment.findViewById(com.eltara.k.customer.R.id.input);
        String str = null;
        // A missing input view or a null Editable leaves str null, which skips everything below.
        if (!(input == null || (text = input.getText()) == null)) {
            str = text.toString();
        }
        OrderMessagesPresenter orderMessagesPresenter = (OrderMessagesPresenter) presenter;
        if (str != null) {
            String obj = StringsKt.trim(str).toString();
            if (obj != null) {
                if (((CharSequence) obj).length() <= 0) {
                    z = false;
                }
                if (!z) {
                    obj = null;
                }
                if (obj != null) {
                    OrderMessagesHost orderMessagesHost = orderMessagesPresenter.orderProvider;
                    User customer = orderMessagesHost.getCustomer();
                    // Without a customer or an order nothing is sent and the typed text stays in
                    // the field.
                    if (customer != null) {
                        Order order = orderMessagesHost.getOrder();
                        if (order != null) {
                            StringBuilder sb = new StringBuilder();
                            // The sender name is the given name, a space, then the last name; for
                            // example "A" and "B" give "A B".
                            sb.append(customer.givenName + ' ' + customer.lastName);
                            // Each message gets a random UUID as its id and the current time. The
                            // customer supplies the sender fields and the order supplies its id,
                            // job site and orderer; the trimmed text and MessageType.CHAT fill the
                            // content fields.
                            OrderMessage orderMessage = new OrderMessage(UUID.randomUUID().toString(), sb.toString(), null, customer.userId, customer.userType, order.id, order.jobSiteId, order.orderedByUserId, null, obj, null, org.threeten.bp.ZonedDateTime.now(), MessageType.CHAT, null);
                            orderMessagesPresenter.orderProvider.addMessage(orderMessage);
                            // The message is added and the order refreshed before the input is
                            // cleared, so the field empties only once a message has been built.
                            orderMessagesPresenter.orderProvider.refreshOrder();
                            OrderMessagesFragment messagesFragment = (OrderMessagesFragment) orderMessagesPresenter.view;
                            // The input is looked up again through the presenter's view instead of
                            // reusing the earlier reference.
                            EditText inputField = (TextInputEditText) messagesFragment.findViewById(com.eltara.k.customer.R.id.input);
                            if (inputField != null) {
                                inputField.setText(null);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
