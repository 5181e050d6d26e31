/*
 * Models one mix row of an order summary as a set of final, preformatted strings and display
 * flags, and binds it into a row layout through the nested MixViewHolder. equals and hashCode
 * cover all 21 fields, but isSameContent matches rows by order item id alone, so a row whose text
 * changed still counts as the same entry. The holder picks one of three layouts. An unavailable
 * mix shows its header fields and the unavailable message, with its detail views hidden. Grout
 * shows the slump or a fallback text, and any other mix shows additives, slump, delivery rate,
 * pouring mode and elements to pour. Tapping the pump grout button hands the binder a copy of the
 * row whose action is AddPumpGrout.
 */
package app.order.summary2;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import app.legal.ItemClickListener;
import app.orders.request.OrderItem;
import app.ssd.CollectionUtilsKt;
import app.ui.text.TextFormatter;
import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.ViewBinder;
import additive.AdditiveAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * A SummaryRow whose getAction returns the action it was built with. The holder only reads its
 * fields and never changes them.
 */
public final class CreateOrderMixItem implements SummaryRow {

    /**
     * hashCode calls hashCode on this field without a null check, so it must be non-null whenever
     * the row is hashed.
     */
    public final String startTime;
    /**
     * The only constructor argument checked for null, so a null value throws as soon as the row is
     * created.
     */
    public final String totalVolume;
    /**
     * Both header lines get the activated state whenever mixNotAvailableForJobSite is non-null.
     */
    public final String line1;
    public final String line2;
    public final String slump;
    public final String deliveryRate;
    public final String pouringMode;
    public final String elementsToPour;
    public final String noDetailedMixInformation;
    public final boolean isGrout;
    /**
     * Styled label for the additive view. It is used only for an available mix that is not grout.
     */
    public final SpannableString additiveLabel;
    /**
     * Entries given to the additive list adapter, but only when showSubAdditiveItems is true.
     */
    public final List<Entry> additives;
    public final boolean showSubAdditiveItems;
    /**
     * Sets the pump grout button's visibility in every mode. The click handler checks it again
     * when tapped.
     */
    public final boolean showAddPumpGrout;
    /**
     * Its id is the identity isSameContent compares, and it becomes the payload of the
     * AddPumpGrout action.
     */
    public final OrderItem orderItem;
    /**
     * Returned by getAction. The pump grout click replaces it with AddPumpGrout in a copy of the
     * row.
     */
    public final SummaryAction action;
    /**
     * A non-null value switches the row into unavailable mode. The text shows as a message, both
     * header lines are activated, and every detail view is hidden.
     */
    public final String mixNotAvailableForJobSite;
    /**
     * This flag and the next two set the activated state of the delivery rate, pouring mode and
     * elements to pour views, and only in the regular, non-grout mode.
     */
    public final boolean showDeliveryRateMissing;
    public final boolean showPouringModeMissing;
    public final boolean showElementsToPourMissing;
    /**
     * Marks the final mix row, which drops the divider and uses the bottom background.
     */
    public final boolean isLast;


    /**
     * Stores each argument as given. The additives cast to List<Entry> copies nothing, so the row
     * shares the caller's list.
     */
    public CreateOrderMixItem(String startTime, String totalVolume, String line1, String line2,
                    String slump, String deliveryRate, String pouringMode, String elementsToPour,
                    String noDetailedMixInformation, boolean isGrout, SpannableString additiveLabel,
                    List<? extends Entry> additives, boolean showSubAdditiveItems,
                    boolean showAddPumpGrout, OrderItem orderItem, SummaryAction action,
                    String mixNotAvailableForJobSite,
                    boolean showDeliveryRateMissing, boolean showPouringModeMissing,
                    boolean showElementsToPourMissing, boolean isLast) {

        // Kotlin's null check throws for a null totalVolume; no other argument is checked here.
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
        this.showAddPumpGrout = showAddPumpGrout;
        this.orderItem = orderItem;
        this.action = action;
        this.mixNotAvailableForJobSite = mixNotAvailableForJobSite;
        this.showDeliveryRateMissing = showDeliveryRateMissing;
        this.showPouringModeMissing = showPouringModeMissing;
        this.showElementsToPourMissing = showElementsToPourMissing;
        this.isLast = isLast;
    }

