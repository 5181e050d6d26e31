/*
 * Screen for reviewing legal agreements, with two switches and an accept button. The view model's
 * model LiveData is observed for the lifetime of the view and drives the UI through
 * LegalFragmentObserver mode 0. The switches report to LegalAgreementCheckListener modes 0 and 1.
 * A click on accept starts observing the view model's events with observer mode 1. As a
 * ViewBinder, bindViews receives a TermsListItem and opens the URL for its type in the hosting
 * BaseActivity's web view, using the item text as the second argument.
 */
package com.eltara.k.common.device.legal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import app.activity.BaseActivity;
import adapters.ViewBinder;
import app.click.LegalAgreementItems;
import app.legal.LegalAgreementCheckListener;
import app.legal.LegalAgreementsModel;
import app.legal.LegalAgreementsViewModel;
import app.legal.LegalFragmentObserver;
import app.legal.TermsListItem;
import app.analytics.AnalyticsBase;
import app.ui.clicks.DebouncedClickListener;
import app.util2.KeyboardUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LegalAgreementsFragment extends BaseFragment implements ViewBinder {
    public static final int INITIAL_STATE = 0;
    public LegalAgreementsViewModel legalAgreementsViewModel;
    public AnalyticsBase legalHelper;
    public LegalAgreementItems aboutListHelper;
    public String selectedAgreement;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public String getVersionName() {
        return this.selectedAgreement;
    }

    public final LegalAgreementItems getAboutListHelper() {
        LegalAgreementItems legalAgreementItems = this.aboutListHelper;
        if (legalAgreementItems != null) {
            return legalAgreementItems;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
        throw null;
    }

    public final LegalAgreementsViewModel getLegalAgreementsViewModel() {
        LegalAgreementsViewModel legalAgreementsViewModel = this.legalAgreementsViewModel;
        if (legalAgreementsViewModel != null) {
            return legalAgreementsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("legalAgreementsViewModel");
        throw null;
    }

    /**
     * Opens str in the hosting BaseActivity's web view with str2 as the second argument. It does
     * nothing when the context is not a BaseActivity or when state is already saved, so no
     * navigation starts after onSaveInstanceState.
     */
    public final void openUrl(String str, String str2) {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            if (isStateSaved()) {
                return;
            }
            ((BaseActivity) context).openWebView(str, str2, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // Reads the model's current value directly; before any value has been set it is null,
            // and the title passed on is then null too.
            LegalAgreementsModel legalAgreementsModel = (LegalAgreementsModel) getLegalAgreementsViewModel().getModel().getValue();
            String str2 = null;
            if (legalAgreementsModel == null) {
                str = null;
            } else {
                str = legalAgreementsModel.title;
            }
            int defaultValue = BaseActivity.DEFAULT_VALUE;
            // str2 is never assigned, so showInfo receives the title and null.
            baseActivity.showInfo(str, str2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        KeyboardUtils.hideKeyboard(getActivity());
        return layoutInflater.inflate(R.layout.fragment_legal_agreements, viewGroup, false);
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
        // Tying the observer to the view lifecycle stops it at onDestroyView and prevents
        // duplicate observers when the view is recreated.
        getLegalAgreementsViewModel().getModel().observe(getViewLifecycleOwner(), new LegalFragmentObserver(this, 0));
        // Only this switch is null-checked; the electronic agreement switch and the accept button
        // are cast and used directly, so the layout has to contain both of them.
        Switch legalSwitch = (Switch) findCachedViewById(R.id.switchLegalAgreements);
        if (legalSwitch != null) {
            legalSwitch.setOnCheckedChangeListener(new LegalAgreementCheckListener(this, 0));
        }
        ((Switch) findCachedViewById(R.id.switchElectronicAgreement)).setOnCheckedChangeListener(new LegalAgreementCheckListener(this, 1));
        ((Button) findCachedViewById(R.id.acceptButton)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onClicked(View view) {
                LiveData liveData = LegalAgreementsFragment.this.getLegalAgreementsViewModel().getEvents();
                // If getEvents returns null, the click has no effect.
                if (liveData != null) {
                    LifecycleOwner viewLifecycleOwner = LegalAgreementsFragment.this.getViewLifecycleOwner();
                    LegalAgreementsFragment legalAgreementsFragment = LegalAgreementsFragment.this;
                    liveData.observe(viewLifecycleOwner, new LegalFragmentObserver(legalAgreementsFragment, 1));
                }
            }
        });
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    /**
     * Same lookup as in the other fragments: a cached hit, else findViewById on the root with hits
     * cached and misses returned as null.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void bindViews(Object obj, View[] viewArr) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(viewArr, "sharedTransitionViews");
        // The item has to be a TermsListItem or the cast throws; its text is passed as the second
        // argument to openUrl.
        TermsListItem termsListItem = (TermsListItem) obj;
        String str = termsListItem.text;
        // DISCLAIMER and ELECTRONIC_SIGNATURE take their URLs from string resources, while the
        // other three types ask the helper; any other value opens nothing.
        switch (termsListItem.type) {
            case DISCLAIMER:
                openUrl(getAboutListHelper().strings.getString(R.string.common_legalAgreements_impressum_url_de), str);
                return;
            case ELECTRONIC_SIGNATURE:
                openUrl(getAboutListHelper().strings.getString(R.string.kMCapp_legalAgreements_electronicSignatures_url), str);
                return;
            case COOKIE_POLICY:
                openUrl(getAboutListHelper().getCookiesPolicyUrl(), str);
                return;
            case PRIVACY_POLICY:
                openUrl(getAboutListHelper().getPrivacyPolicyUrl(), str);
                return;
            case TERMS_AND_CONDITIONS:
                // The terms URL depends on whether the view model currently enables the accept
                // button.
                openUrl(getAboutListHelper().getTermsAndConditionsUrl(getLegalAgreementsViewModel().isAcceptButtonEnabled()), str);
                return;
            default:
                return;
        }
    }
}
