package ui.feedback;

import java.util.ArrayList;
import java.util.List;

import app.util2.PhoneNumberPatterns;
import app.util2.AppLogger;

import kotlin.collections.CollectionsKt;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import kotlin.text.StringsKt;

/**
 * Phone number formatting utilities class.
 */
public final class PhoneNumberFormatter {
    public final PhoneNumberUtil phoneUtil;

    /**
     * @param phoneNumberUtil the core phone number utils class, see [PhoneNumberUtil].
     */
    public PhoneNumberFormatter(PhoneNumberUtil phoneNumberUtil) {
        phoneUtil = phoneNumberUtil;
    }

    /**
     * Formats the provided phone number in international format (the same format constant as formatForRegion).
     */
    public String formatPhoneNumber(String rawPhoneNumber) {
        String phoneNumber = rawPhoneNumber;

        try {
            PhoneNumber parsed = phoneUtil.parse(rawPhoneNumber, null);
            phoneNumber = phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            AppLogger.error("UI", "Failed to parse phone number: " + phoneNumber + " to format it.");
        }

        return PhoneNumberPatterns.dashesParensSpaces
                .replace(phoneNumber, "\u00A0");
    }

    /**
     * Formats the phone number character by character for its region and returns the last
     * result, or an empty string for a blank number.
     */
    public String formatAsYouType(String rawPhoneNumber) {

        CharSequence charSequence;
        if (!!StringsKt.isBlank(rawPhoneNumber)) {
            charSequence = null;
        } else {
            charSequence = rawPhoneNumber;
        }
        if (charSequence != null) {
            String regionCode = getRegionCode(rawPhoneNumber);
            AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter(regionCode);
            char[] chars = rawPhoneNumber.toCharArray();
            List results = new ArrayList<>(chars.length);
            int size = chars.length;
            int length = 0;
            while (length < size) {
                char ch = chars[length];
                length++;
                Object obj = formatter.inputDigit(ch);
                results.add(obj);
            }
            String joined = (String) CollectionsKt.lastOrNull(results);

            if (joined != null) {
                return PhoneNumberPatterns.dashesAndParens
                        .replace((String) joined, " ");
            }
        }
        return "";
    }

    /**
     * Returns the country calling code of the phone number, or null if it can't be parsed.
     */
    public String getCountryCode(String rawPhoneNumber) {
        String countryCode = null;
        try {
            PhoneNumberUtil phoneUtil = this.phoneUtil;
            PhoneNumber phoneNumber = phoneUtil.parse(rawPhoneNumber, null);
            countryCode = String.valueOf(phoneNumber.getCountryCode());
        } catch (NumberParseException e) {
            AppLogger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to get country code");
        }
        return countryCode;
    }

    /**
     * Formats the example number of the given region, or returns null if there is none.
     */
    public String formatForRegion(String regionCode) {
        PhoneNumber phoneNumber;
        phoneNumber = phoneUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
        String formatted = null;
        if (phoneNumber != null) {
            String rawFormatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).toString();
            formatted = PhoneNumberPatterns.dashesAndParens
                    .replace(rawFormatted, " ");
        }
        return formatted;
    }

    public Integer getFormattedLength(String rawPhoneNumber) {
        String regionCode = getRegionCode(rawPhoneNumber);
        Integer length = null;
        if (regionCode != null) {
            // Measured as the field shows a number: the region's example mobile number with its
            // country code, formatted as typed (the sign-in hint's national example is shorter).
            PhoneNumber example = phoneUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
            String format = example == null ? null : formatAsYouType(phoneUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.E164));
            if (format != null) {
                length = format.length();
            }
        }
        return length;
    }

    /**
     * Searches for a phone number regions and returns the first one, if exists
     *
     */
    public String getRegionCode(String rawPhoneNumber) {
        String countryCode = getCountryCode(rawPhoneNumber);
        String region = null;
        if (countryCode != null) {
            Integer countryCodeNum = StringsKt.toIntOrNull(countryCode);
            if (countryCodeNum != null) {
                int code = countryCodeNum;
                List<String> list = phoneUtil.getRegionCodesForCountryCode(code);
                region = CollectionsKt.firstOrNull(list);
            }
        }
        return region;
    }

    /**
     * Validates a phone number, if any.
     *
     */
    public boolean isValidNumber(String rawPhoneNumber) {
        boolean valid = false;
        try {
            PhoneNumberUtil phoneUtil = this.phoneUtil;
            PhoneNumber phoneNumber = phoneUtil.parse(rawPhoneNumber, null);
            valid = phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            AppLogger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + ", it is invalid");
        }
        return valid;
    }
}
