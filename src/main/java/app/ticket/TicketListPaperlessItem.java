/*
 * Stateless paperless row that is both the list item and its own binding delegate, shared through
 * one instance. getInflater supplies PaperlessInflater, which inflates the layout and looks up the
 * description, icon and layout views. When one of those views is absent, it fails with that view's
 * resource name. bind then makes the paperless layout clickable with a PaperlessClickAction that
 * passes this item to the listener. Any two paperless items count as same content, and the action
 * is always BackAction.instance.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.databinding.ViewHolderTicketItemPaperlessBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListPaperlessItem implements TicketListItem, BindingDelegate {
    /**
     * A single shared instance is enough, since the type has no fields and all instances would be
     * alike.
     */
    public static final TicketListPaperlessItem instance = new TicketListPaperlessItem();

    @Override
    public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
        // bind requires a binding from PaperlessInflater and an instance of this class; anything
        // else throws ClassCastException.
        ViewHolderTicketItemPaperlessBinding binding = (ViewHolderTicketItemPaperlessBinding) viewBinding;
        TicketListPaperlessItem item = (TicketListPaperlessItem) diffable;
        ViewBinder viewBinder = (ViewBinder) listener;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ConstraintLayout constraintLayout = binding.paperlessLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "paperlessLayout");
        // setOnClick takes the Function0; PaperlessClickAction calls bindViews on the listener,
        // doing nothing when the listener is null.
        ExtensionKt.setOnClick(constraintLayout, new PaperlessClickAction(viewBinder, item));
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemPaperlessBinding> getInflater() {
        return PaperlessInflater.INSTANCE;
    }

    @Override
    public Class<TicketListPaperlessItem> getItemClass() {
        return TicketListPaperlessItem.class;
    }


    public static final class PaperlessInflater extends FunctionReferenceImpl implements Function3 {
        public static final PaperlessInflater INSTANCE = new PaperlessInflater();

        public PaperlessInflater() {
            super(3, ViewHolderTicketItemPaperlessBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemPaperlessBinding;",
                    0);
        }

        @Override
        public final Object invoke(Object p0, Object p1, Object p2) {
            return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final ViewHolderTicketItemPaperlessBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean booleanValue) {
            boolean attachToParent = booleanValue.booleanValue();
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // The view is inflated detached and added to parent only when attachToParent is true.
            View inflate = inflater.inflate(R.layout.view_holder_ticket_item_paperless, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
            // Tracks the id of the view being looked up, for the error message
            int i = R.id.paperlessDescription;
            // The lookups are nested so that i names the first missing view: if paperlessIcon is
            // absent, the exception reports paperlessIcon's resource name.
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.paperlessDescription);
            if (textView != null) {
                i = R.id.paperlessIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.paperlessIcon);
                if (imageView != null) {
                    i = R.id.paperlessLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.paperlessLayout);
                    if (constraintLayout != null) {
                        // The root itself must be a ConstraintLayout, or the cast throws.
                        return new ViewHolderTicketItemPaperlessBinding((ConstraintLayout) inflate, textView, imageView, constraintLayout);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    @Override
    public TicketListAction getAction() {
        // Every paperless row reports the shared BackAction singleton as its action.
        return TicketListAction.BackAction.instance;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Any paperless item matches, since the type holds no fields.
        return diffable instanceof TicketListPaperlessItem;
    }
}
