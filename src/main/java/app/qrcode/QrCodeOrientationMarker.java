/*
 * Value object pairing a finder-pattern corner with two rectangles: the outer one whose outline is
 * stroked in the light colour and the inner one that is filled red. CustomizeQrCodeFunction builds
 * one per corner and reads position to place the logo. equals and hashCode compare all three
 * fields, and hashCode needs each of them non-null.
 */
package app.qrcode;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeOrientationMarker {
    public final Rect innerRect;
    public final Rect outerRect;
    public final MarkerPosition position;

    public QrCodeOrientationMarker(MarkerPosition markerPosition, Rect outerRect, Rect innerRect) {
        this.position = markerPosition;
        this.outerRect = outerRect;
        this.innerRect = innerRect;
    }

    public int hashCode() {
        int hashCode = this.position.hashCode() * 31;
        // Dereferences all three fields, so a marker built with any null argument throws when
        // hashed.
        return this.innerRect.hashCode() + ((this.outerRect.hashCode() + hashCode) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCodeOrientationMarker)) {
            return false;
        }
        QrCodeOrientationMarker qrCodeOrientationMarker = (QrCodeOrientationMarker) obj;
        // Positions are enum constants, so identity comparison is enough here.
        if (this.position != qrCodeOrientationMarker.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outerRect, qrCodeOrientationMarker.outerRect)) {
            return false;
        }
        return Intrinsics.areEqual(this.innerRect, qrCodeOrientationMarker.innerRect);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("QrCodeOrientationMarker(position=");
        sb.append(this.position);
        sb.append(", outerRect=");
        sb.append(this.outerRect);
        sb.append(", innerRect=");
        sb.append(this.innerRect);
        sb.append(')');
        return sb.toString();
    }
}
