/*
 * Possible vehicle states; Vehicle maps null or empty API status text to OTHER.
 */
package app.vehicle2;

public enum VehicleStatus {
    AVAILABLE,
    INACTIVE,
    MAINTENANCE,
    OTHER
}
