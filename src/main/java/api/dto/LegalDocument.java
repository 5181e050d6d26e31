/*
 * Mutable accepted flag plus version string, with no equals override.
 */
package api.dto;

public class LegalDocument {
    public boolean accepted;
    public String version;
}
