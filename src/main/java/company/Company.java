/*
 * Plain data holder for a company's id, name, address and phone.
 */
package company;

import app.site.Address;

@SuppressWarnings("unused")
public class Company {

    public String id;

    public String name;

    public Address address;

    public String phone_number;

}
