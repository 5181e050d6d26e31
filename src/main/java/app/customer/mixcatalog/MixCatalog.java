package app.customer.mixcatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import network.AppDispatchers;
import mixapi.GalraBexParam;
import app.search4.MixProperty;
import kotlin.jvm.internal.Intrinsics;

public final class MixCatalog {
    public final MixCatalogService service;
    public final AppDispatchers coroutineHelper;

    public MixCatalog(MixCatalogService service, AppDispatchers coroutineHelper) {
        Intrinsics.checkNotNullParameter(service, "mixCatalogService");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.service = service;
        this.coroutineHelper = coroutineHelper;
    }

    /**
     * Maps each property/value pair to one filter param named by the key's toString(); the list
     * has one entry per map entry, in the map's iteration order.
     */
    public static final List buildItemList(MixCatalog mixCatalog, Map map) {
        Objects.requireNonNull(mixCatalog);
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A key that is not a MixProperty throws ClassCastException here.
            Enum property = (MixProperty) entry.getKey();
            String str = (String) entry.getValue();
            arrayList.add(new GalraBexParam(property.toString(), str, false, 4));
        }
        return arrayList;
    }
}
