/*
 * Models a ticket list row with two numeric inputs, a water amount on the left and a concrete
 * amount on the right, and binds it to a view holder. The nested delegate inflates the row layout,
 * checking that each required child view exists, and its bind writes the action's amounts into the
 * inputs. bind also installs filters, text watchers, focus and click listeners built from the item
 * and binder, and works out which input is enabled. The action and the mutable flags are shared
 * with those listeners, which change them and call the binder to render the item again. Equality
 * covers all fields, while isContentSame looks at the id only.
 */
package app.ticket;

import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.ui.binding2.ViewHolderTicketItemDoubleInputBinding;
import app.display.DecimalInputFilter;
import ui.feedback.NumberFilterFactory;
import app.review2.ValidationUtils;
import keys.KeyListeners;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.TextInputEditTextWithSuffix;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Identity in the list is the id; every other field is state that can change between binds.
 */
public final class TicketWaterInputWithQuantity implements TicketListItem {
    /**
     * Single delegate for this item type, used to inflate and bind rows.
     */
    public static final TicketWaterInputDelegate Companion = new TicketWaterInputDelegate(null);
    public static final Class<TicketWaterInputWithQuantity> clazz = TicketWaterInputWithQuantity.class;
    /**
     * One formatter for all rows, created with the default locale when the class loads and passed
     * to the text watchers of both inputs.
     */
    public static final NumberFormat numberFormat;
    /**
     * Holds the two amounts as strings and the delete flag; listeners change it in place, so it is
     * shared, not copied, between item and views.
     */
    public final TicketListAction.AddWaterAction action;
    public final boolean deletable;
    /**
     * One-shot request: bind clears it after posting the focus task, so focus is asked for only
     * once per request.
     */
    public boolean focus;
    public final String id;
    /**
     * Both enabled flags are mutable and are read by bind each time the row is rendered.
     */
    public boolean isEnabledLeft;
    public boolean isEnabledRight;
    public final String hintLeft;
    public final String hintRight;
    public final String suffixLeft;
    public final String suffixRight;
    public final int position;

    static {
        // No grouping and at most one fraction digit: in an English locale 1234.56 formats as
        // "1234.6" and 5.0 as "5".
        NumberFormat instance = NumberFormat.getInstance();
        instance.setGroupingUsed(false);
        instance.setMaximumFractionDigits(1);
        instance.setMinimumFractionDigits(0);
        numberFormat = instance;
    }

    public static final class TicketWaterInputDelegate implements BindingDelegate {

        /**
         * Function reference to the binding's inflate method, with its body written out here; it
         * is what getInflater hands to the adapter.
         */
        public static final class DoubleInputBindingInflater extends FunctionReferenceImpl implements Function3 {
            public static final DoubleInputBindingInflater INSTANCE = new DoubleInputBindingInflater();

