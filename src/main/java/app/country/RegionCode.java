/*
 * Regions with their two-letter country codes; UK carries "GB", and OTHER carries null.
 */
package app.country;

public enum RegionCode {
    CA("CA"),
    FR("FR"),
    DE("DE"),
    MX("MX"),
    UK("GB"),
    US("US"),
    OTHER(null);
    
    public final String countryCode;

    RegionCode(String str) {
        this.countryCode = str;
    }
}
