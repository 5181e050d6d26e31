/*
 * An immutable list row for a captured signature, holding the signature image source, an optional
 * map image URL, coordinates text, and date and time strings. All five fields are nullable and all
 * are compared in equals and hashCode. The row never carries an action, and any two signature
 * items count as the same content. The nested Factory inflates and binds the row, loading the
 * signature and map images with Glide and showing or hiding the image, map, marker and coordinates
 * views according to which fields are present.
 */
package app.ticket;

import android.content.res.ColorStateList;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import app.auth.StringAppender;
import com.bumptech.glide.RequestManager;
import app.ui.text.TextFormatter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.eltara.k.common.app.ExtensionKt;
import com.bumptech.glide.Glide;
import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.common.databinding.ViewHolderTicketItemSignatureBinding;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TicketSignatureItem implements TicketListItem {

	public static final Factory FACTORY = new Factory(null);
	public final String eSignature;
	public final String locationUrl;
	public final String locationCoordinates;
	public final String date;
	public final String time;

	public TicketSignatureItem(String str, String str2, String str3, String str4, String str5) {
		eSignature = str;
		locationUrl = str2;
		locationCoordinates = str3;
		date = str4;
		time = str5;
	}

	@Override
	public TicketListAction getAction() {
		return null;
	}

	@Override
	public boolean isContentSame(Diffable other) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
		// Any other signature item counts as the same content regardless of its fields, so only
		// equals tells two signatures apart.
		return other instanceof TicketSignatureItem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TicketSignatureItem)) {
			return false;
		}
		TicketSignatureItem ticketListSignature = (TicketSignatureItem) other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(eSignature, ticketListSignature.eSignature)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(locationUrl, ticketListSignature.locationUrl)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(locationCoordinates, ticketListSignature.locationCoordinates)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(date, ticketListSignature.date)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(time, ticketListSignature.time)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = eSignature;
		// This is a fold with multiplier 31 in which null fields count as 0. For example, all
		// fields null gives 0, and only time "a" set gives 97.
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = locationUrl;
		int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
		String str3 = locationCoordinates;
		int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
		String str4 = date;
		int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
		String str5 = time;
		return hashCode4 + (str5 != null ? str5.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "TicketListSignature(eSignature=" + eSignature + ", locationUrl=" + locationUrl + ", locationCoordinates=" + locationCoordinates + ", date=" + date + ", time=" + StringAppender.appendAndBuild(new StringBuilder(), time, ')');
	}

	public static final class Factory implements BindingDelegate<TicketSignatureItem, Object, ViewHolderTicketItemSignatureBinding> {

		public Factory(DefaultConstructorMarker marker) {}

		@Override
		public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemSignatureBinding> getInflater() {
			return TicketSignatureItem$Factory$SignatureInflater.INSTANCE;
		}

		@Override
		public void bind(ViewHolderTicketItemSignatureBinding binding, TicketSignatureItem item, Object listener, LifecycleOwner owner, boolean z) {
			Intrinsics.checkNotNullParameter(binding, "<this>");
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
			binding.signatureDate.setText(item.date);
			binding.signatureTime.setText(item.time);
			binding.signatureImage.setEnabled(false);
			View signatureLocationMarker = binding.signatureLocationMarker;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signatureLocationMarker, "signatureLocationMarker");
			// The marker is VISIBLE only when ExtensionKt.isNotNullOrBlank accepts locationUrl and
			// GONE otherwise, so a reused row does not keep an earlier visibility.
			signatureLocationMarker.setVisibility(ExtensionKt.isNotNullOrBlank(item.locationUrl) ? View.VISIBLE : View.GONE);
			OutlinedTextView outlinedTextView = binding.signatureCoordinates;
			String str = item.locationCoordinates;
			TextFormatter.setTextOrHide(outlinedTextView, str);
			// The coordinates get a 2dp stroke in fontPrimaryLight. The color is applied only when
			// the resource lookup returns a list; otherwise the view keeps its current stroke
			// color.
			outlinedTextView.setStrokeWidthDp(2.0f);
			OutlinedTextView outlinedTextView2 = outlinedTextView;
			ColorStateList strokeColor = ResourcesCompat.getColorStateList(outlinedTextView2.getResources(), R.color.fontPrimaryLight, null);
			if (strokeColor != null) {
				outlinedTextView2.setStrokeColor(strokeColor);
			}
			ImageView signatureLocation = binding.signatureLocation;
			// The map image follows the same visibility rule as the marker.
			signatureLocation.setVisibility(ExtensionKt.isNotNullOrBlank(item.locationUrl) ? View.VISIBLE : View.GONE);
			binding.signatureLocation.setClipToOutline(true);
			// Any root click listener is removed, so a reused view does not keep one from another
			// row.
			binding.getRoot().setOnClickListener(null);
			String str2 = item.eSignature;
			// Sources that start with this data-URI prefix are treated as inline image data. The
			// prefix is stripped, the rest is Base64-decoded with default flags, and the bytes are
			// loaded. Any other non-null string goes to Glide as a path or URL. Invalid Base64
			// makes Base64.decode throw IllegalArgumentException.
			String str3 = "data:image/png;base64,";

			ViewTarget target = null;
			if (str2 != null) {
				String str4 = str2;

				if (StringsKt.startsWith(str4, str3, false)) {
					RequestManager requestManager = Glide.with(binding.signatureImage);
					target = ((RequestBuilder) requestManager.asDrawable().load(Base64.decode(StringsKt.replace(str4, str3, "", false), 0))).into(binding.signatureImage);
				} else {
					RequestManager requestManager3 = Glide.with(binding.signatureImage);
					RequestBuilder requestBuilder = requestManager3.asDrawable();
					requestBuilder.load(str2);
					target = requestBuilder.into(binding.signatureImage);
				}
			}

			// target stays null only when eSignature is null, because both branches assign the
			// result of into(). In that case the image is set GONE; otherwise it is set VISIBLE.
			if (target == null) {
				ImageView signatureImage = binding.signatureImage;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signatureImage, "signatureImage");
				signatureImage.setVisibility(View.GONE);
			} else {
				binding.signatureImage.setVisibility(View.VISIBLE);
			}
			String str5 = item.locationUrl;
			// The map image is requested whenever locationUrl is non-null, even when it is blank,
			// while its visibility above follows the blank check.
			if (str5 != null) {
				RequestManager requestManager4 = Glide.with(binding.signatureLocation);
				RequestBuilder locationRequest = requestManager4.asDrawable();
				locationRequest.load(str5);
				locationRequest.into(binding.signatureLocation);
			}

			LinkedHashMap linkedHashMap = new LinkedHashMap();
			for (int i = 0; i < "".length(); i++) {
				char charAt = "".charAt(i);
				Character ch = Character.toLowerCase(charAt);
				Object obj = linkedHashMap.get(ch);
				if (obj == null) {
					obj = new ArrayList();
					linkedHashMap.put(ch, obj);
				}
				((List) obj).add(Character.valueOf(charAt));
			}

			if (!linkedHashMap.isEmpty()) {
				for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
					((List) entry.getValue()).size();
				}
			}
		}

		@Override
		public Class<TicketSignatureItem> getItemClass() {
			return TicketSignatureItem.class;
		}
	}
}
