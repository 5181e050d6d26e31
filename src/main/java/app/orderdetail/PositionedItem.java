/*
 * Item with a slot position and a time, used for ordering and merging.
 */
package app.orderdetail;

public interface PositionedItem {
    int getPosition();

    org.threeten.bp.ZonedDateTime getTime();
}
