/*
 * Groups the thirteen providers that CreateOrderViewModelFactory reads each time it builds a
 * CreateOrderModel. The holder only stores them and calls none of them, so each dependency is
 * resolved later, once per create call, inside the factory. Adding a dependency needs a field, a
 * constructor parameter and an assignment here, plus a matching read in the factory.
 */
package app.order.create;

import app.calendar.presenter.CalendarHelper;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import app.display.MixDisplayHelper;

import app.display.OrderFormatter;

import app.createorder.logistics.OrderLogistics;

import network.AppDispatchers;

import network.StateLiveDataFactory;

import app.orders.request.Order;

import site.SiteRepository;

import app.user.UserRepository;

// Providers for everything the create-order model is built from
public final class CreateOrderDependencies {

  /**
   * Each field is public and final, so the factory reads it directly and it cannot be replaced
   * after construction.
   */
  public final javax.inject.Provider<SiteRepository> pricingServiceProvider;

  public final javax.inject.Provider<UserRepository> cartProvider;

  public final javax.inject.Provider<AppDispatchers> addressProvider;

  public final javax.inject.Provider<HistoryDatabase> historyDatabaseProvider;

  public final javax.inject.Provider<OrderFormatter> sessionProvider;

  public final javax.inject.Provider<com.google.gson.Gson> analyticsProvider;

  public final javax.inject.Provider<MixDisplayHelper> configProvider;

  public final javax.inject.Provider<Order> initialOrderProvider;

  /**
   * isDuplicateProvider and isEditProvider are unboxed by the factory, so a null Boolean from
   * either would throw NullPointerException there.
   */
  public final javax.inject.Provider<Boolean> isDuplicateProvider;

  public final javax.inject.Provider<Boolean> isEditProvider;

  public final javax.inject.Provider<OrderLogistics> logisticsProvider;

  public final javax.inject.Provider<CalendarHelper> navigatorProvider;

  public final javax.inject.Provider<StateLiveDataFactory> stringsProvider;

  /**
   * Parameters are stored unchanged. The factory reads fields by name, so parameter order matters
   * only to whoever calls this constructor.
   */
  public CreateOrderDependencies(
      javax.inject.Provider<SiteRepository> pricingServiceProvider,
      javax.inject.Provider<UserRepository> cartProvider,
      javax.inject.Provider<AppDispatchers> addressProvider,
      javax.inject.Provider<HistoryDatabase> historyDatabaseProvider,
      javax.inject.Provider<OrderFormatter> sessionProvider,
      javax.inject.Provider<com.google.gson.Gson> analyticsProvider,
      javax.inject.Provider<MixDisplayHelper> configProvider,
      javax.inject.Provider<Order> initialOrderProvider,
      javax.inject.Provider<Boolean> isDuplicateProvider,
      javax.inject.Provider<Boolean> isEditProvider,
      javax.inject.Provider<OrderLogistics> logisticsProvider,
      javax.inject.Provider<CalendarHelper> navigatorProvider,
      javax.inject.Provider<StateLiveDataFactory> stringsProvider) {
    this.pricingServiceProvider = pricingServiceProvider;
    this.cartProvider = cartProvider;
    this.addressProvider = addressProvider;
    this.historyDatabaseProvider = historyDatabaseProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.initialOrderProvider = initialOrderProvider;
    this.isDuplicateProvider = isDuplicateProvider;
    this.isEditProvider = isEditProvider;
    this.logisticsProvider = logisticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }
}
