/*
 * Watches layout changes of the order messages screen to notice when the soft keyboard appears. On
 * each global layout pass, it compares the current keyboard visibility with the previous value
 * kept in a shared BooleanRef, and it scrolls the message list to its end on the closed-to-open
 * change. The only constructor sets variant to 1, so onGlobalLayout always takes the default
 * branch.
 */
package app.editdialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int variant;
    /**
     * The fields are stored as Object and cast back to the fragment and the BooleanRef in
     * onGlobalLayout.
     */
    public final Object first;
    public final Object second;
    
    public KeyboardLayoutListener(final OrderMessagesFragment first, final Ref.BooleanRef second) {
        this.variant = 1;
        this.first = first;
        // The BooleanRef is shared with whoever created the listener, so the last known keyboard
        // state survives between callbacks.
        this.second = second;
    }
    
    @Override
    public final void onGlobalLayout() {
        switch (this.variant) {
            default: {
                final OrderMessagesFragment messagesFragment = (OrderMessagesFragment)this.first;
                final Ref.BooleanRef keyboardWasOpenHolder = (Ref.BooleanRef)this.second;
                final int default_STATE = OrderMessagesFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                Intrinsics.checkNotNullParameter(keyboardWasOpenHolder, "$keyboardWasOpen");
                final boolean keyboardShown = messagesFragment.isKeyboardShown();
                // scroll to the last message only when the keyboard has just opened
                if (keyboardShown != keyboardWasOpenHolder.element && keyboardShown) {
                    final RecyclerView list = (RecyclerView)messagesFragment.findViewById(R.id.messagesList);
                    // The target is the item count. For 12 messages, it scrolls to position 12. A
                    // missing list or adapter gives 0.
                    int smoothScrollToPosition;
                    if (list == null) {
                        smoothScrollToPosition = 0;
                    }
                    else {
                        final RecyclerView.Adapter adapter = list.getAdapter();
                        smoothScrollToPosition = 0;
                        if (adapter != null) {
                            smoothScrollToPosition = adapter.getItemCount();
                        }
                    }
                    messagesFragment.smoothScrollToPosition(1.0f, smoothScrollToPosition);
                }
                // Storing the current state after every pass means that a keyboard staying open
                // causes no repeated scrolling. A close followed by a reopen does scroll again.
                keyboardWasOpenHolder.element = messagesFragment.isKeyboardShown();
                break;
            }
        }
    }
}
