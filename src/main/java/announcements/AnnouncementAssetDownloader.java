/*
 * Starts a background download of an announcement's assets and reports how it ended.
 * downloadAssets wraps each asset of the first announcement item that has a non-empty URL in an
 * AssetObservable backed by an AnnouncementAssetFetcher. It then collects these into an AssetBatch
 * and subscribes to the batch on the IO scheduler. When the batch completes, the announcement
 * status is set to 1; when it fails, status 2 is posted. Either status reaches BuildWrapper on the
 * main thread.
 */
package announcements;

import ft.AssetBatch;
import ft.AssetObservable;
import ri.Announcement;
import ri.AnnouncementAsset;
import ri.AnnouncementItem;
import app.model.Attachment;
import app.executor.AppExecutors;
import app.logging.Logger2;
import at.Threads;
import lt.AssetObserver;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementAssetDownloader {
    public static void downloadAssets(final Announcement announcement) {
        Logger2.log("INSTABUG", "downloading announcement assets for: " + announcement.name);
        List<AssetObservable<Attachment>> assetBatch = null;
        if (announcement.items != null && !announcement.items.isEmpty()) {
            // Only the first item is read, so assets attached to later items are never downloaded.
            AnnouncementItem item = announcement.items.get(0);
            if (item.assets != null) {
                List<AssetObservable<Attachment>> req = new ArrayList<>(item.assets.size());
                for (int j = 0; j < item.assets.size(); j++) {
                    AnnouncementAsset asset = item.assets.get(j);
                    String str = asset.url;
                    // Assets whose URL is null or "" are skipped: an item with three assets, one
                    // of them with an empty URL, yields two fetchers. If every URL is empty, the
                    // list is empty but not null.
                    if (!(str == null || str.equals(""))) {
                        req.add(RxJavaPlugins.onAssembly(new AssetObservable(new AnnouncementAssetFetcher(asset, item.id))));
                    }
                }
                assetBatch = req;
            }
        }
        // Stays null when items are null or empty or the first item's assets are null; then nothing is fetched and
        // no status is posted.
        if (assetBatch != null) {
            RxJavaPlugins
                    .onAssembly(new AssetBatch<>(assetBatch))
                    .subscribeOn(Threads.io)
                    .subscribe(new AssetObserver() {
                        @Override
                        public void onError(Throwable throwable) {
                            Logger2.log(this, "downloading announcement " + announcement.name + " assets failed");
                            AppExecutors.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure only BuildWrapper gets status 2; the announcement
                                    // object keeps whatever status it had.
                                    BuildWrapper.updateStatus(announcement.name, 2);
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            Logger2.log(this, "downloading announcement " + announcement.name + " assets completed");
                            // The field is set before the main-thread update is queued, so the
                            // announcement already reads 1 when BuildWrapper is told.
                            announcement.status = 1;
                            AppExecutors.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    BuildWrapper.updateStatus(announcement.name, 1);
                                }
                            });
                        }

                        @Override
                        public void onNext(Object obj) {
                            // Each value is the Attachment from one fetcher. Its database row was
                            // written before it was emitted, so here it is only logged.
                            Attachment attachment = (Attachment) obj;
                            Logger2.log(this, "downloading announcement " + announcement.name + " asset started");
                        }
                    });
        }
    }
}
