/*
 * Parses a JSON string with Gson into an app.site.Address and wraps it in the site.model.Address
 * type.
 */
package app.address2;

import site.model.Address;
import com.google.gson.Gson;

public class AddressCache{

    public final Gson cache;

    public AddressCache(int i) {
        if (i != 1) {
            this.cache = new Gson();
            return;
        }
        this.cache = new Gson();
    }

    /**
     * addressKey is parsed as JSON text, not used as a lookup key.
     */
    public Address loadAddress(String addressKey){
        app.site.Address address = cache.fromJson(addressKey, app.site.Address.class);
        return new Address(address);
    }

}
