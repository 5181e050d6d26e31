/*
 * Chat screen for one order. It wires the presenter's LiveData sources to observers tied to the
 * view lifecycle. It shows or hides the message input depending on whether messages can be sent.
 * On resume it starts polling and refreshes the order unless a successful load is under ten
 * minutes old. Keyboard handling compares the root view height with the screen height, and keeps
 * the newest message visible by smooth-scrolling the message list. Views are looked up through a
 * per-view cache that is emptied when the view is destroyed.
 */
package com.eltara.k.customer.messages.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.IntValueAnnotation;
import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;
import app.ui.events.InputBlockerClickListener;
import statistics.ResponseTimeStats;
import network.SuccessResult;
import network.ViewState;
import app.ordermessages.KeyboardToggleRunnable;
import app.ordermessages.FocusListener;
import app.ordermessages.MessagesObserver;
import app.ordermessages.OrderMessagesPresenter;
import app.ordermessages.MessagesView;
import app.ordermessages.OrderMessagesPresenter;
import app.ordermessages.SendButtonWatcher;
import app.ordermessages.SendMessageAction;
import org.threeten.bp.LocalDateTime;

import java.util.LinkedHashMap;
import java.util.Map;

@IntValueAnnotation(R.layout.order_messages)
public final class OrderMessagesFragment extends BaseFragment implements MessagesView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Last state reported to onKeyboardToggled.
     */
    public boolean keyboardOpen;
    public OrderMessagesPresenter presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public boolean atBottom = true;
    public boolean hasScrolled;

    /**
     * Cached lookup. A hit returns directly, and a miss searches the current root view. Null
     * results, from a missing view or an absent id, are returned but never cached, so a later call
     * retries the lookup.
     */
    public View findViewById(int id) {
        View v = (View) this.viewCache.get(Integer.valueOf(id));
        if (v != null) {
            return v;
        }
        View view = getView();
        if (view == null || (v = view.findViewById(id)) == null) {
            return v;
        }
        this.viewCache.put(Integer.valueOf(id), v);
        return v;
    }

    public LifecycleOwner lifecycleOwner() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        return lifecycleOwner;
    }

    public final LinearLayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView messagesList = (RecyclerView) findViewById(R.id.messagesList);
        if (messagesList == null) {
            layoutManager = null;
        } else {
            layoutManager = messagesList.getLayoutManager();
        }
        // Covers both a missing list and a list whose manager is not linear; callers then get
        // null.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        return (LinearLayoutManager) layoutManager;
    }

    public final OrderMessagesPresenter getPresenter() {
        OrderMessagesPresenter messagesPresenter = this.presenter;
        return messagesPresenter;
    }

    /**
     * Treats the keyboard as shown when the root view is shorter than the screen
     * minus twice the presumed minimum keyboard height.
     */
    public final boolean isKeyboardShown() {
        // Without a context there are no resources to read the keyboard dimension from, so the
        // keyboard counts as hidden.
        Context context = getContext();
        Resources resources;
        if (context == null) {
            resources = null;
        } else {
            resources = context.getResources();
        }
        if (resources == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    // If any part of the activity, window manager or display chain is missing,
                    // metrics stay at their defaults and heightPixels stays 0.
                    defaultDisplay.getMetrics(metrics);
                }
            }
        }
        int screenHeight = metrics.heightPixels;
        View view = getView();
        int rootViewHeight = view == null ? 0 : view.getHeight();
        int minKeyboardHeight = resources.getDimensionPixelSize(R.dimen.presumedMinKeyboardHeight);
        int screenBottom = screenHeight - minKeyboardHeight;
        // The threshold is the screen height minus twice the presumed keyboard height. With a 2000
        // px screen and a 300 px dimension, a root under 1400 px counts as shown. With
        // heightPixels 0 the threshold is negative and the result is false. A missing root view
        // counts as height 0, so with real metrics it reads as shown.
        if (rootViewHeight < screenBottom - minKeyboardHeight) {
            return true;
        }
        return false;
    }

    /**
     * scale multiplies ScaledSmoothScroller's time per pixel, scale × 100 / densityDpi ms. At
     * scale 1 and 400 dpi that is 0.25 ms per pixel, so a larger scale scrolls more slowly. The
     * target snaps to the top of the list.
     */
    public final void smoothScrollToPosition(float scale, int position) {
        Context context = getContext();
        // Without a context, or without a linear layout manager, nothing scrolls.
        if (context != null) {
            RecyclerView.SmoothScroller scroller = new ScaledSmoothScroller(context, scale);
            scroller.setTargetPosition(position);
            LinearLayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(scroller);
            }
        }
    }

    /**
     * Called when the keyboard opens or closes over the chat. An opening keyboard keeps the latest
     * message in sight.
     */
    public final void onKeyboardToggled(boolean open) {
        this.keyboardOpen = open;
        RecyclerView messagesList = (RecyclerView) findViewById(R.id.messagesList);
        // Scrolls only on opening, and only when the list has an adapter with at least one item.
        // With 5 items it targets position 4, the last one.
        if (open && messagesList != null && messagesList.getAdapter() != null && messagesList.getAdapter().getItemCount() > 0) {
            smoothScrollToPosition(1.0F, messagesList.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied to stop
        // findViewById returning them for the next view.
        this.viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must be set before the fragment resumes, or this call throws.
        OrderMessagesPresenter messagesPresenter = (OrderMessagesPresenter) getPresenter();
        messagesPresenter.orderProvider.startPolling();
        // A null or non-success state skips the age check and always triggers a refresh.
        ViewState<ResponseTimeStats> value = (ViewState) messagesPresenter.orderProvider.getOrderState().getValue();
        if (value instanceof SuccessResult) {
            LocalDateTime timestamp = ((SuccessResult) value).timestamp;
            LocalDateTime now = LocalDateTime.now();
            // The loaded order is recent enough, no refresh needed.
            if (timestamp.compareTo(now.minusMinutes(10L)) >= 0) {
                return;
            }
        }
        messagesPresenter.orderProvider.refreshOrder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrderMessagesPresenter messagesPresenter = (OrderMessagesPresenter) getPresenter();
        // Set before the observers below are attached, so the first emissions they receive see
        // firstLoad true.
        messagesPresenter.firstLoad = true;
        // The presenter's view must be an OrderMessagesFragment for these casts to succeed. Tying
        // observers to the view lifecycle owner detaches them when the view is destroyed, and the
        // tags 0, 1 and 2 select what each observer handles.
        messagesPresenter.orderProvider.getMessages().observe(((OrderMessagesFragment) messagesPresenter.view).lifecycleOwner(), new MessagesObserver(messagesPresenter, 0));
        if (messagesPresenter.orderProvider.canSendMessages()) {
            OrderMessagesFragment fragment = (OrderMessagesFragment) messagesPresenter.view;
            View root = fragment.getView();
            if (root != null) {
                // Queued on the root view's message queue instead of running now, during view
                // creation.
                root.post(new KeyboardToggleRunnable(fragment));
            }
            OrderMessagesFragment sendFragment = (OrderMessagesFragment) messagesPresenter.view;
            ImageView sendIcon = (ImageView) sendFragment.findViewById(R.id.sendIcon);
            if (sendIcon != null) {
                ExtensionKt.setOnClick(sendIcon, new SendMessageAction(sendFragment));
            }
            OrderMessagesFragment inputFragment = (OrderMessagesFragment) messagesPresenter.view;
            EditText input = (TextInputEditText) inputFragment.findViewById(R.id.input);
            if (input != null) {
                input.setVisibility(View.VISIBLE);
            }
            ImageView visibleSendIcon = (ImageView) inputFragment.findViewById(R.id.sendIcon);
            if (visibleSendIcon != null) {
                visibleSendIcon.setVisibility(View.VISIBLE);
            }
            OrderMessagesFragment blockerFragment = (OrderMessagesFragment) messagesPresenter.view;
            FrameLayout inputBlocker = (FrameLayout) blockerFragment.findViewById(R.id.inputBlocker);
            if (inputBlocker != null) {
                inputBlocker.setOnClickListener(new InputBlockerClickListener(blockerFragment));
            }
            ImageView disabledSendIcon = (ImageView) ((OrderMessagesFragment) messagesPresenter.view).findViewById(R.id.sendIcon);
            if (disabledSendIcon != null) {
                // The send icon starts disabled, even though it was just made visible.
                disabledSendIcon.setEnabled(false);
            }
            OrderMessagesFragment watcherFragment = (OrderMessagesFragment) messagesPresenter.view;
            TextView watchedInput = (TextInputEditText) watcherFragment.findViewById(R.id.input);
            if (watchedInput != null) {
                // Every text change in the input goes to SendButtonWatcher.
                watchedInput.addTextChangedListener(new SendButtonWatcher(watcherFragment));
            }
            EditText focusedInput = (TextInputEditText) watcherFragment.findViewById(R.id.input);
            if (focusedInput != null) {
                focusedInput.setOnFocusChangeListener(new FocusListener(watcherFragment));
            }
        } else {
            OrderMessagesFragment fragment = (OrderMessagesFragment) messagesPresenter.view;
            EditText input = (TextInputEditText) fragment.findViewById(R.id.input);
            if (input != null) {
                // GONE rather than INVISIBLE, so the hidden input and send icon take no space in
                // the layout.
                input.setVisibility(View.GONE);
            }
            ImageView sendIcon = (ImageView) fragment.findViewById(R.id.sendIcon);
            if (sendIcon != null) {
                sendIcon.setVisibility(View.GONE);
            }
        }
        messagesPresenter.networkStateHelper.networkState.observe(((OrderMessagesFragment) messagesPresenter.view).lifecycleOwner(), new MessagesObserver(messagesPresenter, 1));
        // Attached in both branches, after the input setup; order-state updates reach the
        // presenter through the observer with tag 2.
        messagesPresenter.orderProvider.getOrderState().observe(((OrderMessagesFragment) messagesPresenter.view).lifecycleOwner(), new MessagesObserver(messagesPresenter, 2));
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }
}
