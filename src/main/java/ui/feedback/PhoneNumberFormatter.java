package ui.feedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import app.util2.PhoneNumberPatterns;
import app.util2.RsmLogger;

import collections.CollectionUtils;

import phonenumber.NumberDescription;
import phonenumber.ParsedPhoneNumber;
import phonenumber.PhoneNumberHelper;
import phonenumber.PhoneNumberParseException;
import phonenumber.TypingFormatter;

import text.ranges.DecimalParser;
import text.ranges.TextChecks;

/**
 * Phone number formatting utilities class.
 */
public final class PhoneNumberFormatter {
    public final PhoneNumberHelper phoneUtil;

    /**
     * @param phoneNumberUtil the core phone number utils class, see [PhoneNumberHelper].
     */
    public PhoneNumberFormatter(PhoneNumberHelper phoneNumberUtil) {
        phoneUtil = phoneNumberUtil;
    }

    /**
     * Formats the provided phone number in national format.
     */
    public String formatPhoneNumber(String rawPhoneNumber) {
        String phoneNumber = rawPhoneNumber;

        try {
            ParsedPhoneNumber parsed = phoneUtil.parse(rawPhoneNumber, null);
            phoneNumber = phoneUtil.format(parsed, 2);
        } catch (PhoneNumberParseException e) {
            RsmLogger.error("UI", "Failed to parse phone number: " + phoneNumber + " to format it.");
        }

        return PhoneNumberPatterns.DASHES_PARENS_SPACES
                .replace(phoneNumber, "\u00A0");
    }

    /**
     * Formats the phone number character by character for its region and returns the last
     * result, or an empty string for a blank number.
     */
    public String formatAsYouType(String rawPhoneNumber) {

        CharSequence charSequence;
        if (!!TextChecks.isBlank(rawPhoneNumber)) {
            charSequence = null;
        } else {
            charSequence = rawPhoneNumber;
        }
        if (charSequence != null) {
            String regionCode = getRegionCode(rawPhoneNumber);
            TypingFormatter formatter = new TypingFormatter(regionCode);
            char[] chars = rawPhoneNumber.toCharArray();
            List results = new ArrayList<>(chars.length);
            int size = chars.length;
            int length = 0;
            while (length < size) {
                char ch = chars[length];
                length++;
                formatter.accruedInput.append(ch);
                Object obj = null;
                boolean isValid = (!Character.isDigit(ch) && (formatter.accruedInput.length() != 1 || !PhoneNumberHelper.PLUS_SIGN_PATTERN.matcher(Character.toString(ch)).matches())) ?
                        false : true;
                if (!isValid) {
                    formatter.ableToFormat = false;
                    formatter.inputHasFormatting = true;
                } else if (ch == '+') {
                    formatter.accruedDigits.append(ch);
                } else {
                    ch = Character.forDigit(Character.digit(ch, 10), 10);
                    formatter.accruedDigits.append(ch);
                    formatter.nationalNumber.append(ch);
                }
                if (formatter.ableToFormat) {
                    int length2 = formatter.accruedDigits.length();
                    if (!(length2 == 0 || length2 == 1 || length2 == 2)) {
                        if (length2 != 3) {
                            if (formatter.expectingCountryCallingCode) {
                                if (formatter.extractCountryCallingCode()) {
                                    formatter.expectingCountryCallingCode = false;
                                }
                                obj = formatter.prefixBeforeNationalNumber + formatter.nationalNumber.toString();
                            } else if (formatter.possibleFormats.size() > 0) {
                                String nationalDigits = formatter.inputDigit(ch);
                                String formattedDigits = formatter.formatAccruedDigits();
                                if (formattedDigits.length() <= 0) {
                                    formatter.narrowDownPossibleFormats(formatter.nationalNumber.toString());
                                    if (formatter.createNewTemplate()) {
                                        obj = formatter.inputAccruedNationalNumber();
                                    } else if (!formatter.ableToFormat) {
                                        obj = formatter.accruedInput.toString();
                                    } else {
                                        obj = formatter.appendNationalNumber(nationalDigits);
                                    }
                                } else {
                                    obj = formattedDigits;
                                }
                            } else {
                                obj = formatter.chooseFormattingPattern();
                            }
                        } else if (!formatter.extractInternationalPrefix()) {
                            formatter.nationalPrefixExtracted = formatter.removeNationalPrefix();
                            obj = formatter.chooseFormattingPattern();
                        } else {
                            formatter.expectingCountryCallingCode = true;
                            if (formatter.extractCountryCallingCode()) {
                                formatter.expectingCountryCallingCode = false;
                            }
                            obj = formatter.prefixBeforeNationalNumber + formatter.nationalNumber.toString();
                        }
                    } else {
                        obj = formatter.accruedInput.toString();
                    }
                } else if (!formatter.inputHasFormatting) {
                    if (!formatter.extractInternationalPrefix()) {
                        if (formatter.nationalPrefixExtracted.length() > 0) {
                            formatter.nationalNumber.insert(0, formatter.nationalPrefixExtracted);
                            formatter.prefixBeforeNationalNumber.setLength(formatter.prefixBeforeNationalNumber.lastIndexOf(formatter.nationalPrefixExtracted));
                        }
                        if (!formatter.nationalPrefixExtracted.equals(formatter.removeNationalPrefix())) {
                            formatter.prefixBeforeNationalNumber.append(' ');
                            obj = formatter.choosePatternWithPrefixExtracted();
                        } else {
                            obj = formatter.accruedInput.toString();
                        }
                    } else if (formatter.extractCountryCallingCode()) {
                        obj = formatter.choosePatternWithPrefixExtracted();
                    } else {
                        obj = formatter.accruedInput.toString();
                    }
                } else {
                    obj = formatter.accruedInput.toString();
                }
                results.add(obj);
            }
            String joined = (String) CollectionUtils.lastOrNull(results);

            if (joined != null) {
                return PhoneNumberPatterns.DASHES_AND_PARENS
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
            PhoneNumberHelper phoneUtil = this.phoneUtil;
            ParsedPhoneNumber phoneNumber = phoneUtil.parse((String) rawPhoneNumber, null);
            countryCode = String.valueOf(phoneNumber.countryCode);
        } catch (PhoneNumberParseException e) {
            RsmLogger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + " to get country code");
        }
        return countryCode;
    }