            public DoubleInputBindingInflater() {
                super(3, ViewHolderTicketItemDoubleInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemDoubleInputBinding;", 0);
            }

            @Override // kotlin.jvm.functions.Function3
            public final Object invoke(Object p0, Object p1, Object p2) {
                return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
            }

            public ViewHolderTicketItemDoubleInputBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
                boolean booleanValue = bool.booleanValue();
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                // Inflated without attaching; the view is added to the parent afterwards only when
                // the third argument is true, so the parent must be non-null in that case.
                View inflate = layoutInflater.inflate(R.layout.view_holder_ticket_item_double_input, viewGroup, false);
                if (booleanValue) {
                    viewGroup.addView(inflate);
                }
                // i always holds the id looked up last, so on failure the message names the first
                // missing view; if inputLeft is absent, i equals R.id.inputLeft when the exception
                // is thrown.
                int i = R.id.center;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.center);
                if (guideline != null) {
                    i = R.id.deleteButton;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deleteButton);
                    if (imageView != null) {
                        i = R.id.inputLeft;
                        TextInputEditTextWithSuffix textInputEditTextWithSuffix = (TextInputEditTextWithSuffix) ViewBindings.findChildViewById(inflate, R.id.inputLeft);
                        if (textInputEditTextWithSuffix != null) {
                            i = R.id.inputLeftLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.inputLeftLayout);
                            if (textInputLayout != null) {
                                i = R.id.inputRight;
                                TextInputEditTextWithSuffix textInputEditTextWithSuffix2 = (TextInputEditTextWithSuffix) ViewBindings.findChildViewById(inflate, R.id.inputRight);
                                if (textInputEditTextWithSuffix2 != null) {
                                    i = R.id.inputRightLayout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.inputRightLayout);
                                    if (textInputLayout2 != null) {
                                        return new ViewHolderTicketItemDoubleInputBinding((ConstraintLayout) inflate, guideline, imageView, textInputEditTextWithSuffix, textInputLayout, textInputEditTextWithSuffix2, textInputLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                // Thrown when any of the six child views is missing; a
                // ViewHolderTicketItemDoubleInputBinding is only returned when all of them are
                // found.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        public TicketWaterInputDelegate(DefaultConstructorMarker marker) {
        }

        /**
         * Applies one enabled state to a layout and its input: a light primary box color when
         * enabled, tertiary when disabled. Each setter runs only when the current value differs,
         * so repeated binds with the same state make no calls, and a null layout or input is
         * skipped.
         */
        public final void updateEnabledState(ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding, TextInputLayout textInputLayout, TextInputEditTextWithSuffix textInputEditTextWithSuffix, boolean enabled) {
            boolean sameColor;
            boolean sameLayoutEnabled;
            boolean sameInputEnabled;
            int color = ContextCompat.getColor(viewHolderTicketItemDoubleInputBinding.getRoot().getContext(), enabled ? R.color.backgroundPrimaryLight : R.color.backgroundTertiaryLight);
            if (textInputLayout == null || textInputLayout.getBoxBackgroundColor() != color) {
                sameColor = false;
            } else {
                sameColor = true;
            }
            if (!sameColor && textInputLayout != null) {
                textInputLayout.setBoxBackgroundColor(color);
            }
            if (textInputLayout == null || textInputLayout.isEnabled() != enabled) {
                sameLayoutEnabled = false;
            } else {
                sameLayoutEnabled = true;
            }
            if (!sameLayoutEnabled && textInputLayout != null) {
                textInputLayout.setEnabled(enabled);
            }
            if (textInputEditTextWithSuffix == null || textInputEditTextWithSuffix.isEnabled() != enabled) {
                sameInputEnabled = false;
            } else {
                sameInputEnabled = true;
            }
            if (!sameInputEnabled && textInputEditTextWithSuffix != null) {
                textInputEditTextWithSuffix.setEnabled(enabled);
            }
        }

        @Override // adapters.BindingDelegate
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemDoubleInputBinding> getInflater() {
            return DoubleInputBindingInflater.INSTANCE;
        }

        @Override // adapters.BindingDelegate
        public Class<TicketWaterInputWithQuantity> getItemClass() {
            return TicketWaterInputWithQuantity.clazz;
        }

        @Override // adapters.BindingDelegate
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean firstBind) {
            boolean enableRight = true;
            ViewHolderTicketItemDoubleInputBinding viewHolderTicketItemDoubleInputBinding = (ViewHolderTicketItemDoubleInputBinding) viewBinding;
            TicketWaterInputWithQuantity ticketWaterInputWithQuantity = (TicketWaterInputWithQuantity) diffable;
            ViewBinder viewBinder = (ViewBinder) obj;
            Intrinsics.checkNotNullParameter(viewHolderTicketItemDoubleInputBinding, "<this>");
            Intrinsics.checkNotNullParameter(ticketWaterInputWithQuantity, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            if (firstBind) {
                // The left input offers Next and the right Done; ImeActionListener kind 0 serves
                // the left input and kind 1 the right.
                viewHolderTicketItemDoubleInputBinding.inputLeft.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                viewHolderTicketItemDoubleInputBinding.inputRight.setImeOptions(EditorInfo.IME_ACTION_DONE);
                viewHolderTicketItemDoubleInputBinding.inputLeft.setNextFocusRightId(R.id.inputRight);
                viewHolderTicketItemDoubleInputBinding.inputLeft.setOnEditorActionListener(new ImeActionListener(viewHolderTicketItemDoubleInputBinding, 0));
                viewHolderTicketItemDoubleInputBinding.inputRight.setOnEditorActionListener(new ImeActionListener(viewHolderTicketItemDoubleInputBinding, 1));
                EditText editText = viewHolderTicketItemDoubleInputBinding.inputLeft;
                editText.setSingleLine();
                // Key listeners and single-line mode are set once, since they do not depend on the
                // item.
                editText.setKeyListener(KeyListeners.create(true, false, false));
                EditText editText2 = viewHolderTicketItemDoubleInputBinding.inputRight;
                editText2.setSingleLine();
                editText2.setKeyListener(KeyListeners.create(true, false, false));
            }
            // Replaced on each bind so the click acts on the item now shown, not on one from an
            // earlier bind.
            viewHolderTicketItemDoubleInputBinding.deleteButton.setOnClickListener(new InputClearClickListener(viewHolderTicketItemDoubleInputBinding, ticketWaterInputWithQuantity, viewBinder));
            TicketListAction.AddWaterAction addWaterAction = ticketWaterInputWithQuantity.action;
            String waterAmount = addWaterAction.waterAmount;
            String concreteAmount = addWaterAction.concreteAmount;
            boolean isEnabledLeft = ticketWaterInputWithQuantity.isEnabledLeft;
            // The concrete amount is shown only when the left input is enabled or the amount is
            // not blank; otherwise "--" is shown. Example: left disabled and amount "" shows "--",
            // left disabled and "3" shows "3", and a null amount always shows "--".
            if (!(isEnabledLeft || ExtensionKt.isNotNullOrBlank(concreteAmount))) {
                concreteAmount = null;
            }
            if (concreteAmount == null) {
                concreteAmount = "--";
            }
            // Read before the texts are rewritten, for the enabled check of the right input below.
            boolean hasFocus = viewHolderTicketItemDoubleInputBinding.inputLeft.hasFocus();
            // Old watchers are removed before the texts are written, so writing the model's values
            // does not run watchers from an earlier bind that hold an older item.
            viewHolderTicketItemDoubleInputBinding.inputLeft.clearWatchers();
            viewHolderTicketItemDoubleInputBinding.inputRight.clearWatchers();
            TextInputEditTextWithSuffix textInputEditTextWithSuffix = viewHolderTicketItemDoubleInputBinding.inputLeft;
            Intrinsics.checkNotNullExpressionValue(textInputEditTextWithSuffix, "inputLeft");
            ValidationUtils.INSTANCE.setTextIfChanged(textInputEditTextWithSuffix, waterAmount);
            TextInputEditTextWithSuffix textInputEditTextWithSuffix2 = viewHolderTicketItemDoubleInputBinding.inputRight;
            Intrinsics.checkNotNullExpressionValue(textInputEditTextWithSuffix2, "inputRight");
            ValidationUtils.INSTANCE.setTextIfChanged(textInputEditTextWithSuffix2, concreteAmount);
            EditText editText4 = viewHolderTicketItemDoubleInputBinding.inputLeft;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // setFilters replaces the whole filter array on each bind; the two inputs get
            // DecimalInputFilter with different arguments, each followed by the same
            // NumberFilterFactory filter.
            editText4.setFilters(new InputFilter[]{new DecimalInputFilter(locale, 3, 1), NumberFilterFactory.createFilter(true, false)});
            TextInputEditTextWithSuffix textInputEditTextWithSuffix3 = viewHolderTicketItemDoubleInputBinding.inputLeft;
            Intrinsics.checkNotNullExpressionValue(textInputEditTextWithSuffix3, "inputLeft");
            // Two watchers on the left input, added in this order: one formats with the shared
            // numberFormat, the other gets the whole binding; both receive the item and binder.
            textInputEditTextWithSuffix3.addTextChangedListener(new PrimaryFormatTextWatcher(textInputEditTextWithSuffix3, numberFormat, ticketWaterInputWithQuantity, viewBinder));
            viewHolderTicketItemDoubleInputBinding.inputLeft.addTextChangedListener(new PriceTextWatcher(viewHolderTicketItemDoubleInputBinding, ticketWaterInputWithQuantity, viewBinder));
            // Focus listener kind 0 is for the left input and kind 1 for the right.
            viewHolderTicketItemDoubleInputBinding.inputLeft.setOnFocusChangeListener(new TicketFieldFocusListener(viewHolderTicketItemDoubleInputBinding, ticketWaterInputWithQuantity, viewBinder, 0));
            EditText editText5 = viewHolderTicketItemDoubleInputBinding.inputRight;
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            editText5.setFilters(new InputFilter[]{new DecimalInputFilter(locale2, 2, 1), NumberFilterFactory.createFilter(true, false)});
            TextInputEditTextWithSuffix textInputEditTextWithSuffix4 = viewHolderTicketItemDoubleInputBinding.inputRight;
            Intrinsics.checkNotNullExpressionValue(textInputEditTextWithSuffix4, "inputRight");
            textInputEditTextWithSuffix4.addTextChangedListener(new SecondaryFormatTextWatcher(textInputEditTextWithSuffix4, numberFormat, ticketWaterInputWithQuantity, viewBinder));
            viewHolderTicketItemDoubleInputBinding.inputRight.setOnFocusChangeListener(new TicketFieldFocusListener(viewHolderTicketItemDoubleInputBinding, ticketWaterInputWithQuantity, viewBinder, 1));
            // The right input is also enabled while the left one is enabled, focused and filled in.
            if (!ticketWaterInputWithQuantity.isEnabledRight) {
                // Example: with isEnabledRight false, left enabled and focused, and text "5",
                // enableRight stays true; with text "  " or the left input not focused, it becomes
                // false.
                if (ticketWaterInputWithQuantity.isEnabledLeft && hasFocus) {
                    Editable text = viewHolderTicketItemDoubleInputBinding.inputLeft.getText();
                    // Blank means empty or only whitespace, and a null text counts as empty.
                    if (text == null || StringsKt.isBlank(text)) {
                        enableRight = false;
                    }
                } else {
                    enableRight = false;
                }
            }
            // The left state comes straight from the item; the right one uses the value worked out
            // above.
            updateEnabledState(viewHolderTicketItemDoubleInputBinding, viewHolderTicketItemDoubleInputBinding.inputLeftLayout, viewHolderTicketItemDoubleInputBinding.inputLeft, isEnabledLeft);
            updateEnabledState(viewHolderTicketItemDoubleInputBinding, viewHolderTicketItemDoubleInputBinding.inputRightLayout, viewHolderTicketItemDoubleInputBinding.inputRight, enableRight);
            viewHolderTicketItemDoubleInputBinding.inputLeft.setSuffix(ticketWaterInputWithQuantity.suffixLeft);
            viewHolderTicketItemDoubleInputBinding.inputRight.setSuffix(ticketWaterInputWithQuantity.suffixRight);
            TextInputLayout textInputLayout3 = viewHolderTicketItemDoubleInputBinding.inputLeftLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "inputLeftLayout");
            // Hints are written only when they differ from the current ones, like the texts above.
            ValidationUtils.INSTANCE.setHintIfChanged(textInputLayout3, ticketWaterInputWithQuantity.hintLeft);
            TextInputLayout textInputLayout4 = viewHolderTicketItemDoubleInputBinding.inputRightLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout4, "inputRightLayout");
            ValidationUtils.INSTANCE.setHintIfChanged(textInputLayout4, ticketWaterInputWithQuantity.hintRight);
            // GONE removes the button from layout, so non-deletable rows leave no empty space for
            // it.
            viewHolderTicketItemDoubleInputBinding.deleteButton.setVisibility(ticketWaterInputWithQuantity.deletable ? View.VISIBLE : View.GONE);
            if (ticketWaterInputWithQuantity.focus) {
                // Cleared before posting so a later bind of the same item does not ask for focus
                // again.
                ticketWaterInputWithQuantity.focus = false;
                // Posting defers the focus and keyboard request until after this bind has
                // returned.
                viewHolderTicketItemDoubleInputBinding.inputLeft.post(new InputFocusTask(viewHolderTicketItemDoubleInputBinding, 0));
            }
        }
    }

