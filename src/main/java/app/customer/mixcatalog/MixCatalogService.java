package app.customer.mixcatalog;

import http.Body;
import http.Post;
import app.search4.MixCatalogPreSearchRequest;
import app.search4.MixCatalogPreSearchResponse;
import app.search4.MixCatalogSearchRequest;
import app.search4.MixCatalogSearchResult;
import retrofit.coroutines.Call;

/**
 * Search and presearch are separate POST endpoints, each sending its request object as the body.
 */
public interface MixCatalogService {
    @Post("v2/items/general-mix-search")
    Call<MixCatalogSearchResult> searchMix(@Body MixCatalogSearchRequest query);

    @Post("v2/items/general-mix-presearch")
    Call<MixCatalogPreSearchResponse> presearchMix(@Body MixCatalogPreSearchRequest query);
}
