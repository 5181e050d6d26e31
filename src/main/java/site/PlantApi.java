/*
 * Retrofit interface that fetches one plant by id as a site object.
 */
package site;

import app.site.SiteApiObject;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PlantApi {
    /**
     * The id is substituted into the path, URL-encoded by Retrofit by default.
     */
    @GET("v1/plants/{plantId}")
    Call<SiteApiObject> fetchPlant(@Path("plantId") String plantId);
}
