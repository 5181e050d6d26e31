/*
 * Value type for one chip, holding an id, its display text and an isAdditionalItems flag.
 * equality, hashing and the string form are all built from those three fields.
 */
package app.jobsite.view;




import kotlin.jvm.internal.Intrinsics;

public final class ChipItem {
    public final String id;
    public final boolean isAdditionalItems;
    public final String text;

    /**
     * Bit 4 of mask forces isAdditionalItems to false whatever z is. For example, (id, text, true,
     * 4) stores false. id and text must be non-null.
     */
    public ChipItem(String str, String str2, boolean z, int mask) {
        if ((mask & 4) != 0) {
            z = false;
        }
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "text");
        this.id = str;
        this.text = str2;
        this.isAdditionalItems = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipItem)) {
            return false;
        }
        ChipItem chipItem = (ChipItem) obj;
        // All three fields must match. id and text are compared with null-tolerant areEqual.
        if (!Intrinsics.areEqual(this.id, chipItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, chipItem.text)) {
            return false;
        }
        if (this.isAdditionalItems != chipItem.isAdditionalItems) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination of id and text. The flag then adds 1 when true
        // and 0 when false.
        int a = (this.id.hashCode() * 31 + this.text.hashCode()) * 31;
        boolean z = this.isAdditionalItems;
        if (z) {
            z = true;
        }
        return a + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChipItem(id=");
        builder.append(this.id);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", isAdditionalItems=");
        return builder.append(this.isAdditionalItems).append(')').toString();
    }

    /**
     * Takes the flag as given, with no mask and no null checks on id or text.
     */
    public ChipItem(String str, String str2, boolean z) {
        this.id = str;
        this.text = str2;
        this.isAdditionalItems = z;
    }
}
