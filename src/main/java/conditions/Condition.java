package conditions;

import java.io.Serializable;

/**
 * One targeting condition of a survey: the attribute or event name, the operator ("equal",
 * "not_equal", "contain", "not_contain", "greater_than", "less_than") and the value compared.
 */
public class Condition implements Serializable {
    public String name;
    public String operator;
    public String value;

    @Override
    public String toString() {
        return "Condition(name=" + name + ", operator=" + operator + ", value=" + value + ")";
    }
}
