/*
 * Ticket-list row showing a required key above a nested list, filled either from product items or
 * from plain sub-text items. equals and hashCode cover all three fields, and isContentSame
 * compares only the key. DELEGATE inflates the row through TicketMultiLineWithDescriptionInflater.
 * On bind it sets the key text and installs a non-scrolling linear layout manager on the first
 * bind. It then gives the nested RecyclerView a new adapter, built from the products when present
 * and otherwise from the text items.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.orders.request.ProductListItem;
import app.ui.binding2.ViewHolderTicketItemMultiLineWithDescriptionBinding;
import additive.AdditiveAdapter;

import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;

public final class TicketMultiLineWithDescription implements TicketListItem {
    public static final Companion DELEGATE = new Companion(null);
    public final String key;
    /**
     * When non-null, the products decide the nested list and bind ignores textItems.
     */
    public final List<ProductListItem> ticketProducts;
    /**
     * Used only when ticketProducts is null. It may itself be null.
     */
    public final List<SubTextListItem> textItems;

    public TicketMultiLineWithDescription(String key, List<ProductListItem> ticketProducts,
            List<SubTextListItem> textItems) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.ticketProducts = ticketProducts;
        this.textItems = textItems;
    }

    /**
     * Matching keys alone mark the content as the same, so changed products or texts under one key
     * still match.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof TicketMultiLineWithDescription
                && Intrinsics.areEqual(((TicketMultiLineWithDescription) other).key, key);
    }

    @Override
    public TicketListAction getAction() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketMultiLineWithDescription)) {
            return false;
        }
        TicketMultiLineWithDescription that = (TicketMultiLineWithDescription) o;
        if (!Intrinsics.areEqual(key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(ticketProducts, that.ticketProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(textItems, that.textItems)) {
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier hash with 0 for each null list. For example, key "A" (65) with both lists null
     * gives (65*31+0)*31+0 = 62465.
     */
    @Override
    public int hashCode() {
        int i = key.hashCode() * 31;
        List<ProductListItem> ticketProducts = this.ticketProducts;
        int i1 = (i + (ticketProducts == null ? 0 : ticketProducts.hashCode())) * 31;
        List<SubTextListItem> textItems = this.textItems;
        return i1 + (textItems != null ? textItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("TicketListMultiLineWithDescription(key=")
                .append(key).append(", ticketProducts=").append(ticketProducts).append(", textItems=").append(textItems).append(')').toString();
    }

    public static final class Companion implements BindingDelegate {
        public Companion(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemMultiLineWithDescriptionBinding> getInflater() {
            return TicketMultiLineWithDescriptionInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner,
                boolean isInitialBind) {
            ViewHolderTicketItemMultiLineWithDescriptionBinding binding =
                    (ViewHolderTicketItemMultiLineWithDescriptionBinding) viewBinding;
            TicketMultiLineWithDescription item = (TicketMultiLineWithDescription) diffable;
            ViewBinder callback = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Only the initial bind installs the layout manager. A rebind of the same view keeps
            // the one set earlier.
            if (isInitialBind) {
                binding.ticketDescriptions.setLayoutManager(new NoScrollLinearLayoutManager(binding.getRoot().getContext()));
            }
            binding.nameText.setText(item.key);
            List<ProductListItem> ticketProducts = item.ticketProducts;
            // Products are used whenever the list is non-null, even when it is empty; in that case
            // textItems is not consulted.
            if (ticketProducts != null) {
                // A new adapter is created on every bind and replaces the previous one.
                binding.ticketDescriptions.setAdapter(new AdditiveAdapter(ticketProducts, null));
            } else {
                // textItems is passed as it is, so a null list goes straight to TicketListAdapter.
                binding.ticketDescriptions.setAdapter(new TicketListAdapter(item.textItems, null));
            }
        }

        @Override
        public Class<TicketMultiLineWithDescription> getItemClass() {
            return TicketMultiLineWithDescription.class;
        }
    }
}
