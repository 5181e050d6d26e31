/*
 * Runnable that, when run, asks the given fragment's presenter to retry.
 */
package tr;

import com.eltara.k.customer.report.volume.TalroLiaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRefreshTask implements Runnable {
    public final int initialSizeBytes;
    public final TalroLiaFragment fragment;

    public FragmentRefreshTask(TalroLiaFragment fragment, int sender) {
        // The constructor argument is stored only to choose a branch in run.
        this.initialSizeBytes = sender;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so any value of initialSizeBytes, zero or not, ends in
        // a single onRetry on the fragment's presenter.
        if (this.initialSizeBytes != 0) {
            TalroLiaFragment fragment = this.fragment;
            int defaultFlag = TalroLiaFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getPresenter().onRetry();
        } else {
            TalroLiaFragment fragment2 = this.fragment;
            int defaultFlag2 = TalroLiaFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            fragment2.getPresenter().onRetry();
        }
    }
}
