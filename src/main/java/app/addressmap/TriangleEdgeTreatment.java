/*
 * Material shape edge that runs straight except for one triangle of base width and height depth,
 * centred at center; interpolation scales the triangle, so 0 leaves a flat line.
 */
package app.addressmap;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.Intrinsics;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float depth;
    public final float width;
    private final boolean reversed;

    public TriangleEdgeTreatment(float width, float depth, boolean reversed) {
        this.width = width;
        this.depth = depth;
        this.reversed = reversed;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        // Example: width 20, depth 8, center 50 and interpolation 1 give the points (40,0),
        // (50,-8) and (60,0), then (length,0); reversed puts the apex at +8 instead.
        shapePath.lineTo(center - (this.width / 2.0f) * interpolation, 0.0f);
        shapePath.lineTo(center, (this.reversed ? this.depth : -this.depth) * interpolation);
        shapePath.lineTo((this.width / 2.0f) * interpolation + center, 0.0f);
        shapePath.lineTo(length, 0.0f);
    }
}
