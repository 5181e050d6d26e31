// Stand-in for the Instabug SDK's string helper (Instabug bug-reporting SDK; not served): the
// hash that makes the identified user's id and the cut-off of over-long texts.
package com.instabug.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtility {

    /** Longest attribute value kept. */
    public static final int MAX_VALUE_LENGTH = 1000;

    private StringUtility() {
    }

    /** Hex MD5 of the text, or null when the text is null. */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The text cut to MAX_VALUE_LENGTH characters. */
    public static String trimString(String text) {
        return trimString(text, MAX_VALUE_LENGTH);
    }

    /** The text cut to at most maxLength characters. */
    public static String trimString(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
