/*
 * Holds a user's optional driver settings and customer settings, and carries them across Android
 * parcels. Instances are built either from the two parts directly or from the API transfer object.
 * Either part may be null. writeToParcel writes a presence flag before each part, and the creator
 * reads those flags in the same driver-then-customer order, so the two must be changed together.
 * equals and hashCode treat null parts as ordinary values.
 */
package api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettings implements Parcelable {
    /**
     * Used by Android to rebuild an instance from a Parcel written by writeToParcel.
     */
    public static final Creator<UserSettings> CREATOR = new UserSettingsCreator();
    public final DriverSettings driverSettings;
    public final CustomerSettings customerSettings;

    public UserSettings(DriverSettings driverSettings, CustomerSettings customerSettings) {
        this.driverSettings = driverSettings;
        this.customerSettings = customerSettings;
    }

    /**
     * Converts each part of the DTO that is present. A null driver_settings or customer_settings
     * leaves the matching field null rather than creating an empty settings object.
     */
    public UserSettings(UserSettingsDto from) {
        DriverSettings driver = null;
        DriverSettingsApiObject driverSettingsDto = from.driver_settings;
        if (driverSettingsDto != null) {
            driver = new DriverSettings(driverSettingsDto);
        }

        CustomerSettings customer = null;
        CustomerSettingsData customerSettingsDto = from.customer_settings;
        if (customerSettingsDto != null) {
            customer = new CustomerSettings(customerSettingsDto);
        }

        this.driverSettings = driver;
        this.customerSettings = customer;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserSettings)) {
            return false;
        } else {
            UserSettings that = (UserSettings)other;
            if (!Intrinsics.areEqual(this.driverSettings, that.driverSettings)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.customerSettings, that.customerSettings);
            }
        }
    }

    /**
     * Computes driverHash * 31 + customerHash, using 0 for a null part. For example, both parts
     * null gives 0, and only a driver part with hash 2 gives 62.
     */
    public final int hashCode() {
        DriverSettings driver = this.driverSettings;
        int customerHash = 0;
        int result = (driver != null ? driver.hashCode() : 0) * 31;
        CustomerSettings customer = this.customerSettings;
        if (customer != null) {
            customerHash = customer.hashCode();
        }

        return result + customerHash;
    }

    public final String toString() {
        return "UserSettings(driverSettings=" + this.driverSettings + ", customerSettings=" + this.customerSettings + ')';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout per part: an int flag (1 present, 0 absent), then the part's own parcel data if
     * present, driver first. The creator depends on exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        DriverSettings driver = this.driverSettings;
        if (driver == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            driver.writeToParcel(out, flags);
        }

        CustomerSettings customer = this.customerSettings;
        if (customer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            customer.writeToParcel(out, flags);
        }

    }

    private static final class UserSettingsCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A 0 flag consumes nothing more, so the next readInt is already the customer flag.
            Parcelable driver = parcel.readInt() == 0 ? (Parcelable)null : DriverSettings.CREATOR.createFromParcel(parcel);
            Parcelable customer = parcel.readInt() == 0 ? (Parcelable)null : CustomerSettings.CREATOR.createFromParcel(parcel);
            return new UserSettings((DriverSettings)driver, (CustomerSettings)customer);
        }

        public Object[] newArray(int size) {
            return new UserSettings[size];
        }
    }
}
