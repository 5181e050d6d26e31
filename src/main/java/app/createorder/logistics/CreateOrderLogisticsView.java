package app.createorder.logistics;

/**
 * The logistics screen as LogisticsPresenter holds it; the presenter casts it to
 * CreateOrderLogisticsFragment for every call.
 */
public interface CreateOrderLogisticsView {
}
