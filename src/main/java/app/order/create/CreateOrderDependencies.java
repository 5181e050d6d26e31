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
   * CreateOrderViewModelFactory reads each field and passes it on by position; the declared
   * provider type, not the field name, says what is supplied.
   */
  public final bu.a_2<SiteRepository> pricingServiceProvider;

  public final bu.a_2<UserRepository> cartProvider;

  public final bu.a_2<AppDispatchers> addressProvider;

  public final bu.a_2<HistoryDatabase> historyDatabaseProvider;

  public final bu.a_2<OrderFormatter> sessionProvider;

  public final bu.a_2<j9.j_2> analyticsProvider;

  public final bu.a_2<MixDisplayHelper> configProvider;

  /**
   * Yields null when the intent carries neither a duplicate nor an edit order.
   */
  public final bu.a_2<Order> initialOrderProvider;

  /**
   * Both flags can be true at once; the presenter gives edit precedence over duplicate.
   */
  public final bu.a_2<Boolean> isDuplicateProvider;

  public final bu.a_2<Boolean> isEditProvider;

  public final bu.a_2<OrderLogistics> logisticsProvider;

  public final bu.a_2<CalendarHelper> navigatorProvider;

  public final bu.a_2<StateLiveDataFactory> stringsProvider;

  /**
   * Everything is stored unresolved; nothing is obtained until the factory builds a model.
   */
  public CreateOrderDependencies(
      bu.a_2<SiteRepository> pricingServiceProvider,
      bu.a_2<UserRepository> cartProvider,
      bu.a_2<AppDispatchers> addressProvider,
      bu.a_2<HistoryDatabase> historyDatabaseProvider,
      bu.a_2<OrderFormatter> sessionProvider,
      bu.a_2<j9.j_2> analyticsProvider,
      bu.a_2<MixDisplayHelper> configProvider,
      bu.a_2<Order> initialOrderProvider,
      bu.a_2<Boolean> isDuplicateProvider,
      bu.a_2<Boolean> isEditProvider,
      bu.a_2<OrderLogistics> logisticsProvider,
      bu.a_2<CalendarHelper> navigatorProvider,
      bu.a_2<StateLiveDataFactory> stringsProvider) {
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
