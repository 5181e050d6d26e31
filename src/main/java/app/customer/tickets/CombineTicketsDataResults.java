/*
 * Joins three view states (a vehicle list, a site list and an order) into one view state that
 * holds one CustomerTicketsData per order item. invoke takes the three states and a continuation,
 * copies them into a new instance and runs invokeSuspend at once. invokeSuspend returns an error
 * if any state is an error, a success once the order state succeeds, and loading otherwise. For
 * the success case, each order item is paired with its first matching vehicle and first matching
 * site, or null where nothing matches.
 */
package app.customer.tickets;

import app.model3.Payload;
import app.orders.request.Order;
import app.vehicle2.Vehicle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function4;
import site.model.Site;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.eltara.k.customer.payloads.details.pages.FetchObserveOrderItemTicketsDataUseCaseKt$combineTicketsDataResults$1", f = "FetchObserveOrderItemTicketsDataUseCase.kt", l = {}, m = "invokeSuspend")
public final class CombineTicketsDataResults extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Set only by invoke on the new instance, before invokeSuspend reads them. invoke's first
    // argument goes to ticketsResult, its second to itemsResult and its third to statusResult,
    // which is not the order the fields are declared in.
    public Object itemsResult;
    public Object statusResult;
    public Object ticketsResult;
    // Shared by every instance that invoke creates; fixes the size and order of the success list.
    public final List<Payload> orderItems;

    public CombineTicketsDataResults(List<Payload> list, Continuation<? super CombineTicketsDataResults> continuation) {
        // Arity 4 is the three states plus the continuation.
        super(4, (Continuation) continuation);
        this.orderItems = list;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumption value carries a failure.
        ResultKt.throwOnFailure(result);
        final ViewState ticketsResult = (ViewState) this.ticketsResult;
        final ViewState itemsResult = (ViewState) this.itemsResult;
        final ViewState statusResult = (ViewState) this.statusResult;
        final ViewState invoke;
        // Errors win in a fixed order: tickets, then items, then status. For example, tickets
        // loading and items failed gives the items error, while a tickets error wins even when the
        // others have also failed.
        if (ticketsResult instanceof ErrorState) {
            invoke = new ErrorState(((ErrorState) ticketsResult).error, null, 2);
        } else if (itemsResult instanceof ErrorState) {
            invoke = new ErrorState(((ErrorState) itemsResult).error, null, 2);

        } else if (statusResult instanceof ErrorState) {
            invoke = new ErrorState(((ErrorState) statusResult).error, null, 2);

        } else if (statusResult instanceof SuccessResult) {
            final List<Payload> successOrderItems = this.orderItems;
            // Sized from the item count, so three items give an initial capacity of 3.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(successOrderItems, 10));
            for (final Payload orderItem : successOrderItems) {
                // The vehicle list is read again for each item, so the search costs items times
                // vehicles.
                final Iterable vehicles = (Iterable) ticketsResult.getValue();
                Vehicle vehicle;
                if (vehicles != null) {
                    final Iterator iterator = vehicles.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            final Vehicle it = (Vehicle) iterator.next();
                            // areEqual is null-safe, so an item with a null vehicle id matches a
                            // vehicle whose id is also null.
                            if (Intrinsics.areEqual(it.id, orderItem.transportedByVehicleId)) {
                                vehicle = it;
                                break;
                            }
                        } else {
                            vehicle = null;
                            break;
                        }
                    }
                } else {
                    vehicle = null;
                }

                // The same order object goes into every row.
                final Order order = (Order) ((SuccessResult) statusResult).result;
                final Iterable sites = (Iterable) itemsResult.getValue();
                Site site;
                if (sites != null) {
                    final Iterator iterator2 = sites.iterator();
                    while (true) {
                        if (iterator2.hasNext()) {
                            final Site it2 = (Site) iterator2.next();
                            if (Intrinsics.areEqual(it2.siteId, orderItem.siteId)) {
                                site = it2;
                                break;
                            }
                        } else {
                            site = null;
                            break;
                        }
                    }
                } else {
                    site = null;
                }

                // Rows follow the order of orderItems, and empty orderItems gives a success with
                // an empty list.
                destination.add(new CustomerTicketsData(orderItem, vehicle, order, site));
            }
            invoke = new SuccessResult((List) destination, null, 2);

        } else {
            // Reached when no state has failed and the order state has not yet succeeded.
            invoke = new LoadingState(null, null, 3);

        }
        return invoke;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object continuation) {
        // Each call gets a fresh instance, so separate calls do not share the three fields.
        final CombineTicketsDataResults combineTicketsDataResults = new CombineTicketsDataResults(this.orderItems, (Continuation) continuation);
        combineTicketsDataResults.ticketsResult = (ViewState) obj;
        combineTicketsDataResults.itemsResult = (ViewState) obj2;
        combineTicketsDataResults.statusResult = (ViewState) obj3;
        // Runs straight through with no suspension point, so the combined state is returned
        // directly.
        return combineTicketsDataResults.invokeSuspend(Unit.INSTANCE);
    }
}
