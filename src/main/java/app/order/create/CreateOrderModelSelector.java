package app.order.create;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.common.app.ui.BaseFragment;

import app.createorder.logistics.LogisticsModel;

/**
 * Chooses the JobSiteSource for the current navigation position: the create-order model normally,
 * the logistics model when the current destination sits under a grandparent graph.
 */
public final class CreateOrderModelSelector implements bu.a_2<JobSiteSource> {

   public final bu.a_2<CreateOrderViewModel> createOrderModelProvider;

   public final bu.a_2<LogisticsModel> createOrderLogisticsModelProvider;

   public final bu.a_2<BaseFragment> fragmentProvider;

   public CreateOrderModelSelector(bu.a_2<BaseFragment> fragmentProvider, bu.a_2<CreateOrderViewModel> createOrderModelProvider, bu.a_2<LogisticsModel> createOrderLogisticsModelProvider) {
      this.fragmentProvider = fragmentProvider;
      this.createOrderModelProvider = createOrderModelProvider;
      this.createOrderLogisticsModelProvider = createOrderLogisticsModelProvider;
   }

   @Override
   public JobSiteSource get() {
      BaseFragment fragment = this.fragmentProvider.get();
      // Providers are kept unresolved here, so only the model that ends up chosen is ever
      // obtained.
      bu.a_2<CreateOrderViewModel> createOrderModel = this.createOrderModelProvider;
      bu.a_2<LogisticsModel> createOrderLogisticsModel = this.createOrderLogisticsModelProvider;
      xo.c_2.e(fragment, "fragment");
      xo.c_2.e(createOrderModel, "createOrderModel");
      xo.c_2.e(createOrderLogisticsModel, "createOrderLogisticsModel");
      xo.c_2.f(fragment, "$this$findNavController");
      NavController navController = NavHostFragment.R1(fragment);
      xo.c_2.b(navController, "NavHostFragment.findNavController(this)");
      // A destination nested two graphs deep is served by the logistics model
      androidx.navigation.j_2 grandparentGraph = null;
      androidx.navigation.i_2 currentDestination = navController.e();
      if (currentDestination != null) {
         androidx.navigation.i_2 parent = currentDestination.r;
         if (parent != null) {
            grandparentGraph = parent.r;
         }
      }
      // No current destination, no parent, or no grandparent all fall back to the create-order
      // model.
      if (grandparentGraph == null) {
         Object obj = createOrderModel.get();
         xo.c_2.d(obj, "createOrderModel.get()");
         return (JobSiteSource) obj;
      }
      Object obj2 = createOrderLogisticsModel.get();
      xo.c_2.d(obj2, "createOrderLogisticsModel.get()");
      return (JobSiteSource) obj2;
   }
}
