package com.eltara.k.customer.registration;

/**
 * Who the new account is for: a business, or the person signing up.
 */
public enum AccountType {
    BUSINESS,
    MYSELF;
}
