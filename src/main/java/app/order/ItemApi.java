/*
 * Retrofit declaration that fetches one product by id from the versioned items path.
 */
package app.order;

import app.order.api.ProductApiObject;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ItemApi {
    @GET("v2/items/{itemId}")
    Call<ProductApiObject> getItem(@Path("itemId") String itemId);
}
