/*
 * Detects a card's brand with regular expressions over digits only, so any space or dash makes
 * every pattern fail. detect tries the complete-number patterns first and then the prefix
 * patterns, so a finished number gets its full type and a partial one its _TEMP type. isValid adds
 * a Luhn checksum and accepts only full types. Each constant compiles its pattern once, in the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Card brands by number. A full type matches a complete number of that brand; its _TEMP twin
 * matches the leading digits of one being typed, so the brand icon shows before the number is
 * complete.
 */
public enum CardType {
    /**
     * Has no pattern and appears in neither FULL nor PARTIAL, so the loops below never touch its
     * null pattern.
     */
    UNKNOWN(null),
    VISA("^4[0-9]{12}(?:[0-9]{3})?$"),
    MASTERCARD("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$"),
    AMERICAN_EXPRESS("^3[47][0-9]{13}$"),
    DINERS_CLUB("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"),
    DISCOVER("^6(?:011|5[0-9]{2})[0-9]{12}$"),
    JCB("^(?:2131|1800|35[0-9]{3})[0-9]{11}$"),
    MAESTRO("^(?:5018|5020|5038|6304|6759|676[1-3])[0-9]{8,15}$"),
    VISA_TEMP("^4[0-9]*$"),
    MASTERCARD_TEMP("^(?:5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]*$"),
    AMERICAN_EXPRESS_TEMP("^3[47][0-9]*$"),
    DINERS_CLUB_TEMP("^3(?:0[0-5]|[68])[0-9]*$"),
    DISCOVER_TEMP("^6(?:011|5)[0-9]*$"),
    JCB_TEMP("^(?:2131|1800|35)[0-9]*$"),
    MAESTRO_TEMP("^(?:5018|5020|5038|6304|6759|676[1-3])[0-9]*$");

    private final Pattern pattern;

    CardType(String regex) {
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    private static final CardType[] FULL = {VISA, MASTERCARD, AMERICAN_EXPRESS, DINERS_CLUB, DISCOVER, JCB, MAESTRO};
    // Longer prefixes first, so that Maestro's 50/63/67 numbers are not read as another brand.
    private static final CardType[] PARTIAL = {MAESTRO_TEMP, JCB_TEMP, DISCOVER_TEMP, DINERS_CLUB_TEMP,
            AMERICAN_EXPRESS_TEMP, MASTERCARD_TEMP, VISA_TEMP};

    // The brand of a complete number, else of the digits typed so far, else UNKNOWN.
    public static CardType detect(String cardNumber) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the pattern matching.
        if (TextUtils.isEmpty(cardNumber)) {
            return UNKNOWN;
        }
        // Example: "4111111111111111" is 4 followed by 15 digits, matches VISA's optional
        // three-digit tail, and returns VISA.
        for (CardType type : FULL) {
            if (type.pattern.matcher(cardNumber).matches()) return type;
        }
        // Any number that fails every full pattern arrives here. "223" matches MASTERCARD_TEMP
        // through 22[3-9], "22" matches nothing and gives UNKNOWN, and a 17-digit number starting
        // with 4 still returns VISA_TEMP.
        for (CardType type : PARTIAL) {
            if (type.pattern.matcher(cardNumber).matches()) return type;
        }
        return UNKNOWN;
    }

    // The brand of a complete number that passes the Luhn check; UNKNOWN for any other number.
    public static CardType isValid(String cardNumber) {
        // Luhn runs before any pattern, so a non-digit character or a bad checksum returns UNKNOWN
        // even for a number of a known brand's shape.
        if (TextUtils.isEmpty(cardNumber) || !luhn(cardNumber)) {
            return UNKNOWN;
        }
        // A number that passes Luhn but matches no full pattern, such as a 15-digit number
        // starting with 4, still returns UNKNOWN.
        for (CardType type : FULL) {
            if (type.pattern.matcher(cardNumber).matches()) return type;
        }
        return UNKNOWN;
    }

    /**
     * Walks from the rightmost digit, doubling every second one. For "4111111111111111" the eight
     * undoubled ones give 8, seven doubled ones give 14 and the doubled leading 4 gives 8, for a
     * total of 30, which is divisible by 10.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            // Any non-digit character fails the whole check at once.
            if (c < '0' || c > '9') return false;
            int digit = c - '0';
            if (twice) {
                digit *= 2;
                // Subtracting 9 equals adding the two digits of the product: 7 doubled is 14, and
                // 14 - 9 = 5 = 1 + 4.
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
