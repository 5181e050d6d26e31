/*
 * Declares two string accessors, a label and a description, for implementers to supply.
 */
package app.activity;

public interface LabelProvider {

    String getLabel();

    String getDescription();
}
