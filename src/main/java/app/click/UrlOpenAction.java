/*
 * Runs the work behind a link click: it opens the stored URL in the activity's web view, labelled
 * with a string looked up by resource id. UrlClickListener builds it and passes it to
 * BaseFragment.runIfAttached as a no-argument Kotlin function.
 */
package app.click;

import android.content.Context;
import android.view.View;

import app.activity.BaseActivity;

import com.eltara.k.common.app.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlOpenAction extends Lambda implements Function0 {
    public final String url;
    public final int urlAccessibilityResId;
    public final View v;
    public final LegalAgreementItems owner;
    public final BaseFragment fragment;

    public UrlOpenAction(LegalAgreementItems owner, BaseFragment fragment, String url, int urlAccessibilityResId, View view) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
        this.url = url;
        this.urlAccessibilityResId = urlAccessibilityResId;
        this.v = view;
    }

    @Override
    public Object invoke() {
        Context context = this.v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        // Nothing happens unless the clicked view sits in a BaseActivity and the fragment reports
        // no saved state; invoke still returns Unit either way.
        if (context instanceof BaseActivity && !this.fragment.isStateSaved()) {
            // The accessibility label is resolved through the owner's strings, not the view's context.
            ((BaseActivity) context).openWebView(this.url, this.owner.strings.getString(this.urlAccessibilityResId), false);
        }
        return Unit.INSTANCE;
    }
}
