package app.jalbevel;

import android.widget.Button;

import com.eltara.k.customer.R;

import java.util.List;

import app.jobsite.User;
import network.ViewState;
import site.model.Site;

/**
 * Presenter of the job-site filter button on the order lists: the button names the job sites the
 * user sees ("everything", or the first selected site and how many more). The view model's
 * "loading state" is the user's include_unknown_profiles preference, which leaves the button
 * enabled.
 */
public final class JalbeVelPresenter {
   public final JalbeVelViewModel viewModel;
   public final JalbeVelView view;

   public JalbeVelPresenter(JalbeVelViewModel viewModel, JalbeVelView view) {
      this.viewModel = viewModel;
      this.view = view;
   }

   public final void updateView() {
      JalbeVelActivity activity = (JalbeVelActivity) view;
      Button button = activity.getJalbeVelButton();
      if (button == null) {
         return;
      }
      User user = viewModel.getSelectedSite().getValue();
      List<String> selected = user == null || user.userPreferences == null ? null : user.userPreferences.sitesSelected;
      ViewState<List<Site>> sitesState = viewModel.getSitesResult().getValue();
      List<Site> sites = sitesState == null ? null : sitesState.getValue();
      if (selected == null || selected.isEmpty() || sites == null || selected.size() >= sites.size()) {
         button.setText(R.string.kMCapp_visibleJalbevel_chip_everythingSelected);
         return;
      }
      String firstName = selected.get(0);
      for (Site site : sites) {
         if (selected.get(0).equals(site.siteId)) {
            firstName = site.name;
            break;
         }
      }
      button.setText(selected.size() == 1 ? firstName : firstName + " +" + (selected.size() - 1) + " " + activity.getString(R.string.kMCapp_visibleJalbevel_chip_amountOfAdditionalSelectedJalbevel));
   }

   /**
    * The button was tapped and the filter screen opens: the button shows the selection as it is
    * now, so returning from the filter screen starts from the same state.
    */
   public final void onFilterClicked() {
      updateView();
   }
}
