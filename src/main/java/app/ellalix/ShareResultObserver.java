/*
 * Reacts to each state of a report-access load started by observeAndShare. A loading state shows
 * the host activity's loading indicator, and an error closes the host and hands the error to the
 * activity. Success turns the access id into a download URL and then follows the presenter's share
 * method: a QR code screen, a text share sheet or the PDF viewer. After that it dismisses the
 * chooser. The ticket type picks the QR screen's title and caption, and the text provider builds
 * the shared text.
 */
package app.ellalix;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.activity.StringProvider;
import app.model3.ReportAccess;

import com.eltara.k.common.share.ShareQrCodeFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import androidx.core.os.BundleKt;
import app.share.ShareQrCodeInput;

import java.util.Arrays;
import java.util.Objects;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

import app.customer.tickets.CustomerTicketsData;
import app.orders.request.Order;
import order.OrderDisplayFormatter;

public final class ShareResultObserver implements Observer {
	public final EllaLixPresenter presenter;
	/**
	 * Only read for the QR method, where it selects title and caption.
	 */
	public final ShareTarget ticketType;
	public final String title;
	public final Function1 textProvider;

	public ShareResultObserver(EllaLixPresenter presenter, ShareTarget ticketType, String title, Function1 textProvider) {
		this.presenter = presenter;
		this.ticketType = ticketType;
		this.title = title;
		this.textProvider = textProvider;
	}

