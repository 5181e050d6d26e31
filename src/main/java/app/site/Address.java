/*
 * Plain mutable holder for a site's postal address; every part, including six numbered lines, is a
 * public String.
 */
package app.site;

public class Address {
  public String city;
  public String country;
  public String county;
  public String line1;
  public String line2;
  public String line3;
  public String line4;
  public String line5;
  public String line6;
  public String region;
  public String state;
  public String zipcode;
}
