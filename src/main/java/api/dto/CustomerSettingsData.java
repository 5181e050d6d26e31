/*
 * Mutable holder of one public flag, read by the CustomerSettings constructor.
 */
package api.dto;

public class CustomerSettingsData {
    public boolean slump_modify_allowed;
}
