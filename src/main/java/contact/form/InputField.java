/*
 * The contact form fields that ContactInputPolicy validates, filters and fills.
 */
package contact.form;

public enum InputField {
    GIVEN_NAME,
    LAST_NAME,
    PHONE
}
