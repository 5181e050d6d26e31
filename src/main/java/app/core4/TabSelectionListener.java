/*
 * Reports the position of each newly selected tab to a Kotlin callback. Reselection and
 * unselection are ignored, so tapping the tab that is already selected doesn't call it.
 */
package app.core4;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Function1<Integer, Unit> callback;

    public TabSelectionListener(Function1<? super Integer, Unit> function1) {
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is skipped. The position is the zero-based index, so the third tab reports 2.
        if (tab != null) {
            this.callback.invoke(Integer.valueOf(tab.getPosition()));
        }
    }
}
