/*
 * Says how a mix property's filter options are shown: as chips or as a list.
 */
package app.search4;

public enum DisplayType {

    CHIP,

    LIST
}
