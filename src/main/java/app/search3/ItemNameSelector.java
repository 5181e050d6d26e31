/*
 * Stateless one-argument function, shared as INSTANCE, that maps a ProductListItem to its title
 * field. A null argument fails the null check and any other type fails the cast.
 */
package app.search3;

import app.orders.request.ProductListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final app.search3.ItemNameSelector INSTANCE;

    @Override
    public Object invoke(Object o) {
        app.orders.request.ProductListItem it = (app.orders.request.ProductListItem) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.title;
    }
    
    public ItemNameSelector() {
        super(1);
    }
    
    static {
        INSTANCE = new app.search3.ItemNameSelector();
    }
}