    @Override
    public SummaryAction getAction() {
        return this.action;
    }


    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, so rows with line1 null on both sides still
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CreateOrderMixItem) {
                CreateOrderMixItem mix = (CreateOrderMixItem) other;
                if (!Intrinsics.areEqual(this.startTime, mix.startTime)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.totalVolume, mix.totalVolume)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.line1, mix.line1)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.line2, mix.line2)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.slump, mix.slump)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.deliveryRate, mix.deliveryRate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.pouringMode, mix.pouringMode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.elementsToPour, mix.elementsToPour)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.noDetailedMixInformation, mix.noDetailedMixInformation)) {
                    return false;
                }

                if (this.isGrout != mix.isGrout) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.additiveLabel, mix.additiveLabel)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.additives, mix.additives)) {
                    return false;
                }

                if (this.showSubAdditiveItems != mix.showSubAdditiveItems) {
                    return false;
                }

                if (this.showAddPumpGrout != mix.showAddPumpGrout) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.orderItem, mix.orderItem)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.action, mix.action)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.mixNotAvailableForJobSite, mix.mixNotAvailableForJobSite)) {
                    return false;
                }

                if (this.showDeliveryRateMissing != mix.showDeliveryRateMissing) {
                    return false;
                }

                if (this.showPouringModeMissing != mix.showPouringModeMissing) {
                    return false;
                }

                if (this.showElementsToPourMissing != mix.showElementsToPourMissing) {
                    return false;
                }

                if (this.isLast != mix.isLast) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    // Two rows stand for the same entry when they refer to the same order item.
    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: two rows with equal orderItem ids match even if their volume or isLast differ,
        // and a row of any other type never matches. A null orderItem on either side throws here.
        return other instanceof CreateOrderMixItem && Intrinsics.areEqual(((CreateOrderMixItem) other).orderItem.id, this.orderItem.id);
    }

    /**
     * Adds each field to a running total and multiplies by 31 after every step. A null nullable
     * field counts as 0 and a boolean as 1 or 0. startTime, totalVolume, additives, orderItem and
     * action are called directly, so each must be non-null. Equal rows hash alike because both
     * methods use the same fields.
     */
    @Override
    public int hashCode() {
        int result = this.startTime.hashCode() * 31;
        result = (result + this.totalVolume.hashCode()) * 31;
        result = (result + (this.line1 == null ? 0 : this.line1.hashCode())) * 31;
        result = (result + (this.line2 == null ? 0 : this.line2.hashCode())) * 31;
        result = (result + (this.slump == null ? 0 : this.slump.hashCode())) * 31;
        result = (result + (this.deliveryRate == null ? 0 : this.deliveryRate.hashCode())) * 31;
        result = (result + (this.pouringMode == null ? 0 : this.pouringMode.hashCode())) * 31;
        result = (result + (this.elementsToPour == null ? 0 : this.elementsToPour.hashCode())) * 31;
        result = (result + (this.noDetailedMixInformation == null ? 0 : this.noDetailedMixInformation.hashCode())) * 31;
        result = (result + (this.isGrout ? 1 : 0)) * 31;
        result = (result + (this.additiveLabel == null ? 0 : this.additiveLabel.hashCode())) * 31;
        result = (result + this.additives.hashCode()) * 31;
        result = (result + (this.showSubAdditiveItems ? 1 : 0)) * 31;
        result = (result + (this.showAddPumpGrout ? 1 : 0)) * 31;
        result = (result + this.orderItem.hashCode()) * 31;
        result = (result + this.action.hashCode()) * 31;
        result = (result + (this.mixNotAvailableForJobSite == null ? 0 : this.mixNotAvailableForJobSite.hashCode())) * 31;
        result = (result + (this.showDeliveryRateMissing ? 1 : 0)) * 31;
        result = (result + (this.showPouringModeMissing ? 1 : 0)) * 31;
        result = (result + (this.showElementsToPourMissing ? 1 : 0)) * 31;
        // Example: two rows that differ only in isLast hash exactly 1 apart, because this last
        // term is not multiplied.
        return result + (this.isLast ? 1 : 0);
    }

    /**
     * Lists every field as name=value in declaration order, wrapped in Mix(...).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Mix(startTime=");
        builder.append(startTime).append(", totalVolume=").append(totalVolume)
                .append(", line1=").append((Object) line1).append(", line2=").append((Object) line2)
                .append(", slump=").append((Object) slump).append(", deliveryRate=").append((Object) deliveryRate)
                .append(", pouringMode=").append((Object) pouringMode)
                .append(", elementsToPour=").append((Object) elementsToPour)
                .append(", noDetailedMixInformation=").append((Object) noDetailedMixInformation)
                .append(", isGrout=").append(isGrout).append(", additiveLabel=").append((Object) additiveLabel)
                .append(", additives=").append(additives).append(", showSubAdditiveItems=").append(showSubAdditiveItems)
                .append(", showAddPumpGrout=").append(showAddPumpGrout).append(", orderItem=").append(orderItem)
                .append(", action=").append(action)
                .append(", mixNotAvailableForJobSite=").append((Object) mixNotAvailableForJobSite)
                .append(", showDeliveryRateMissing=").append(showDeliveryRateMissing)
                .append(", showPouringModeMissing=").append(showPouringModeMissing)
                .append(", showElementsToPourMissing=").append(showElementsToPourMissing)
                .append(", isLast=").append(isLast).append(')');
        return builder.toString();
    }

    /**
     * Fills a mix row view from a CreateOrderMixItem. bindItem also installs the row click
     * listener, while updateItem only refreshes the content.
     */
    public static final class MixViewHolder extends ListViewHolder {
        public static final int VIEW_TYPE = 0;

        public MixViewHolder(View view) {
            super(view);
        }


        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            // The cast fails for any other entry type, and the Kotlin check then rejects a null
            // entry.
            CreateOrderMixItem item = (CreateOrderMixItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bindItem(item, viewBinder);
            // The row click listener is built from this binder and item and is set only here.
            // updateItem keeps the listener from the last full bind.
            this.itemView.setOnClickListener(new ItemClickListener(viewBinder, item));
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            // Delegates to the typed bindItem through an unchecked binder cast and skips the click
            // listener setup.
            bindItem((CreateOrderMixItem) entry, (ViewBinder<CreateOrderMixItem>) viewBinder);
        }

        /**
         * Sets every view in the list to GONE. Each element must be non-null, or setVisibility
         * throws.
         */
        public final void hideViews(List<? extends View> views) {
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
            for (View view : views) {
                view.setVisibility(View.GONE);
                result.add(Unit.INSTANCE);
            }
        }

        /**
         * Fills the common header views first, then branches on mixNotAvailableForJobSite and
         * isGrout. Most lookups skip a missing view, but in the available branch the pump grout
         * button is checked and throws when absent, and so does the slump view in the grout branch
         * when there is a slump.
         */
        public void bindItem(CreateOrderMixItem mixItem, ViewBinder<CreateOrderMixItem> viewBinder) {
            Intrinsics.checkNotNullParameter(mixItem, "item");
            View itemView = this.itemView;

            TextView startTimeView = (TextView) itemView.findViewById(R.id.startTime);
            if (startTimeView != null) {
                TextFormatter.setTextOrHide(startTimeView, mixItem.startTime);
            }
            TextView totalVolumeView = (TextView) itemView.findViewById(R.id.totalVolume);
            if (totalVolumeView != null) {
                TextFormatter.setTextOrHide(totalVolumeView, mixItem.totalVolume);
            }
            TextView line1View = (TextView) itemView.findViewById(R.id.line1);
            if (line1View != null) {
                TextFormatter.setTextOrHide(line1View, mixItem.line1);
            }
            // The same line views are looked up again to set activated, a standard view state that
            // selectors can react to. It is true exactly when the mix is unavailable.
            TextView line1StateView = (TextView) itemView.findViewById(R.id.line1);
            if (line1StateView != null) {
                line1StateView.setActivated(mixItem.mixNotAvailableForJobSite != null);
            }
            TextView line2View = (TextView) itemView.findViewById(R.id.line2);
            if (line2View != null) {
                TextFormatter.setTextOrHide(line2View, mixItem.line2);
            }
            TextView line2StateView = (TextView) itemView.findViewById(R.id.line2);
            if (line2StateView != null) {
                line2StateView.setActivated(mixItem.mixNotAvailableForJobSite != null);
            }
            // Visibility follows showAddPumpGrout before the mode branch, so an unavailable mix
            // can still show the button. The unavailable branch then clears its click handler.
            View addPumpGroutView = (MaterialButton) itemView.findViewById(R.id.addPumpGrout);
            if (addPumpGroutView != null) {
                addPumpGroutView.setVisibility(mixItem.showAddPumpGrout ? View.VISIBLE : View.GONE);
            }
            TextView mixNotAvailableView = (TextView) itemView.findViewById(R.id.mixNotAvailable);
            if (mixNotAvailableView != null) {
                TextFormatter.setTextOrHide(mixNotAvailableView, mixItem.mixNotAvailableForJobSite);
            }
            // Example: when isLast is true, the divider is GONE and the background is
            // summary_mix_bottom. Otherwise the divider shows and summary_mix_body is used.
            View divider = itemView.findViewById(R.id.divider);
            if (divider != null) {
                divider.setVisibility(!mixItem.isLast ? View.VISIBLE : View.GONE);
            }
            itemView.setBackgroundResource(mixItem.isLast ? R.drawable.summary_mix_bottom : R.drawable.summary_mix_body);
            // For an unavailable mix, all detail views are hidden. No grout or additive handling
            // runs, and the pump grout button has its click handler cleared.
            if (mixItem.mixNotAvailableForJobSite != null) {
                hideViews(CollectionUtilsKt.listOfAll(new View[]{
                        (TextView) itemView.findViewById(R.id.slump),
                        (TextView) itemView.findViewById(R.id.additive),
                        (RecyclerView) itemView.findViewById(R.id.additiveItems),
                        (TextView) itemView.findViewById(R.id.deliveryRate),
                        (TextView) itemView.findViewById(R.id.pouringMode),
                        (TextView) itemView.findViewById(R.id.elementsToPour),
                        (TextView) itemView.findViewById(R.id.noDetailedMixInformation)
                }));
                // Without this, a handler set by an earlier bind of this same view would stay in
                // place.
                if (addPumpGroutView != null) {
                    addPumpGroutView.setOnClickListener(null);
                }


            } else {
                // At this point it is visible only for grout. The grout branch hides it again and
                // shows it only as the fallback, and the regular branch leaves it GONE.
                View noDetailedMixInformationView = (TextView) itemView.findViewById(R.id.noDetailedMixInformation);
                if (noDetailedMixInformationView != null) {
                    noDetailedMixInformationView.setVisibility(mixItem.isGrout ? View.VISIBLE : View.GONE);
                }
                MaterialButton addPumpGrout = (MaterialButton) itemView.findViewById(R.id.addPumpGrout);
                // Unlike most lookups in this method, a missing pump grout button throws here.
                Intrinsics.checkNotNullExpressionValue(addPumpGrout, "addPumpGrout");
                ExtensionKt.setOnClick(addPumpGrout, new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        // Both conditions are read when the button is tapped, from the row
                        // captured at bind time. A tap does nothing when showAddPumpGrout is false
                        // or there is no binder.
                        if (mixItem.showAddPumpGrout) {
                            if (viewBinder != null) {
                                String startTime = mixItem.startTime;
                                String totalVolume = mixItem.totalVolume;
                                String line1 = mixItem.line1;
                                String line2 = mixItem.line2;
                                String slump = mixItem.slump;
                                String deliveryRate = mixItem.deliveryRate;
                                String pouringMode = mixItem.pouringMode;
                                String elementsToPour = mixItem.elementsToPour;
                                String noDetailedMixInformation = mixItem.noDetailedMixInformation;
                                boolean isGrout = mixItem.isGrout;
                                SpannableString additiveLabel = mixItem.additiveLabel;
                                List<Entry> additives = mixItem.additives;
                                boolean showSubAdditiveItems = mixItem.showSubAdditiveItems;
                                boolean showAddPumpGrout = mixItem.showAddPumpGrout;
                                OrderItem orderItem = mixItem.orderItem;
                                // This is the only field that differs from the bound row: the
                                // action becomes AddPumpGrout carrying the same order item.
                                SummaryAction.AddPumpGrout addPumpGroutAction = new SummaryAction.AddPumpGrout(mixItem.orderItem);
                                String mixNotAvailableForJobSite = mixItem.mixNotAvailableForJobSite;
                                boolean showDeliveryRateMissing = mixItem.showDeliveryRateMissing;
                                boolean showPouringModeMissing = mixItem.showPouringModeMissing;
                                boolean showElementsToPourMissing = mixItem.showElementsToPourMissing;
                                boolean isLast = mixItem.isLast;
                                // These checks cover the non-null fields the copy needs, so a null
                                // startTime or additives throws before the binder is called.
                                Intrinsics.checkNotNullParameter(startTime, "startTime");
                                Intrinsics.checkNotNullParameter(totalVolume, "totalVolume");
                                Intrinsics.checkNotNullParameter(additives, "additives");
                                Intrinsics.checkNotNullParameter(orderItem, "orderItem");
                                Intrinsics.checkNotNullParameter(addPumpGroutAction, "action");
                                // The binder receives the copy instead of the original, so its
                                // getAction returns AddPumpGrout.
                                viewBinder.bindViews(new CreateOrderMixItem(startTime, totalVolume, line1, line2, slump, deliveryRate,
                                        pouringMode, elementsToPour, noDetailedMixInformation, isGrout, additiveLabel,
                                        additives, showSubAdditiveItems, showAddPumpGrout, orderItem, addPumpGroutAction,
                                        mixNotAvailableForJobSite, showDeliveryRateMissing, showPouringModeMissing,
                                        showElementsToPourMissing, isLast));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
                if (mixItem.isGrout) {
                    // Grout only shows the slump, or the fallback text when there is none.
                    hideViews(CollectionUtilsKt.listOfAll(new View[]{
                            (TextView) itemView.findViewById(R.id.slump),
                            (TextView) itemView.findViewById(R.id.additive),
                            (RecyclerView) itemView.findViewById(R.id.additiveItems),
                            (TextView) itemView.findViewById(R.id.deliveryRate),
                            (TextView) itemView.findViewById(R.id.pouringMode),
                            (TextView) itemView.findViewById(R.id.elementsToPour),
                            (TextView) itemView.findViewById(R.id.noDetailedMixInformation)
                    }));


                    String slump = mixItem.slump;
                    boolean hasSlump = true;
                    // Example: when slump is null or empty, hasSlump is false and the fallback
                    // text goes into the noDetailedMixInformation view. When slump is "10 cm", it
                    // shows in the slump view and the fallback stays hidden.
                    if (slump == null || slump.length() <= 0) {
                        hasSlump = false;
                    }
                    if (hasSlump) {
                        TextView slumpView = (TextView) this.itemView.findViewById(R.id.slump);
                        // The slump view must exist here, and the check throws when it is absent.
                        Intrinsics.checkNotNullExpressionValue(slumpView, "itemView.slump");
                        TextFormatter.setTextOrHide(slumpView, mixItem.slump);
                    } else {
                        TextView noDetailsView = (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation);
                        if (noDetailsView != null) {
                            TextFormatter.setTextOrHide(noDetailsView, mixItem.noDetailedMixInformation);
                        }
                    }
                } else {
                    // Regular mix: first the additive label and list, then slump, delivery rate,
                    // pouring mode and elements to pour, each paired with its missing flag as the
                    // activated state.
                    TextView additiveView = (TextView) itemView.findViewById(R.id.additive);
                    if (additiveView != null) {
                        TextFormatter.setTextOrHide(additiveView, mixItem.additiveLabel);
                    }
                    // The list view shows only when showSubAdditiveItems is true. When it is
                    // false, the adapter keeps whatever list it had.
                    View additiveItemsView = itemView.findViewById(R.id.additiveItems);
                    if (additiveItemsView != null) {
                        additiveItemsView.setVisibility(mixItem.showSubAdditiveItems ? View.VISIBLE : View.GONE);
                    }
                    if (mixItem.showSubAdditiveItems) {
                        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.additiveItems);
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            SimpleListAdapter simpleListAdapter = null;
                            if (adapter instanceof AdditiveAdapter) {
                                simpleListAdapter = (AdditiveAdapter) adapter;
                            }
                            // An existing AdditiveAdapter gets the new list through updateList,
                            // and the boolean result only tells this path apart from the null
                            // case. With no adapter or another adapter type, a new AdditiveAdapter
                            // and a vertical LinearLayoutManager are installed.
                            if ((simpleListAdapter == null ? null : Boolean.valueOf(simpleListAdapter.updateList(mixItem.additives))) == null) {
                                recyclerView.setAdapter(new AdditiveAdapter((List) mixItem.additives, null));
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                            }
                        }
                    }
                    TextView slumpView = (TextView) itemView.findViewById(R.id.slump);
                    if (slumpView != null) {
                        TextFormatter.setTextOrHide(slumpView, mixItem.slump);
                    }
                    TextView deliveryRateView = (TextView) itemView.findViewById(R.id.deliveryRate);
                    if (deliveryRateView != null) {
                        TextFormatter.setTextOrHide(deliveryRateView, mixItem.deliveryRate);
                    }
                    // Activated marks the delivery rate as missing when showDeliveryRateMissing is
                    // true. Text and state are set through two lookups of the same view.
                    TextView deliveryRateStateView = (TextView) itemView.findViewById(R.id.deliveryRate);
                    if (deliveryRateStateView != null) {
                        deliveryRateStateView.setActivated(mixItem.showDeliveryRateMissing);
                    }

                    // Pouring mode and elements to pour follow the same pattern, with the state
                    // set before the text. The two calls touch different properties, so their
                    // order does not matter.
                    TextView pouringModeStateView = (TextView) itemView.findViewById(R.id.pouringMode);
                    if (pouringModeStateView != null) {
                        pouringModeStateView.setActivated(mixItem.showPouringModeMissing);
                    }
                    TextView pouringModeView = (TextView) itemView.findViewById(R.id.pouringMode);
                    if (pouringModeView != null) {
                        TextFormatter.setTextOrHide(pouringModeView, mixItem.pouringMode);
                    }

                    TextView elementsToPourStateView = (TextView) itemView.findViewById(R.id.elementsToPour);
                    if (elementsToPourStateView != null) {
                        elementsToPourStateView.setActivated(mixItem.showElementsToPourMissing);
                    }
                    TextView elementsToPourView = (TextView) itemView.findViewById(R.id.elementsToPour);
                    if (elementsToPourView != null) {
                        TextFormatter.setTextOrHide(elementsToPourView, mixItem.elementsToPour);
                    }
                }
            }
        }
    }
}
