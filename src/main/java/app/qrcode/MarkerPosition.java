/*
 * Names the three finder-pattern corners: bottom-left, top-left and top-right.
 */
package app.qrcode;

public enum MarkerPosition {
    BOTTOM_LEFT, TOP_LEFT, TOP_RIGHT;
}
