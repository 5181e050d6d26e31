/*
 * Models one vehicle row of a payload list and fills its view from precomputed display values. The
 * row shows the load text with colour and outline, an optional load icon with a drawable or colour
 * background, the truck number, the total load, the ETA, an optional notification and the
 * position. The item holds only ready-made strings and resource ids, so bind does no formatting of
 * its own beyond choosing visibilities. A click on the row hands the item to the ViewBinder
 * through PayloadVehicleItemClick. isContentSame keys on the selected payload's id, while equals
 * and hashCode compare every field.
 */
package app.orderdetails;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.shader.TiledBitmapDrawable;
import app.ui.binding.VehicleItemBinding;
import app.ui.text.TextFormatter;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleItem implements OrderDetailsItem {
    /**
     * Returned by getAction. Its selectedPayload.id is what isContentSame compares.
     */
    public final OrderDetailsAction.OpenPayloadDetails action;
    public final String truckLoad;
    /**
     * When null, bind skips the icon and both background steps entirely, leaving those views as
     * they were.
     */
    public final Integer loadIconRes;
    /**
     * Drawable resource for the load background. It is used only when loadIconRes is set.
     */
    public final Integer loadIconBackgroundRes;
    /**
     * Colour resource for the load background. When both this and loadIconBackgroundRes are set,
     * this one is applied last and wins.
     */
    public final Integer loadIconBackgroundColorRes;
    /**
     * Colour resource handed to TextFormatter for the truckLoad text.
     */
    public final int loadVolumeTextColorRes;
    /**
     * Outline width passed straight to OutlinedTextView, in dp as the setter name states.
     */
    public final float loadVolumeStrokeWidthDp;
    public final String truckNumber;
    public final String totalLoad;
    public final String eta;
    /**
     * May be null. TextFormatter.setTextOrHide decides the notification's visibility from it, and
     * its background view copies that visibility.
     */
    public final String payloadNotification;
    public final String payloadPosition;
    /**
     * True for the final row, which hides its divider.
     */
    public final boolean isLast;
    public static final PayloadVehicleItem.PayloadVehicleItemFactory FACTORY = new PayloadVehicleItem.PayloadVehicleItemFactory(null);

    @Override
    public OrderDetailsAction getAction() {
        return this.action;
    }

    /**
     * Rejects a null truckLoad, truckNumber, totalLoad or payloadPosition. The action, the three
     * icon resources, eta and payloadNotification may be null.
     */
    public PayloadVehicleItem(OrderDetailsAction.OpenPayloadDetails action, String truckLoad, Integer loadIconRes, Integer loadIconBackgroundRes, Integer loadIconBackgroundColorRes, int loadVolumeTextColorRes, float loadVolumeStrokeWidthDp, String truckNumber, String totalLoad, String eta, String payloadNotification, String payloadPosition, boolean isLast) {
        Intrinsics.checkNotNullParameter(truckLoad, "truckLoad");
        Intrinsics.checkNotNullParameter(truckNumber, "truckNumber");
        Intrinsics.checkNotNullParameter(totalLoad, "totalLoad");
        Intrinsics.checkNotNullParameter(payloadPosition, "payloadPosition");
        this.action = action;
        this.truckLoad = truckLoad;
        this.loadIconRes = loadIconRes;
        this.loadIconBackgroundRes = loadIconBackgroundRes;
        this.loadIconBackgroundColorRes = loadIconBackgroundColorRes;
        this.loadVolumeTextColorRes = loadVolumeTextColorRes;
        this.loadVolumeStrokeWidthDp = loadVolumeStrokeWidthDp;
        this.truckNumber = truckNumber;
        this.totalLoad = totalLoad;
        this.eta = eta;
        this.payloadNotification = payloadNotification;
        this.payloadPosition = payloadPosition;
        this.isLast = isLast;
    }

    /**
     * Two rows share content when both are PayloadVehicleItem and point at the same selected
     * payload id, even if every displayed value differs. Any other Diffable type gives false.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof PayloadVehicleItem) {
            PayloadVehicleItem otherItem = (PayloadVehicleItem)other;
            if (Intrinsics.areEqual(otherItem.action.selectedPayload.id, this.action.selectedPayload.id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares all thirteen fields in declaration order and stops at the first difference.
     * Null-safe checks are used for the nullable references.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PayloadVehicleItem)) {
            return false;
        } else {
            PayloadVehicleItem otherItem = (PayloadVehicleItem)other;
            if (!Intrinsics.areEqual(this.action, otherItem.action)) {
                return false;
            } else if (!Intrinsics.areEqual(this.truckLoad, otherItem.truckLoad)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loadIconRes, otherItem.loadIconRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loadIconBackgroundRes, otherItem.loadIconBackgroundRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loadIconBackgroundColorRes, otherItem.loadIconBackgroundColorRes)) {
                return false;
            } else if (this.loadVolumeTextColorRes != otherItem.loadVolumeTextColorRes) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.loadVolumeStrokeWidthDp, (Object)otherItem.loadVolumeStrokeWidthDp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.truckNumber, otherItem.truckNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalLoad, otherItem.totalLoad)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eta, otherItem.eta)) {
                return false;
            } else if (!Intrinsics.areEqual(this.payloadNotification, otherItem.payloadNotification)) {
                return false;
            } else if (!Intrinsics.areEqual(this.payloadPosition, otherItem.payloadPosition)) {
                return false;
            } else {
                return this.isLast == otherItem.isLast;
            }
        }
    }

    /**
     * Folds every field into result with the usual multiply-by-31 scheme, in the same order as
     * equals, and a null field adds 0. The last step adds 1 when isLast, so two rows differing
     * only in that flag hash exactly 1 apart.
     */
    @Override
    public int hashCode() {
        int result = this.action.hashCode();
        result = (result * 31 + this.truckLoad.hashCode()) * 31;
        Integer resValue = this.loadIconRes;
        result = (result + (resValue == null ? 0 : resValue.hashCode())) * 31;
        resValue = this.loadIconBackgroundRes;
        result = (result + (resValue == null ? 0 : resValue.hashCode())) * 31;
        resValue = this.loadIconBackgroundColorRes;
        result = (result + (resValue == null ? 0 : resValue.hashCode())) * 31 + this.loadVolumeTextColorRes;
        // floatToIntBits keeps the hash consistent with the Float.equals comparison in equals.
        result = result * 31 + Float.floatToIntBits(this.loadVolumeStrokeWidthDp);
        result = (result * 31 + this.truckNumber.hashCode()) * 31;
        result = (result + this.totalLoad.hashCode()) * 31;
        String text = this.eta;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.payloadNotification;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + this.payloadPosition.hashCode()) * 31;
        return result + (this.isLast ? 1 : 0);
    }

    /**
     * Lists every field as name=value in declaration order, wrapped in PayloadVehicleItem( and ).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PayloadVehicleItem(action=");
        builder.append(this.action).append(", truckLoad=").append(this.truckLoad).append(", loadIconRes=").append(this.loadIconRes).append(", loadIconBackgroundRes=").append(this.loadIconBackgroundRes);
        builder.append(", loadIconBackgroundColorRes=").append(this.loadIconBackgroundColorRes).append(", loadVolumeTextColorRes=").append(this.loadVolumeTextColorRes).append(", loadVolumeStrokeWidthDp=");
        builder.append(this.loadVolumeStrokeWidthDp).append(", truckNumber=").append(this.truckNumber).append(", totalLoad=").append(this.totalLoad).append(", eta=").append(this.eta);
        builder.append(", payloadNotification=").append(this.payloadNotification).append(", payloadPosition=").append(this.payloadPosition).append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }

    public static final class PayloadVehicleItemFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, VehicleItemBinding> getInflater() {
            return PayloadVehicleItemInflater.INSTANCE;
        }

        /**
         * Re-sets the click handler on every bind, so a recycled row always reports the item it
         * currently shows.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object binder, LifecycleOwner lifecycleOwner, boolean attached) {
            VehicleItemBinding $this$bind = (VehicleItemBinding)viewBinding;
            PayloadVehicleItem payloadDetailItem = (PayloadVehicleItem)item;
            ViewBinder viewBinder = (ViewBinder)binder;
            Intrinsics.checkNotNullParameter($this$bind, "<this>");
            Intrinsics.checkNotNullParameter(payloadDetailItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ConstraintLayout root = (ConstraintLayout) $this$bind.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The click goes to the ViewBinder given to bind. If that binder is null, the click
            // does nothing.
            ExtensionKt.setOnClick(root, new PayloadVehicleItemClick(viewBinder, payloadDetailItem));
            Integer loadIconRes = payloadDetailItem.loadIconRes;
            if (loadIconRes != null) {
                Integer backgroundRes = payloadDetailItem.loadIconBackgroundRes;
                if (backgroundRes != null) {
                    Context context = $this$bind.getRoot().getContext();
                    // getDrawable can return null. In that case the gradient stays as it was and
                    // the load background is not replaced.
                    Drawable background = ContextCompat.getDrawable(context, backgroundRes.intValue());
                    if (background != null) {
                        // The tint is cleared on the loaded drawable before it is wrapped in
                        // TiledBitmapDrawable and set as the load background, and the gradient
                        // overlay is shown with it.
                        background.setTintList(null);
                        View loadGradientBackground = $this$bind.loadGradientBackground;
                        Intrinsics.checkNotNullExpressionValue(loadGradientBackground, "loadGradientBackground");
                        loadGradientBackground.setVisibility(View.VISIBLE);
                        $this$bind.loadBackground.setBackground(new TiledBitmapDrawable(background));
                    }
                }

                // This runs after the drawable step. If both resources are set, the gradient ends
                // hidden and the flat colour replaces the drawable background.
                Integer backgroundColorRes = payloadDetailItem.loadIconBackgroundColorRes;
                if (backgroundColorRes != null) {
                    int colorInt = ContextCompat.getColor($this$bind.getRoot().getContext(), backgroundColorRes.intValue());
                    View loadGradientBackground = $this$bind.loadGradientBackground;
                    Intrinsics.checkNotNullExpressionValue(loadGradientBackground, "loadGradientBackground");
                    loadGradientBackground.setVisibility(View.GONE);
                    $this$bind.loadBackground.setBackgroundColor(colorInt);
                }

                $this$bind.loadIcon.setImageResource(payloadDetailItem.loadIconRes);
            }
                OutlinedTextView outlinedTextView = $this$bind.truckLoad;
                Intrinsics.checkNotNullExpressionValue(outlinedTextView, "");
                // The load text is written with its colour resource, then given an outline of the
                // item's width. The outline colour comes from R.color.fontPrimaryLight.
                TextFormatter.setTextWithColor(outlinedTextView, payloadDetailItem.truckLoad, payloadDetailItem.loadVolumeTextColorRes);
                outlinedTextView.setStrokeWidthDp(payloadDetailItem.loadVolumeStrokeWidthDp);
                ColorStateList strokeColor = ResourcesCompat.getColorStateList(outlinedTextView.getResources(), R.color.fontPrimaryLight, null);
                // If that colour cannot be resolved, the view keeps its previous stroke colour.
                if (strokeColor != null) {
                    outlinedTextView.setStrokeColor(strokeColor);
                }

                $this$bind.totalLoad.setText(payloadDetailItem.totalLoad);
                $this$bind.truckNumber.setText(payloadDetailItem.truckNumber);
                $this$bind.truckEta.setText(payloadDetailItem.eta);
                TextView payloadNotification = $this$bind.payloadNotification;
                Intrinsics.checkNotNullExpressionValue(payloadNotification, "payloadNotification");
                TextFormatter.setTextOrHide(payloadNotification, payloadDetailItem.payloadNotification);
                // Must follow setTextOrHide. The background then mirrors whatever visibility the
                // notification text was just given, for example hidden together with it.
                $this$bind.payloadNotificationBackground.setVisibility($this$bind.payloadNotification.getVisibility());
                $this$bind.payloadPosition.setText(payloadDetailItem.payloadPosition);
                View vehicleItemDivider = $this$bind.vehicleItemDivider;
                Intrinsics.checkNotNullExpressionValue(vehicleItemDivider, "vehicleItemDivider");
                // For the final row the divider becomes GONE, which also frees its space; every
                // other row shows it.
                vehicleItemDivider.setVisibility(payloadDetailItem.isLast ? View.GONE : View.VISIBLE);

        }

        @Override
        public Class<PayloadVehicleItem> getItemClass() {
            return PayloadVehicleItem.class;
        }

        public PayloadVehicleItemFactory(DefaultConstructorMarker marker) {
        }
    }
}
