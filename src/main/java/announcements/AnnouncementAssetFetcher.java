/*
 * Downloads a single announcement asset and records where it was stored. subscribe asks AssetCache
 * to fetch the asset's URL. When the asset loads, a runnable queued on a fresh ActionsOrchestrator
 * writes a row linking the asset id, the announcement item id and the cached file's path into
 * announcement_assets_table. Only after that write does it emit the attachment and complete. Load
 * errors go to the emitter unless it has already been disposed.
 */
package announcements;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import app.actions.ActionsOrchestrator;
import app.cache.AssetCache;
import app.model.Attachment;
import signin.coroutines.ActionRunnable;
import ft.AssetObservable;
import app.logging.Logger2;
import pg.DatabaseManager;
import ri.AnnouncementAsset;
import ts.AssetEmitter;
import ts.AssetSource;

import com.instabug.library.Instabug;

public class AnnouncementAssetFetcher implements AssetSource<Attachment> {
    /**
     * This id is kept alongside the asset so the stored row can tie the downloaded file to the
     * item the asset belongs to.
     */
    public final long announcementItemId;
    public final AnnouncementAsset asset;

    public AnnouncementAssetFetcher(AnnouncementAsset asset, long announcementItemId) {
        this.asset = asset;
        this.announcementItemId = announcementItemId;
    }

    @Override
    public void subscribe(final AssetEmitter<Attachment> emitter) {
        // With no context or a null URL, subscribe returns without touching the emitter: no value,
        // no completion and no error is ever signalled.
        Context context = Instabug.c;
        if (context != null) {
            String url = asset.url;
            if (url != null) {
                AssetCache.fetch(AssetCache.createRequest(context, url, 1), new AssetCache.AssetCallback() {

                    @Override
                    public void onLoaded(final Attachment attachment) {
                        ActionsOrchestrator orchestrator = ActionsOrchestrator.create();
                        // The database write runs as an orchestrated action rather than directly
                        // in the cache callback, and the emission waits for that action.
                        orchestrator.actions.add(new ActionRunnable(new Runnable() {
                            @Override
                            public void run() {
                                long itemId = AnnouncementAssetFetcher.this.announcementItemId;
                                long assetId = AnnouncementAssetFetcher.this.asset.id;
                                String path = attachment.file.getPath();
                                // Locking on the AnnouncementAssetsDBHelper class serializes this
                                // write with any other code that locks on the same class.
                                synchronized (AnnouncementAssetsDBHelper.class) {
                                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                                    database.w();
                                    ContentValues values = new ContentValues();
                                    // The asset id and item id identify the row, and asset_path
                                    // holds the path reported by the cached attachment's file.
                                    values.put("asset_id", Long.valueOf(assetId));
                                    values.put("announcement_item_id", Long.valueOf(itemId));
                                    values.put("asset_path", path);
                                    // Insert failed, update the existing row instead
                                    if (database.O("announcement_assets_table", null, values) == -1L) {
                                        AnnouncementAssetsDBHelper.updateAsset(itemId, assetId, path);
                                    }
                                    database.f0();
                                    Logger2.log("AnnouncementAssetsDBHelper",
                                            "asset of id: " + assetId + " has been added to announcement_assets_table");
                                    database.C();
                                    synchronized (database) {}
                                }
                                ((AssetObservable.Emitter) emitter).onNext(attachment);
                                ((AssetObservable.Emitter) emitter).onComplete();
                            }
                        }));
                        orchestrator.orchestrate();
                    }

                    @Override
                    public void onError(Throwable err) {
                        // A disposed emitter, for example one whose batch has ended, no longer
                        // takes the error, so the error is only logged under the downloader's
                        // class.
                        if (!((AssetObservable.Emitter) emitter).isDisposed()) {
                            ((AssetObservable.Emitter) emitter).onError(err);
                        } else {
                            Logger2.logError(AnnouncementAssetDownloader.class, "Assets Request got error: " + String.valueOf(err));
                        }
                    }
                });
            }
        }
    }
}
