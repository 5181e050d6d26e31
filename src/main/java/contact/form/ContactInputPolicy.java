/*
 * Supplies per-field rules for a contact form with given-name, last-name and phone fields.
 * validate turns a value into a localized error message or null, getInputFilters returns the input
 * filters for a field, and getFieldText returns a field's text from a Contact. The phone number is
 * shown without its leading '+': getFieldText strips it, getInputFilters shortens the length limit
 * by one, and validate adds it back before checking. All three of these methods switch over
 * InputField and throw NoWhenBranchMatchedException for any other value.
 */
package contact.form;

import android.text.InputFilter;

import app.activity.StringProvider;

import app.customer2.Contact;

import app.util2.AppLogger;
import app.util2.PhoneNumberPatterns;
import app.util2.PrintableCharFilter;

import kotlin.collections.CollectionsKt;

import com.eltara.k.customer.R;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import ui.feedback.PhoneNumberFormatter;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInputPolicy {

    /**
     * Both name fields share this list: a printable-character filter and a 100-character cap.
     */
    public final List<InputFilter> filters = CollectionsKt.listOf(new InputFilter[]{
            PrintableCharFilter.instance,
            new InputFilter.LengthFilter(100)
    });

    public final StringProvider strings;
    /**
     * Used to validate, measure and format numbers; its phoneUtil also performs the mobile-number
     * check in validate.
     */
    public final PhoneNumberFormatter phoneNumberValidator;

    public ContactInputPolicy(StringProvider strings, PhoneNumberFormatter phoneNumberValidator) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
        this.phoneNumberValidator = phoneNumberValidator;
    }

    /**
     * Validates the value of the given field and returns the error message, or null when the
     * value is valid
     */
    public final String validate(InputField inputField, String value) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(value, "value");

        /*
         * The value may be formatted, so the validator receives only its digits behind a leading '+'
         */
        String rawPhoneNumber = "+" + PhoneNumberPatterns.nonDigits.replace(value, "");
        final Integer idStringRes;
        switch (inputField) {
            case GIVEN_NAME:
                // Name fields reject only empty input; a value of spaces has nonzero length and
                // passes.
                idStringRes = value.length() == 0 ? R.string.kMCapp_addUsers_error_firstName : null;
                break;
            case LAST_NAME:
                idStringRes = value.length() == 0 ? R.string.kMCapp_addUsers_error_lastName : null;
                break;
            case PHONE:
                // Phone checks run in order: empty, then not a valid number, then not a possible
                // mobile number. The first check that applies picks the message.
                if (value.length() == 0) {
                    idStringRes = R.string.kMCapp_addUsers_error_phone;
                } else if (value.length() > 0 && !phoneNumberValidator.isValidNumber(rawPhoneNumber)) {
                    idStringRes = R.string.kMCapp_addUsers_error_phone_invalid;
                } else if (value.length() > 0) {
                    boolean isMobile = false;
                    try {
                        PhoneNumber phoneNumber = phoneNumberValidator.phoneUtil.parse(rawPhoneNumber, null);
                        PhoneNumberUtil phoneNumberUtil = phoneNumberValidator.phoneUtil;
                        String nationalNumber = phoneNumberUtil.getNationalSignificantNumber(phoneNumber);
                        int countryCode = phoneNumber.getCountryCode();
                        // Checks whether the length of the number is possible for a mobile number
                        PhoneNumberUtil.ValidationResult validationResult = PhoneNumberUtil.ValidationResult.INVALID_COUNTRY_CODE;
                        // If the calling code is not supported, the result stays
                        // INVALID_COUNTRY_CODE, so isMobile stays false.
                        if (phoneNumberUtil.getSupportedCallingCodes().contains(countryCode)) {
                            validationResult = phoneNumberUtil.isPossibleNumberForTypeWithReason(phoneNumber,
                                    PhoneNumberUtil.PhoneNumberType.MOBILE);
                        }
                        // IS_POSSIBLE_LOCAL_ONLY also counts as mobile. Any other result, such as
                        // TOO_SHORT, leaves isMobile false.
                        if (validationResult == PhoneNumberUtil.ValidationResult.IS_POSSIBLE || validationResult == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                            isMobile = true;
                        }
                    } catch (NumberParseException e) {
                        // A parse failure is logged and not rethrown, and isMobile stays false, so
                        // the landline message is returned.
                        AppLogger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + ", it is invalid");
                    }
                    idStringRes = isMobile ? null : R.string.kMCapp_addUsers_error_landline;
                } else {
                    idStringRes = null;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A string resource is looked up only when an error applies; a valid value returns null.
        return (idStringRes == null) ? null : strings.getString(idStringRes);
    }

    public final List<InputFilter> getInputFilters(InputField inputField, Contact contact) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(contact, "contact");
        switch (inputField) {
            case GIVEN_NAME:
                return filters;
            case LAST_NAME:
                return filters;
            case PHONE: {
                /*
                 * One character less than the formatted length, as the '+' is left out of the field
                 */
                Integer maximumFormattedLength = phoneNumberValidator.getFormattedLength(contact.phoneNumber);
                // With no known formatted length the fallback is 15, so the cap is 14 characters;
                // a formatted length of 16 gives a cap of 15.
                int maxLengthMinusOne = (maximumFormattedLength != null ? maximumFormattedLength : 15) - 1;
                return CollectionsKt.listOf(new InputFilter.LengthFilter(maxLengthMinusOne));
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getFieldText(InputField inputField, Contact contact) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(contact, "contact");
        switch (inputField) {
            case GIVEN_NAME:
                return contact.givenName;
            case LAST_NAME:
                return contact.lastName;
            case PHONE: {
                // Formats the stored number as typed input, then removes every '+' from the
                // result, matching case-sensitively.
                String formatted = phoneNumberValidator.formatAsYouType(contact.phoneNumber);
                return StringsKt.replace(formatted, "+", "", false);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
