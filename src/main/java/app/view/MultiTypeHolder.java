/*
 * Holds one object in a single field, tagged by an int type, and serves several unrelated callers,
 * each of which casts that object to the kind it expects. The constructor that ran decides which
 * methods work: the counter method needs an AtomicLong, onMixSelected a dagger.Lazy, the
 * formatters an OrderFormatter, matchesValue a ContextHolder, and append, addField and toString
 * the string list. Calling a method on a holder built for another kind throws ClassCastException.
 * resolveOrderUnit alone reads no held value.
 */
package app.view;

import android.content.ClipboardManager;

import app.customer.mixcatalog.MixChooserListener;
import app.device3.ContextHolder;
import app.display.OrderFormatter;
import app.model3.Payload;
import app.model3.PayloadVolume;
import app.order.create.CreateOrderViewModel;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import okhttp3.internal.connection.RealConnectionPool;
import app.transport.server.Logger;
import measure.UnitOfMeasure;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class MultiTypeHolder implements MixChooserListener, Logger {

    public final Object value;
    /**
     * 0 collection, 1 clipboard, 2 ContextHolder, 3 dagger.Lazy, 4 OrderFormatter, 6 string list, 7
     * RealConnectionPool; any other int from the int constructor holds an AtomicLong.
     */
    public int type = 0;

    public MultiTypeHolder(Collection collection) {
        this.value = collection;
        // fails fast on a null collection
        collection.isEmpty();
    }

    public MultiTypeHolder(ClipboardManager clipboardManager) {
        this.type = 1;
        this.value = clipboardManager;
    }

    public MultiTypeHolder(ContextHolder contextHolder) {
        this.type = 2;
        this.value = contextHolder;
    }

    public MultiTypeHolder(dagger.Lazy createOrderModel) {
        this.type = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createOrderModel, "createOrderModel");
        this.value = createOrderModel;
    }

    public MultiTypeHolder(OrderFormatter orderFormatter) {
        this.type = 4;
        this.value = orderFormatter;
    }

    /**
     * Any int other than 6 or 7, including 0 to 5, gets a fresh zero AtomicLong, so new
     * MultiTypeHolder(3) holds a counter rather than a dagger.Lazy.
     */
    public MultiTypeHolder(int type) {
        this.type = type;
        if (type != 6) {
            if (type != 7) {
                this.value = new AtomicLong();
            } else {
                // same as MultiTypeHolder(5, 5L, TimeUnit.MINUTES)
                this.value = new RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
            }
        } else {
            this.value = new ArrayList<String>();
        }
    }

    public MultiTypeHolder(RealConnectionPool delegate) {
        this.type = 7;
        this.value = delegate;
    }

    public MultiTypeHolder(int limit, long duration, TimeUnit timeUnit) {
        // The delegated constructor already sets type 7, and timeUnit is checked only after RealConnectionPool
        // has been built with it.
        this(new RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, limit, duration, timeUnit));
        this.type = 7;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }

    /**
     * Adds delta atomically to the held counter; this works only when the holder was built with an
     * int type other than 6 or 7.
     */
    @Override
    public void a(long delta) {
        ((AtomicLong) this.value).getAndAdd(delta);
    }

    /**
     * Resolves the lazily provided view model on each call and passes the selected title to it; a
     * null title throws before that happens.
     */
    @Override
    public void onMixSelected(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        ((CreateOrderViewModel) ((dagger.Lazy) this.value).get()).setTitle(title);
    }

    /**
     * Both builders return this so calls chain, and each adds one string entry to the list.
     */
    public MultiTypeHolder append(Object str) {
        ((ArrayList<String>) this.value).add(String.valueOf(str));
        return this;
    }

    public MultiTypeHolder addField(String str, Object obj) {
        ((ArrayList<String>) this.value).add(str + "=" + obj);
        return this;
    }

    /**
     * Both formatters wrap the amount and unit in a PayloadVolume and pass true to formatVolume;
     * only the volume is checked here, while formatPayloadVolume checks both payload and unit.
     */
    public String formatTotalVolume(BigDecimal bigDecimal, UnitOfMeasure unitOfMeasure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bigDecimal, "totalVolume");
        return ((OrderFormatter) this.value).formatVolume(new PayloadVolume(bigDecimal, unitOfMeasure), true);
    }

    public String formatPayloadVolume(Payload payload2, UnitOfMeasure unitOfMeasure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload2, "payload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitOfMeasure, "volumeUnit");
        return ((OrderFormatter) this.value).formatVolume(new PayloadVolume(payload2.volume.value, unitOfMeasure), true);
    }

    /**
     * Picks the unit in three steps: the settings unit of the first order item whose id equals the
     * payload's orderItemId, else the payload volume's own unit, else CUBIC_YARD. For example,
     * with no matching item and a null payload unit, the result is CUBIC_YARD.
     */
    public UnitOfMeasure resolveOrderUnit(Order order, Payload payload2) {
        OrderItem matchingItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload2, "payload");
        Iterator it = order.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                matchingItem = null;
                break;
            }
            matchingItem = (OrderItem) it.next();
            // areEqual compares ids null-safely, so a null id matches a null orderItemId.
            if (kotlin.jvm.internal.Intrinsics.areEqual(matchingItem.id, payload2.orderItemId)) {
                break;
            }
        }
        OrderItem orderItem = matchingItem;
        UnitOfMeasure unitOfMeasure = orderItem != null && orderItem.settings != null ? orderItem.settings.unit : null;
        if (unitOfMeasure != null) {
            return unitOfMeasure;
        }
        UnitOfMeasure unitOfMeasure2 = payload2.volume.unit;
        return unitOfMeasure2 != null ? unitOfMeasure2 : UnitOfMeasure.CUBIC_YARD;
    }

    public boolean matchesValue(String str) {
        ContextHolder contextHolder = (ContextHolder) this.value;
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the held
        // context has the named permission.
        return androidx.core.content.ContextCompat.checkSelfPermission(contextHolder.context, str) == 0;
    }

    /**
     * A string-list holder prints its entries in list brackets, e.g. append("a").addField("n", 3)
     * gives [a, n=3]; other types use the default Object form.
     */
    public String toString() {
        switch (this.type) {
            case 6:
                return ((ArrayList) this.value).toString();
            default:
                return super.toString();
        }
    }
}
