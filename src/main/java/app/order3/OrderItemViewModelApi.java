package app.order3;

import androidx.lifecycle.LiveData;

import app.jobsite.User;
import app.orders.request.OrderItem;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.survey.source.IntegerRange;
import site.model.Site2;
import measure.UnitOfMeasure;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract the order item screen talks to. Listeners reach it through the presenter's getModel().
 */
public interface OrderItemViewModelApi {
    int f3(boolean first, boolean second);

    IntegerRange t0(org.threeten.bp.LocalTime time);

    void P3(Product2 product);

    OrderItem Q0();

    User b();

    UnitOfMeasure J();

    String j1();

    boolean L2();

    boolean c2();

    void G2(boolean saved);

    void v4(boolean editable);

    LiveData<org.threeten.bp.LocalTime> w();

    /**
     * Current spacing mode. While it holds null, focus-loss formatting leaves the delivery rate
     * text as typed.
     */
    LiveData<PourSpacing> n5();

    LiveData<BigDecimal> E1();

    LiveData<Product2> i0();

    LiveData<PourMethod> m4();

    LiveData<PourElement> T4();

    LiveData<BigDecimal> x2();

    LiveData<String> e0();

    LiveData<List<Product2>> c3();

    void S3(List<Product2> items);

    List<PourMethod> E();

    PourMethod s3();

    LiveData<Boolean> X0();

    LiveData<Boolean> k1();

    void d1(PourMethod selection);

    void r2();

    void l1(PourElement newDiscount);

    void V1(String text);

    /**
     * Must accept null, which is passed to clear the entered value when the spacing mode changes.
     */
    void j0(BigDecimal price);

    void l0(PourSpacing unit);

    void d5(BigDecimal quantity);

    void Q(PourSpacing unit);

    /**
     * Receives the start time picked in the time dialog.
     */
    void C0(org.threeten.bp.LocalTime timeSlot);

    void p4(Site2 value);

    void x4(Site2 value);

}
