/*
 * Models one mix line of an order summary and binds it, including a nested additive list, through
 * the nested holder. The row keeps an OrderItem and an action. Content identity is the order
 * item's id, while equals and hashCode use all sixteen fields. On bind, the holder fills the start
 * time, volume and line views, then follows one of two branches. Grout rows hide the detail views
 * and pass either the slump or the no-details text to setTextOrHide. Other rows show the additive
 * label, an optional additive list, slump, delivery rate, pouring mode and elements to pour.
 * Tapping the start time sends the binder a copy with an EditStartTime action, but only when the
 * current action implements HasOrderItem. Row taps go through an ItemClickListener set at first
 * bind.
 */
package app.order.summary2;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import additive.AdditiveAdapter;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ssd.CollectionUtilsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.legal.HashUtil;
import app.legal.ItemClickListener;
import app.orders.request.OrderItem;
import app.ui.text.TextFormatter;

public final class MixItem implements SummaryRow {
    public final OrderItem orderItem;
    /**
     * Styled text compared with areEqual in equals; toString casts it to Object so that the
     * append(Object) overload is used.
     */
    public final SpannableString additiveLabel;
    public final String deliveryRate;
    public final String elementsToPour;
    public final String line1;
    public final String line2;
    /**
     * Passed to setTextOrHide only on grout rows whose slump is null or empty.
     */
    public final String noDetailedMixInformation;
    public final String pouringMode;
    public final String slump;
    public final String startTime;
    public final String totalVolume;
    /**
     * Switches the holder between the grout branch and the full detail branch.
     */
    public final boolean isGrout;
    /**
     * Last mix row: bottom background and an INVISIBLE divider, which keeps the divider's space.
     */
    public final boolean isLast;
    /**
     * Entries for the nested AdditiveAdapter, stored by reference through an unchecked cast.
     */
    public final List<Entry> additives;
    /**
     * Read only on non-grout rows: true shows and fills the nested list, false hides it.
     */
    public final boolean showSubAdditiveItems;
    /**
     * Tested for HasOrderItem when the start time is tapped; that interface supplies the OrderItem
     * for the EditStartTime copy.
     */
    public final SummaryAction action;

    /**
     * Only totalVolume is null-checked here, while the start-time copy also requires startTime,
     * additives, orderItem and the new action to be non-null.
     */
    public MixItem(String startTime, String totalVolume, String line1, String line2, String slump, String deliveryRate, String pouringMode, String elementsToPour, String noDetailedMixInformation, boolean isGrout, SpannableString additiveLabel, List<? extends Entry> additives, boolean showSubAdditiveItems, OrderItem orderItem, SummaryAction action, boolean isLast) {
        Intrinsics.checkNotNullParameter(totalVolume, "totalVolume");
        this.startTime = startTime;
        this.totalVolume = totalVolume;
        this.line1 = line1;
        this.line2 = line2;
        this.slump = slump;
        this.deliveryRate = deliveryRate;
        this.pouringMode = pouringMode;
        this.elementsToPour = elementsToPour;
        this.noDetailedMixInformation = noDetailedMixInformation;
        this.isGrout = isGrout;
        this.additiveLabel = additiveLabel;
        this.additives = (List<Entry>) additives;
        this.showSubAdditiveItems = showSubAdditiveItems;
        this.orderItem = orderItem;
        this.action = action;
        this.isLast = isLast;
    }

