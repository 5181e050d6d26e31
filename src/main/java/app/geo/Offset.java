/*
 * Mutable pair of double X and Y offsets, both starting at zero.
 */
package app.geo;

public class Offset {

    public double offsetX = 0.0;

    public double offsetY = 0.0;

    public Offset() {

    }
}
