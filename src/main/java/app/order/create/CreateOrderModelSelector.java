/*
 * Chooses which model serves as the JobSiteSource for a fragment, based on where the fragment's
 * navigation currently is. get resolves the fragment, finds its NavController and walks up two
 * levels from the current destination. It then calls only one of the two model providers. Screens
 * in a graph nested inside another graph get the logistics model, and all other cases get the
 * create-order view model.
 */
package app.order.create;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.common.app.ui.BaseFragment;

import app.createorder.logistics.LogisticsModel;

public final class CreateOrderModelSelector implements javax.inject.Provider<JobSiteSource> {

   public final javax.inject.Provider<CreateOrderViewModel> createOrderModelProvider;

   public final javax.inject.Provider<LogisticsModel> createOrderLogisticsModelProvider;

   public final javax.inject.Provider<BaseFragment> fragmentProvider;

   public CreateOrderModelSelector(javax.inject.Provider<BaseFragment> fragmentProvider, javax.inject.Provider<CreateOrderViewModel> createOrderModelProvider, javax.inject.Provider<LogisticsModel> createOrderLogisticsModelProvider) {
      this.fragmentProvider = fragmentProvider;
      this.createOrderModelProvider = createOrderModelProvider;
      this.createOrderLogisticsModelProvider = createOrderLogisticsModelProvider;
   }

   @Override
   public JobSiteSource get() {
      // The fragment is resolved on each call, so the choice reflects the navigation state at that
      // moment, not at construction.
      BaseFragment fragment = this.fragmentProvider.get();
      javax.inject.Provider<CreateOrderViewModel> createOrderModel = this.createOrderModelProvider;
      javax.inject.Provider<LogisticsModel> createOrderLogisticsModel = this.createOrderLogisticsModelProvider;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createOrderModel, "createOrderModel");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createOrderLogisticsModel, "createOrderLogisticsModel");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
      // findNavController searches upward from the fragment for its navigation host and throws
      // IllegalStateException when none is found.
      NavController navController = NavHostFragment.findNavController(fragment);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
      // A destination nested two graphs deep is served by the logistics model
      androidx.navigation.NavGraph grandparentGraph = null;
      androidx.navigation.NavDestination currentDestination = navController.getCurrentDestination();
      if (currentDestination != null) {
         androidx.navigation.NavDestination parent = currentDestination.getParent();
         if (parent != null) {
            grandparentGraph = parent.getParent();
         }
      }
      // Example: a destination directly inside the root graph has the root as parent and no
      // grandparent, so the create-order model is returned. A destination in a sub-graph of the
      // root has the root as grandparent and gets the logistics model. A null current destination
      // also ends up here.
      if (grandparentGraph == null) {
         Object obj = createOrderModel.get();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "createOrderModel.get()");
         return (JobSiteSource) obj;
      }
      // The cast to JobSiteSource is checked at run time, so a logistics model type that does not
      // implement it would throw ClassCastException.
      Object obj2 = createOrderLogisticsModel.get();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "createOrderLogisticsModel.get()");
      return (JobSiteSource) obj2;
   }
}