    /**
     * Formats the example number of the given region, or returns null if there is none.
     */
    public String formatForRegion(String regionCode) {
        ParsedPhoneNumber phoneNumber;
        if (!phoneUtil.isValidRegionCode(regionCode)) {
            PhoneNumberHelper.LOGGER.log(Level.WARNING, "Invalid or unknown region code provided: " + regionCode);
            phoneNumber = null;
        } else {
            NumberDescription description = phoneUtil.getNumberDescription(phoneUtil.getRegionMetadata(regionCode), 2);
            try {
                if (description.hasExample) {
                    phoneNumber = phoneUtil.parse(description.example, regionCode);
                } else {
                    phoneNumber = null;
                }
            } catch (PhoneNumberParseException e) {
                PhoneNumberHelper.LOGGER.log(Level.SEVERE, e.toString());
                phoneNumber = null;
            }
        }
        String formatted = null;
        if (phoneNumber != null) {
            String rawFormatted = phoneUtil.format(phoneNumber, 2).toString();
            formatted = PhoneNumberPatterns.DASHES_AND_PARENS
                    .replace(rawFormatted, " ");
        }
        return formatted;
    }

    public Integer getFormattedLength(String rawPhoneNumber) {
        String regionCode = getRegionCode(rawPhoneNumber);
        Integer length = null;
        if (regionCode != null) {
            String format = formatForRegion(regionCode);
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
            Integer countryCodeNum = DecimalParser.parseIntOrNull(countryCode);
            if (countryCodeNum != null) {
                int code = countryCodeNum;
                Map<Integer, List<String>> map = phoneUtil.countryCodeToRegions;
                List<String> regions = map.get(Integer.valueOf(code));
                if (regions == null) {
                    regions = new ArrayList<>(0);
                }
                List<String> list = Collections.unmodifiableList(regions);
                region = (String) CollectionUtils.firstOrNull(list);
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
            PhoneNumberHelper phoneUtil = this.phoneUtil;
            ParsedPhoneNumber phoneNumber = phoneUtil.parse((String) rawPhoneNumber, null);
            valid = phoneUtil.isValidNumber(phoneNumber);
        } catch (PhoneNumberParseException e) {
            RsmLogger.error("UI", "Failed to parse phone number: " + rawPhoneNumber + ", it is invalid");
        }
        return valid;
    }
}
