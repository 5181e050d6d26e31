package app.dispatch;

import com.google.android.material.chip.ChipGroup;
import com.eltara.k.customer.report.volume.TalroLiaFragment;

/**
 * The period chips of the poured-volume screen (moved out of CallbackDispatcher, selector 25).
 */
public final class PeriodChipListener implements ChipGroup.OnCheckedStateChangeListener {
    public final Object target;

    public PeriodChipListener(TalroLiaFragment volumeFragment) {
        target = volumeFragment;
    }

    /**
     * Selector 25: a period chip of the poured-volume screen was picked. Daily, weekly and monthly
     * go to the presenter's onRetry, onReset and onNext, which log the choice and set the period.
     */
    @Override
    public void onCheckedChanged(ChipGroup group, java.util.List<Integer> checkedIds) {
        TalroLiaFragment volumeFragment = (TalroLiaFragment) this.target;
        if (checkedIds.isEmpty()) {
            return;
        }
        int checkedId = checkedIds.get(0);
        if (checkedId == com.eltara.k.customer.R.id.daily) {
            volumeFragment.getPresenter().onRetry();
        } else if (checkedId == com.eltara.k.customer.R.id.weekly) {
            volumeFragment.getPresenter().onReset();
        } else if (checkedId == com.eltara.k.customer.R.id.monthly) {
            volumeFragment.getPresenter().onNext();
        }
    }

}
