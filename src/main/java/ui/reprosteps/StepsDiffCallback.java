/*
 * Lets DiffUtil compare two repro step lists. Steps with the same number count as the same item,
 * and equals decides whether that item's content changed.
 */
package ui.reprosteps;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import models.ReproStep;

public class StepsDiffCallback extends DiffUtil.Callback {
    public final List<ReproStep> oldSteps;
    public final List<ReproStep> newSteps;

    public StepsDiffCallback(List<ReproStep> oldSteps, List<ReproStep> newSteps) {
        this.oldSteps = oldSteps;
        this.newSteps = newSteps;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldSteps.get(oldItemPosition).number == newSteps.get(newItemPosition).number;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Content equality depends on ReproStep.equals. Without an override, only the same object
        // counts as unchanged.
        return newSteps.get(newItemPosition).equals(oldSteps.get(oldItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newSteps.size();
    }

    @Override
    public int getOldListSize() {
        return oldSteps.size();
    }
}
