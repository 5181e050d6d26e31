package app.address2;

import model.Address;

public class AddressCache{

    public final j9.j_2 cache;

    public AddressCache(int i) {
        if (i != 1) {
            this.cache = new j9.j_2();
            return;
        }
        this.cache = new j9.j_2();
    }

    /**
     * Wraps the cached site address for the key in a new model Address on every call.
     */
    public Address loadAddress(String addressKey){
        site.Address address = cache.b(addressKey, site.Address.class);
        return new Address(address);
    }

}
