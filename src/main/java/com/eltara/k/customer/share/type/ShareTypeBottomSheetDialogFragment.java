package com.eltara.k.customer.share.type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.sharemethod.ShareMethod;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.share.chooser.EllaLixChooserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import sharetype.OpenPdfClickListener;
import sharetype.ShareClickListener;
import sharetype.ShareQrCodeClickListener;
import sharetype.ShareTypeView;

/**
 * First step of sharing from the ticket screen: how to share (QR code, text or PDF). Each option
 * closes this sheet and opens the chooser of what to share with that method.
 */
public final class ShareTypeBottomSheetDialogFragment extends DaggerBottomSheetDialogFragment implements ShareTypeView {


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_share_type, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView shareQrCodeView = (TextView) findCachedView(R.id.shareQrCode);
        if (shareQrCodeView != null) {
            ExtensionKt.setOnClick(shareQrCodeView, new ShareQrCodeClickListener(this));
        }
        TextView shareView = (TextView) findCachedView(R.id.share);
        if (shareView != null) {
            ExtensionKt.setOnClick(shareView, new ShareClickListener(this));
        }
        TextView openPdfView = (TextView) findCachedView(R.id.openPdf);
        if (openPdfView != null) {
            ExtensionKt.setOnClick(openPdfView, new OpenPdfClickListener(this));
        }
    }

    /**
     * The chooser is shown from the same fragment manager as this sheet, so it outlives the
     * dismissal of this one.
     */
    @Override
    public void openShareChooser(ShareMethod shareMethod) {
        Intrinsics.checkNotNullParameter(shareMethod, "shareMethod");
        FragmentManager fragmentManager = getParentFragmentManager();
        EllaLixChooserBottomSheetDialogFragment chooser = EllaLixChooserBottomSheetDialogFragment.newInstance(shareMethod);
        dismiss();
        chooser.show(fragmentManager, chooser.getTag());
    }
}
