/*
 * Holds one risk assessment question as four public, directly assigned fields.
 */
package dvir;

public class RiskAssessmentQuestion {
    public String default_value;
    public String id;
    public Boolean is_active;
    public String translation_key;
}
