/*
 * PayloadUpdateMap preference under offline_payload_data; with nothing saved, reads return the
 * single map that this object's constructor created.
 */
package app.preferences;

import payload.cache.PayloadUpdateMap;

public final class OfflinePayloadDataPreference extends Preference<PayloadUpdateMap> {

    public static final OfflinePayloadDataPreference INSTANCE = new OfflinePayloadDataPreference();

    public OfflinePayloadDataPreference() {
        super("offline_payload_data", new PayloadUpdateMap());
    }
}
