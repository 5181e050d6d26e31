/*
 * Material edge treatment that draws an edge with one half-circle notch placed according to the
 * side's ordinal. notchDepth serves as the arc radius and notchRadius as the distance of the notch
 * center from an edge end.
 */
package app.orderdetail;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;
import com.eltara.k.common.payload.ticket.paper.TicketSide;

import kotlin.jvm.internal.Intrinsics;

public final class NotchEdgeTreatment extends EdgeTreatment {
    public final float notchDepth;
    public final float notchRadius;
    public final TicketSide side;

    public NotchEdgeTreatment(TicketSide side, float f, float f2) {
        this.side = side;
        this.notchRadius = f;
        this.notchDepth = f2;
    }

    // Cuts a half-circle into the edge, measured from its end or its start depending on the side.
    @Override
    public void getEdgePath(float f, float f2, float f3, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        int ordinal = this.side.ordinal();
        // With length 100, notchRadius 20 and notchDepth 8: line to 72, arc over 72..88 around 80,
        // then line to 100.
        if (ordinal == 0) {
            shapePath.lineTo((f - this.notchRadius) - this.notchDepth, 0.0f);
            float f4 = this.notchRadius;
            float f5 = this.notchDepth;
            shapePath.addArc((f - f4) - f5, -f5, (f - f4) + f5, f5, 180.0f, -180.0f);
            shapePath.lineTo(f, 0.0f);
        } else if (ordinal == 1) {
            // The same numbers give a line to 12, an arc over 12..28 around 20, then a line to the
            // full length.
            shapePath.lineTo(this.notchRadius - this.notchDepth, 0.0f);
            float f6 = this.notchRadius;
            float f7 = this.notchDepth;
            shapePath.addArc(f6 - f7, -f7, f6 + f7, f7, 180.0f, -180.0f);
            shapePath.lineTo(f, 0.0f);
        }
    }
}
