/*
 * Turns a payload's additive products of one product type into product list rows. When the payload
 * supports additives, each additive is matched by id and type against the given associated
 * products. Otherwise, the order items sharing the payload's order item id supply their additions.
 * Display names come from MixDisplayHelper, and the second path falls back to the site's
 * associated products for names. Missing or blank names and external ids are shown as "--".
 */
package app.order.details;

import app.activity.StringProvider;
import app.catalog.CatalogFilter;
import com.eltara.k.common.app.ExtensionKt;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model3.Payload;
import app.model3.PayloadAdditive;
import order.OrderDisplayFormatter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemAddition;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.orders.request.ProductType;
import site.model.ItemFilterEntry;
import site.model.Site;
import kotlin.text.StringsKt;
import app.util2.AppVariantChecker;

public final class PayloadDetailItemMapper {

    public final @NotNull OrderDisplayFormatter orderWithPayloadDetailUiMapper;
    public final @NotNull OrderFormatter volumeUtils;
    public final @NotNull MixDisplayHelper productUtils;
    public final @NotNull AppVariantChecker appHelper;
    public final @NotNull StringProvider strings;

    public PayloadDetailItemMapper(
            @NotNull OrderDisplayFormatter orderWithPayloadDetailUiMapper,
            @NotNull OrderFormatter volumeUtils,
            @NotNull MixDisplayHelper productUtils,
            @NotNull AppVariantChecker appHelper,
            @NotNull StringProvider strings
    ) {
        // Each dependency is checked in turn and a null one throws with its parameter name.
        Intrinsics.checkNotNullParameter(orderWithPayloadDetailUiMapper, "orderWithPayloadDetailUiMapper");
        Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");

        this.orderWithPayloadDetailUiMapper = orderWithPayloadDetailUiMapper;
        this.volumeUtils = volumeUtils;
        this.productUtils = productUtils;
        this.appHelper = appHelper;
        this.strings = strings;
    }

    /**
     * Rows keep input order: additive order in the first path, order item then addition order in
     * the second. Entries without a product of the requested type are skipped, so the list may be
     * empty.
     */
    public @NotNull List<ProductListItem> buildLineItems(
            final @NotNull Order order,
            final @NotNull Payload payload,
            final @NotNull List<Product2> associatedProducts,
            final @Nullable Site site,
            final @NotNull ProductType type) {

        // Every row gets the default catalog filter and the same three boolean flags.
        final CatalogFilter catalogFilter = CatalogFilter.DEFAULT;
        final ArrayList<ProductListItem> lineItems;

        if (payload.supportsAdditives) {
            lineItems = new ArrayList<>();
            for (PayloadAdditive additive : payload.additives) {
                Product2 product = null;
                // The first associated product matching both id and type wins; an additive with no
                // match adds no row.
                for (Product2 associatedProduct : associatedProducts) {
                    if (Intrinsics.areEqual(associatedProduct.id, additive.productItemId) && associatedProduct.type == type) {
                        product = associatedProduct;
                        break;
                    }
                }

                if (product != null) {
                    final String title = productUtils.getDisplayName(product);
                    // For example, an external id of "  " or null is shown as "--".
                    final String externalId = (product.externalId == null || StringsKt.isBlank(product.externalId)) ? "--" : product.externalId;

                    lineItems.add(new ProductListItem(
                            title,
                            externalId,
                            product,
                            catalogFilter,
                            false,
                            false,
                            true
                    ));
                }
            }
        } else {
            final ArrayList<OrderItem> matchingItems = new ArrayList<>();
            for (OrderItem item : order.items) {
                // Several order items may share the payload's order item id, and all of their
                // additions are gathered.
                if (Intrinsics.areEqual(item.id, payload.orderItemId)) {
                    matchingItems.add(item);
                }
            }

            final ArrayList<OrderItemAddition> additions = new ArrayList<>();
            for (OrderItem item : matchingItems) {
                CollectionsKt.addAll(additions, item.additions);
            }

            lineItems = new ArrayList<>();
            for (OrderItemAddition addition : additions) {
                final Product2 additionProduct = addition.product;
                // A null product gives a null type, which differs from the non-null type, so such
                // additions are skipped here.
                if ((additionProduct == null ? null : additionProduct.type) != type) {
                    continue;
                }

                final Product2 product = addition.product;
                if (product == null) {
                    continue;
                }

                String title = productUtils.getDisplayName(product);
                // A blank display name is treated like a missing one and triggers the site
                // fallback.
                if (title == null || !ExtensionKt.isNotNullOrBlank(title)) {
                    title = null;
                }

                // Without a usable name, fall back to the site's product with the same id
                if (title == null) {
                    final String productId = addition.productId;
                    Product2 fallbackProduct = null;
                    // The fallback needs both a site and the addition's productId; without either,
                    // the title stays null.
                    if (site != null && productId != null) {
                        for (ItemFilterEntry entry : site.associatedProducts) {
                            final Product2 entryProduct = entry.product;
                            // Site entries without a product compare as a null id and cannot match
                            // the non-null productId.
                            if (Intrinsics.areEqual(entryProduct == null ? null : entryProduct.id, productId)) {
                                fallbackProduct = entry.product;
                                break;
                            }
                        }
                    }
                    // The fallback product's name may itself be null or blank; the next step
                    // covers that.
                    title = fallbackProduct == null ? null : productUtils.getDisplayName(fallbackProduct);
                }

                // For example, no name from either source gives the row the name "--".
                final String name = (title == null || StringsKt.isBlank(title)) ? "--" : title;
                final Product2 externalIdProduct = addition.product;
                // The external id always comes from the addition's own product, never from the
                // site fallback product.
                final String externalId = externalIdProduct != null && !(externalIdProduct.externalId == null || StringsKt.isBlank(externalIdProduct.externalId)) ? externalIdProduct.externalId : "--";

                lineItems.add(new ProductListItem(
                        name,
                        externalId,
                        addition.product,
                        catalogFilter,
                        false,
                        false,
                        true
                ));
            }
        }

        return lineItems;
    }

}
