/*
 * A volume entry row in the list. The item holds preformatted strings (zero concrete, poured
 * concrete, ordered volume and date), a color flag, processed and raw progress info, and a
 * position. A nested Factory, held in FACTORY, binds the item to the item layout. bind fills the
 * text views at once, but sizing the progress bar needs the measured row width. So when the bar
 * has no height yet, bind posts a ProgressLayoutRunnable that does the same sizing later. equals
 * and hashCode cover every field, while isContentSame compares position only.
 */
package app.talrolia.list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;

import tr.TalroLiaListener;

import com.eltara.k.customer.R;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import app.ui.binding.ViewHolderTalroLiaItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.orders.OrderProgressBarInfo;
import app.orders.OrderProgressRawInfo;


import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.text.TextFormatter;

public final class TalroLiaItemListItem implements Diffable {
    public static final Factory FACTORY = new Factory(null);
    /**
     * This field is nullable and not final; bind passes it as-is to TextFormatter.setTextOrHide
     * for the zeroVolume view.
     */
    public String zeroConcrete;
    /**
     * pouredConcrete and date are checked non-null in the constructor, while orderedVolume is not
     * checked and may be null.
     */
    public final String pouredConcrete;
    public final String orderedVolume;
    public final String date;
    public final boolean invertColors;
    /**
     * A null value means no progress to show, so bind and ProgressLayoutRunnable leave the bar
     * INVISIBLE with no background; the field is not final.
     */
    public OrderProgressBarInfo progressInfo;
    public final OrderProgressRawInfo rawProgressInfo;
    public int position;

