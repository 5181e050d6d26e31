/*
 * Customer list of legal agreement links, built by buildLegalItems with the driver flag set to
 * false. The intro text view is hidden once the view is created.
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

public final class CustomerLegalAgreementsFragment extends CommonListFragment {
    public LegalAgreementItems aboutHelper;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public OptionItem[] getOptions() {
        LegalAgreementItems legalAgreementItems = this.aboutHelper;
        if (legalAgreementItems != null) {
            // Passing false selects the non-driver set of legal items.
            return legalAgreementItems.buildLegalItems(this, false);
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutHelper");
        throw null;
    }

    @Override
    public int getIntroTextResId() {
        return R.string.kMapp_signOnLegalAgreement_title_legalAgreements;
    }

    @Override
    public int getVersionCode() {
        return R.string.kMCapp_legalAgreements_appBar_title;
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
        if (textView != null) {
            // Hidden even though getIntroTextResId supplies a string; the null check tolerates a
            // layout without intro text.
            ExtensionKt.setVisible(textView, false);
        }
    }

    @Override
    public void clearCachedViews() {
        // Empties the id-to-view cache, as onDestroyView does.
        this.viewCache.clear();
    }
}
