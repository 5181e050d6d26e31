/*
 * Models one site as Gson reads it from the API. It holds identity, owning company, coordinates
 * given both as latitude/longitude strings and as a location object, a postal address, associated
 * products, custom order fields and several flags. No constructor or setter assigns the private
 * fields, so their values come from deserialization and are read through getters. equals, hashCode
 * and toString walk the same 19 fields in one fixed order, which differs from declaration order. A
 * JSON key that is absent leaves an object field null and a boolean false.
 */
package app.site;

import company.Company;

import site.model.CustomOrderField;


import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import java.util.List;

public final class SiteApiObject {

  /**
   * Null, not an empty list, when the key is absent, so callers that iterate it must check for
   * null first.
   */
  @com.google.gson.annotations.SerializedName("associated_products")
  private List<AssociatedProduct> associatedProducts;

  /**
   * Gson has no built-in adapter for org.threeten.bp types, so this field and validityStartDate
   * parse only through an adapter registered on the Gson instance in use.
   */
  @com.google.gson.annotations.SerializedName("expiration_date")
  private ZonedDateTime expirationDate;

  @com.google.gson.annotations.SerializedName("id")
  private String id;

  @com.google.gson.annotations.SerializedName("name")
  private String name;

  @com.google.gson.annotations.SerializedName("company_id")
  private String companyId;

  /**
   * Coordinates arrive as strings here and again inside location; nothing in this class converts
   * the strings or reconciles the two sources.
   */
  @com.google.gson.annotations.SerializedName("latitude")
  private String latitude;

  @com.google.gson.annotations.SerializedName("longitude")
  private String longitude;

  /**
   * A primitive boolean like this reads false when the JSON omits the key or holds null for it.
   */
  @com.google.gson.annotations.SerializedName("is_bid_work")
  private boolean isBidWork;

  @com.google.gson.annotations.SerializedName("location")
  private LocationApiObject location;

  @com.google.gson.annotations.SerializedName("address")
  private Address address;

  @com.google.gson.annotations.SerializedName("company")
  private Company company;

  @com.google.gson.annotations.SerializedName("custom_order_fields")
  private List<CustomOrderField> customOrderFields;

  /**
   * The class stores this flag and defaultAccountingReference without acting on either.
   */
  @com.google.gson.annotations.SerializedName("require_accounting_reference")
  private boolean requireAccountingReference;

  @com.google.gson.annotations.SerializedName("default_accounting_reference")
  private String defaultAccountingReference;

  /**
   * Stored as given; no lookup against associatedProducts happens here.
   */
  @com.google.gson.annotations.SerializedName("default_grout_item_id")
  private String defaultGroutItemId;

  @com.google.gson.annotations.SerializedName("validity_start_date")
  private LocalDate validityStartDate;

  /**
   * The explicit false matches the primitive default, so an absent key reads false with or without
   * the initializer.
   */
  @com.google.gson.annotations.SerializedName("is_inactive")
  private boolean isInactive = false;

  @com.google.gson.annotations.SerializedName("is_callboard_enabled")
  private boolean isCallBoardEnabled = false;

  @com.google.gson.annotations.SerializedName("enable_general_mix_catalog")
  private boolean enableGeneralMixCatalog = false;

  public final Address getAddress() {
    return address;
  }

  public final List<AssociatedProduct> getAssociatedProducts() {
    return associatedProducts;
  }

  public final Company getCompany() {
    return company;
  }

  public final String getCompanyId() {
    return companyId;
  }

  public final List<CustomOrderField> getCustomOrderFields() {
    return customOrderFields;
  }

  public final String getDefaultAccountingReference() {
    return defaultAccountingReference;
  }

  public final String getDefaultGroutItemId() {
    return defaultGroutItemId;
  }

  public final boolean isEnableGeneralMixCatalog() {
    return enableGeneralMixCatalog;
  }

  public final ZonedDateTime getExpirationDate() {
    return expirationDate;
  }

  public final String getId() {
    return id;
  }

  public final String getLatitude() {
    return latitude;
  }

  public final LocationApiObject getLocation() {
    return location;
  }

  public final String getLongitude() {
    return longitude;
  }

  public final String getName() {
    return name;
  }

  public final boolean isRequireAccountingReference() {
    return requireAccountingReference;
  }

  public final LocalDate getValidityStartDate() {
    return validityStartDate;
  }

  public final boolean isBidWork() {
    return isBidWork;
  }

  public final boolean isCallBoardEnabled() {
    return isCallBoardEnabled;
  }

  public final boolean isInactive() {
    return isInactive;
  }

