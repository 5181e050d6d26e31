/*
 * Builds the order-list row that hosts the horizontal spotlight pager and binds it through a
 * binding delegate. On the first bind the delegate inflates the layout via SpotlightInflater,
 * installs a CommonListAdapter over the messages, pads the pager's inner RecyclerView so
 * neighbouring pages peek in, registers SpotlightPageChangeCallback and selects the starting page.
 * Later binds reuse the adapter and only submit new items and optionally scroll. Both paths then
 * update the page counter. The callback saves the selected page in the pager's tag, and the first
 * bind reads it back.
 */
package app.spotlight;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.BindingDelegate;
import adapters.CommonListAdapter;
import adapters.Diffable;
import adapters.ViewBinder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import announcements2.NotificationActions;
import com.eltara.k.customer.R;
import databinding.ViewHolderSpotlightBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.sequences.SequencesKt;
import app.order.list.OrderListRow;
import widgets.ScrollToPositionRunnable;

import java.util.List;
import java.util.Objects;

public final class OrderListSpotlightHolder implements OrderListRow {
    /**
     * Pager items in adapter order; index 0 is the "dismiss all" item and the messages follow,
     * which is why counts subtract one.
     */
    public final List<Diffable> spotlightMessages;
    /**
     * Page to jump to on bind; null means keep the current page, or on first setup restore the
     * page saved in the pager's tag.
     */
    public final Integer scrollToSpotlightPosition;
    public final boolean showCounter;
    public static final OrderListSpotlightHolderFactory factory = new OrderListSpotlightHolderFactory();

    public OrderListSpotlightHolder(List<? extends Diffable> spotlightMessages,
            Integer scrollToSpotlightPosition, boolean showCounter) {
        // Unchecked cast to widen the element type; the list is stored as given.
        this.spotlightMessages = (List<Diffable>) spotlightMessages;
        this.scrollToSpotlightPosition = scrollToSpotlightPosition;
        this.showCounter = showCounter;
    }

    /**
     * Any two holders count as having the same content, so the list always rebinds this row rather
     * than replacing it, and bind decides what changed.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        return other instanceof OrderListSpotlightHolder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderListSpotlightHolder)) {
            return false;
        }
        OrderListSpotlightHolder holder = (OrderListSpotlightHolder) other;
        if (!Objects.equals(spotlightMessages, holder.spotlightMessages)) {
            return false;
        }
        if (!Objects.equals(scrollToSpotlightPosition, holder.scrollToSpotlightPosition)) {
            return false;
        }
        return showCounter == holder.showCounter;
    }

    @Override
    public int hashCode() {
        int result = spotlightMessages.hashCode() * 31;
        Integer position = this.scrollToSpotlightPosition;
        // Standard 31-multiplier combination of the three fields, with a null position
        // contributing 0, consistent with equals.
        result = (result + (position == null ? 0 : position.hashCode())) * 31;
        return result + (showCounter ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OrderListSpotlightHolder(spotlightMessages=" + spotlightMessages
                + ", scrollToSpotlightPosition=" + scrollToSpotlightPosition
                + ", showCounter=" + showCounter + ")";
    }

    /**
     * Binding delegate for this row; the adapter gets the inflater from getInflater and calls bind
     * with the parent's ViewBinder as payload.
     */
    public static final class OrderListSpotlightHolderFactory implements BindingDelegate {

