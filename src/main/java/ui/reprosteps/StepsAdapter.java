/*
 * Binds the list of repro steps to StepViewHolder rows inflated from the repro steps item layout.
 * Each bind stores the step and its built title on the holder. It also makes the holder the click
 * listener for the row and the delete button, so clicks reach StepsView. The adapter only reads
 * the steps list; other code replaces it.
 */
package ui.reprosteps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import com.instabug.library.Instabug;
import common.LocalizedStrings;
import models.ReproStep;

import java.util.ArrayList;

public class StepsAdapter extends RecyclerView.Adapter {

    public ArrayList<ReproStep> steps = new ArrayList<>();
    public StepsView stepsView;

    public StepsAdapter(StepsView stepsView) {
        this.stepsView = stepsView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StepViewHolder stepHolder = (StepViewHolder) holder;
        final ReproStep step = steps.get(position);

        stepHolder.step = step;
        // No separator is added, so step number 3 is appended straight after the localized item
        // name.
        stepHolder.title = String.format("%s%s", LocalizedStrings.getString(Instabug.getLocale(stepHolder.itemView.getContext()), R.string.IBGReproStepsListItemName, stepHolder.itemView.getContext()), step.number);

        if (stepHolder.titleView != null) {
            stepHolder.titleView.setText(stepHolder.title);
        }

        if (stepHolder.subtitleView != null) {
            stepHolder.subtitleView.setText(step.subtitle == null ? "" : step.subtitle);
        }

        if (stepHolder.screenshotView != null) {
            stepHolder.screenshotView.setImageBitmap(step.screenshot);
        }

        // The listener is registered on each bind, so a recycled holder acts on whatever step was
        // bound to it last.
        stepHolder.itemView.setOnClickListener(stepHolder);

        if (stepHolder.deleteButton != null) {
            stepHolder.deleteButton.setOnClickListener(stepHolder);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ibg_bug_repro_steps_item, parent, false);
        return new StepViewHolder(view, stepsView);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }
}
