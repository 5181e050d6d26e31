/*
 * Fills the order progress explanation dialog for the order item whose id equals the view's
 * orderItemId, using only successful order details states. The delivered, batched and ticketed
 * quantities each go through the same steps: the quantity calculator gives a fraction of the
 * item's total quantity. With a fraction, the bar shows an OrderProgressBarInfo coloured by the
 * order's status and its zero text is cleared. Without one, the bar is made invisible and a
 * zero-quantity text for the unit is shown in its place. The ordered-volume sentence is written
 * last, and then view.isFirstUpdate is cleared; each bar reads that flag to decide whether to
 * animate.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;
import com.eltara.k.customer.R;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import app.display.QuantityFormatter;
import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;
import app.orders.OrderProgressBarInfo;
import app.orders.progress.OrderProgressExplanationScreen;
import app.orders.progress.OrderProgressExplanationView;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.ui.OrderStatusColors;
import network.SuccessResult;
import network.ViewState;
import app.ui.text.TextFormatter;
import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Fills the order progress explanation from the order details state. (Taken out of the shared MultiTypeObserver, where it was kind 19.)
 */
public final class OrderProgressExplanationObserver implements Observer {
    /**
     * The OrderProgressExplanationView, which supplies the item id, the dialog screen, the
     * quantity calculator, the string provider and the first-update flag. It is kept as Object and
     * cast back in updateOrderProgress.
     */
    public final Object target;
    public final int kind;

    /**
     * The constructor always sets 19, so only the progress update runs.
     */
    public OrderProgressExplanationObserver(OrderProgressExplanationView target) { this.target = target; this.kind = 19; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 19:
                updateOrderProgress(data);
                break;
        }
    }

    /**
     * Fills the three progress bars and the ordered-volume sentence for one order item. Anything
     * other than a success, or an item id that is not found, leaves the dialog unchanged.
     */
    private void updateOrderProgress(Object result) {
        OrderProgressExplanationView view = (OrderProgressExplanationView) this.target;
        ViewState progressResult = (ViewState) result;
        // Loading, error and null states all fail this instanceof test, so the dialog keeps
        // whatever it showed last.
        if (!(progressResult instanceof SuccessResult)) return;
        OrderDetailsUiObject details = (OrderDetailsUiObject) ((SuccessResult) progressResult).result;
        OrderDetailsOrderItemUiObject orderItem = null;
        // The first item with a matching id is used, and any later item with the same id is
        // ignored.
        for (OrderDetailsOrderItemUiObject item : details.orderItemUiObjects) {
            if (Intrinsics.areEqual(item.orderItem.id, view.orderItemId)) { orderItem = item; break; }
        }
        // Returning here also leaves isFirstUpdate set, so the first real update still binds
        // without animation.
        if (orderItem == null) return;
        Order order = details.order;
        // The total is computed once and is the denominator for all three fractions below.
        BigDecimal totalQuantity = view.quantityCalculator.totalQuantity(orderItem.orderItem);
        OrderItem orderItemData = orderItem.orderItem;
        // The two if blocks on value test opposite conditions, so each quantity either gets a
        // visible bar or gets the zero text, never both.
        Number value = view.quantityCalculator.fraction(orderItemData.deliveredQuantity, totalQuantity);
        if (value != null) {
            float deliveredFraction = value.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroDeliveredQuantity;
            TextFormatter.setTextOrHide(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            // Each bar puts its fraction and its quantity label in a different argument slot.
            // Delivered uses the fourth and seventh slots, batched the third and eighth, and
            // ticketed the second and ninth. The status colour comes first in all three.
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.statusColor(order), 0.0f, 0.0f, deliveredFraction, null, 0.0f,
                    view.quantityCalculator.quantityLabel(orderItemData.deliveredQuantity, orderItemData.settings.unit), null, null, 438);
            // Bars are bound without animation on the first update and with animation after it.
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().deliveredProgress;
            // Visibility 0 is VISIBLE. The bar and its zero text replace each other: with a
            // fraction the text is cleared, and without one the bar hides.
            progress.setVisibility(View.VISIBLE);
            progress.setProgressBarInfo(progressInfo, animate);
        }
        if (value == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().deliveredProgress;
            // Visibility 4 is INVISIBLE, so the hidden bar still takes its space and the layout
            // does not shift.
            progress.setVisibility(View.INVISIBLE);
            OrderProgressExplanationScreen screen = view.screen;
            // The unit's zero-quantity text replaces the hidden bar, so the dialog still says
            // something for a quantity with no fraction.
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.settings.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroDeliveredQuantity;
            TextFormatter.setTextOrHide(zeroText, unit);
        }
        // These are the same steps as for delivered, applied to batchedQuantity against the same
        // total.
        Number value2 = view.quantityCalculator.fraction(orderItemData.batchedQuantity, totalQuantity);
        if (value2 != null) {
            float batchedFraction = value2.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroBatchedQuantity;
            TextFormatter.setTextOrHide(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            // The batched fraction fills the third slot and its label the eighth, leaving the
            // other fraction slots at 0.
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.statusColor(order), 0.0f, batchedFraction, 0.0f, null, 0.0f, null,
                    view.quantityCalculator.quantityLabel(orderItemData.batchedQuantity, orderItemData.settings.unit), null, 378);
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().batchedProgress;
            progress.setVisibility(View.VISIBLE);
            progress.setProgressBarInfo(progressInfo, animate);
        }
        if (value2 == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().batchedProgress;
            progress.setVisibility(View.INVISIBLE);
            OrderProgressExplanationScreen screen = view.screen;
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.settings.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroBatchedQuantity;
            TextFormatter.setTextOrHide(zeroText, unit);
        }
        // The same steps once more, this time for ticketedQuantity.
        Number value3 = view.quantityCalculator.fraction(orderItemData.ticketedQuantity, totalQuantity);
        if (value3 != null) {
            float ticketedFraction = value3.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroTicketedQuantity;
            TextFormatter.setTextOrHide(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            // The ticketed fraction fills the second slot and its label the ninth.
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.statusColor(order), ticketedFraction, 0.0f, 0.0f, null, 0.0f, null, null,
                    view.quantityCalculator.quantityLabel(orderItemData.ticketedQuantity, orderItemData.settings.unit), 252);
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().ticketedProgress;
            progress.setVisibility(View.VISIBLE);
            progress.setProgressBarInfo(progressInfo, animate);
        }
        if (value3 == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().ticketedProgress;
            progress.setVisibility(View.INVISIBLE);
            OrderProgressExplanationScreen screen = view.screen;
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.settings.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroTicketedQuantity;
            TextFormatter.setTextOrHide(zeroText, unit);
        }
        QuantityFormatter quantityFormatter = view.quantityFormatter;
        // The ordered amount is labelled with the same unit as the three bars, so the sentence and
        // the bars read consistently.
        String formattedVolume = view.quantityCalculator.quantityLabel(orderItemData.settings.amount, orderItemData.settings.unit);
        OrderProgressExplanationScreen screen = view.screen;
        // String.format puts the label into the volumeOrdered string resource, whose first format
        // specifier receives it.
        String sentence = String.format(view.stringProvider.getString(R.string.common_dialog_text_volumeOrdered), formattedVolume);
        OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
        Objects.requireNonNull(fragment);
        // The sentence is rewritten on every successful update, even when no bar changed.
        fragment.getBinding().orderedQuantity.setText(sentence);
        // Cleared only after all three bars and the sentence are set, so only later updates
        // animate.
        view.isFirstUpdate = false;
    }
}
