/*
 * Suspending access to per-order metadata: look up a record by order id, or store one. In
 * OrderMetaDataDaoImpl, a lookup gives null when no row matches.
 */
package customer.message;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ordermessages.OrderMetaData;

public interface OrderMetaDataDao {

    public Object getOrderMetaData(String str, Continuation<? super OrderMetaData> continuation);

    public Object saveOrderMetaData(OrderMetaData orderMetaData, Continuation<? super Unit> continuation);
}
