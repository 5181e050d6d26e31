/*
 * Describes an editable comment row in a ticket list and holds the Factory that inflates and binds
 * its views. The item's fields are final, but the CommentAction it carries changes in place.
 * equals and hashCode use every field, while isContentSame compares only the action's position.
 * Factory.bind fills the views from one item and wires click handlers that report back through the
 * ViewBinder passed in as listener. The comment field is made non-focusable, so tapping it
 * triggers the click handler instead of letting the user type.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import databinding.TicketCommentBinding;
import app.util2.AppLogger;
import app.ui.text.TextFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListEditableText implements TicketListItem {

    /**
     * One Factory instance is created in the static block below; it holds no per-row state, so it
     * can serve every row.
     */
    public static final TicketListEditableText.Factory factory;

    public final Integer pictureResourceId;
    public final boolean keepPictureSpaceWhenMissing;

    public final String helperText;
    public final String time;
    public final boolean isEnabled;
    public final boolean isRemovable;
    /**
     * Changes in place: DeleteClickHandler sets its deleted flag, and its position is what
     * isContentSame compares.
     */
    public final TicketListAction.CommentAction action;

    public final String label;

    public TicketListEditableText(String label, Integer pictureResourceId, boolean keepPictureSpaceWhenMissing,
            String helperText, String time, boolean isEnabled, boolean isRemovable,
            TicketListAction.CommentAction action) {
        // Only label is null-checked; hashCode and bind dereference action without a check, so
        // callers must pass a non-null one.
        Intrinsics.checkNotNullParameter(label, "label");

        this.label = label;

        // The picture and time arguments are kept as given; either may be null
        this.pictureResourceId = pictureResourceId;
        // When pictureResourceId is null, this flag decides in bind whether the picture
        // slot is INVISIBLE, keeping its space, or GONE.
        this.keepPictureSpaceWhenMissing = keepPictureSpaceWhenMissing;
        this.helperText = helperText;
        this.time = time;
        this.isEnabled = isEnabled;
        this.isRemovable = isRemovable;
        this.action = action;
    }

    @Override
    public TicketListAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Items with actions at the same position count as the same content even if their label,
        // text or flags differ; any other item type never matches.
        return other instanceof TicketListEditableText && ((TicketListEditableText)other).action.getPosition() == this.action.getPosition();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same fields hashCode combines, so equal items give equal hashes.
        if(this == other ) return true;
        if(!(other instanceof TicketListEditableText)) return false;
        TicketListEditableText that = (TicketListEditableText)other;

        if(!Intrinsics.areEqual(this.label, that.label)) return false;

        if(!Intrinsics.areEqual(this.pictureResourceId, that.pictureResourceId)) return false;
        if(this.keepPictureSpaceWhenMissing != that.keepPictureSpaceWhenMissing) return false;

        if(!Intrinsics.areEqual(this.helperText, that.helperText)) return false;
        if(!Intrinsics.areEqual(this.time, that.time)) return false;
        if(this.isEnabled != that.isEnabled) return false;
        if(this.isRemovable != that.isRemovable) return false;

        if(!Intrinsics.areEqual(this.action, that.action)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier over the equals fields; a null picture, helper text or time
        // adds 0, and each boolean adds 1 or 0.
        int result = this.label.hashCode();
        result = 31*result + (this.pictureResourceId == null ? 0 : this.pictureResourceId.hashCode());
        result = 31*result + (this.keepPictureSpaceWhenMissing ? 1 : 0);
        result = 31*result + (this.helperText == null ? 0 : this.helperText.hashCode());
        result = 31*result + (this.time == null ? 0 : this.time.hashCode());
        result = 31*result + (this.isEnabled ? 1 : 0);
        result = 31*result + (this.isRemovable ? 1 : 0);
        result = 31*result + this.action.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TicketListEditableText(label=")
            .append(this.label).append(", pictureResourceId=")
            .append(this.pictureResourceId).append(", keepPictureSpaceWhenMissing=")
            .append(this.keepPictureSpaceWhenMissing).append(", helperText=")
            .append(this.helperText).append(", time=")
            .append(this.time).append(", isEnabled=")
            .append(this.isEnabled).append(", isRemovable=")
            .append(this.isRemovable).append(", action=")
            .append(this.action)
            .append(')');
        return sb.toString();
    }

    static {
        factory = new TicketListEditableText.Factory(null);
    }

    public static final class Factory implements BindingDelegate {

        /**
         * The marker is ignored and the static block passes null; it only gives this constructor
         * its own signature.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, TicketCommentBinding> getInflater() {
            // Returns the shared Inflater singleton, which builds a TicketCommentBinding under a
            // parent.
            return Inflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding binding, Diffable itemClass, Object listener, LifecycleOwner lifecycleOwner, boolean firstTime) {
            // The adapter must pass a TicketCommentBinding, a TicketListEditableText and a
            // ViewBinder or null; any other type fails these casts with ClassCastException.
            TicketCommentBinding b = (TicketCommentBinding) binding;
            TicketListEditableText item = (TicketListEditableText) itemClass;
            ViewBinder callback = (ViewBinder) listener;

            // Done only on the first bind of a view, because the change stays on the reused
            // layout; if the field lookup or set fails, a warning is logged and binding goes on.
            if (firstTime) {
                // Overrides a private colour field of TextInputLayout via reflection
                try {
                    Field declaredField = TextInputLayout.class.getDeclaredField("M0");
                    declaredField.setAccessible(true);
                    declaredField.set(b.commentInputLayout, ContextCompat.getColor(b.getRoot().getContext(), R.color.app_middleweight));
                } catch (NoSuchFieldException e) {
                    AppLogger.warn("UI", e, "Failed to change box color, item might look wrong");
                } catch (IllegalAccessException e) {
                    AppLogger.warn("UI", e, "Failed to change box color, item might look wrong");
                }
            }

            // Every bind rewrites text, listeners and enabled state, so a recycled view keeps
            // nothing from its previous item.
            b.commentInput.setText(item.action.getComment());
            ExtensionKt.setOnClick(b.commentInput, new CommentClickHandler(callback, item));
            // With both focus modes off, the field never takes input; a tap goes to
            // CommentClickHandler, which passes the item to the callback.
            b.commentInput.setFocusable(false);
            b.commentInput.setFocusableInTouchMode(false);
            // The box background, the enabled state of both field and layout, and the hint all
            // follow isEnabled and label.
            b.commentInputLayout.setBoxBackgroundColorResource(item.isEnabled ? R.color.backgroundPrimaryLight : R.color.backgroundTertiaryLight);
            b.commentInput.setEnabled(item.isEnabled);
            b.commentInputLayout.setEnabled(item.isEnabled);
            b.commentInputLayout.setHint(item.label);

            // item.time may be null, in which case the time view is handed null.
            TextFormatter.setTextOrHide(b.ticketCommentHelperText, item.helperText);
            TextFormatter.setTextOrHide(b.ticketCommentTime, item.time);

            // A recycled view may still hold an earlier image, but the else branch hides it, so it
            // is never visible.
            Integer pictureResourceId = item.pictureResourceId;
            if (pictureResourceId != null) {
                b.commentPicture.setImageResource(pictureResourceId);
                b.commentPicture.setVisibility(View.VISIBLE);
            } else {
                b.commentPicture.setVisibility(item.keepPictureSpaceWhenMissing ? View.INVISIBLE : View.GONE);
            }

            ExtensionKt.setVisible(b.deleteButton, item.isRemovable);
            // The listener is cleared for non-removable items, so a recycled view cannot keep a
            // delete handler from an earlier removable item.
            if (item.isRemovable) {
                ExtensionKt.setOnClick(b.deleteButton, new DeleteClickHandler(item, callback));
            } else {
                b.deleteButton.setOnClickListener(null);
            }
        }

        @Override
        public Class<TicketListEditableText> getItemClass() {
            return TicketListEditableText.class;
        }

        /**
         * Function3 exposed as the Factory's inflater: it inflates the comment layout and gathers
         * its child views into a TicketCommentBinding.
         */
        public static final class Inflater extends FunctionReferenceImpl implements Function3 {
            public static final Inflater INSTANCE = new Inflater();

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                LayoutInflater inflater = (LayoutInflater) o;
                ViewGroup group = (ViewGroup) o1;
                boolean attachToParent = (Boolean) o2;
                // The layout is inflated unattached and added by hand, so it always takes layout
                // parameters from group, and attachToParent only decides whether it is added.
                View view = inflater.inflate(R.layout.view_holder_ticket_item_comment, group, false);
                if (attachToParent) {
                    group.addView(view);
                }
                // missingId moves ahead before each lookup, so when one returns null it names the
                // first view not found; if commentPicture is absent, for example, the exception
                // names that id.
                int missingId = R.id.commentInput;
                TextInputEditText commentInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.commentInput);
                if (commentInput != null) {
                    missingId = R.id.commentInputLayout;
                    TextInputLayout commentInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.commentInputLayout);
                    if (commentInputLayout != null) {
                        missingId = R.id.commentPicture;
                        ImageView commentPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.commentPicture);
                        if (commentPicture != null) {
                            missingId = R.id.deleteButton;
                            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, R.id.deleteButton);
                            if (deleteButton != null) {
                                missingId = R.id.ticketCommentHelperText;
                                TextView helperText = (TextView) ViewBindings.findChildViewById(view, R.id.ticketCommentHelperText);
                                if (helperText != null) {
                                    missingId = R.id.ticketCommentTime;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.ticketCommentTime);
                                    if (time != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one.
                                        return new TicketCommentBinding((ConstraintLayout) view, commentInput, commentInputLayout,
                                                commentPicture, deleteButton, helperText, time);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child is missing; the message carries the full
                // resource name of missingId.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public Inflater() {
                // Arity 3 matches the inflater, which takes a LayoutInflater, a ViewGroup and a
                // Boolean.
                super(3, TicketCommentBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemCommentBinding;",
                        0);
            }
        }
    }
}
