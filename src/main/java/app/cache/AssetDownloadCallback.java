/*
 * Completes the download of one attachment. On success it stores the result in the shared memory
 * cache under its name and notifies the listeners waiting for that name. On failure it logs the
 * error and forwards it to those listeners. Waiting listeners are looked up by attachment name in
 * the shared pending table.
 */
package app.cache;

import app.model.Attachment;

import app.logging.Logger2;

import network.Request;

public class AssetDownloadCallback implements Request.Callback<Attachment, Throwable> {

    public final Attachment asset;

    /**
     * The given attachment supplies the name used to find waiting listeners on failure, because
     * the error carries no entity.
     */
    public AssetDownloadCallback(Attachment asset) {
        this.asset = asset;
    }

    @Override
    public void onSuccess(Attachment entity) {
        if (entity != null) {
            MemoryCache<String, Attachment> cache = AssetCache.getMemoryCache();
            if (cache != null) cache.put(entity.name, entity);

            AssetCache.PendingAsset asset = AssetCache.pending.get(entity.name);

            if (asset != null) {
                for (AssetCache.Listener listener : asset.callbacks) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                        // The pending entry is dropped only once a non-null listener has been
                        // notified; if every listener is null it stays pending.
                        AssetCache.pending.remove(entity.name);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger2.logError(this, "downloading asset entity got error: ", error);

        AssetCache.PendingAsset asset = AssetCache.pending.get(this.asset.name);

        if (asset != null) {
            for (AssetCache.Listener listener : asset.callbacks) {
                if (listener != null) {
                    listener.onError(error);
                    AssetCache.pending.remove(this.asset.name);
                }
            }
        }
    }
}
