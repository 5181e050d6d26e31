package app.activity;

import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.report.ReportActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back stack listener of the report screen (the other kinds now stand in HideKeyboardOnBackStackChange,
 * CreateOrderBackStackListener, OrderDetailsBackStackListener, PayloadDetailsBackStackListener). The constructor used fixes kind, and kind fixes
 * how target is cast.
 */
public final class DelegatedCallback implements FragmentManager.OnBackStackChangedListener {
    // Selects which kind of target is held and how it reacts to back stack changes.
    public final int kind;
    /**
     * Each constructor sets target and kind together, so the type always matches kind and the
     * casts below cannot fail.
     */
    public final Object target;

    @Override
    public final void onBackStackChanged() {
        // kind 4 is handled by the default branch.
        switch (this.kind) {
            default:
                ReportActivity reportActivity = (ReportActivity) this.target;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                reportActivity.updateNavVisibility();
                return;
        }
    }

    public DelegatedCallback(ReportActivity target) {
        this.kind = 4;
        this.target = target;
    }
}
