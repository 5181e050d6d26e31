package app.activity;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back stack listener of every BaseActivity. (Taken out of the shared DelegatedCallback, where it
 * was kind 0.)
 */
public final class HideKeyboardOnBackStackChange implements FragmentManager.OnBackStackChangedListener {
    public final Object target;

    public HideKeyboardOnBackStackChange(BaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
                BaseActivity baseActivity = (BaseActivity) this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Closes the keyboard whenever the fragment back stack changes.
                baseActivity.hideKeyboard();
    }
}
