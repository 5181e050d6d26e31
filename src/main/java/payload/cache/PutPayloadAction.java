/*
 * Suspend body that stores a PayloadUpdate under a key in the offline cache, merging it with any
 * update already cached there. It reads the whole PayloadUpdateMap from shared preferences,
 * replaces or merges the one entry, and saves the whole map back, all inside one lock. invoke runs
 * invokeSuspend directly on a fresh instance and returns Unit.
 */
package payload.cache;

import android.content.SharedPreferences;

import app.cart.PayloadComment;
import app.cart.PayloadESignature;
import app.cart.PayloadEvent;
import app.cart.PayloadTestResult;
import app.cart.PayloadUpdate;
import app.cart.RiskAssessment;
import app.cart.WaterAdditionApiObject;

import app.preferences.OfflinePayloadDataPreference;
import app.preferences.Preference;
import app.preferences.PreferencesStore;

import com.eltara.k.common.app.ExtensionKt;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.payload.offline.PayloadUpdateDiskCache$putPayload$2", f = "PayloadUpdateDiskCache.kt", l = {}, m = "invokeSuspend")
public final class PutPayloadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayloadUpdateDiskCache cache;
    public final String key;
    // The incoming update; when nothing is cached under key it is stored unchanged.
    public final PayloadUpdate update;

    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PutPayloadAction action = new PutPayloadAction(cache, key, update, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PreferencesStore preferencesStore = cache.preferencesManager;
        Preference<PayloadUpdateMap> pref = OfflinePayloadDataPreference.INSTANCE;
        SharedPreferences sharedPreferences = preferencesStore.preferences;
        String str = pref.key;
        // Puts from this class lock the same singleton preference object, so each
        // read-modify-write of the map finishes before another starts; without it two puts could
        // read the same map and the later save would drop the other's entry.
        synchronized (pref) {
        String string = sharedPreferences.getString(str, null);
        Object fromJson = preferencesStore.gson.fromJson(string, PayloadUpdateMap.class);
        // With no stored JSON Gson yields null, so the preference's default map is used and the
        // new entry is added to it.
        if (fromJson == null) {
            fromJson = pref.defaultValue;
        }
        PayloadUpdateMap payloadUpdateMap = (PayloadUpdateMap) fromJson;
        PayloadUpdate payloadUpdate = payloadUpdateMap.get(key);
        if (payloadUpdate != null) {
            // Merge the new update into the cached one; non-null fields of the new update win.
            PayloadUpdateDiskCache cache = this.cache;
            PayloadUpdate update = this.update;
            Objects.requireNonNull(cache);
            // Each comment list is passed to mergeByKey together with its cached counterpart,
            // keyed by comment id through FirstListSelector or SecondListSelector, instead of
            // taking one side whole like the other fields.
            List mergeByKey = ExtensionKt.mergeByKey(payloadUpdate.customerComments, update.customerComments, FirstListSelector.INSTANCE);
            List mergeByKey2 = ExtensionKt.mergeByKey(payloadUpdate.driverComments, update.driverComments, SecondListSelector.INSTANCE);
            PayloadTestResult payloadTestResult = update.payloadTestResult;
            // Example: a cached test result T1 and event E1, merged with a new update holding test
            // result null and event E2, give T1 and E2 in the copy.
            PayloadTestResult payloadTestResult2 = payloadTestResult == null ? payloadUpdate.payloadTestResult : payloadTestResult;
            List<WaterAdditionApiObject> list = update.waterAdditions;
            if (list == null) {
                list = payloadUpdate.waterAdditions;
            }
            List<WaterAdditionApiObject> list2 = list;
            PayloadEvent payloadEvent = update.payloadEvent;
            PayloadEvent payloadEvent2 = payloadEvent == null ? payloadUpdate.payloadEvent : payloadEvent;
            RiskAssessment riskAssessment = update.riskAssessment;
            RiskAssessment riskAssessment2 = riskAssessment == null ? payloadUpdate.riskAssessment : riskAssessment;
            PayloadESignature payloadESignature = update.eSignature;
            PayloadESignature payloadESignature2 = payloadESignature == null ? payloadUpdate.eSignature : payloadESignature;
            // hasESignature is a nullable Boolean, so an explicit false in the new update
            // overrides a cached true; only null falls back to the cached value.
            Boolean bool = update.hasESignature;
            Boolean hasESignature = bool == null ? payloadUpdate.hasESignature : bool;
            PayloadComment payloadComment = update.eSignatureMissingComment;
            payloadUpdate = payloadUpdate.copy(mergeByKey, mergeByKey2, payloadTestResult2, list2, payloadEvent2, riskAssessment2, payloadComment == null ? payloadUpdate.eSignatureMissingComment : payloadComment, hasESignature, payloadESignature2);
        }
        // payloadUpdate is still null here when nothing was cached under key, and then the new
        // update is stored as is.
        if (payloadUpdate == null) {
            payloadUpdate = this.update;
        }
        payloadUpdateMap.put(key, payloadUpdate);
        // Writes the whole map, not just this entry, back through the store while the lock is
        // still held.
        preferencesStore.save(pref, payloadUpdateMap);
        }
        return Unit.INSTANCE;
    }

    public PutPayloadAction(PayloadUpdateDiskCache payloadUpdateDiskCache, String str, PayloadUpdate payloadUpdate, Continuation<? super PutPayloadAction> continuation) {
        super(2, (Continuation) continuation);
        cache = payloadUpdateDiskCache;
        key = str;
        update = payloadUpdate;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PutPayloadAction(cache, key, update, (Continuation) continuation);
    }
}
