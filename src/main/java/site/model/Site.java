/*
 * Builds a site model from the server's SiteApiObject, then carries it between processes as a
 * Parcelable and compares it by value. fromApiObject takes a location from the nested location
 * object or, failing that, from the top-level coordinates. It wraps the company, address,
 * associated products and custom order fields in model types, and replaces a missing list or map
 * with an empty one. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, with an int presence flag before each nullable nested object. equals, hashCode
 * and toString cover all seventeen fields.
 */
package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.company2.Company;
import app.orders.request.Product2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import app.orders3.CoroutineUtilsKt;

/**
 * Model object representing a site.
 *
 * @param id The identifier of this site.
 * @param location The location of this site. Not all sites have locations.
 * @param company The company of this site.
 * @param name The site name.
 * @param companyId The identifier of the company of this site.
 * @param isBidWork Flag indicating bid work.
 * @param address The address of this site.
 * @param associatedProducts The list of products, which are associated with this site.
 * @param requirePurchaseOrder Flag indicating if orders for this site are required to have a
 * purchase order.
 * @param defaultPurchaseOrder The default purchase order supplied for this site.
 * @param expirationDate The date that this site expires.
 * @param isInactive Flag indicating if this site is inactive.
 * @param isCallBoardEnabled Flag indicating if this site is enabled for a call board.
 * @param isGeneralMixCatalogEnabled Flag indicating if this site affords access to a general mix
 * catalog.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class Site implements Parcelable {
    // The constructor parameter for this is named id, and toString labels it id.
    @NonNull
    public final String siteId;

    // Null when neither coordinate source in fromApiObject yields two parseable, non-"0.0" values.
    @Nullable
    public final Location location;

    @Nullable
    public final Company company;
    @NonNull
    public final String name;

    @Nullable
    public final String companyId;
    // A boxed Boolean with three states; the parcel format spends an extra int to keep null apart
    // from false.
    @Nullable
    public final Boolean isBidWork;

    @Nullable
    public final Address address;

    // After fromApiObject this is never null, because it substitutes an empty list when the server
    // sends none.
    @NonNull
    public final List<ItemFilterEntry> associatedProducts;

    // fromApiObject sets this from isRequireAccountingReference.
    public final boolean requirePurchaseOrder;

    // fromApiObject sets this from getDefaultAccountingReference.
    @Nullable
    public final String defaultPurchaseOrder;
    @Nullable
    public final String defaultGroutItemId;

    // Written with writeSerializable, so the parcel round trip depends on these date types being
    // Serializable.
    @Nullable
    public final ZonedDateTime expirationDate;
    @Nullable
    public final LocalDate validityStartDate;

    // Keyed by each field's label; fromApiObject substitutes an empty map when the server sends
    // none.
    @NonNull
    public final Map<String, SiteCustomOrderField> siteCustomOrderFields;

    public final boolean isInactive;
    public final boolean isCallBoardEnabled;
    public final boolean isGeneralMixCatalogEnabled;

    // Stores every argument by reference, so the list and map passed in are shared with the
    // caller, not copied.
    @SuppressWarnings({"NullableProblems", "RedundantSuppression"})
    public Site(
            @NonNull final String id,
            @Nullable final Location location,
            @Nullable final Company company,
            @NonNull final String name,
            @Nullable final String companyId,
            @Nullable final Boolean isBidWork,
            @Nullable final Address address,
            @NonNull final List<ItemFilterEntry> associatedProducts,
            final boolean requirePurchaseOrder,
            @Nullable final String defaultPurchaseOrder,
            @Nullable final String defaultGroutItemId,
            @Nullable final ZonedDateTime expirationDate,
            @Nullable final LocalDate validityStartDate,
            @NonNull final Map<String, SiteCustomOrderField> siteCustomOrderFields,
            final boolean isInactive,
            final boolean isCallBoardEnabled,
            final boolean isGeneralMixCatalogEnabled
    ) {
        this.siteId = id;
        this.location = location;
        this.company = company;
        this.name = name;
        this.companyId = companyId;
        this.isBidWork = isBidWork;
        this.address = address;
        this.associatedProducts = associatedProducts;
        this.requirePurchaseOrder = requirePurchaseOrder;
        this.defaultPurchaseOrder = defaultPurchaseOrder;
        this.defaultGroutItemId = defaultGroutItemId;
        this.expirationDate = expirationDate;
        this.validityStartDate = validityStartDate;
        this.siteCustomOrderFields = siteCustomOrderFields;
        this.isInactive = isInactive;
        this.isCallBoardEnabled = isCallBoardEnabled;
        this.isGeneralMixCatalogEnabled = isGeneralMixCatalogEnabled;
    }

    /**
     * Create a new instance from an API object. A coordinate of "0.0" counts as missing.
     * @param apiObject The API object
     */
    @NonNull
    public static Site fromApiObject(@NonNull final app.site.SiteApiObject apiObject) {
        @Nullable
        Location location = null;

        // The first source is the nested location object. Longitude is examined only after
        // latitude parses. For lat "45.5" and lon "abc", toFloatOrNull gives null for the
        // longitude, so location stays null and control falls through to the second source.
        final var locationObject = apiObject.getLocation();

        if (locationObject != null) {
            final var lat = !Intrinsics.areEqual(locationObject.lat, "0.0") ? locationObject.lat : null;
            final var floatLat = lat == null ? null : StringsKt.toFloatOrNull(lat);

            if (floatLat != null) {
                final var lon = !Intrinsics.areEqual(locationObject.lon, "0.0") ? locationObject.lon : null;
                final var floatLon = lon == null ? null : StringsKt.toFloatOrNull(lon);

                if (floatLon != null) {
                    location = new Location(
                            floatLat,
                            floatLon);
                }
            }
        }

        // The second source is tried only when the nested object was absent or did not yield both
        // numbers: the top-level latitude and longitude strings, filtered the same way. Only the
        // exact text "0.0" is screened, so "0" or "0.00" parse to 0f and produce a location at 0,
        // 0.
        if (location == null) {
            final var lat = apiObject.getLatitude();
            final var lon = apiObject.getLongitude();

            final var finalLat = !Intrinsics.areEqual(lat, "0.0") ? lat : null;
            final var floatLat = finalLat == null ? null : StringsKt.toFloatOrNull(finalLat);

            if (floatLat != null) {
                final var finalLon = !Intrinsics.areEqual(lon, "0.0") ? lon : null;
                final var floatLon = finalLon == null ? null : StringsKt.toFloatOrNull(finalLon);

                if (floatLon != null) {
                    location = new Location(
                            floatLat,
                            floatLon);
                }
            }
        }

        @Nullable
        final Company company;

        final var companyObject = apiObject.getCompany();

        // A missing company stays null rather than becoming an empty Company.
        if (companyObject == null) {
            company = null;
        } else {
            company = new Company(companyObject);
        }

        final List<ItemFilterEntry> associatedProducts;

        final var associatedProductObjects = apiObject.getAssociatedProducts();

        if (associatedProductObjects == null) {
            associatedProducts = null;
        } else {
            // collectionSizeOrDefault returns the size when the source is a Collection and 10
            // otherwise; the value only presizes the list.
            final var collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(associatedProductObjects, 10);
            final var objects = new ArrayList<ItemFilterEntry>(collectionSizeOrDefault);

            // Each entry keeps its item id, shipping plant id and customer description; the nested
            // item becomes a Product2 only when present, and null otherwise.
            for (final var associatedProduct : associatedProductObjects) {
                objects.add(
                        new ItemFilterEntry(
                                associatedProduct.getItemId(),

                                associatedProduct
                                        .getItem()
                                        == null
                                        ? null
                                        : new Product2(associatedProduct.getItem()),

                                associatedProduct.getShippingPlantId(),
                                associatedProduct.getCustomerDescription()));
            }

            associatedProducts = objects;
        }

        @Nullable
        final Map<String, SiteCustomOrderField> siteCustomOrderFields;

        final var customOrderFieldObjects = apiObject.getCustomOrderFields();

        if (customOrderFieldObjects == null) {
            siteCustomOrderFields = null;
        } else {
            final var mapCapacity =
                    CoroutineUtilsKt.calculateMapCapacity(
                            CollectionsKt.collectionSizeOrDefault(
                                    customOrderFieldObjects,
                                    10));

            // Whatever the field count, the initial map capacity is never below 16.
            final var capacity = Math.max(mapCapacity, 16);

            final var linkedHashMap = new LinkedHashMap<String, SiteCustomOrderField>(capacity);

            // Fields are keyed by their label.
            for (final var element : customOrderFieldObjects) {
                // A repeated label replaces the earlier field but keeps its first position,
                // because LinkedHashMap preserves key insertion order.
                linkedHashMap.put(
                        element.getLabel(),
                        new SiteCustomOrderField(
                                element.getLabel(),
                                element.isRequired(),
                                element.getDefaultValue()));
            }

            siteCustomOrderFields = linkedHashMap;
        }

        // The nulls from above become EmptyList and emptyMap here, so the non-null list and map
        // fields hold even when the server omits them. A present address goes through the Address
        // API constructor.
        return new Site(
                apiObject.getId(),
                location,
                company,
                apiObject.getName(),
                apiObject.getCompanyId(),
                apiObject.isBidWork(),

                apiObject.getAddress() == null
                        ? null
                        : new Address(apiObject.getAddress()),

                associatedProducts == null
                        ? EmptyList.INSTANCE
                        : associatedProducts,

                apiObject.isRequireAccountingReference(),
                apiObject.getDefaultAccountingReference(),
                apiObject.getDefaultGroutItemId(),
                apiObject.getExpirationDate(),
                apiObject.getValidityStartDate(),

                siteCustomOrderFields == null
                        ? MapsKt.emptyMap()
                        : siteCustomOrderFields,

                apiObject.isInactive(),
                apiObject.isCallBoardEnabled(),
                apiObject.isEnableGeneralMixCatalog()
        );
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        // createFromParcel reads values back in exactly this sequence, so adding or moving a field
        // means changing both methods together.
        out.writeString(siteId);

        // Each nullable nested object is preceded by a presence flag, 0 for null and 1 for
        // present, and then by the object's own fields.
        if (location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            location.writeToParcel(out, flags);
        }

        if (company == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            company.writeToParcel(out, flags);
        }

        out.writeString(name);
        out.writeString(companyId);

        // Flag 0 means null; flag 1 is followed by a second int, 1 for true and 0 for false. For
        // false, the parcel holds 1 then 0.
        if (isBidWork == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isBidWork ? 1 : 0);
        }

        if (address == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            address.writeToParcel(out, flags);
        }

        // The count comes first so that the reader knows how many ItemFilterEntry records to
        // consume.
        out.writeInt(associatedProducts.size());

        for (final var associatedProduct : associatedProducts) {
            associatedProduct.writeToParcel(out, flags);
        }

        // Primitive booleans are written as 1 or 0, and the reader treats any non-zero int as
        // true.
        out.writeInt(requirePurchaseOrder ? 1 : 0);
        out.writeString(defaultPurchaseOrder);
        out.writeString(defaultGroutItemId);

        // Parcel's serializable methods carry null themselves, so the dates need no presence flag.
        out.writeSerializable(expirationDate);
        out.writeSerializable(validityStartDate);

        // The map is written as its size followed by key/value pairs in the map's iteration order.
        out.writeInt(siteCustomOrderFields.size());

        for (final var entry : siteCustomOrderFields.entrySet()) {
            out.writeString(entry.getKey());
            entry.getValue().writeToParcel(out, flags);
        }

        out.writeInt(isInactive ? 1 : 0);
        out.writeInt(isCallBoardEnabled ? 1 : 0);
        out.writeInt(isGeneralMixCatalogEnabled ? 1 : 0);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static final Creator<Site> CREATOR = new Creator<>() {
        @SuppressWarnings("NullableProblems")
        @NonNull
        @Override
        public Site createFromParcel(@NonNull final Parcel parcel) {
            @Nullable
            final var id = parcel.readString();

            @Nullable
            final Location location;

            // Reads the presence flag written before the location; 0 means the writer had null.
            if (parcel.readInt() == 0) {
                location = null;
            } else {
                location = Location.CREATOR.createFromParcel(parcel);
            }

            @Nullable
            final Company company;

            if (parcel.readInt() == 0) {
                company = null;
            } else {
                company = Company.CREATOR.createFromParcel(parcel);
            }

            @Nullable
            final var name = parcel.readString();

            @SuppressWarnings({"UnnecessaryLocalVariable", "RedundantSuppression"})
            @Nullable
            final var companyId = parcel.readString();

            @Nullable
            final Boolean isBidWork;

            if (parcel.readInt() == 0) {
                isBidWork = null;
            } else {
                // This second int is read only when the presence flag was non-zero; any non-zero
                // value becomes true.
                isBidWork = parcel.readInt() != 0;
            }

            @Nullable
            final Address address;

            if (parcel.readInt() == 0) {
                address = null;
            } else {
                address = Address.CREATOR.createFromParcel(parcel);
            }

            // The count both sizes the list and bounds the loop; entries are read back in the
            // order they were written.
            final var associatedProductCount = parcel.readInt();
            final var associatedProducts = new ArrayList<ItemFilterEntry>(associatedProductCount);

            for (var i = 0; i != associatedProductCount; ++i) {
                associatedProducts.add(ItemFilterEntry.CREATOR.createFromParcel(parcel));
            }

            @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "UnnecessaryLocalVariable", "RedundantSuppression"})
            final var requirePurchaseOrder = parcel.readInt() != 0;

            @Nullable
            final var defaultPurchaseOrder = parcel.readString();

            @Nullable
            final var defaultGroutItemId = parcel.readString();

            // Casts back to the types that were written; a null read stays null through the cast.
            @Nullable
            final var expirationDate = (ZonedDateTime)parcel.readSerializable();

            @Nullable
            final var validityStartDate = (LocalDate)parcel.readSerializable();

            final var siteCustomOrderFieldCount = parcel.readInt();

            // Rebuilt as a LinkedHashMap, so the pair order written by writeToParcel becomes the
            // map's iteration order again.
            @SuppressWarnings({"Convert2streamapi", "RedundantSuppression"})
            final var siteCustomOrderFields =
                    new LinkedHashMap<String, SiteCustomOrderField>(siteCustomOrderFieldCount);

            for (var i = 0; i != siteCustomOrderFieldCount; ++i) {
                // The key string was written before its value, and Java evaluates readString
                // before createFromParcel here, which keeps the two in step.
                siteCustomOrderFields.put(
                        parcel.readString(),
                        SiteCustomOrderField.CREATOR.createFromParcel(parcel));
            }

            // The three flags come last, in the order writeToParcel wrote them.
            final var isInactive = parcel.readInt() != 0;
            final var isCallBoardEnabled = parcel.readInt() != 0;
            final var isGeneralMixCatalogEnabled = parcel.readInt() != 0;

            return new Site(
                    id,
                    location,
                    company,
                    name,
                    companyId,
                    isBidWork,
                    address,
                    associatedProducts,
                    requirePurchaseOrder,
                    defaultPurchaseOrder,
                    defaultGroutItemId,
                    expirationDate,
                    validityStartDate,
                    siteCustomOrderFields,
                    isInactive,
                    isCallBoardEnabled,
                    isGeneralMixCatalogEnabled);
        }

        @SuppressWarnings("NullableProblems")
        @NonNull
        @Override
        public Site[] newArray(final int size) {
            return new Site[size];
        }
    };

    // --- Object Method Implementations
    // -----------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Site)) {
            return false;
        }

        final var o = (Site)other;

        // Compares fields with null-safe equality in declaration order and returns false at the
        // first difference. The list and map compare by content, so the EmptyList from
        // fromApiObject equals the empty ArrayList that a parcel round trip produces.
        if (!Intrinsics.areEqual(siteId, o.siteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, o.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(company, o.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, o.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(companyId, o.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(isBidWork, o.isBidWork)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, o.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(associatedProducts, o.associatedProducts)) {
            return false;
        }
        // Primitive flags are compared directly.
        if (requirePurchaseOrder != o.requirePurchaseOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultPurchaseOrder, o.defaultPurchaseOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultGroutItemId, o.defaultGroutItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(expirationDate, o.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(validityStartDate, o.validityStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(siteCustomOrderFields, o.siteCustomOrderFields)) {
            return false;
        }
        if (isInactive != o.isInactive) {
            return false;
        }
        if (isCallBoardEnabled != o.isCallBoardEnabled) {
            return false;
        }
        if (isGeneralMixCatalogEnabled != o.isGeneralMixCatalogEnabled) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Combines the same seventeen fields that equals checks, using the 31 multiplier. A null
        // field adds 0 and a boolean adds 1 or 0, so equal sites hash alike. A siteId of "a"
        // starts the result at 97.
        int result = siteId.hashCode();
        result = 31 * result + (location == null ? 0 : location.hashCode());
        result = 31 * result + (company == null ? 0 : company.hashCode());
        result = 31 * result + name.hashCode();
        result = 31 * result + (companyId == null ? 0 : companyId.hashCode());
        result = 31 * result + (isBidWork == null ? 0 : isBidWork.hashCode());
        result = 31 * result + (address == null ? 0 : address.hashCode());
        result = 31 * result + associatedProducts.hashCode();
        result = 31 * result + (requirePurchaseOrder ? 1 : 0);
        result = 31 * result + (defaultPurchaseOrder == null ? 0 : defaultPurchaseOrder.hashCode());
        result = 31 * result + (defaultGroutItemId == null ? 0 : defaultGroutItemId.hashCode());
        result = 31 * result + (expirationDate == null ? 0 : expirationDate.hashCode());
        result = 31 * result + (validityStartDate == null ? 0 : validityStartDate.hashCode());
        result = 31 * result + siteCustomOrderFields.hashCode();
        result = 31 * result + (isInactive ? 1 : 0);
        result = 31 * result + (isCallBoardEnabled ? 1 : 0);
        result = 31 * result + (isGeneralMixCatalogEnabled ? 1 : 0);

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String toString() {
        // Prints siteId under the label id; nested objects print through their own toString.
        return "Site("
                + "id=" + siteId + ", "
                + "location=" + location + ", "
                + "company=" + company + ", "
                + "name=" + name + ", "
                + "companyId=" + companyId + ", "
                + "isBidWork=" + isBidWork + ", "
                + "address=" + address + ", "
                + "associatedProducts=" + associatedProducts + ", "
                + "requirePurchaseOrder=" + requirePurchaseOrder + ", "
                + "defaultPurchaseOrder=" + defaultPurchaseOrder + ", "
                + "defaultGroutItemId=" + defaultGroutItemId + ", "
                + "expirationDate=" + expirationDate + ", "
                + "validityStartDate=" + validityStartDate + ", "
                + "siteCustomOrderFields=" + siteCustomOrderFields + ", "
                + "isInactive=" + isInactive + ", "
                + "isCallBoardEnabled=" + isCallBoardEnabled + ", "
                + "isGeneralMixCatalogEnabled=" + isGeneralMixCatalogEnabled
                + ')';
    }
}
