/*
 * Suspend body that loads every cached PayloadUpdate from shared preferences. It reads the JSON
 * string stored under the offline payload preference's key and parses it with the store's Gson
 * into a PayloadUpdateMap. invoke builds a fresh instance for the given continuation and runs
 * invokeSuspend directly, so the map is returned without suspending.
 */
package payload.cache;

import app.preferences.OfflinePayloadDataPreference;
import app.preferences.Preference;
import app.preferences.PreferencesStore;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.payload.offline.PayloadUpdateDiskCache$getAllCachedPayloadUpdates$2", f = "PayloadUpdateDiskCache.kt", l = {}, m = "invokeSuspend")
public final class GetAllCachedPayloadUpdates extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the PreferencesStore whose SharedPreferences and Gson instances are read.
    public final PayloadUpdateDiskCache cache;

    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new GetAllCachedPayloadUpdates(cache, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any preference is touched.
        ResultKt.throwOnFailure(result);
        PreferencesStore preferencesStore = cache.preferencesManager;
        Preference<PayloadUpdateMap> pref = OfflinePayloadDataPreference.INSTANCE;
        String string = preferencesStore.preferences.getString(pref.key, null);
        Object fromJson = preferencesStore.gson.fromJson(string, PayloadUpdateMap.class);
        // Gson returns null for a null string, so when nothing has been stored yet the
        // preference's default map is returned instead of null.
        if (fromJson == null) {
            fromJson = pref.defaultValue;
        }
        return fromJson;
    }

    public GetAllCachedPayloadUpdates(PayloadUpdateDiskCache payloadUpdateDiskCache, Continuation<? super GetAllCachedPayloadUpdates> continuation) {
        super(2, (Continuation) continuation);
        cache = payloadUpdateDiskCache;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllCachedPayloadUpdates(cache, (Continuation) continuation);
    }
}