    /**
     * Only the id, hints and suffixes are checked for null here.
     */
    public TicketWaterInputWithQuantity(String id, int position, String hintLeft, String hintRight, String suffixLeft, String suffixRight, boolean isEnabledLeft, boolean isEnabledRight, boolean deletable, boolean focus, TicketListAction.AddWaterAction addWaterAction) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(hintLeft, "hintLeft");
        Intrinsics.checkNotNullParameter(hintRight, "hintRight");
        Intrinsics.checkNotNullParameter(suffixLeft, "suffixLeft");
        Intrinsics.checkNotNullParameter(suffixRight, "suffixRight");
        this.id = id;
        this.position = position;
        this.hintLeft = hintLeft;
        this.hintRight = hintRight;
        this.suffixLeft = suffixLeft;
        this.suffixRight = suffixRight;
        this.isEnabledLeft = isEnabledLeft;
        this.isEnabledRight = isEnabledRight;
        this.deletable = deletable;
        this.focus = focus;
        this.action = addWaterAction;
    }

    @Override // app.ticket.TicketListItem
    public TicketListAction getAction() {
        return this.action;
    }

    /**
     * True for any other item of this class with the same id, whatever the other fields hold; an
     * item with id "a" and another text is still the same content.
     */
    @Override // adapters.Diffable
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        if (!(diffable instanceof TicketWaterInputWithQuantity) || !Intrinsics.areEqual(((TicketWaterInputWithQuantity) diffable).id, this.id)) {
            return false;
        }
        return true;
    }

