/*
 * Models one spotlight message card and binds it to its view. The item is an immutable value with
 * full field equality. The nested ItemFactory gives the adapter a layout id, decides which items
 * it handles and builds a ViewHolder. On each bind the holder connects clicks to the
 * NotificationActions callbacks and underlines links in the body text. After layout it decides
 * whether the body is truncated, which controls the read-more button and the dismiss button's
 * corner. It then shows either a remote image or a tinted resource icon.
 */
package app.spotlight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;
import announcements2.NotificationActions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.ui.text.TextFormatter;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.Regex;

import java.util.Iterator;
import java.util.regex.Pattern;

public final class SpotlightMessageListItem implements Diffable {
    /**
     * A shared, stateless factory; the marker argument only picks the constructor and is passed
     * null.
     */
    public static final ItemFactory FACTORY = new ItemFactory(null);
    /**
     * The only field that is checked for non-null, and the only one isContentSame compares; every
     * other reference field may be null.
     */
    public final String itemId;
    public final String title;
    public final String body;
    public final Integer iconResId;
    public final String customImageLink;
    public final String date;
    /**
     * hasPrevious and hasNext tell bind whether a card sits on each side, which sets the sign of
     * the horizontal padding.
     */
    public final boolean hasPrevious;
    public final boolean hasNext;

