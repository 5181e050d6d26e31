/*
 * Builds the dependency bundle that PayloadDataUploadWorker uses. Four providers are fixed at
 * construction, and each get() call pulls one value from each of them in a fixed order (disk
 * cache, API, ticket live data, comments state helper). It then wraps the four values in a new
 * PayloadDataUploadWorker.PayloadDependencies.
 */
package com.eltara.common.payload;

import payload.cache.PayloadUpdateDiskCache;
import app.comments.CommentsStateHelper;
import app.payload2.PayloadApi;
import app.payload2.TicketLiveData;
import javax.inject.Provider;

public final class PayloadDataUploadWorker_Factory implements Provider {
   public final Provider<PayloadUpdateDiskCache> workerClientProvider;
   public final Provider<PayloadApi> uploadStoreProvider;
   public final Provider<TicketLiveData> fileProvider;
   public final Provider<CommentsStateHelper> schedulerProvider;

   /**
    * The providers are stored as given and are not checked, so a null provider only fails when
    * get() runs.
    */
   public PayloadDataUploadWorker_Factory(Provider<PayloadUpdateDiskCache> workerClientProvider, Provider<PayloadApi> uploadStoreProvider, Provider<TicketLiveData> fileProvider, Provider<CommentsStateHelper> schedulerProvider) {
      this.workerClientProvider = workerClientProvider;
      this.uploadStoreProvider = uploadStoreProvider;
      this.fileProvider = fileProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      PayloadUpdateDiskCache diskCache = this.workerClientProvider.get();
      PayloadApi payloadApi = this.uploadStoreProvider.get();
      TicketLiveData ticketLiveData = this.fileProvider.get();
      CommentsStateHelper commentsStateHelper = this.schedulerProvider.get();
      // Nothing is cached, so every get() call builds a fresh bundle. The declared return type is
      // Object, so callers have to cast.
      return new PayloadDataUploadWorker.PayloadDependencies(diskCache, payloadApi, ticketLiveData, commentsStateHelper);
   }
}
