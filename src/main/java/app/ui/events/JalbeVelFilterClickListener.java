/*
 * Handles the job sites button of a JalbeVelActivity: it tells the activity's presenter that the
 * filter was clicked, then opens FilterActivity from the presenter's view with the filter screen
 * sliding up. Foreman selection is allowed unless that view is a ReportActivity.
 */
package app.ui.events;

import android.view.View;
import android.app.Activity;
import android.content.Intent;

import com.eltara.k.customer.R;
import com.eltara.k.customer.filter.FilterActivity;
import com.eltara.k.customer.report.ReportActivity;

import app.jalbevel.JalbeVelActivity;
import app.jalbevel.JalbeVelPresenter;
import app.jalbevel.JalbeVelView;

/**
 * The job sites button of a JalbeVelActivity: opens the filter screen. (Taken out of the shared MultiClickListener, where it was type 7.)
 */
public final class JalbeVelFilterClickListener implements View.OnClickListener {
  public final Object target;

  public JalbeVelFilterClickListener(JalbeVelActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            JalbeVelActivity jalbeVelActivity = (JalbeVelActivity) this.target;
            JalbeVelPresenter presenter = jalbeVelActivity.presenter;
            presenter.onFilterClicked();
            // The screen is taken from the presenter's view, not from target. These casts throw
            // ClassCastException if that view is not a JalbeVelActivity.
            Activity activity = (JalbeVelActivity) (JalbeVelView) presenter.view;
            // False when the screen is a ReportActivity, true for any other screen.
            boolean isForemanSelectionAllowed = !(activity instanceof ReportActivity);
            Intent intent = new Intent(activity, FilterActivity.class);
            intent.putExtra("IS_FOREMAN_SELECTION_ALLOWED", isForemanSelectionAllowed);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_up_complete, R.anim.fade_out);
  }
}
