/*
 * Provider that chooses which model serves as the JobSiteSource. It reads the boolean provider on
 * every get() and returns the create-order model when that is true, or the logistics model
 * otherwise. The result is cast to JobSiteSource, so whichever model is chosen must implement it
 * or get() throws ClassCastException.
 */
package app.order3;

import app.createorder.logistics.LogisticsModel;
import app.order.create.CreateOrderViewModel;
import app.order.create.JobSiteSource;
import javax.inject.Provider;

public final class CreateOrderModelProvider implements Provider {
  public final Provider<CreateOrderViewModel> createOrderModelProvider;
  public final Provider<LogisticsModel> logisticsModelProvider;
  public final Provider<Boolean> useCreateOrderModel;

  public CreateOrderModelProvider(Provider<CreateOrderViewModel> createOrderModel,
      Provider<LogisticsModel> createOrderLaticsModel, Provider<Boolean> useCreateOrderModel) {
    this.createOrderModelProvider = createOrderModel;
    this.logisticsModelProvider = createOrderLaticsModel;
    this.useCreateOrderModel = useCreateOrderModel;
  }

  @Override public Object get() {
    Provider<CreateOrderViewModel> createOrderModel = createOrderModelProvider;
    Provider<LogisticsModel> createOrderLogisticsModel = logisticsModelProvider;
    // The flag is read anew on each call, so a changed value takes effect on the next get().
    boolean useCreateOrder = useCreateOrderModel.get().booleanValue();
    Object model;
    if (useCreateOrder) {
      model = createOrderModel.get();
    } else {
      model = createOrderLogisticsModel.get();
    }
    return (JobSiteSource) model;
  }
}
