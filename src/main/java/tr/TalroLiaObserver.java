/*
 * Renders two streams of the volume report into the fragment, with $r8$classId choosing the
 * branch. Id 0 handles a pair of date strings and writes the date span text. Any other id handles
 * the volume list's ViewState and switches among list, loading indicator, empty-status text and
 * error state. Each branch reads the view and monitor fields of the presenter it was built with,
 * and skips any view the fragment cannot find.
 */
package tr;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.volume.TalroLiaFragment;

import kotlin.Pair;

import app.talrolia.list.TalroLiaDividerListItem;
import app.talrolia.list.TalroLiaHeaderListItem;
import app.talrolia.list.TalroLiaItemListItem;

import java.util.List;

import adapters.BindingDelegate;
import adapters.StickyHeaderDecoration;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

public final class TalroLiaObserver implements Observer {
   public final int $r8$classId;
   public final TalroLiaPresenter this$0;

   @Override
   public final void onChanged(Object value) {
      switch(this.$r8$classId) {
      // A null pair leaves the date span text unchanged. Otherwise the two strings are joined with
      // an en dash.
      case 0:
         Pair dates = (Pair)value;
         if (dates != null) {
            TalroLiaView view = this.this$0.view;
            String dateSpan = (String)dates.getFirst() + " – " + (String)dates.getSecond();
            TalroLiaFragment fragment = (TalroLiaFragment)view;
            TextView dateSpanView = (TextView)fragment.findCachedView(R.id.dateSpan);
            if (dateSpanView != null) {
               dateSpanView.setText(dateSpan);
            }
         }
         break;
      default:
         ViewState result = (ViewState)value;
         if (result instanceof SuccessResult) {
            List orders = (List)((SuccessResult)result).result;
            // An empty success list shows the indicator with the no-orders status text and hides
            // the list, rather than showing an empty list.
            if (orders.isEmpty()) {
               TalroLiaFragment fragment = (TalroLiaFragment)this.this$0.view;
               BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)fragment.findCachedView(R.id.loadingIndicator);
               if (indicator != null) {
                  indicator.show();
               }

               BackgroundLoadingIndicator textIndicator = (BackgroundLoadingIndicator)fragment.findCachedView(R.id.loadingIndicator);
               if (textIndicator != null) {
                  textIndicator.hideLoadingText();
               }

               BackgroundLoadingIndicator statusIndicator = (BackgroundLoadingIndicator)fragment.findCachedView(R.id.loadingIndicator);
               if (statusIndicator != null) {
                  statusIndicator.showStatusText(R.string.kMCapp_noOrdersFound);
               }

               ((TalroLiaFragment)this.this$0.view).hideVolumes();
            } else {
               BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)((TalroLiaFragment)this.this$0.view).findCachedView(R.id.loadingIndicator);
               if (indicator != null) {
                  indicator.hide();
               }

               View volumesView = (RecyclerView)((TalroLiaFragment)this.this$0.view).findCachedView(R.id.volumes);
               if (volumesView != null) {
                  volumesView.setVisibility(View.VISIBLE);
               }

               TalroLiaFragment fragment = (TalroLiaFragment)this.this$0.view;
               RecyclerView volumes = (RecyclerView)fragment.findCachedView(R.id.volumes);
               if (volumes != null) {
                  RecyclerView.Adapter currentAdapter = volumes.getAdapter();
                  CommonBindingListAdapter adapter = currentAdapter instanceof CommonBindingListAdapter ? (CommonBindingListAdapter)currentAdapter : null;
                  // An adapter that is already attached just receives the new rows. Only when no
                  // CommonBindingListAdapter is attached does submitted stay null, and then a new
                  // adapter is built with header, divider and item delegates. That adapter also
                  // gets a sticky-header decoration and a linear layout manager, so this setup
                  // runs once per RecyclerView.
                  Boolean submitted = adapter != null ? adapter.submitItems(orders, false) : null;
                  if (submitted == null) {
                     TalroLiaListener presenter = fragment.getPresenter();
                     LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                     BindingDelegate[] delegates = new BindingDelegate[]{TalroLiaHeaderListItem.FACTORY, TalroLiaDividerListItem.FACTORY, TalroLiaItemListItem.FACTORY};
                     CommonBindingListAdapter newAdapter = new CommonBindingListAdapter<>(orders, presenter, viewLifecycleOwner, delegates);
                     volumes.addItemDecoration(new StickyHeaderDecoration<>(newAdapter, null, 2));
                     volumes.setAdapter(newAdapter);
                     Context context = volumes.getContext();
                     volumes.setLayoutManager(new LinearLayoutManager(context));
                  }
               }
            }
         } else if (result instanceof LoadingState) {
            ((TalroLiaFragment)this.this$0.view).hideVolumes();
            BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)((TalroLiaFragment)this.this$0.view).findCachedView(R.id.loadingIndicator);
            if (indicator != null) {
               indicator.show();
            }
         } else if (result instanceof ErrorState) {
            ((TalroLiaFragment)this.this$0.view).hideVolumes();
            // The error state gets a refresh task whose second argument and flag differ by
            // connectivity: 1 and true when online, 0 and false when offline.
            if (this.this$0.networkStateHelper.isOnline()) {
               TalroLiaFragment fragment = (TalroLiaFragment)this.this$0.view;
               BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)fragment.findCachedView(R.id.loadingIndicator);
               if (indicator != null) {
                  indicator.showErrorState(new FragmentRefreshTask(fragment, 1), true);
               }
            } else {
               TalroLiaFragment fragment = (TalroLiaFragment)this.this$0.view;
               BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)fragment.findCachedView(R.id.loadingIndicator);
               if (indicator != null) {
                  indicator.showErrorState(new FragmentRefreshTask(fragment, 0), false);
               }
            }
         }
         break;
      }

   }

   public TalroLiaObserver(TalroLiaPresenter presenter, int $r8$classId) {
      this.$r8$classId = $r8$classId;
      this.this$0 = presenter;
   }
}
