/*
 * Mutable JSON-mapped form of the driver settings; each field is tied to a snake_case key through
 * SerializedName and can be changed through its setter. DriverSettings copies the values out
 * through the getters. The masked constructor lets a caller choose which passed values are
 * replaced by false or null. The no-argument constructor sets every mask value, so all fields
 * start false or null. equals, hashCode and toString cover all seven fields in declaration order.
 */
package api.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DriverSettingsApiObject {
    @SerializedName("zello")
    private boolean zello;
    /**
     * This field is nullable; the other fields are primitives that start as false.
     */
    @SerializedName("zello_network")
    private String zelloNetwork;
    @SerializedName("maps")
    private boolean maps;
    @SerializedName("show_health_dialog")
    private boolean showHealthDialog;
    @SerializedName("dvir")
    private boolean dvir;
    /**
     * The JSON key omits the is prefix that the field and its getter use.
     */
    @SerializedName("flra_optional")
    private boolean isFlraOptional;
    @SerializedName("tourmaline")
    private boolean tourmaline;

    public final boolean getZello() {
        return zello;
    }

    /**
     * Setters mutate in place; a DriverSettings already built from this object keeps the values it
     * copied.
     */
    public final void setZello(boolean zello) {
        this.zello = zello;
    }

    public final String getZelloNetwork() {
        return zelloNetwork;
    }

    public final void setZelloNetwork(String zelloNetwork) {
        this.zelloNetwork = zelloNetwork;
    }

    public final boolean getMaps() {
        return maps;
    }

    public final void setMaps(boolean maps) {
        this.maps = maps;
    }

    public final boolean getShowHealthDialog() {
        return showHealthDialog;
    }

    public final void setShowHealthDialog(boolean showHealthDialog) {
        this.showHealthDialog = showHealthDialog;
    }

    public final boolean getDvir() {
        return dvir;
    }

    public final void setDvir(boolean dvir) {
        this.dvir = dvir;
    }

    /**
     * Unlike the other getters, this one keeps the is prefix, and its setter is named
     * setFlraOptional.
     */
    public final boolean isFlraOptional() {
        return isFlraOptional;
    }

    public final void setFlraOptional(boolean isFlraOptional) {
        this.isFlraOptional = isFlraOptional;
    }

    public final boolean getTourmaline() {
        return tourmaline;
    }

    public final void setTourmaline(boolean tourmaline) {
        this.tourmaline = tourmaline;
    }

    /**
     * Bits in defaults: 1 zello, 4 maps, 8 showHealthDialog, 0x10 dvir, 0x20 isFlraOptional, 0x40
     * tourmaline. Bit 2 resets the network to null. With defaults 0,
     * every passed value is kept.
     */
    public DriverSettingsApiObject(boolean zello, String zelloNetwork, boolean maps, boolean showHealthDialog,
            boolean dvir, boolean isFlraOptional, boolean tourmaline, int defaults) {
        // Each bit set in defaults resets the matching flag to false; bit 2 resets the network to null
        boolean zelloValue = (defaults & 1) != 0 ? false : zello;
        // Example: all flags true with defaults 0x14 (4 plus 0x10) leaves zello, showHealthDialog,
        // isFlraOptional and tourmaline true and sets maps and dvir false. A set mask value can
        // only force false; it never turns a flag on.
        boolean mapsValue = (defaults & 4) != 0 ? false : maps;
        boolean showHealthDialogValue = (defaults & 8) != 0 ? false : showHealthDialog;
        boolean dvirValue = (defaults & 0x10) != 0 ? false : dvir;
        boolean flraOptionalValue = (defaults & 0x20) != 0 ? false : isFlraOptional;
        boolean tourmalineValue = (defaults & 0x40) != 0 ? false : tourmaline;
        this.zello = zelloValue;
        // Mask value 2 selects the network; when that value is clear, the passed string is kept as
        // given, null included.
        this.zelloNetwork = (defaults & 2) != 0 ? null : zelloNetwork;
        this.maps = mapsValue;
        this.showHealthDialog = showHealthDialogValue;
        this.dvir = dvirValue;
        this.isFlraOptional = flraOptionalValue;
        this.tourmaline = tourmalineValue;
    }

    public DriverSettingsApiObject() {
        // 127 is 0x7F, covering every mask value from 1 through 0x40, so the masked constructor
        // discards all arguments; they are already false and null here anyway.
        this(false, null, false, false, false, false, false, 127);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DriverSettingsApiObject)) {
            return false;
        }
        DriverSettingsApiObject other = (DriverSettingsApiObject) o;
        if (zello != other.zello) {
            return false;
        }
        // areEqual makes two null networks equal and otherwise defers to String.equals.
        if (!Intrinsics.areEqual(zelloNetwork, other.zelloNetwork)) {
            return false;
        }
        if (maps != other.maps) {
            return false;
        }
        if (showHealthDialog != other.showHealthDialog) {
            return false;
        }
        if (dvir != other.dvir) {
            return false;
        }
        if (isFlraOptional != other.isFlraOptional) {
            return false;
        }
        return tourmaline == other.tourmaline;
    }

    @Override
    public int hashCode() {
        int zello = this.zello ? 1 : 0;
        int one = 1;
        // Uses the same fold as DriverSettings.hashCode, so equal field values give the same hash
        // in both classes. Each boolean counts as 1 or 0 and a null network as 0, multiplied by 31
        // after each field except the last.
        int result = (zello != 0 ? 1 : zello) * 31;
        String zelloNetwork = this.zelloNetwork;
        result = (result + (zelloNetwork == null ? 0 : zelloNetwork.hashCode())) * 31;
        int maps = this.maps ? 1 : 0;
        result = (result + (maps != 0 ? 1 : maps)) * 31;
        int showHealthDialog = this.showHealthDialog ? 1 : 0;
        result = (result + (showHealthDialog != 0 ? 1 : showHealthDialog)) * 31;
        int dvir = this.dvir ? 1 : 0;
        result = (result + (dvir != 0 ? 1 : dvir)) * 31;
        int isFlraOptional = this.isFlraOptional ? 1 : 0;
        result = (result + (isFlraOptional != 0 ? 1 : isFlraOptional)) * 31;
        int tourmaline = this.tourmaline ? 1 : 0;
        return result + (tourmaline == 0 ? tourmaline : one);
    }

    @Override
    public String toString() {
        return new StringBuilder("DriverSettingsApiObject(zello=").append(zello)
                .append(", zelloNetwork=").append((Object) zelloNetwork).append(", maps=").append(maps)
                .append(", showHealthDialog=").append(showHealthDialog).append(", dvir=").append(dvir)
                .append(", isFlraOptional=").append(isFlraOptional).append(", tourmaline=").append(tourmaline).append(')').toString();
    }
}
