/*
 * Mutable record of test results: air, other and slump values as strings, and a flag for whether
 * cylinders were collected. Gson maps the fields to their SerializedName keys, and the setters let
 * callers change them later. The masked constructor decides for each field whether to keep the
 * argument or use the default, null or false. The no-argument constructor sets every bit, so all
 * fields start at their defaults.
 */
package app.cart;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadTestResult {
    @SerializedName("test_air")
    private String test_air;
    @SerializedName("test_other")
    private String test_other;
    @SerializedName("test_slump")
    private String test_slump;
    @SerializedName("test_cylinders_collected")
    private boolean test_cylinders_collected;

    public final String getTestAir() {
        return this.test_air;
    }

    public final boolean getTestCylindersCollected() {
        return this.test_cylinders_collected;
    }

    public final String getTestOther() {
        return this.test_other;
    }

    public final String getTestSlump() {
        return this.test_slump;
    }

    /**
     * Changing a stored result changes its hash, and also the hash of any PayloadUpdate that holds
     * it.
     */
    public final void setTestAir(String testAir) {
        this.test_air = testAir;
    }

    public final void setTestCylindersCollected(boolean cylindersCollected) {
        this.test_cylinders_collected = cylindersCollected;
    }

    public final void setTestOther(String testOther) {
        this.test_other = testOther;
    }

    public final void setTestSlump(String testSlump) {
        this.test_slump = testSlump;
    }

    // Each argument is stored unless its default bit (1 air, 2 other, 4 slump, 8 cylinders) is set.
    public PayloadTestResult(String testAir, String testOther, String testSlump, boolean testCylindersCollected,
            int defaultsMask) {
        // Worked case: mask 5 (bits 1 and 4) with arguments a, b, c, true gives test_air null,
        // test_other b, test_slump null and the flag true. Mask 0 keeps all four arguments.
        boolean cylindersCollected = (defaultsMask & 8) != 0 ? false : testCylindersCollected;
        this.test_air = (defaultsMask & 1) != 0 ? null : testAir;
        this.test_other = (defaultsMask & 2) != 0 ? null : testOther;
        this.test_slump = (defaultsMask & 4) != 0 ? null : testSlump;
        this.test_cylinders_collected = cylindersCollected;
    }

    public PayloadTestResult() {
        // Mask 15 sets all four bits, so every field takes its default, and the null and false
        // arguments are discarded anyway.
        this(null, null, null, false, 15);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PayloadTestResult)) return false;
        PayloadTestResult lhs = (PayloadTestResult) object;
        if (!Intrinsics.areEqual((Object) this.test_air, (Object) lhs.test_air)) return false;
        if (!Intrinsics.areEqual((Object) this.test_other, (Object) lhs.test_other)) return false;
        if (!Intrinsics.areEqual((Object) this.test_slump, (Object) lhs.test_slump)) return false;
        if (this.test_cylinders_collected != lhs.test_cylinders_collected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int n = 0;
        // Uses the same 31-fold as the other payload types, counting null as 0. A result with only
        // the cylinders flag set hashes to 1, because the three null strings give 0 and the flag
        // adds 1.
        if (this.test_air == null) {
            hashCode = 0;
        } else {
            hashCode = this.test_air.hashCode();
        }
        int n2 = hashCode * 31;
        if (this.test_other == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.test_other.hashCode();
        }
        int n3 = (n2 + hashCode2) * 31;
        if (this.test_slump == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.test_slump.hashCode();
        }
        int n4 = (n3 + hashCode3) * 31;
        if (this.test_cylinders_collected) {
            n = 1;
        }
        return n4 + n;
    }

    @Override
    public String toString() {
        // Appends the test values unchanged, and a null value prints as the text null.
        StringBuilder stringBuilder = new StringBuilder("PayloadTestResultApiObject(test_air=").append(this.test_air).append(", ").append("test_other=").append(this.test_other).append(", test_slump=").append(this.test_slump).append(", ");
        stringBuilder.append("test_cylinders_collected=").append(this.test_cylinders_collected).append(')');
        return stringBuilder.toString();
    }
}
