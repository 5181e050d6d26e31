/*
 * Value types a translation parameter may declare; Gson matches the lowercase constant name.
 */
package announcement.response;

public enum ParameterType {
    integer
}