    // Bit 7 of the mask selects the default position.
    public TalroLiaItemListItem(String string, String string2, String string3, String string4, boolean bl, OrderProgressBarInfo orderProgressBarInfo, OrderProgressRawInfo orderProgressRawInfo, int n, int n2) {
        Intrinsics.checkNotNullParameter(string2, "pouredConcrete");
        Intrinsics.checkNotNullParameter(string4, "date");
        // The parameter n2 is reused to hold the chosen position. For example, n = 4 with n2 =
        // 0x80 gives 0, and with n2 = 0 gives 4; only bit 7 is read.
        n2 = (n2 & 0x80) != 0 ? 0 : n;
        this.zeroConcrete = string;
        this.pouredConcrete = string2;
        this.orderedVolume = string3;
        this.date = string4;
        this.invertColors = bl;
        this.progressInfo = orderProgressBarInfo;
        this.rawProgressInfo = orderProgressRawInfo;
        this.position = n2;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // The same-content check uses position alone, as in the other row types, so a changed date
        // or volume at the same position still counts as the same content.
        return (diffable instanceof TalroLiaItemListItem) && ((TalroLiaItemListItem)diffable).position == this.position;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TalroLiaItemListItem)) {
            return false;
        }
        TalroLiaItemListItem talroLiaItemListItem = (TalroLiaItemListItem)object;
        if (!Intrinsics.areEqual(this.zeroConcrete, talroLiaItemListItem.zeroConcrete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pouredConcrete, talroLiaItemListItem.pouredConcrete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderedVolume, talroLiaItemListItem.orderedVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, talroLiaItemListItem.date)) {
            return false;
        }
        if (this.invertColors != talroLiaItemListItem.invertColors) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressInfo, talroLiaItemListItem.progressInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawProgressInfo, talroLiaItemListItem.rawProgressInfo)) {
            return false;
        }
        return this.position == talroLiaItemListItem.position;
    }

    public int hashCode() {
        String zeroConcrete = this.zeroConcrete;
        // Nullable fields hash as 0.
        int n = (zeroConcrete == null ? 0 : zeroConcrete.hashCode()) * 31;
        int n2 = (n + this.pouredConcrete.hashCode()) * 31;
        String orderedVolume = this.orderedVolume;
        int n3 = (n2 + (orderedVolume == null ? 0 : orderedVolume.hashCode())) * 31;
        int n4 = (n3 + this.date.hashCode()) * 31;
        int n5 = this.invertColors ? 1 : 0;
        // invertColors adds 1 when true and 0 when false, and each step multiplies the running sum
        // by 31 before adding the next field.
        int n6 = (n4 + (n5 != 0 ? 1 : n5)) * 31;
        OrderProgressBarInfo orderProgressBarInfo = this.progressInfo;
        int n7 = (n6 + (orderProgressBarInfo != null ? orderProgressBarInfo.hashCode() : 0)) * 31;
        OrderProgressRawInfo rawProgressInfo = this.rawProgressInfo;
        return ((rawProgressInfo == null ? 0 : rawProgressInfo.hashCode()) + n7) * 31 + this.position;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("TalroLiaItemListItem(zeroConcrete=");
        stringBuilder.append((Object)this.zeroConcrete);
        stringBuilder.append(", pouredConcrete=");
        stringBuilder.append(this.pouredConcrete);
        stringBuilder.append(", orderedVolume=");
        stringBuilder.append((Object)this.orderedVolume);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", invertColors=");
        stringBuilder.append(this.invertColors);
        stringBuilder.append(", progressInfo=");
        stringBuilder.append((Object)this.progressInfo);
        stringBuilder.append(", rawProgressInfo=");
        stringBuilder.append(this.rawProgressInfo);
        stringBuilder.append(", position=");
        return stringBuilder.append(this.position).append(')').toString();
    }

    public static final class Factory
    implements BindingDelegate<TalroLiaItemListItem, TalroLiaListener, ViewHolderTalroLiaItemBinding> {
        public Factory(DefaultConstructorMarker configHolder) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTalroLiaItemBinding> getInflater() {
            return ItemInflater.INSTANCE;
        }

        @Override
        public void bind(ViewHolderTalroLiaItemBinding viewHolderTalroLiaItemBinding, TalroLiaItemListItem talroLiaItemListItem, TalroLiaListener talroLiaListener, LifecycleOwner lifecycleOwner, boolean bl) {
            Intrinsics.checkNotNullParameter(viewHolderTalroLiaItemBinding, "<this>");
            Intrinsics.checkNotNullParameter(talroLiaItemListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            viewHolderTalroLiaItemBinding.orderedVolume.setText((CharSequence)talroLiaItemListItem.orderedVolume);
            viewHolderTalroLiaItemBinding.date.setText((CharSequence)talroLiaItemListItem.date);
            TextView zeroVolume = viewHolderTalroLiaItemBinding.zeroVolume;
            Intrinsics.checkNotNullExpressionValue(zeroVolume, "zeroVolume");
            TextFormatter.setTextOrHide(zeroVolume, talroLiaItemListItem.zeroConcrete);
            OrderProgress progressBar = viewHolderTalroLiaItemBinding.progressBar;
            // A height of 0 or less is the signal that layout has not happened yet, so the width
            // math below waits for the posted runnable instead.
            if (progressBar.getHeight() <= 0) {
                // Not measured yet: size the bar after the layout pass.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                // post queues the runnable to run later on the view's UI thread, and bind returns
                // before any visibility, background or width is set.
                progressBar.post(new ProgressLayoutRunnable((View)progressBar, talroLiaItemListItem, viewHolderTalroLiaItemBinding));
                return;
            }
            // From here on, the steps match ProgressLayoutRunnable.run for a bar that already has
            // a size.
            boolean bl2 = talroLiaItemListItem.progressInfo == null;
            progressBar.setVisibility(bl2 ? View.INVISIBLE : View.VISIBLE);
            Resources resources = viewHolderTalroLiaItemBinding.getRoot().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "root.resources");
            // The inner shadow drawable is fetched on every bind but applied only when progress
            // info exists.
            Drawable drawable = resources.getDrawable(R.drawable.inner_shadow, null);
            boolean bl3 = talroLiaItemListItem.progressInfo != null;
            progressBar.setBackground(bl3 ? drawable : null);
            OrderProgressBarInfo progressInfo = talroLiaItemListItem.progressInfo;
            if (progressInfo == null) {
                return;
            }
            // The existing layout params are edited in place and then set back, which requests a
            // new layout with the new width.
            ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
            View root = viewHolderTalroLiaItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            int n = root.getWidth();
            Resources viewResources = root.getResources();
            Intrinsics.checkNotNullExpressionValue(viewResources, "view.resources");
            // For example, a 720 px root, a 24 px margin and a maxWidthFraction of 0.3 give (720 -
            // 48) * 0.3 = 201.6, which is cast to 201 px.
            layoutParams.width = (int)((n - viewResources.getDimensionPixelSize(R.dimen.margin) * 2) * progressInfo.maxWidthFraction);
            progressBar.setLayoutParams(layoutParams);
            progressBar.setProgressBarInfo(progressInfo, false);
        }

        @Override
        public Class<TalroLiaItemListItem> getItemClass() {
            return TalroLiaItemListItem.class;
        }
    }
}
