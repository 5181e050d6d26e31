package app.order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.activity.ViewAnimations;
import app.order.list.RunOnDetachBindingListener;
import app.order.list.OrderViewBindingInflater;
import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import androidx.core.content.ContextCompat;
import viewutils.StringUtils;
import com.eltara.k.customer.R;
import app.ui.binding.ViewHolderOrderBinding;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import app.scheduling.ExpandItemRunnable;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

/**
 * One order row in the order list. Equality covers every field, while isContentSame compares the
 * order id only.
 */
public final class OrderListItem implements ExpandableOrderItem, DatedOrderItem, OrderListTitledItem {
    /**
     * Binding delegate used to inflate and bind rows of this type.
     */
    public static final OrderListItemDelegate Companion = new OrderListItemDelegate(null);
    public final String orderId;
    public final String orderReference;
    public final String orderAddress;
    public final String orderedBy;
    public final boolean hasAdditionalInformation;
    public final int orderState;
    public final int orderStateIcon;
    public final int orderStateColor;
    public final boolean showUnreadMessages;
    public final boolean showMessageIndicator;
    public final int unreadMessagesCount;
    public final boolean showNewOrder;
    public final boolean isCancelled;
    public final boolean isSelected;
    public final String placedOrderText;
    public final boolean showNewOrderAnimation;
    public final LocalDate localDate;

