/*
 * Builds a bottom sheet of three rows (this ticket, this mix, this order) and binds each row's tap
 * to its own share action, which is handed this fragment. The chosen share method travels in the
 * fragment arguments: newInstance writes it and getShareMethod reads it back. dismissHostActivity
 * lets callers end the host's loading state once a share request is done.
 */
package com.eltara.k.customer.share.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;
import app.ellalix.EllaLixContract;
import app.ellalix.EllaLixView;
import app.ellalix.MixShareAction;
import app.ellalix.OrderShareAction;
import app.ellalix.SingleTicketShareAction;
import app.sharemethod.ShareMethod;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Second step of sharing: what to share (the selected ticket, its mix or its whole order). The
 * method chosen in the share-type sheet comes in the arguments under SHARE_METHOD; the injected
 * presenter reads it through getShareMethod().
 */
public final class EllaLixChooserBottomSheetDialogFragment extends DaggerBottomSheetDialogFragment implements EllaLixView {

    /**
     * newInstance and getShareMethod must use this same key, or every reader falls back to the
     * QR-code default.
     */
    public static final String KEY_SHARE_METHOD = "SHARE_METHOD";

    public EllaLixContract presenter;

    public static EllaLixChooserBottomSheetDialogFragment newInstance(ShareMethod shareMethod) {
        Intrinsics.checkNotNullParameter(shareMethod, "shareMethod");
        EllaLixChooserBottomSheetDialogFragment fragment = new EllaLixChooserBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        // Keeping the method in the arguments rather than a field lets it survive the fragment
        // being recreated, since the framework restores arguments.
        arguments.putSerializable(KEY_SHARE_METHOD, shareMethod);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final EllaLixContract getPresenter() {
        EllaLixContract ellaLixContract = this.presenter;
        // Reading the presenter before injection throws instead of handing back null.
        if (ellaLixContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return ellaLixContract;
    }

    /**
     * The method passed to newInstance; QR code when the arguments hold none.
     */
    public final ShareMethod getShareMethod() {
        Bundle arguments = getArguments();
        // A missing bundle, a missing key or a value of another type all come out as null here,
        // and so as the default below.
        Object shareMethod = arguments == null ? null : arguments.getSerializable(KEY_SHARE_METHOD);
        return shareMethod instanceof ShareMethod ? (ShareMethod) shareMethod : ShareMethod.SHARE_QR_CODE;
    }

    /**
     * Ends the host activity's loading state that a share request started.
     */
    public final void dismissHostActivity() {
        FragmentActivity activity = getActivity();
        // With any other host activity nothing happens.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_ella_lix_chooser, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView thisTicket = (TextView) findCachedView(R.id.thisTicket);
        // Each row gets its click action only when the layout holds it, so a missing row is
        // skipped rather than failing.
        if (thisTicket != null) {
            ExtensionKt.setOnClick(thisTicket, new SingleTicketShareAction(this));
        }
        TextView thisMix = (TextView) findCachedView(R.id.thisMix);
        if (thisMix != null) {
            ExtensionKt.setOnClick(thisMix, new MixShareAction(this));
        }
        TextView thisOrder = (TextView) findCachedView(R.id.thisOrder);
        if (thisOrder != null) {
            ExtensionKt.setOnClick(thisOrder, new OrderShareAction(this));
        }
    }
}
