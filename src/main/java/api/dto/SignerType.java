/*
 * Declares three signer-type constants; ordinals follow the listed order.
 */
package api.dto;

public enum SignerType {
    THIRD_PARTY,
    THIRD_PARTY_AND_DRIVER,
    CD_AND_DRIVER
}
