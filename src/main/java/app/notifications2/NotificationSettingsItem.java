/*
 * Describes one toggle row in the notification settings list and binds it to a layout with a
 * title, optional sub text, a switch and a divider. Binding sets the switch from the wrapped
 * opt-in and installs an OnOptInCheckedChangeListener, which writes the switch state back into
 * that same opt-in and notifies the ViewBinder. Row identity is the opt-in's class, while equals()
 * compares flag, texts and the last-row flag, so toggling a switch changes a row's content but not
 * its identity.
 */
package app.notifications2;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.Unit;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import app.notifications2.ToggleRowClickListener;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

public final class NotificationSettingsItem implements NotificationSettingsRow {

    public final NotificationOptIn optIn;

    public final int textResId;

    public final Integer subTextResId;

    /**
     * Unlike the other fields this is not final; when true, the divider starts at the parent edge
     * instead of under the title.
     */
    public boolean isLast;

    public NotificationSettingsItem(NotificationOptIn optIn,
                                    int textResId,
                                    Integer subTextResId,
                                    boolean isLast,
                                    int defaults) {
        // Bits 4 and 8 of defaults reset the sub text and the last flag
        Integer subText = (defaults & 4) != 0 ? null : subTextResId;
        // Example: defaults 12 sets both bits, giving subTextResId null and isLast false whatever
        // was passed; defaults 0 keeps both arguments.
        boolean last = (defaults & 8) != 0 ? false : isLast;
        this.optIn = optIn;
        this.textResId = textResId;
        this.subTextResId = subText;
        this.isLast = last;
    }

    @Override
    public NotificationOptIn getOptIn() {
        return optIn;
    }

    @Override
    public boolean isSameContent(Entry other) {
        // optIn must be non-null on both items, since getClass() is called on each; items match
        // when they wrap the same opt-in subclass, even if their flags or texts differ.
        return other instanceof NotificationSettingsItem
                && Objects.equals(
                ((NotificationSettingsItem) other).optIn.getClass(),
                optIn.getClass()
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationSettingsItem)) return false;
        NotificationSettingsItem that = (NotificationSettingsItem) other;
        if (!Objects.equals(this.optIn, that.optIn)) return false;
        if (this.textResId != that.textResId) return false;
        if (!Objects.equals(this.subTextResId, that.subTextResId)) return false;
        if (this.isLast != that.isLast) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null optIn. Example: opted-in flag (hash 1), textResId 5, no sub text, not
        // last gives ((1*31+5)*31+0)*31+0 = 34596.
        int optIn = this.optIn.hashCode();
        optIn = 31 * optIn + this.textResId;
        optIn = 31 * optIn + (this.subTextResId == null ? 0 : this.subTextResId.hashCode());
        optIn = 31 * optIn + (this.isLast ? 1 : 0);
        return optIn;
    }

    @Override
    public String toString() {
        return ("NotificationSettingsItem(action=" + this.optIn
                + ", textResId=" + this.textResId
                + ", subTextResId=" + this.subTextResId
                + ", isLast=" + this.isLast) + ')';
    }

    public static final class ItemViewHolder extends ListViewHolder {

        public static final int VIEW_TYPE = 0;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Entry item, final ViewBinder root) {
            NotificationSettingsItem itemItem = (NotificationSettingsItem) item;
            bindItem(itemItem, root);
            // The row click listener is attached only here, on the first bind, and is built from
            // this holder rather than from the item.
            itemView.setOnClickListener(new ToggleRowClickListener(this));
        }

        @Override
        public void updateItem(Entry item, final ViewBinder root) {
            NotificationSettingsItem itemItem = (NotificationSettingsItem) item;
            // Rebinds content but leaves the click listener set by the first bind in place.
            bindItem(itemItem, root);
        }

        public void bindItem(NotificationSettingsItem item, final ViewBinder<NotificationSettingsItem> listener) {
            TextView titleView = this.itemView.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(item.textResId);
            }

            // map yields Unit only when a sub text id exists and its view was found and set. A
            // missing id or a missing view gives null, which falls through to the hide branch
            // below.
            Unit unit = Optional.ofNullable(item.subTextResId)
                    .map(
                            new Function<Integer, Unit>() {
                                @Override
                                public Unit apply(Integer subTextResId) {
                                    TextView subTextView = itemView
                                            .findViewById(R.id.subText);
                                    if (subTextView != null) {
                                        ExtensionKt.setVisible(subTextView, true);
                                    }

                                    TextView subTextNewView = itemView
                                            .findViewById(R.id.subText);
                                    if (subTextNewView != null) {
                                        subTextNewView.setText(subTextResId);
                                        return Unit.INSTANCE;
                                    }

                                    return null;
                                }
                            }
                    )
                    .orElse(null);
            // Hides the sub text and clears it, so a recycled view does not show the previous
            // row's sub text.
            if (unit == null) {
                TextView subTextView = itemView.findViewById(R.id.subText);
                if (subTextView != null) {
                    ExtensionKt.setVisible(subTextView, false);
                }

                TextView subTextNewView = itemView.findViewById(R.id.subText);
                if (subTextNewView != null) {
                    subTextNewView.setText(null);
                }
            }

            Switch toggle = this.itemView.findViewById(R.id.toggle);
            if (toggle != null) {
                // The old listener must come off before setChecked. Otherwise setting the state of
                // a recycled switch would fire the previous row's listener and write this state
                // into that row's opt-in.
                toggle.setOnCheckedChangeListener(null);
            }

            Switch toggleNew = this.itemView.findViewById(R.id.toggle);
            if (toggleNew != null) {
                toggleNew.setChecked(item.optIn.isOptedIn());
            }

            Switch toggleNewest = this.itemView.findViewById(R.id.toggle);
            if (toggleNewest != null) {
                // Installed after setChecked, so only later changes reach the new listener, which
                // updates item.optIn and calls listener.bindViews(item).
                toggleNewest.setOnCheckedChangeListener(
                        new OnOptInCheckedChangeListener(item, listener));
            }

            // The row view must be a ConstraintLayout or the casts throw. The cloned constraints
            // are changed only at the divider's start anchor: the last row's divider spans from
            // the parent edge, other dividers start under the title.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) this.itemView);
            constraintSet.connect(
                    R.id.divider,
                    ConstraintSet.START,
                    item.isLast
                            ? ConstraintSet.PARENT_ID
                            : R.id.title,
                    ConstraintSet.START
            );
            constraintSet.applyTo((ConstraintLayout) this.itemView);
        }
    }

}