  /**
   * Compares all 19 fields, the booleans with == and the rest through Intrinsics.areEqual. A new field needs
   * adding here, in hashCode and in toString.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SiteApiObject)) {
      return false;
    }
    SiteApiObject someSiteApiObject = (SiteApiObject) other;
    // The first field that differs ends the comparison. Intrinsics.areEqual counts two nulls as
    // equal and otherwise calls equals on the left value.
    if (!Intrinsics.areEqual(id, someSiteApiObject.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(name, someSiteApiObject.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(companyId, someSiteApiObject.companyId)) {
      return false;
    }
    if (!Intrinsics.areEqual(latitude, someSiteApiObject.latitude)) {
      return false;
    }
    if (!Intrinsics.areEqual(longitude, someSiteApiObject.longitude)) {
      return false;
    }
    if (!(isBidWork == someSiteApiObject.isBidWork)) {
      return false;
    }
    if (!Intrinsics.areEqual(location, someSiteApiObject.location)) {
      return false;
    }
    if (!Intrinsics.areEqual(address, someSiteApiObject.address)) {
      return false;
    }
    if (!Intrinsics.areEqual(company, someSiteApiObject.company)) {
      return false;
    }
    // Lists compare through List.equals, element by element in order, so the same products in
    // another order make two sites unequal.
    if (!Intrinsics.areEqual(associatedProducts, someSiteApiObject.associatedProducts)) {
      return false;
    }
    if (!(requireAccountingReference == someSiteApiObject.requireAccountingReference)) {
      return false;
    }
    if (!Intrinsics.areEqual(defaultAccountingReference, someSiteApiObject.defaultAccountingReference)) {
      return false;
    }
    if (!Intrinsics.areEqual(defaultGroutItemId, someSiteApiObject.defaultGroutItemId)) {
      return false;
    }
    if (!Intrinsics.areEqual(expirationDate, someSiteApiObject.expirationDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(validityStartDate, someSiteApiObject.validityStartDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(customOrderFields, someSiteApiObject.customOrderFields)) {
      return false;
    }
    if (!(isInactive == someSiteApiObject.isInactive)) {
      return false;
    }
    if (!(isCallBoardEnabled == someSiteApiObject.isCallBoardEnabled)) {
      return false;
    }
    if (!(enableGeneralMixCatalog == someSiteApiObject.enableGeneralMixCatalog)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // id is null-checked like every later field. name is mixed in
    // through StringCombiner.combineHash.
    int result =
        ((id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode())) * 31;
    // Each step adds a field's hash (0 for null) and multiplies by 31. int overflow wraps
    // silently, so negative results are normal.
    result = (result + (companyId == null ? 0 : companyId.hashCode())) * 31;
    result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
    result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
    // A boolean adds 1 or 0. Traced to the end with every other field null or false: only
    // enableGeneralMixCatalog true gives 1, only isCallBoardEnabled true gives 31, and only
    // isInactive true gives 961.
    result = (result + (isBidWork ? 1 : 0)) * 31;
    result = (result + (location == null ? 0 : location.hashCode())) * 31;
    result = (result + (address == null ? 0 : address.hashCode())) * 31;
    result = (result + (company == null ? 0 : company.hashCode())) * 31;
    result = (result + (associatedProducts == null ? 0 : associatedProducts.hashCode())) * 31;
    result = (result + (requireAccountingReference ? 1 : 0)) * 31;
    result =
        (result + (defaultAccountingReference == null ? 0 : defaultAccountingReference.hashCode()))
            * 31;
    result = (result + (defaultGroutItemId == null ? 0 : defaultGroutItemId.hashCode())) * 31;
    result = (result + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
    result = (result + (validityStartDate == null ? 0 : validityStartDate.hashCode())) * 31;
    result = (result + (customOrderFields == null ? 0 : customOrderFields.hashCode())) * 31;
    result = (result + (isInactive ? 1 : 0)) * 31;
    result = (result + (isCallBoardEnabled ? 1 : 0)) * 31;
    // The last field is added without a further multiply, so a site whose fields are all null or
    // false hashes to 0.
    return result + (enableGeneralMixCatalog ? 1 : 0);
  }


  public String toString() {
    // The alias reads the same fields as this. The (Object) casts select append(Object), which
    // prints a null field as "null", just as append(String) would.
    SiteApiObject siteApiObject = this;
    StringBuilder sb = new StringBuilder("SiteApiObject(id=");
    sb.append(id);
    sb.append(", name=");
    sb.append(siteApiObject.name);
    sb.append(", companyId=");
    sb.append((Object)siteApiObject.companyId);
    sb.append(", latitude=");
    sb.append((Object)siteApiObject.latitude);
    sb.append(", longitude=");
    sb.append((Object)siteApiObject.longitude);
    sb.append(", isBidWork=");
    sb.append(siteApiObject.isBidWork);
    sb.append(", location=");
    sb.append(siteApiObject.location);
    sb.append(", address=");
    sb.append(siteApiObject.address);
    sb.append(", company=");
    sb.append(siteApiObject.company);
    sb.append(", associatedProducts=");
    sb.append(siteApiObject.associatedProducts);
    sb.append(", requireAccountingReference=");
    sb.append(siteApiObject.requireAccountingReference);
    sb.append(", defaultAccountingReference=");
    sb.append((Object)siteApiObject.defaultAccountingReference);
    sb.append(", defaultGroutItemId=");
    sb.append((Object)siteApiObject.defaultGroutItemId);
    sb.append(", expirationDate=");
    sb.append(siteApiObject.expirationDate);
    sb.append(", validityStartDate=");
    sb.append(siteApiObject.validityStartDate);
    sb.append(", customOrderFields=");
    sb.append(siteApiObject.customOrderFields);
    sb.append(", isInactive=");
    sb.append(siteApiObject.isInactive);
    sb.append(", isCallBoardEnabled=");
    sb.append(siteApiObject.isCallBoardEnabled);
    sb.append(", enableGeneralMixCatalog=");
    // The output lists fields in the equals order and closes with ')', for example ending
    // "isCallBoardEnabled=false, enableGeneralMixCatalog=true)".
    return sb.append(siteApiObject.enableGeneralMixCatalog).append(')').toString();
  }
}
