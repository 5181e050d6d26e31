/*
 * Holds an agreement id and a document version, both final and nullable. They are either copied
 * from a DocumentInfo or passed directly along with a bitmask that can force either value to null.
 * equals, hashCode and toString cover both fields.
 */
package app.device;

import app.device2.DocumentInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LegalAgreement {
    @Nullable
    public final String agreementId;

    @Nullable
    public final String documentVersion;

    public LegalAgreement() {
        // Mask 3 sets both bits, so this yields a null id and a null version.
        this(null, null, 3);
    }

    // Bit 1 of the mask leaves the id null; bit 2 of the mask also leaves the document version null.
    public LegalAgreement(String agreementId, String documentVersion, int defaultsMask) {
        super();
        // Example: mask 2 with ("a", "v") keeps id "a" and nulls the version, and mask 0 keeps
        // both. Bits above the lowest two are ignored.
        this.agreementId = (defaultsMask & 1) != 0 ? null : agreementId;
        this.documentVersion = (defaultsMask & 2) != 0 ? null : documentVersion;
        return;
    }

    /**
     * Reads fields straight from apiObject, so it must be non-null; no mask is involved here.
     */
    public LegalAgreement(DocumentInfo apiObject) {
        super();
        this.agreementId = (apiObject.id);
        this.documentVersion = (apiObject.document_version);
        return;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.device.LegalAgreement)) {
            return false;
        }
        app.device.LegalAgreement that = ((app.device.LegalAgreement) (other));
        if (!Intrinsics.areEqual(this.agreementId, that.agreementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentVersion, that.documentVersion)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Example: an id hashing to 2 with a null version gives 31*2=62, then 62+0=62.
        int result = 31 * (agreementId == null ? 0 : agreementId.hashCode());
        result = result + (documentVersion == null ? 0 : documentVersion.hashCode());
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("LegalAgreement(id=");
        builder.append(agreementId);
        builder.append(", documentVersion=");
        builder.append(documentVersion);
        builder.append(')');
        return builder.toString();
    }
}