	@Override
	public final void onChanged(Object obj) {
		EllaLixPresenter presenter = this.presenter;
		ShareTarget ticketType = this.ticketType;
		String title = this.title;
		Function1 textProvider = this.textProvider;
		ViewState viewState = (ViewState) obj;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(ticketType, "$ticketType");
		Intrinsics.checkNotNullParameter(title, "$title");
		Intrinsics.checkNotNullParameter(textProvider, "$getText");
		Objects.requireNonNull(viewState);
		if (viewState instanceof LoadingState) {
			// Loading is shown only when the fragment sits in a BaseActivity; otherwise the state
			// is ignored.
			FragmentActivity activity = ((EllaLixChooserBottomSheetDialogFragment) presenter.view).getActivity();
			if (!(activity instanceof BaseActivity)) {
				activity = null;
			}
			BaseActivity activity2 = (BaseActivity) activity;
			if (activity2 != null) {
				activity2.showLoading();
				return;
			}
			return;
		} else if (viewState instanceof SuccessResult) {
			((EllaLixChooserBottomSheetDialogFragment) presenter.view).dismissHostActivity();
			// The path is the access id after v1/report/download/, so id abc gives
			// v1/report/download/abc. The next line appends it to the base address from a system
			// property or its built-in fallback.
			String format = String.format("v1/report/download/%s", Arrays.copyOf(new Object[]{((ReportAccess) viewState.getValue()).accessId}, 1));
			Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
			String url = Intrinsics.stringPlus(System.getProperty("eltara.api.url", "https://api.ticketshare.example/api/"), format);
			// 0: show as QR code, 1: share as text, 2: open the PDF
			int ordinal = presenter.shareMethod.ordinal();
			Pair<String, String> pair2;
			ShareQrCodeInput shareQrCodeInput;
			String str;
			if (ordinal != 0) {
				if (ordinal != 1) {
					// An ordinal other than these three leaves the URL unused, but the chooser is
					// still dismissed below.
					if (ordinal == 2) {
						Fragment fragment = (EllaLixChooserBottomSheetDialogFragment) presenter.view;
						Objects.requireNonNull(fragment);
						Intrinsics.checkNotNullParameter(url, "url");
						// Opens the URL in whatever app handles PDFs.
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setDataAndType(Uri.parse(url), "application/pdf");
						fragment.startActivity(intent);
					}
				} else {
					Fragment fragment2 = (EllaLixChooserBottomSheetDialogFragment) presenter.view;
					// The text is built only here, so the text providers run only for the text
					// method.
					String text = (String) textProvider.invoke(url);
					Objects.requireNonNull(fragment2);
					Intrinsics.checkNotNullParameter(title, "title");
					Intrinsics.checkNotNullParameter(text, "text");
					FragmentActivity requireActivity = fragment2.getActivity();
					// A detached fragment has no activity, and then no share sheet opens.
					if (requireActivity != null) {
						// The calling package is recorded under both the androidx and the
						// support-library extra keys.
						Intent intent2 = new Intent().setAction("android.intent.action.SEND");
						intent2.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", requireActivity.getPackageName());
						intent2.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", requireActivity.getPackageName());
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
						// Unwrap the context until the hosting activity is found
						Context context = requireActivity;
						Activity activity3;
						while (true) {
							// Walks base contexts until an Activity is found; a context that is
							// not a ContextWrapper ends the search with null.
							if (!(context instanceof ContextWrapper)) {
								activity3 = null;
								break;
							}
							if (context instanceof Activity) {
								activity3 = (Activity) context;
								break;
							}
							context = ((ContextWrapper) context).getBaseContext();
						}
						// When no activity is reached, the calling-activity extras are left out.
						if (activity3 != null) {
							ComponentName componentName = activity3.getComponentName();
							intent2.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
							intent2.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
						}
						intent2.setType("text/plain");
						intent2.putExtra("android.intent.extra.TEXT", (CharSequence) text);
						intent2.putExtra("android.intent.extra.SUBJECT", title);
						intent2.setAction("android.intent.action.SEND");
						// Dropping any stream and clip data keeps this a plain-text share.
						intent2.removeExtra("android.intent.extra.STREAM");
						intent2.setClipData(null);
						// Masking with -2 clears the lowest flag bit,
						// FLAG_GRANT_READ_URI_PERMISSION, so no URI read grant goes to the target.
						intent2.setFlags(intent2.getFlags() & -2);
						// The chooser is titled with the subject, and the activity then slides in
						// from the bottom.
						requireActivity.startActivity(Intent.createChooser(intent2, title));
						requireActivity.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.stay);
					}
				}
			} else {
				EllaLixView ellaLixView = presenter.view;
				// Ordinal 0 titles by ticket number, 1 by mix code and 2 by order reference. Any
				// further ShareTarget constant throws NoWhenBranchMatchedException.
				int ordinal2 = ticketType.ordinal();
				if (ordinal2 == 0) {
					str = presenter.strings.formatString(R.string.kMapp_ticketNumber_title, presenter.ticketNumberText());
					pair2 = new Pair<>(str, presenter.strings.getString(R.string.kMCapp_text_qrCodeText_ticket));
				} else if (ordinal2 != 1) {
					if (ordinal2 == 2) {
						str = presenter.strings.formatString(R.string.kMCapp_appBarTitle_orderNumber, presenter.orderReferenceText());
						pair2 = new Pair<>(str, presenter.strings.formatString(R.string.kMCapp_text_qrCodeText, presenter.orderReferenceText()));
					} else {
						throw new NoWhenBranchMatchedException();
					}
				} else {
					StringProvider baseStringProvider = presenter.strings;
					Object[] objArr = new Object[1];
					OrderDisplayFormatter orderDisplayFormatter = presenter.formatter;
					// The selected ticket is looked up once for its order and once for its
					// payload. When none is selected, both arguments to getSecondaryInfo are null.
					CustomerTicketsData findSelectedTicket = presenter.findSelectedTicket();
					Order order = findSelectedTicket == null ? null : findSelectedTicket.order;
					CustomerTicketsData findSelectedTicket2 = presenter.findSelectedTicket();
					objArr[0] = orderDisplayFormatter.getSecondaryInfo(order, findSelectedTicket2 == null ? null : findSelectedTicket2.payload);
					str = baseStringProvider.formatString(R.string.kMCapp_mixCode_title, objArr);
					pair2 = new Pair<>(str, presenter.strings.getString(R.string.kMCapp_text_qrCodeText_tickets));
				}
				String str2 = pair2.getFirst();
				// The QR screen receives the chosen title, the caption and the download URL.
				shareQrCodeInput = new ShareQrCodeInput(str2, pair2.getSecond(), url);
				Fragment fragment3 = (EllaLixChooserBottomSheetDialogFragment) ellaLixView;
				Objects.requireNonNull(fragment3);
				Intrinsics.checkNotNullParameter(shareQrCodeInput, "shareQrCodeInput");
				Intrinsics.checkNotNullParameter(shareQrCodeInput, "shareQrCodeInput");
				ShareQrCodeFragment shareQrCodeFragment = new ShareQrCodeFragment();
				// The input travels in the fragment's arguments under the SHARE_QR_CODE_INPUT key.
				shareQrCodeFragment.setArguments(BundleKt.bundleOf(new Pair<>("SHARE_QR_CODE_INPUT", shareQrCodeInput)));
				FragmentActivity activity = fragment3.getActivity();
				if (!(activity instanceof BaseActivity)) {
					activity = null;
				}
				BaseActivity activity4 = (BaseActivity) activity;
				if (activity4 != null) {
					// Shown through the host BaseActivity with slide and fade animations; without
					// one, nothing appears.
					activity4.replaceFragment(shareQrCodeFragment, true, R.anim.slide_in_bottom_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
				}
			}
			((EllaLixChooserBottomSheetDialogFragment) presenter.view).dismiss();
			return;
		} else if (viewState instanceof ErrorState) {
			((EllaLixChooserBottomSheetDialogFragment) presenter.view).dismissHostActivity();
			EllaLixView ellaLixView2 = presenter.view;
			Throwable th = viewState.getError();
			FragmentActivity activity = ((EllaLixChooserBottomSheetDialogFragment) ellaLixView2).getActivity();
			if (!(activity instanceof BaseActivity)) {
				activity = null;
			}
			BaseActivity activity5 = (BaseActivity) activity;
			if (activity5 != null) {
				activity5.handleLoadingError(th);
			}
		}
	}
}
