/*
 * Retrofit interface for two POST endpoints that each send their request object as the body; both
 * return an unexecuted Call that the caller must execute or enqueue to reach the server.
 */
package app.customer.mixcatalog;

import retrofit2.http.Body;
import retrofit2.http.POST;
import app.search4.MixCatalogPreSearchRequest;
import app.search4.MixCatalogPreSearchResponse;
import app.search4.MixCatalogSearchRequest;
import app.search4.MixCatalogSearchResult;
import retrofit2.Call;

public interface MixCatalogService {
    @POST("v2/items/general-mix-search")
    Call<MixCatalogSearchResult> searchMix(@Body MixCatalogSearchRequest query);

    @POST("v2/items/general-mix-presearch")
    Call<MixCatalogPreSearchResponse> presearchMix(@Body MixCatalogPreSearchRequest query);
}
