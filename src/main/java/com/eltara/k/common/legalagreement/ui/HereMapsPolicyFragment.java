/*
 * List screen of three link items for map service policy documents. Each item pairs a URL string
 * resource with a label resource and this fragment. The intro text is hidden once the view is
 * created.
 */
package com.eltara.k.common.legalagreement.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.common.CommonListFragment;
import com.eltara.k.customer.R;

import app.click.LegalAgreementItems;
import options.OptionItem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HereMapsPolicyFragment extends CommonListFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public LegalAgreementItems aboutListHelper;

    @Override
    public OptionItem[] getOptions() {
        LegalAgreementItems legalAgreementItems = this.aboutListHelper;
        if (legalAgreementItems != null) {
            Intrinsics.checkNotNullParameter(this, "fragment");
            // Fixed order: service terms, acceptable use policy, then terms and notices; every
            // call creates fresh items.
            return new OptionItem[]{legalAgreementItems.createLinkItem(legalAgreementItems.strings.getString(R.string.kMDapp_legalAgreements_serviceTerms_url), R.string.kMDapp_listElement_serviceTerms, this), legalAgreementItems.createLinkItem(legalAgreementItems.strings.getString(R.string.kMDapp_legalAgreements_acceptableUsePolicy_url), R.string.kMDapp_listElement_acceptableUsePolicy, this), legalAgreementItems.createLinkItem(legalAgreementItems.strings.getString(R.string.kMDapp_legalAgreements_termsAndNotices_url), R.string.kMDapp_listElement_termsAndNotices, this)};
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
        throw null;
    }

    @Override
    public int getIntroTextResId() {
        return R.string.kMDapp_header_hereMapsPolicy;
    }

    @Override
    public int getVersionCode() {
        // The same resource serves as both the title and the intro text.
        return R.string.kMDapp_header_hereMapsPolicy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = this.introText;
        // Unlike the null-checked version in CustomerLegalAgreementsFragment, this throws if
        // introText is null, so super.onViewCreated has to have set it.
        Intrinsics.checkNotNullExpressionValue(textView, "introText");
        ExtensionKt.setVisible(textView, false);
    }

    @Override
    public void clearCachedViews() {
        // Empties the id-to-view cache, as onDestroyView does.
        this.viewCache.clear();
    }
}