    @Override
    public SummaryAction getAction() {
        return this.action;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Two MixItems count as the same content when their order items have equal ids. areEqual
        // makes two null ids match, but orderItem itself must be non-null on both sides.
        return other instanceof MixItem && Intrinsics.areEqual(((MixItem) other).orderItem.id, this.orderItem.id);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MixItem)) {
            return false;
        }
        MixItem mixItem = (MixItem) obj;
        return Intrinsics.areEqual(this.startTime, mixItem.startTime) && Intrinsics.areEqual(this.totalVolume, mixItem.totalVolume) && Intrinsics.areEqual(this.line1, mixItem.line1) && Intrinsics.areEqual(this.line2, mixItem.line2) && Intrinsics.areEqual(this.slump, mixItem.slump) && Intrinsics.areEqual(this.deliveryRate, mixItem.deliveryRate) && Intrinsics.areEqual(this.pouringMode, mixItem.pouringMode) && Intrinsics.areEqual(this.elementsToPour, mixItem.elementsToPour) && Intrinsics.areEqual(this.noDetailedMixInformation, mixItem.noDetailedMixInformation) && this.isGrout == mixItem.isGrout && Intrinsics.areEqual(this.additiveLabel, mixItem.additiveLabel) && Intrinsics.areEqual(this.additives, mixItem.additives) && this.showSubAdditiveItems == mixItem.showSubAdditiveItems && Intrinsics.areEqual(this.orderItem, mixItem.orderItem) && Intrinsics.areEqual(this.action, mixItem.action) && this.isLast == mixItem.isLast;
    }

    public int hashCode() {
        // Fold with multiplier 31, as in the other rows: for example, a startTime hash of 2 and a
        // totalVolume hash of 3 give (2*31 + 3)*31 = 2015 before line1 is added.
        int withTotalVolume = (this.startTime.hashCode() * 31 + this.totalVolume.hashCode()) * 31;
        String line1 = this.line1;
        int noDetailsHash = 0;
        int withLine1 = (withTotalVolume + (line1 == null ? 0 : line1.hashCode())) * 31;
        String line2 = this.line2;
        int withLine2 = (withLine1 + (line2 == null ? 0 : line2.hashCode())) * 31;
        String slump = this.slump;
        int withSlump = (withLine2 + (slump == null ? 0 : slump.hashCode())) * 31;
        String deliveryRate = this.deliveryRate;
        int withDeliveryRate = (withSlump + (deliveryRate == null ? 0 : deliveryRate.hashCode())) * 31;
        String pouringMode = this.pouringMode;
        int withPouringMode = (withDeliveryRate + (pouringMode == null ? 0 : pouringMode.hashCode())) * 31;
        String elementsToPour = this.elementsToPour;
        int withElements = (withPouringMode + (elementsToPour == null ? 0 : elementsToPour.hashCode())) * 31;
        String noDetailedMixInformation = this.noDetailedMixInformation;
        if (noDetailedMixInformation != null) {
            noDetailsHash = noDetailedMixInformation.hashCode();
        }
        int withNoDetails = (withElements + noDetailsHash) * 31;
        int withGrout = (withNoDetails + (this.isGrout ? 1 : 0)) * 31;
        SpannableString additiveLabel = this.additiveLabel;
        // The running value, multiplied by 31 after additiveLabel, goes into HashUtil.combineHash
        // together with the additives list and 31.
        int withAdditives = HashUtil.combineHash(this.additives, (withGrout + (additiveLabel == null ? 0 : additiveLabel.hashCode())) * 31, 31);
        // Nested form of the same fold: ((withAdditives + showSubAdditiveItems)*31 + orderItem
        // hash)*31 + action hash, then multiplied by 31 before isLast is added.
        int withAction = (this.action.hashCode() + ((this.orderItem.hashCode() + ((withAdditives + (this.showSubAdditiveItems ? 1 : 0)) * 31)) * 31)) * 31;
        return withAction + (this.isLast ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EditOrderMix(startTime=");
        builder.append(this.startTime);
        builder.append(", totalVolume=");
        builder.append(this.totalVolume);
        builder.append(", line1=");
        builder.append(this.line1);
        builder.append(", line2=");
        builder.append(this.line2);
        builder.append(", slump=");
        builder.append(this.slump);
        builder.append(", deliveryRate=");
        builder.append(this.deliveryRate);
        builder.append(", pouringMode=");
        builder.append(this.pouringMode);
        builder.append(", elementsToPour=");
        builder.append(this.elementsToPour);
        builder.append(", noDetailedMixInformation=");
        builder.append(this.noDetailedMixInformation);
        builder.append(", isGrout=");
        builder.append(this.isGrout);
        builder.append(", additiveLabel=");
        builder.append((Object) this.additiveLabel);
        builder.append(", additives=");
        builder.append(this.additives);
        builder.append(", showSubAdditiveItems=");
        builder.append(this.showSubAdditiveItems);
        builder.append(", orderItem=");
        builder.append(this.orderItem);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }

    public static final class MixHolder extends ListViewHolder {
        public static final int VIEW_TYPE = 0;

        public MixHolder(View view) {
            super(view);
        }

        @Override // adapters.ListViewHolder
        public void bindItem(Entry entry, ViewBinder binder) {
            MixItem item = (MixItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bindMix(item, binder);
            // Row taps go through ItemClickListener, set only on first bind; updateItem does not
            // replace it.
            this.itemView.setOnClickListener(new ItemClickListener(binder, item));
        }

        @Override // adapters.ListViewHolder
        public void updateItem(Entry entry, ViewBinder binder) {
            bindMix((MixItem) entry, binder);
        }

        /**
         * Fills all views for one MixItem. It runs on both bind and update and re-installs the
         * start-time callback each time, so the callback always sees the latest row and binder.
         */
        public void bindMix(final MixItem item, final ViewBinder<MixItem> binder) {
            Intrinsics.checkNotNullParameter(item, "item");
            View view = this.itemView;
            TextInputEditText startTimeInput = (TextInputEditText) view.findViewById(R.id.startTimeInput);
            if (startTimeInput != null) {
                startTimeInput.setText(item.startTime);
                // Tapping the start time re-emits a copy of this row with an edit-start-time action for its order item
                ExtensionKt.setOnClick(startTimeInput, new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        HasOrderItem hasOrderItem;
                        // Only an action implementing HasOrderItem can seed EditStartTime; with
                        // any other action, or with no binder, the tap does nothing.
                        SummaryAction summaryAction = item.action;
                        if (summaryAction instanceof HasOrderItem) {
                            hasOrderItem = (HasOrderItem) summaryAction;
                        } else {
                            hasOrderItem = null;
                        }
                        if (!(hasOrderItem == null || binder == null)) {
                            // The order item comes from the current action rather than from
                            // item.orderItem, which is copied into the new row unchanged.
                            SummaryAction.EditStartTime editStartTime = new SummaryAction.EditStartTime(hasOrderItem.getOrderItem());
                            String startTime = item.startTime;
                            String totalVolume = item.totalVolume;
                            String line1 = item.line1;
                            String line2 = item.line2;
                            String slump = item.slump;
                            String deliveryRate = item.deliveryRate;
                            String pouringMode = item.pouringMode;
                            String elementsToPour = item.elementsToPour;
                            String noDetailedMixInformation = item.noDetailedMixInformation;
                            boolean isGrout = item.isGrout;
                            SpannableString additiveLabel = item.additiveLabel;
                            List<Entry> additives = item.additives;
                            boolean showSubAdditiveItems = item.showSubAdditiveItems;
                            OrderItem orderItem = item.orderItem;
                            boolean isLast = item.isLast;
                            // If any of these four fields or the new action is null, the tap
                            // throws instead of emitting the copy.
                            Intrinsics.checkNotNullParameter(startTime, "startTime");
                            Intrinsics.checkNotNullParameter(totalVolume, "totalVolume");
                            Intrinsics.checkNotNullParameter(additives, "additives");
                            Intrinsics.checkNotNullParameter(orderItem, "orderItem");
                            Intrinsics.checkNotNullParameter(editStartTime, "action");
                            // The emitted copy equals the bound row in every field except action.
                            binder.bindViews(new MixItem(startTime, totalVolume, line1, line2, slump, deliveryRate, pouringMode, elementsToPour, noDetailedMixInformation, isGrout, additiveLabel, additives, showSubAdditiveItems, orderItem, editStartTime, isLast));
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
            TextView totalVolumeView = (TextView) view.findViewById(R.id.totalVolume);
            if (totalVolumeView != null) {
                TextFormatter.setTextOrHide(totalVolumeView, item.totalVolume);
            }
            TextView line1View = (TextView) view.findViewById(R.id.line1);
            if (line1View != null) {
                TextFormatter.setTextOrHide(line1View, item.line1);
            }
            TextView line2View = (TextView) view.findViewById(R.id.line2);
            if (line2View != null) {
                TextFormatter.setTextOrHide(line2View, item.line2);
            }
            View dividerView = view.findViewById(R.id.divider);
            if (dividerView != null) {
                // INVISIBLE keeps the divider's space on the last row; isLast also picks the
                // background on the next line.
                dividerView.setVisibility(item.isLast ? View.INVISIBLE : View.VISIBLE);
            }
            view.setBackgroundResource(item.isLast ? R.drawable.summary_mix_bottom : R.drawable.summary_mix_body);
            TextView noDetailsView = (TextView) view.findViewById(R.id.noDetailedMixInformation);
            if (noDetailsView != null) {
                // Shown for grout rows and gone otherwise; the grout branch below first hides it
                // again along with the other detail views.
                noDetailsView.setVisibility(item.isGrout ? View.VISIBLE : View.GONE);
            }
            if (item.isGrout) {
                // Hides every detail view, including the additive list, so the grout branch starts
                // from a blank detail area before choosing its one text.
                for (View detailView : CollectionUtilsKt.listOfAll((TextView) this.itemView.findViewById(R.id.slump), (TextView) this.itemView.findViewById(R.id.additive), (RecyclerView) this.itemView.findViewById(R.id.additiveItems), (TextView) this.itemView.findViewById(R.id.deliveryRate), (TextView) this.itemView.findViewById(R.id.pouringMode), (TextView) this.itemView.findViewById(R.id.elementsToPour), (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation))) {
                    detailView.setVisibility(View.GONE);
                }
                String slumpText = item.slump;
                // A non-empty slump wins; a null or empty slump falls back to the no-details text.
                if (slumpText != null && slumpText.length() > 0) {
                    TextView slump = (TextView) this.itemView.findViewById(R.id.slump);
                    // Unlike the other lookups, this one requires the view to exist and throws if
                    // the layout lacks R.id.slump.
                    Intrinsics.checkNotNullExpressionValue(slump, "itemView.slump");
                    TextFormatter.setTextOrHide(slump, item.slump);
                } else {
                    TextView noDetailsText = (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation);
                    if (noDetailsText != null) {
                        TextFormatter.setTextOrHide(noDetailsText, item.noDetailedMixInformation);
                    }
                }
            } else {
                TextView additiveView = (TextView) view.findViewById(R.id.additive);
                if (additiveView != null) {
                    TextFormatter.setTextOrHide(additiveView, item.additiveLabel);
                }
                // When false, the additive list is hidden and its adapter left unchanged.
                if (item.showSubAdditiveItems) {
                    RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.additiveItems);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        SimpleListAdapter additiveAdapter = null;
                        // Only an existing AdditiveAdapter is reused; any other adapter type, or
                        // none, leads to a new one.
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter instanceof AdditiveAdapter) {
                            additiveAdapter = (AdditiveAdapter) adapter;
                        }
                        // Reuse the existing adapter when present, otherwise install a new one
                        if ((additiveAdapter == null ? null : Boolean.valueOf(additiveAdapter.updateList(item.additives))) == null) {
                            // Reached only when no AdditiveAdapter was set: the Boolean from
                            // updateList is tested for presence, not value, so a false return
                            // still counts as reused.
                            recyclerView.setAdapter(new AdditiveAdapter((List) item.additives, null));
                            // A new LinearLayoutManager, vertical by default, comes with each
                            // newly installed adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        }
                    }
                } else {
                    View additiveItemsView = this.itemView.findViewById(R.id.additiveItems);
                    if (additiveItemsView != null) {
                        additiveItemsView.setVisibility(View.GONE);
                    }
                }
                // Non-grout rows show the slump alongside the other pour details, all through
                // setTextOrHide.
                TextView slump2 = (TextView) view.findViewById(R.id.slump);
                if (slump2 != null) {
                    TextFormatter.setTextOrHide(slump2, item.slump);
                }
                TextView deliveryRate = (TextView) view.findViewById(R.id.deliveryRate);
                if (deliveryRate != null) {
                    TextFormatter.setTextOrHide(deliveryRate, item.deliveryRate);
                }
                TextView pouringMode = (TextView) view.findViewById(R.id.pouringMode);
                if (pouringMode != null) {
                    TextFormatter.setTextOrHide(pouringMode, item.pouringMode);
                }
                TextView elementsToPour = (TextView) view.findViewById(R.id.elementsToPour);
                if (elementsToPour != null) {
                    TextFormatter.setTextOrHide(elementsToPour, item.elementsToPour);
                }
            }
        }
    }
}