        private OrderListSpotlightHolderFactory() {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderSpotlightBinding> getInflater() {
            return SpotlightInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object payload, LifecycleOwner lifecycleOwner,
                boolean changed) {
            ViewHolderSpotlightBinding binding = (ViewHolderSpotlightBinding) viewBinding;
            OrderListSpotlightHolder holder = (OrderListSpotlightHolder) item;
            ViewBinder binder = (ViewBinder) payload;
            ViewPager2 pager = binding.spotlightViewPager;
            RecyclerView.Adapter adapter = pager.getAdapter();
            CommonListAdapter listAdapter;
            // The pager's adapter acts as a marker: a CommonListAdapter means this view was
            // already set up by an earlier bind.
            if (adapter instanceof CommonListAdapter) {
                listAdapter = (CommonListAdapter) adapter;
            } else {
                listAdapter = null;
            }
            if (listAdapter != null) {
                // The pager is already set up, only refresh its items.
                listAdapter.submitItems(holder.spotlightMessages, false);
                Integer position = holder.scrollToSpotlightPosition;
                if (position != null) {
                    int page = position.intValue();
                    // The scroll is posted with a 50 ms delay instead of run during bind, so it
                    // runs after this bind returns and the newly submitted items have had a chance
                    // to be laid out.
                    pager.postDelayed(new ScrollToPositionRunnable(pager, page), 50L);
                }
            } else {
                // ViewPager2 keeps its pages in an internal RecyclerView child; it is found by
                // type because it is not exposed directly.
                RecyclerView recyclerView = (RecyclerView) SequencesKt.firstOrNull(
                        SequencesKt.filter(ViewGroupKt.getChildren(pager), RecyclerViewPredicate.INSTANCE));
                if (recyclerView != null) {
                    int paddingStart = pager.getResources().getDimensionPixelSize(R.dimen.spotlightPadding);
                    int paddingEnd = pager.getResources().getDimensionPixelSize(R.dimen.spotlightPadding);
                    // Equal start and end padding shrink each page so the edges of the previous
                    // and next pages show within the padding.
                    recyclerView.setPadding(paddingStart, recyclerView.getPaddingTop(), paddingEnd,
                            recyclerView.getPaddingBottom());
                }
                // The presenter is passed only when the parent binder also implements
                // NotificationActions; otherwise the item click handlers get null and do nothing.
                pager.setAdapter(new CommonListAdapter<>(holder.spotlightMessages,
                        binder instanceof NotificationActions ? (NotificationActions) binder : null,
                        SpotlightMessageListItem.FACTORY, DismissAllSpotlightMessages.factory));
                SpotlightPageChangeCallback callback = new SpotlightPageChangeCallback(recyclerView, binding, pager, binder);
                pager.registerOnPageChangeCallback(callback);
                // One offscreen page on each side keeps the neighbouring pages laid out so they
                // are visible beside the current one.
                pager.setOffscreenPageLimit(1);
                // Without an explicit position, restore the page saved in the pager's tag, else the first message.
                Integer position = holder.scrollToSpotlightPosition;
                int page;
                if (position == null) {
                    Object tag = pager.getTag();
                    if (tag instanceof Integer) {
                        position = (Integer) tag;
                    } else {
                        position = null;
                    }
                    if (position == null) {
                        // Page 1 is the first message, since page 0 is the "dismiss all" item.
                        page = 1;
                    } else {
                        page = position;
                    }
                } else {
                    page = position;
                }
                // Jumping without animation avoids a visible scroll when the row is first shown or
                // rebound.
                pager.setCurrentItem(page, false);
                // Let neighbouring pages show beside the current one.
                for (int index = 0; index < pager.getChildCount(); index++) {
                    View child = pager.getChildAt(index);
                    if (child == null) {
                        // getChildAt yields null only for an index outside the child range, which
                        // the loop bound excludes.
                        throw new IndexOutOfBoundsException();
                    }
                    ViewGroup group;
                    if (child instanceof ViewGroup) {
                        group = (ViewGroup) child;
                    } else {
                        group = null;
                    }
                    if (group != null) {
                        // Turning off clipping lets pages drawn in the padded area render outside
                        // their parent's bounds.
                        group.setClipChildren(false);
                        group.setClipToPadding(false);
                    }
                }
            }
            TextView pageCounter = binding.pageCounter;
            pageCounter.setVisibility(holder.showCounter ? View.VISIBLE : View.INVISIBLE);
            Resources resources = binding.rootView.getResources();
            // Page 0 holds the "dismiss all" button, so it is not counted.
            Object[] formatArgs = new Object[2];
            int currentItem = pager.getCurrentItem();
            // The current item is clamped to at least 1, so the dismiss page also shows as page 1;
            // with five items and page 3 selected the text is built from "3" and "4".
            formatArgs[0] = String.valueOf(currentItem < 1 ? 1 : currentItem);
            formatArgs[1] = String.valueOf(holder.spotlightMessages.size() - 1);
            pageCounter.setText(resources.getString(R.string.kMCapp_spotlightCard_cardCounter, formatArgs));
        }

        @Override
        public Class<OrderListSpotlightHolder> getItemClass() {
            return OrderListSpotlightHolder.class;
        }

        /**
         * Function reference that inflates view_holder_spotlight and builds its binding, taking
         * the inflater, the parent and an attach flag.
         */
        public static final class SpotlightInflater extends FunctionReferenceImpl implements Function3 {
            public static final SpotlightInflater INSTANCE = new SpotlightInflater();

            @Override
            public Object invoke(Object p0, Object p1, Object p2) {
                LayoutInflater inflater = (LayoutInflater) p0;
                ViewGroup parent = (ViewGroup) p1;
                boolean attachToParent = (Boolean) p2;
                View view = inflater.inflate(com.eltara.k.customer.R.layout.view_holder_spotlight, parent, false);
                if (attachToParent) {
                    // The view is inflated detached and added by hand only when requested, so the
                    // parent never receives it twice.
                    parent.addView(view);
                }
                // id tracks which required view is being looked up, so the exception below names
                // the first one that was missing: pageCounter, or spotlightViewPager if the
                // counter was found.
                int id = com.eltara.k.customer.R.id.pageCounter;
                TextView pageCounter = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.pageCounter);
                if (pageCounter != null) {
                    id = com.eltara.k.customer.R.id.spotlightViewPager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.spotlightViewPager);
                    if (pager != null) {
                        return new ViewHolderSpotlightBinding((ConstraintLayout) view, pageCounter, pager);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public SpotlightInflater() {
                // Records arity 3, the owning binding class, and the name and JVM signature of the
                // inflate method this reference stands for.
                super(3, ViewHolderSpotlightBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderSpotlightBinding;",
                        0);
            }
        }
    }
}
