/*
 * Connects the volume report fragment to its model. onPeriodChanged wires the period chips and
 * subscribes TalroLiaObserver instances to the volume list and the date strings. Three of the
 * other callbacks log an analytics event and switch the model to a year, month or week strategy,
 * and onPrevious hides the options.
 */
package tr;

import analytics.AnalyticsTracker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.volume.TalroLiaFragment;

import app.dispatch.PeriodChipListener;

import app.report.ReportView;

import network.NetworkStateMonitor;

public final class TalroLiaPresenter implements TalroLiaListener {
   public final AnalyticsTracker analytics;
   public final TalroLiaView view;
   public final TalroLiaContract model;
   public final ReportView mainModel;
   public final NetworkStateMonitor networkStateHelper;

   public TalroLiaPresenter(TalroLiaView view, TalroLiaContract model, ReportView mainModel, NetworkStateMonitor networkStateHelper, AnalyticsTracker analytics) {
      super();
      this.view = view;
      this.model = model;
      this.mainModel = mainModel;
      this.networkStateHelper = networkStateHelper;
      this.analytics = analytics;
   }

   /**
    * Needs the fragment's view to exist, since it uses the view lifecycle owner. Each call
    * registers new observer instances on both streams.
    */
   @Override
   public void onPeriodChanged() {
      TalroLiaFragment fragment = (TalroLiaFragment)this.view;
      ChipGroup periodChooser = (ChipGroup)fragment.findCachedView(R.id.periodChooser);
      if (periodChooser != null) {
         periodChooser.setOnCheckedStateChangeListener(new PeriodChipListener(fragment));
      }

      LiveData volumes = this.model.getVolumeLiveData();
      LifecycleOwner viewLifecycleOwner = ((TalroLiaFragment)this.view).getViewLifecycleOwner();
      volumes.observe(viewLifecycleOwner, new TalroLiaObserver(this, 1));
      LiveData dateStrings = this.mainModel.observeDateStrings();
      LifecycleOwner dateLifecycleOwner = ((TalroLiaFragment)this.view).getViewLifecycleOwner();
      dateStrings.observe(dateLifecycleOwner, new TalroLiaObserver(this, 0));
   }

   @Override
   public void onNext() {
      AnalyticsTracker.logEvent(this.analytics, "poured_monthly", null, null, null, null, 30);
      this.model.setPeriod(PeriodStrategy.YearPeriod.INSTANCE);
   }

   @Override
   public void onReset() {
      AnalyticsTracker.logEvent(this.analytics, "poured_weekly", null, null, null, null, 30);
      this.model.setPeriod(PeriodStrategy.MonthPeriod.INSTANCE);
   }

   @Override
   public void onPrevious() {
      this.mainModel.setOptionsVisible(false);
   }

   @Override
   public void onRetry() {
      AnalyticsTracker.logEvent(this.analytics, "poured_daily", null, null, null, null, 30);
      this.model.setPeriod(PeriodStrategy.WeekPeriod.INSTANCE);
   }
}
