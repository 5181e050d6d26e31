/*
 * About and settings list screen whose content depends on the boolean argument IS_DRIVER_APP. In
 * driver mode the list comes from LegalAgreementItems.buildLegalItems, the feedback image starts
 * the injected AppInitializer on click, and the intro text is shown. Otherwise the list holds two
 * buttons, for notification settings and CustomerLegalAgreementsFragment, and the intro text is
 * hidden. onViewCreated also fills a version label from the build flavor and appVersionName. The
 * injected fields must be set before the view is created and the options are built.
 */
package com.eltara.k.common.legalagreement.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.common.CommonListFragment;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;
import com.eltara.k.customer.R;

import app.click.LegalAgreementItems;
import dagger.Lazy;
import app.injection.AppInitializer;
import options.OptionItem;
import app.text.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutFragment extends CommonListFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Has to be injected before onViewCreated, which throws when it is unset.
     */
    public String appVersionName;
    /**
     * Wrapped in Lazy, so the initializer is only obtained when the feedback image is tapped.
     */
    public Lazy<AppInitializer> instabugWrapper;
    public LegalAgreementItems aboutListHelper;

    /**
     * False when there are no arguments or the key is absent, so customer mode is the default.
     */
    public final boolean isDriverApp() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("IS_DRIVER_APP");
    }

    @Override
    public int getVersionCode() {
        return isDriverApp() ? R.string.kMDapp_legalAgreement_appBar_title : R.string.kMCapp_settings_appBar_title;
    }

    @Override
    public OptionItem[] getOptions() {
        OptionItem[] items;
        if (isDriverApp()) {
            LegalAgreementItems legalAgreementItems = this.aboutListHelper;
            if (legalAgreementItems != null) {
                items = legalAgreementItems.buildLegalItems(this, isDriverApp());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
                throw null;
            }
        } else {
            LegalAgreementItems legalAgreementItems2 = this.aboutListHelper;
            if (legalAgreementItems2 != null) {
                // Customer mode: two button items, each opening a new fragment instance every time
                // the options are built.
                items = new OptionItem[]{legalAgreementItems2.createButtonItem(R.string.kMCapp_settings_listElement_notifications, new NotificationSettingsFragment()), legalAgreementItems2.createButtonItem(R.string.kMCapp_settings_listElement_legalAgreements, new CustomerLegalAgreementsFragment())};
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
                throw null;
            }
        }
        return items;
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        return new NoScrollLinearLayoutManager(getContext());
    }

    @Override
    public int getIntroTextResId() {
        // In customer mode this returns the app bar title, but onViewCreated hides the intro text
        // in that mode.
        return isDriverApp() ? R.string.kMapp_header_legalAgreements : R.string.kMCapp_settings_appBar_title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item already in the menu when this callback runs, so none of them show
        // while this fragment is active.
        menu.clear();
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
        // Capitalized build flavor followed by a space
        StringBuilder versionBuilder = new StringBuilder().append(StringUtils.isBlank("prod-appstore") ? null : Character.toUpperCase("prod-appstore".charAt(0)) + "rod-appstore").append(' ');
        // The builder so far holds the capitalized flavor and a space, so the label reads
        // Prod-appstore, a space, then appVersionName, which is formatted into the version string.
        String str2 = this.appVersionName;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appVersionName");
            throw null;
        }
        String str = versionBuilder.append(str2).toString();
        TextView textView = (TextView) findCachedViewById(R.id.appVersion);
        if (textView != null) {
            textView.setText(getString(R.string.kMapp_text_appVersion, str));
        }
        if (isDriverApp()) {
            TextView textView2 = (TextView) findCachedViewById(R.id.letUsKnowText);
            if (textView2 != null) {
                textView2.setText(R.string.kDapp_legalAgreement_text_feedback);
            }
            ImageView imageView = (ImageView) findCachedViewById(R.id.instabugImage);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_two_finger_swipe);
                // Click action that fetches the lazily provided AppInitializer and calls
                // initialize on every tap; it throws if the field was never injected.
                final class InstabugAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Lazy<AppInitializer> addressSource = AboutFragment.this.instabugWrapper;
                        if (addressSource != null) {
                            addressSource.get().initialize();
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("instabugWrapper");
                        throw null;
                    }

                    public InstabugAction() {
                        super(0);
                    }
                }

                // The click handler is attached only in driver mode; the customer image below gets
                // a different icon and no handler here.
                ExtensionKt.setOnClick(imageView, new InstabugAction());
            }
            // introText comes from CommonListFragment and may be null, so visibility is set only
            // when it exists.
            View view2 = this.introText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView3 = (TextView) findCachedViewById(R.id.letUsKnowText);
            if (textView3 != null) {
                textView3.setText(R.string.kMapp_text_feedback);
            }
            ImageView imageView2 = (ImageView) findCachedViewById(R.id.instabugImage);
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_shake);
            }
            View view3 = this.introText;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    /**
     * Cached hit, else findViewById on the root with hits cached; a miss returns null and is
     * retried on the next call.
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
}
