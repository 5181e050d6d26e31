/*
 * Kinds of legal document; each one selects which URL bindViews opens.
 */
package com.eltara.k.common.device.legal;

public enum LegalAgreementType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    COOKIE_POLICY,
    ELECTRONIC_SIGNATURE,
    DISCLAIMER
}