    public OrderListItem(String orderId, String orderReference, String orderAddress, String orderedBy, boolean hasAdditionalInformation, int orderState, int orderStateIcon, int orderStateColor, boolean showUnreadMessages, boolean showMessageIndicator, int unreadMessagesCount, boolean showNewOrder, boolean isCancelled, boolean isSelected, String placedOrderText, boolean showNewOrderAnimation, LocalDate localDate) {
        // orderId is the only argument checked for null. Every other reference field may be null.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.orderReference = orderReference;
        this.orderAddress = orderAddress;
        this.orderedBy = orderedBy;
        this.hasAdditionalInformation = hasAdditionalInformation;
        this.orderState = orderState;
        this.orderStateIcon = orderStateIcon;
        this.orderStateColor = orderStateColor;
        this.showUnreadMessages = showUnreadMessages;
        this.showMessageIndicator = showMessageIndicator;
        this.unreadMessagesCount = unreadMessagesCount;
        this.showNewOrder = showNewOrder;
        this.isCancelled = isCancelled;
        this.isSelected = isSelected;
        this.placedOrderText = placedOrderText;
        this.showNewOrderAnimation = showNewOrderAnimation;
        this.localDate = localDate;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Rows count as the same entry when orderId matches, even if every other field differs.
        return (diffable instanceof OrderListItem) && Intrinsics.areEqual(this.orderId, ((OrderListItem) diffable).orderId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, folded with multiplier 31. A null field adds 0 and a
        // boolean adds 1 or 0 before the next multiply. For example, orderId hash h followed by a
        // null orderReference gives (h*31 + 0)*31.
        int result = this.orderId.hashCode() * 31;
        result = (result + (this.orderReference == null ? 0 : this.orderReference.hashCode())) * 31;
        result = (result + (this.orderAddress == null ? 0 : this.orderAddress.hashCode())) * 31;
        result = (result + (this.orderedBy == null ? 0 : this.orderedBy.hashCode())) * 31;
        result = ((((result + (this.hasAdditionalInformation ? 1 : 0)) * 31 + this.orderState) * 31 + this.orderStateIcon) * 31 + this.orderStateColor) * 31;
        result = (result + (this.showUnreadMessages ? 1 : 0)) * 31;
        result = ((result + (this.showMessageIndicator ? 1 : 0)) * 31 + this.unreadMessagesCount) * 31;
        result = (result + (this.showNewOrder ? 1 : 0)) * 31;
        result = (result + (this.isCancelled ? 1 : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        result = (result + (this.placedOrderText == null ? 0 : this.placedOrderText.hashCode())) * 31;
        result = (result + (this.showNewOrderAnimation ? 1 : 0)) * 31;
        return result + (this.localDate != null ? this.localDate.hashCode() : 0);
    }

    @Override
    public boolean isExpanded() {
        // Expanded state is reported from showNewOrderAnimation, not from the cancelled or
        // selected flags that drive the row's shrink and expand in bind.
        return this.showNewOrderAnimation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListItem)) {
            return false;
        }
        OrderListItem other = (OrderListItem) obj;
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderReference, other.orderReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAddress, other.orderAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderedBy, other.orderedBy)) {
            return false;
        }
        if (this.hasAdditionalInformation != other.hasAdditionalInformation) {
            return false;
        }
        if (this.orderState != other.orderState) {
            return false;
        }
        if (this.orderStateIcon != other.orderStateIcon) {
            return false;
        }
        if (this.orderStateColor != other.orderStateColor) {
            return false;
        }
        if (this.showUnreadMessages != other.showUnreadMessages) {
            return false;
        }
        if (this.showMessageIndicator != other.showMessageIndicator) {
            return false;
        }
        if (this.unreadMessagesCount != other.unreadMessagesCount) {
            return false;
        }
        if (this.showNewOrder != other.showNewOrder) {
            return false;
        }
        if (this.isCancelled != other.isCancelled) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placedOrderText, other.placedOrderText)) {
            return false;
        }
        if (this.showNewOrderAnimation != other.showNewOrderAnimation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localDate, other.localDate)) {
            return false;
        }
        return true;
    }

    @Override
    public LocalDate getLocalDate() {
        return this.localDate;
    }

    @Override
    public String getTitle() {
        // The order id doubles as the title.
        return this.orderId;
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderListItem(orderId=").append(this.orderId).append(", orderReference=")
                .append((Object) this.orderReference).append(", orderAddress=").append((Object) this.orderAddress).append(", orderedBy=")
                .append((Object) this.orderedBy).append(", hasAdditionalInformation=").append(this.hasAdditionalInformation).append(", orderState=").append(this.orderState)
                .append(", orderStateIcon=").append(this.orderStateIcon).append(", orderStateColor=").append(this.orderStateColor)
                .append(", showUnreadMessages=").append(this.showUnreadMessages).append(", showMessageIndicator=").append(this.showMessageIndicator)
                .append(", unreadMessagesCount=").append(this.unreadMessagesCount).append(", showNewOrder=").append(this.showNewOrder).append(", isCancelled=")
                .append(this.isCancelled).append(", isSelected=").append(this.isSelected).append(", placedOrderText=").append((Object) this.placedOrderText)
                .append(", showNewOrderAnimation=").append(this.showNewOrderAnimation).append(", localDate=").append(this.localDate).append(')').toString();
    }

    /**
     * Binds an OrderListItem to a ViewHolderOrderBinding. The view tag R.id.shrunkOrderListItem
     * records the last state applied: TRUE means shrunk and FALSE means expanded.
     */
    public static final class OrderListItemDelegate implements BindingDelegate {
        public OrderListItemDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderBinding> getInflater() {
            return OrderViewBindingInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean immediate) {
            ViewHolderOrderBinding $this$bind = (ViewHolderOrderBinding) viewBinding;
            OrderListItem orderListItem = (OrderListItem) diffable;
            ViewBinder viewBinder = (ViewBinder) obj;
            Intrinsics.checkNotNullParameter($this$bind, "<this>");
            Intrinsics.checkNotNullParameter(orderListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Immediate binds jump straight to the target size without posting. They also set the
            // tag, so the block below finds it already matching and does nothing more.
            if (immediate) {
                Object tag = $this$bind.expandable.getTag(R.id.shrunkOrderListItem);
                // A row is shrunk only when it is cancelled and not selected. Every other
                // combination is expanded here.
                if (!orderListItem.isCancelled || orderListItem.isSelected) {
                    if (!Intrinsics.areEqual(tag, (Object) Boolean.FALSE)) {
                        $this$bind.expandable.setTag(R.id.shrunkOrderListItem, Boolean.FALSE);
                        LinearLayout expandableLayout = $this$bind.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandableLayout, "expandable");
                        expandableLayout.setVisibility(View.VISIBLE);
                        LinearLayout expandableView = $this$bind.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                        Intrinsics.checkNotNullParameter(expandableView, "<this>");
                        // Height comes straight from StringUtils.measureHeight, skipping the
                        // posted ExpandItemRunnable used further down.
                        ViewAnimations.setViewHeight(expandableView, StringUtils.measureHeight(expandableView, 0, 1));
                    }
                } else if (!Intrinsics.areEqual(tag, (Object) Boolean.TRUE)) {
                    $this$bind.expandable.setTag(R.id.shrunkOrderListItem, Boolean.TRUE);
                    LinearLayout expandableLayout = $this$bind.expandable;
                    Intrinsics.checkNotNullExpressionValue(expandableLayout, "expandable");
                    // Shrinks to the marginMedium dimension. 4 is View.INVISIBLE, so the strip
                    // keeps its space but shows nothing.
                    ViewAnimations.setViewHeight(expandableLayout, $this$bind.getRoot().getResources().getDimensionPixelSize(R.dimen.marginMedium));
                    LinearLayout expandableView = $this$bind.expandable;
                    Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                    expandableView.setVisibility(View.INVISIBLE);
                }
            }
            $this$bind.cardViewOrderList.setOnClickListener(new OrderRowClickListener(viewBinder, orderListItem));
            Object currentTag = $this$bind.expandable.getTag(R.id.shrunkOrderListItem);
            // Non-immediate path. A shrink is applied directly, but an expand is posted instead.
            if (orderListItem.isCancelled && !orderListItem.isSelected) {
                if (!Intrinsics.areEqual(currentTag, (Object) Boolean.TRUE)) {
                    $this$bind.expandable.setTag(R.id.shrunkOrderListItem, Boolean.TRUE);
                    LinearLayout expandableLayout = $this$bind.expandable;
                    Intrinsics.checkNotNullExpressionValue(expandableLayout, "expandable");
                    ViewAnimations.setViewHeight(expandableLayout, $this$bind.getRoot().getResources().getDimensionPixelSize(R.dimen.marginMedium));
                    LinearLayout expandableView = $this$bind.expandable;
                    Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                    expandableView.setVisibility(View.INVISIBLE);
                }
            } else if (orderListItem.isCancelled && orderListItem.isSelected && !Intrinsics.areEqual(currentTag, (Object) Boolean.FALSE)
                    || !orderListItem.isCancelled && !orderListItem.isSelected && Intrinsics.areEqual(currentTag, (Object) Boolean.TRUE)) {
                // The tag is set before posting, so a rebind before the post runs does not queue a
                // second expand.
                $this$bind.expandable.setTag(R.id.shrunkOrderListItem, Boolean.FALSE);
                // ExpandItemRunnable and the detach listener share this flag. The listener runs
                // the action itself on detach only while the flag is false.
                Ref.BooleanRef stateFlag = new Ref.BooleanRef();
                ExpandItemRunnable runnable = new ExpandItemRunnable(stateFlag, $this$bind);
                $this$bind.getRoot().addOnAttachStateChangeListener(new RunOnDetachBindingListener($this$bind, runnable, stateFlag));
                $this$bind.getRoot().post(runnable);
            }
            View rootView = $this$bind.getRoot();
            String str = null;
            if (orderListItem.showNewOrderAnimation) {
                // The tag is set on every bind, null included, so a reused view never keeps the
                // marker from an earlier item.
                str = "IS_NEW_ORDER";
            }
            rootView.setTag(str);
            TextView referenceView = $this$bind.orderReference;
            referenceView.setText(orderListItem.orderReference);
            // A drawable id of 0 means no drawable, so the comment icon appears only when
            // hasAdditionalInformation is true.
            referenceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, orderListItem.hasAdditionalInformation ? R.drawable.ic_comment_light_grey : 0, 0);
            $this$bind.statusIcon.setImageResource(orderListItem.orderStateIcon);
            TextView statusView = $this$bind.status;
            // orderState is used through the TextView.setText(int) overload, so it must be a
            // string resource id.
            statusView.setText(orderListItem.orderState);
            statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), orderListItem.orderStateColor));
            TextView badgeView = $this$bind.badgeNumber;
            badgeView.setText(String.valueOf(orderListItem.unreadMessagesCount));
            // The count text is always set, but the badge is shown only when showUnreadMessages is
            // true. 8 is View.GONE.
            badgeView.setVisibility(orderListItem.showUnreadMessages ? View.VISIBLE : View.GONE);
            View indicatorView = $this$bind.unreadIndicator;
            Intrinsics.checkNotNullExpressionValue(indicatorView, "unreadIndicator");
            indicatorView.setVisibility(orderListItem.showMessageIndicator ? View.VISIBLE : View.GONE);
            TextView newOrderView = $this$bind.newOrder;
            Intrinsics.checkNotNullExpressionValue(newOrderView, "");
            newOrderView.setVisibility(!orderListItem.showNewOrder ? View.GONE : View.VISIBLE);
            newOrderView.setText(orderListItem.placedOrderText);
            $this$bind.address.setText(orderListItem.orderAddress);
            $this$bind.orderedBy.setText(orderListItem.orderedBy);
        }

        @Override
        public Class<OrderListItem> getItemClass() {
            return OrderListItem.class;
        }
    }
}