    /**
     * Compares all eleven fields, action included, in the order hashCode uses them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketWaterInputWithQuantity)) {
            return false;
        }
        TicketWaterInputWithQuantity ticketWaterInputWithQuantity = (TicketWaterInputWithQuantity) obj;
        if (!Intrinsics.areEqual(this.id, ticketWaterInputWithQuantity.id)) {
            return false;
        }
        if (this.position != ticketWaterInputWithQuantity.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hintLeft, ticketWaterInputWithQuantity.hintLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hintRight, ticketWaterInputWithQuantity.hintRight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffixLeft, ticketWaterInputWithQuantity.suffixLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffixRight, ticketWaterInputWithQuantity.suffixRight)) {
            return false;
        }
        if (this.isEnabledLeft != ticketWaterInputWithQuantity.isEnabledLeft) {
            return false;
        }
        if (this.isEnabledRight != ticketWaterInputWithQuantity.isEnabledRight) {
            return false;
        }
        if (this.deletable != ticketWaterInputWithQuantity.deletable) {
            return false;
        }
        if (this.focus != ticketWaterInputWithQuantity.focus) {
            return false;
        }
        return Intrinsics.areEqual(this.action, ticketWaterInputWithQuantity.action);
    }

    @Override
    public int hashCode() {
        // Each field adds to a running total multiplied by 31, with booleans counted as 1 or 0, so
        // equal items give equal hashes.
        int a2 = (((((((this.id.hashCode() * 31) + this.position) * 31 + this.hintLeft.hashCode()) * 31 + this.hintRight.hashCode()) * 31 + this.suffixLeft.hashCode()) * 31 + this.suffixRight.hashCode()) * 31 + (this.isEnabledLeft ? 1 : 0)) * 31;
        // i is 1 when focus is true and 0 when it is false, matching the 1 or 0 used for the other
        // booleans.
        int i = 1;
        int i2 = a2 + (this.isEnabledRight ? 1 : 0);
        int i3 = i2 * 31;
        int i4 = (this.deletable ? 1 : 0);
        int i5 = i4;
        if (i4 != 0) {
            i5 = 1;
        }
        int i6 = (i3 + i5) * 31;
        boolean focused = this.focus;
        if (!focused) {
            i = focused ? 1 : 0;
        }
        // The action is hashed last, and its hashCode is called directly.
        return this.action.hashCode() + ((i6 + i) * 31);
    }

    @Override
    public String toString() {
        // Lists every field in the same order as equals, for logging.
        StringBuilder builder = new StringBuilder("TicketListWaterInputWithQuantity(id=");
        builder.append(this.id);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", hintLeft=");
        builder.append(this.hintLeft);
        builder.append(", hintRight=");
        builder.append(this.hintRight);
        builder.append(", suffixLeft=");
        builder.append(this.suffixLeft);
        builder.append(", suffixRight=");
        builder.append(this.suffixRight);
        builder.append(", isEnabledLeft=");
        builder.append(this.isEnabledLeft);
        builder.append(", isEnabledRight=");
        builder.append(this.isEnabledRight);
        builder.append(", deletable=");
        builder.append(this.deletable);
        builder.append(", focus=");
        builder.append(this.focus);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(')');
        return builder.toString();
    }
}