    public SpotlightMessageListItem(String id, String title, String body, Integer iconResId, String customImageLink, String date, boolean hasPrevious, boolean hasNext) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.title = title;
        this.body = body;
        this.iconResId = iconResId;
        this.customImageLink = customImageLink;
        this.date = date;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SpotlightMessageListItem && Intrinsics.areEqual(((SpotlightMessageListItem) other).itemId, this.itemId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotlightMessageListItem)) {
            return false;
        }
        SpotlightMessageListItem spotlightMessageListItem = (SpotlightMessageListItem) obj;
        return Intrinsics.areEqual(this.itemId, spotlightMessageListItem.itemId) && Intrinsics.areEqual(this.title, spotlightMessageListItem.title) && Intrinsics.areEqual(this.body, spotlightMessageListItem.body) && Intrinsics.areEqual(this.iconResId, spotlightMessageListItem.iconResId) && Intrinsics.areEqual(this.customImageLink, spotlightMessageListItem.customImageLink) && Intrinsics.areEqual(this.date, spotlightMessageListItem.date) && this.hasPrevious == spotlightMessageListItem.hasPrevious && this.hasNext == spotlightMessageListItem.hasNext;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same fields as equals, in the same order, so equal
        // items always hash alike; null fields add 0 and each flag adds 1 or 0. For example, with
        // every nullable field null and both flags false, the result is itemId.hashCode() times 31
        // to the seventh power, wrapping on int overflow.
        int prefixHash = ((((this.itemId.hashCode() * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.body == null ? 0 : this.body.hashCode())) * 31;
        Integer iconResId = this.iconResId;
        int middleHash = (((prefixHash + (iconResId == null ? 0 : iconResId.hashCode())) * 31) + (this.customImageLink == null ? 0 : this.customImageLink.hashCode())) * 31;
        String date = this.date;
        return ((((middleHash + (date != null ? date.hashCode() : 0)) * 31) + (this.hasPrevious ? 1 : 0)) * 31) + (this.hasNext ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SpotlightMessageListItem(id=" + this.itemId + ", title=" + this.title + ", body=" + this.body + ", iconResId=" + this.iconResId + ", customImageLink=" + this.customImageLink + ", date=" + this.date + ", hasPrevious=" + this.hasPrevious + ", hasNext=" + this.hasNext + ')';
    }

    public static final class ItemFactory implements ViewHolderFactory<SpotlightMessageListItem, NotificationActions> {
        public ItemFactory(DefaultConstructorMarker configHolder) {
        }

        @Override
        public BaseViewHolder<SpotlightMessageListItem, NotificationActions> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new ViewHolder(view);
        }

        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            return diffable instanceof SpotlightMessageListItem;
        }

        public static final class ViewHolder extends BaseViewHolder<SpotlightMessageListItem, NotificationActions> {
            public final View itemView;
            public final int marginSize;
            public final int paddingSize;
            public final int holyLightColor;
            public final Drawable iconBackground;

            /**
             * Dimensions, colour and drawable are looked up once per holder and reused on every
             * bind; the same iconBackground instance is set each time the resource icon is shown.
             */
            public ViewHolder(View view) {
                super(view);
                this.itemView = view;
                this.marginSize = view.getResources().getDimensionPixelSize(R.dimen.marginSmall);
                this.paddingSize = view.getResources().getDimensionPixelSize(R.dimen.paddingMedium);
                this.holyLightColor = ResourcesCompat.getColor(view.getResources(), R.color.app_holyLight, null);
                this.iconBackground = view.getResources().getDrawable(R.drawable.spotlight_message_icon_background, null);
            }

            @Override
            public void bind(SpotlightMessageListItem item, NotificationActions meta, boolean changed) {
                Intrinsics.checkNotNullParameter(item, "item");
                ConstraintLayout messageContainer = (ConstraintLayout) this.itemView.findViewById(R.id.messageContainer);
                if (messageContainer != null) {
                    ExtensionKt.setOnClick(messageContainer, new SpotlightCardClickAction(meta, item));
                }
                // A side that has a neighbouring card gets marginSize and a side without one gets
                // minus marginSize. For marginSize 8px, a first card (no previous, has next) gets
                // left -8 and right 8, while top and bottom padding keep their current values.
                this.itemView.setPadding(item.hasPrevious ? this.marginSize : -this.marginSize, this.itemView.getPaddingTop(), item.hasNext ? this.marginSize : -this.marginSize, this.itemView.getPaddingBottom());
                TextView date = (TextView) this.itemView.findViewById(R.id.date);
                if (date != null) {
                    date.setText(item.date);
                }
                TextView title = (TextView) this.itemView.findViewById(R.id.title);
                if (title != null) {
                    title.setText(item.title);
                }
                TextView body = (TextView) this.itemView.findViewById(R.id.body);
                if (body != null) {
                    // A null body becomes empty text, so the pattern matching and spans always
                    // have a string to work on.
                    String text = item.body;
                    if (text == null) {
                        text = "";
                    }
                    Context context = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    Intrinsics.checkNotNullParameter(text, "text");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Pattern webUrlPattern = Patterns.WEB_URL;
                    Intrinsics.checkNotNullExpressionValue(webUrlPattern, "WEB_URL");
                    // Runs each pattern separately over the same text. The three match sequences
                    // are joined in the order URL, email, phone and walked once, and every match
                    // is underlined and coloured brandingLight. Text matched by more than one
                    // pattern gets the spans once for each matching pattern.
                    Sequence urlMatches = TextFormatter.createItemFlow(text, new Regex(webUrlPattern));
                    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                    Intrinsics.checkNotNullExpressionValue(emailPattern, "EMAIL_ADDRESS");
                    Sequence emailMatches = TextFormatter.createItemFlow(text, new Regex(emailPattern));
                    Pattern phonePattern = Patterns.PHONE;
                    Intrinsics.checkNotNullExpressionValue(phonePattern, "PHONE");
                    Sequence phoneMatches = TextFormatter.createItemFlow(text, new Regex(phonePattern));
                    SpannableString spannableString = new SpannableString(text);
                    Iterator matches = SequencesKt.plus(SequencesKt.plus(urlMatches, emailMatches), phoneMatches).iterator();
                    while (matches.hasNext()) {
                        MatchGroup matchResult = (MatchGroup) matches.next();
                        TextFormatter.applySpan(spannableString, matchResult.getRange(), new UnderlineSpan());
                        TextFormatter.applySpan(spannableString, matchResult.getRange(), new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.app_brandingLight, null)));
                    }
                    body.setText(spannableString);
                }
                // The body is looked up again here because the truncation check needs its laid-out
                // height and Layout.
                TextView body2 = (TextView) this.itemView.findViewById(R.id.body);
                if (body2 != null) {
                    // A height of zero or less means the body has not been laid out, so its Layout
                    // cannot be read yet. The check is left to ReadMoreToggleRunnable, which is
                    // posted to the view's message queue and so runs after the current pass.
                    if (body2.getHeight() <= 0) {
                        // A GONE view takes no part in layout and would never get a height, so it
                        // is made INVISIBLE, which is measured and laid out but not drawn.
                        if (body2.getVisibility() == View.GONE) {
                            body2.setVisibility(View.INVISIBLE);
                        }
                        body2.post(new ReadMoreToggleRunnable(body2, item, this.itemView, meta));
                    } else {
                        // the body is truncated when the laid-out text differs from the full text
                        boolean isTruncated = !Intrinsics.areEqual(body2.getLayout().getText().toString(), item.body == null ? "" : item.body);
                        MaterialButton dismiss = (MaterialButton) this.itemView.findViewById(R.id.dismiss);
                        if (dismiss != null) {
                            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
                            Resources resources = dismiss.getResources();
                            // density stays 0 when resources or display metrics are missing or
                            // when the body is truncated, which gives a radius of 0.
                            float density = 0.0f;
                            if (resources != null) {
                                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                                if (displayMetrics != null) {
                                    Float displayDensity = Float.valueOf(displayMetrics.density);
                                    // the corner stays square while the read-more button is shown
                                    if (!(!isTruncated)) {
                                        displayDensity = null;
                                    }
                                    Float densityOrNull = displayDensity;
                                    if (densityOrNull != null) {
                                        density = densityOrNull.floatValue();
                                    }
                                }
                            }
                            // The radius is 20dp converted to pixels: at density 2.0 it is 40px,
                            // and it is 0 whenever density was left at 0.
                            float cornerRadius = density * 20.0f;
                            builder.setBottomRightCorner(CornerFamily.ROUNDED, new AbsoluteCornerSize(cornerRadius));
                            dismiss.setShapeAppearanceModel(builder.build());
                            ExtensionKt.setOnClick(dismiss, new SpotlightDismissAction(meta, item));
                        }
                        MaterialButton readMore = (MaterialButton) this.itemView.findViewById(R.id.readMore);
                        if (readMore != null) {
                            // The read-more button is visible only when the body is truncated, and
                            // gets its click action in the same call.
                            ExtensionKt.setClickAndVisible(readMore, isTruncated, new SpotlightReadMoreAction(meta, item));
                        }
                    }
                }
                // set once the custom image has been applied; the resource icon is used otherwise
                Unit customImageApplied = null;
                // A custom image link takes priority over the resource icon.
                String imageLink = item.customImageLink;
                if (imageLink != null) {
                    View itemView = this.itemView;
                    ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
                    if (icon != null) {
                        // Tint and background left by an earlier resource-icon bind are cleared,
                        // so the remote image shows in its own colours.
                        icon.setImageTintList(null);
                    }
                    ImageView icon2 = (ImageView) itemView.findViewById(R.id.icon);
                    if (icon2 != null) {
                        icon2.setBackground(null);
                    }
                    // Glide loads the link asynchronously into the icon and shows the
                    // failed-background drawable as a placeholder until the image arrives.
                    Glide.with(((ImageView) itemView.findViewById(R.id.icon)).getContext()).asDrawable().load(imageLink).placeholder(R.drawable.spotlight_message_icon_failed_background).into((ImageView) itemView.findViewById(R.id.icon));
                    ImageView icon3 = (ImageView) itemView.findViewById(R.id.icon);
                    if (icon3 != null) {
                        icon3.setPadding(0, 0, 0, 0);
                        // Marked as applied only when the icon view exists; otherwise the
                        // resource-icon branch below also runs.
                        customImageApplied = Unit.INSTANCE;
                    }
                }
                // Reached when there is no custom link or the icon view was missing. If iconResId
                // is also null, the icon is not touched and keeps whatever an earlier bind set.
                if (customImageApplied == null) {
                    Number number = item.iconResId;
                    if (number != null) {
                        View itemView = this.itemView;
                        int iconRes = number.intValue();
                        ImageView icon4 = (ImageView) itemView.findViewById(R.id.icon);
                        if (icon4 != null) {
                            icon4.setImageResource(iconRes);
                        }
                        ImageView icon5 = (ImageView) itemView.findViewById(R.id.icon);
                        if (icon5 != null) {
                            icon5.setBackground(this.iconBackground);
                        }
                        ImageView icon6 = (ImageView) itemView.findViewById(R.id.icon);
                        if (icon6 != null) {
                            // The resource icon is tinted holyLight over iconBackground and inset
                            // by paddingSize on every side, undoing the cleared tint and zero
                            // padding of the custom-image path.
                            icon6.setImageTintList(ColorStateList.valueOf(this.holyLightColor));
                        }
                        ImageView icon7 = (ImageView) itemView.findViewById(R.id.icon);
                        if (icon7 != null) {
                            int padding = this.paddingSize;
                            icon7.setPadding(padding, padding, padding, padding);
                        }
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            // The layout inflated for these items; bind looks up its child views by id and skips
            // any that are absent, except the icon on the custom-image path.
            return R.layout.view_holder_spotlight_message;
        }
    }
}
