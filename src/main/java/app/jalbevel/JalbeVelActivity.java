/*
 * Base screen that, when created, starts the presenter's view model loading and attaches one
 * observer to each of its four live data streams, and every one of those observers re-renders
 * through the presenter. It then gives the job sites button a click listener and makes it visible.
 * The first content is left to subclasses through showInitialFragment. Views come from a small
 * cache, and the button comes from a lazy lookup.
 */
package app.jalbevel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;

import app.ui.events.JalbeVelFilterClickListener;

import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.jalbevel.JalbeVelPresenter;

/**
 * Base activity with a job sites button; it wires the presenter's view model to this view.
 */
public abstract class JalbeVelActivity extends NavigationBaseActivity implements JalbeVelView {
   /**
    * Id-to-view cache for findCachedView; it stores only non-null lookups, so an id missing from
    * the layout is searched again on every call.
    */
   public Map<Integer, View> viewCache;
   /**
    * Must be set before onCreate runs, or onCreate throws an uninitialized-property error.
    */
   public JalbeVelPresenter presenter;
   public final boolean showNavigation;
   public final Lazy jalbeVelButton;

   @Override
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      View result = view;
      if(view == null) {
         view = this.findViewById(id);
         result = view;
         if(view != null) {
            cache.put(id, view);
            result = view;
         }
      }

      return result;
   }

   public final Button getJalbeVelButton() {
      return (Button)this.jalbeVelButton.getValue();
   }

   @Override
   public boolean isNavigationEnabled() {
      return this.showNavigation;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      JalbeVelPresenter presenter = this.presenter;
      if(presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      ((JalbeVelViewModel)presenter.viewModel).load();
      LiveData jalbeVel = ((JalbeVelViewModel)presenter.viewModel).getJalbeVel();
      JalbeVelActivity owner = (JalbeVelActivity)presenter.view;
      // Kinds 0 to 3 only label the source; every kind ends in presenter.updateView.
      jalbeVel.observe(owner, new JalbeVelObserver(presenter, 0));
      LiveData selectedSite = ((JalbeVelViewModel)presenter.viewModel).getSelectedSite();
      JalbeVelActivity owner1 = (JalbeVelActivity)presenter.view;
      selectedSite.observe(owner1, new JalbeVelObserver(presenter, 1));
      LiveData loadingState = ((JalbeVelViewModel)presenter.viewModel).getLoadingState();
      JalbeVelActivity owner2 = (JalbeVelActivity)presenter.view;
      loadingState.observe(owner2, new JalbeVelObserver(presenter, 2));
      LiveData sitesResult = ((JalbeVelViewModel)presenter.viewModel).getSitesResult();
      JalbeVelActivity owner3 = (JalbeVelActivity)presenter.view;
      sitesResult.observe(owner3, new JalbeVelObserver(presenter, 3));
      JalbeVelActivity view = (JalbeVelActivity)presenter.view;
      Button button = view.getJalbeVelButton();
      if(button != null) {
         button.setOnClickListener(new JalbeVelFilterClickListener(view));
      }
      Button ownButton = getJalbeVelButton();
      if(ownButton != null) {
         ownButton.setVisibility(View.VISIBLE);
      }
      // A null bundle means a fresh start, so the initial content is not shown again when the
      // activity is recreated from saved state.
      if(savedInstanceState == null) {
         showInitialFragment();
      }
   }

   public JalbeVelActivity() {
      this.viewCache = new LinkedHashMap<>();
      // The button is looked up on the first getValue, not at construction; Kotlin's lazy keeps
      // that first result, null included.
      Lazy button = LazyKt.lazy((Function0)(new Function0() {
         @Override
         public final Object invoke() {
            return (Button)JalbeVelActivity.this.findViewById(R.id.buttonJalbeVel);
         }
      }));
      this.jalbeVelButton = button;
      this.showNavigation = true;
   }

   /** Called from {@link #onCreate} when there is no saved instance state. */
   public abstract void showInitialFragment();
}
