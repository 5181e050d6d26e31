/*
 * Holds the views of one repro step row and handles its clicks: a tap on the row opens the step
 * and a tap on delete removes it, both through StepsView. The adapter sets title and step while
 * binding and registers this holder as the click listener. Both must be set before any click
 * arrives.
 */
package ui.reprosteps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import models.ReproStep;

public class StepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView screenshotView;
    public final ImageView deleteButton;
    public final StepsView stepsView;
    public String title;
    public ReproStep step;


    public StepViewHolder(View view, StepsView stepsView) {
        super(view);
        //UI
        titleView = view.findViewById(R.id.ib_bug_repro_step_title);
        subtitleView = view.findViewById(R.id.ib_bug_repro_step_sub_title);
        screenshotView = view.findViewById(R.id.ib_bug_repro_step_screenshot);
        deleteButton = view.findViewById(R.id.ib_bug_repro_step_delete);

        this.stepsView = stepsView;
    }

    @Override
    public void onClick(View v) {
        // The row is matched by identity and the delete button by id, and step must not be null in
        // either branch.
        if (v == itemView) {
            stepsView.openStep(title, step.path);
        } else if (v.getId() == R.id.ib_bug_repro_step_delete) {
            stepsView.deleteStep(getAdapterPosition(), step);
        }
    }
}
