/*
 * Exposes a minimum and a maximum as boxed Integer values.
 */
package app.survey.source;

public interface IntegerRange {

    public abstract Integer getMaxValue();

    public abstract Integer getMinValue();

}
