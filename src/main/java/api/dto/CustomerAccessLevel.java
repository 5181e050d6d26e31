/*
 * Declares three access constants; ordinal order follows the listing, CUST_ADMIN first.
 */
package api.dto;

public enum CustomerAccessLevel {
    CUST_ADMIN,
    CUST_READ_WRITE,
    CUST_READ
}
