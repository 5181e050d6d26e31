/*
 * Handles a click on a link by packing the captured fragment, owner, URL and label resource id,
 * plus the clicked view, into an UrlOpenAction and passing it to the fragment's runIfAttached.
 */
package app.click;

import android.view.View;

import com.eltara.k.common.app.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UrlClickListener implements View.OnClickListener {
    public final String url;
    public final int urlAccessibilityResId;
    public final LegalAgreementItems owner;
    public final BaseFragment fragment;

    public UrlClickListener(BaseFragment fragment, LegalAgreementItems owner, String url, int urlAccessibilityResId) {
        this.fragment = fragment;
        this.owner = owner;
        this.url = url;
        this.urlAccessibilityResId = urlAccessibilityResId;
    }

    @Override
    public final void onClick(final View view) {
        final BaseFragment fragment = this.fragment;
        final LegalAgreementItems owner = this.owner;
        final String url = this.url;
        final int urlAccessibilityResId = this.urlAccessibilityResId;
        // Kotlin's null checks throw here if the listener was built with a null fragment, owner or
        // URL; the int resource id needs none.
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        fragment.runIfAttached(new UrlOpenAction(owner, fragment, url, urlAccessibilityResId, view));
    }
}
