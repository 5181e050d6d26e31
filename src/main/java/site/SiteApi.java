/*
 * Retrofit interface for the site endpoints: list every site or fetch one by id.
 */
package site;

import app.site.SiteApiObject;
import app.site.SiteListResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SiteApi {
    /**
     * The trailing slash is part of the request path, which Retrofit resolves against the base
     * URL.
     */
    @GET("v2/sites/")
    Call<SiteListResponse> fetchSites();

    @GET("v2/sites/{siteId}")
    Call<SiteApiObject> fetchSite(@Path("siteId") String siteId);
}
