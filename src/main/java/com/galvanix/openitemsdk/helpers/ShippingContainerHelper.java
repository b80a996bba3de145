/*
 * Validates shipping container numbers. Input is upper-cased and stripped to letters and digits.
 * It must then be eleven characters: three letters, a U and seven digits. Its last digit must also
 * equal a check value computed from the first ten characters. That value weights each character's
 * table value by 2 to the power of its position, sums them, and takes the remainder modulo 11,
 * counting 10 as 0. The character table and compiled pattern are built lazily on first use and
 * kept in static fields.
 */
package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShippingContainerHelper {

    /**
     * Anchored at both ends; a lowercase u is accepted here, though check() upper-cases its input
     * before testing.
     */
    private static final String shippingContainerRegEx = "^[a-zA-Z]{3}[uU]{1}[0-9]{7}$";
    private static Pattern shippingContainerPattern;
    private static HashMap<String, Integer> alphabet;

    /**
     * Compiles the pattern on the first call; later calls return the same Pattern object.
     */
    public static Pattern getShippingContainePattern() {
        if (shippingContainerPattern == null) {
            shippingContainerPattern = Pattern.compile(shippingContainerRegEx);
        }
        return shippingContainerPattern;
    }

    /**
     * Null or empty input is false without touching the pattern; otherwise the whole string must
     * match, not just a part of it.
     */
    public static boolean checkRegex(String input) {

        if (StringHelper.isNullOrEmpty(input)) {
            return false;
        }

        Matcher m = getShippingContainePattern().matcher(input);

        return m.matches();
    }

    /**
     * Letters map to 10 through 38 with 11, 22 and 33 left out (B is 12, L is 23, V is 34), and
     * digits map to themselves. The key set also decides which characters cleanConNumberString
     * keeps.
     */
    private static HashMap<String, Integer> getAlphabet() {
        if (alphabet == null) {
            alphabet = new HashMap<>();
            alphabet.put("A", 10);
            alphabet.put("B", 12);
            alphabet.put("C", 13);
            alphabet.put("D", 14);
            alphabet.put("E", 15);
            alphabet.put("F", 16);
            alphabet.put("G", 17);
            alphabet.put("H", 18);
            alphabet.put("I", 19);
            alphabet.put("J", 20);
            alphabet.put("K", 21);
            alphabet.put("L", 23);
            alphabet.put("M", 24);
            alphabet.put("N", 25);
            alphabet.put("O", 26);
            alphabet.put("P", 27);
            alphabet.put("Q", 28);
            alphabet.put("R", 29);
            alphabet.put("S", 30);
            alphabet.put("T", 31);
            alphabet.put("U", 32);
            alphabet.put("V", 34);
            alphabet.put("W", 35);
            alphabet.put("X", 36);
            alphabet.put("Y", 37);
            alphabet.put("Z", 38);

            alphabet.put("0", 0);
            alphabet.put("1", 1);
            alphabet.put("2", 2);
            alphabet.put("3", 3);
            alphabet.put("4", 4);
            alphabet.put("5", 5);
            alphabet.put("6", 6);
            alphabet.put("7", 7);
            alphabet.put("8", 8);
            alphabet.put("9", 9);
        }
        return alphabet;
    }

    public static boolean check(String conNumber) {
        // A null argument throws NullPointerException inside cleanConNumberString; anything left
        // shorter or longer than 11 characters is rejected.
        conNumber = cleanConNumberString(conNumber);
        if (conNumber.isEmpty()) {
            return false;
        }
        if (conNumber.length() != 11) {
            return false;
        }

        if (!checkRegex(conNumber)) {
            return false;
        }

        // Example: ABCU1234560 sums to 10+24+52+256+16+64+192+512+1280+3072 = 5478, which is 498 ×
        // 11, so the remainder is 0 and matches the final 0.
        double summ = getSumm(conNumber);
        // This is the largest multiple of 11 not above the sum; subtracting it from a second
        // getSumm result leaves the remainder, 0 to 10.
        summ = Math.floor(summ / 11) * 11;
        summ = getSumm(conNumber) - summ;
        // A remainder of 10 has no single check digit, so it is compared as 0.
        if (summ == 10) {
            summ = 0;
        }

        if (summ == getCheckNumber(conNumber)) {
            return true;
        }

        return false;
    }

    /**
     * Upper-cases the string, then removes each character whose original form is not a table key.
     * Lowercase letters survive because the string was already upper-cased, so " abcu-123 456 0"
     * becomes "ABCU1234560".
     */
    public static String cleanConNumberString(String numberStr) {
        String newNumberStr = numberStr.toUpperCase();
        for (char numChar : numberStr.toCharArray()) {
            String letter = numChar + "";
            if (!getAlphabet().containsKey(letter)) {
                newNumberStr = newNumberStr.replace(letter, "");
            }
        }

        // Only strings of eleven or more characters go through safeSubstring; shorter ones come
        // back unchanged for check() to reject.
        if (newNumberStr.length() >= 11) {
            newNumberStr = StringHelper.safeSubstring(newNumberStr, 11);
        }

        return newNumberStr;
    }

    /**
     * Sums every character except the last, weighted by 2^i from position 0; characters missing
     * from the table add 0. A string of length 0 or 1 gives 0.
     */
    private static double getSumm(String conNumber) {
        double summ = 0;

        if (conNumber.length() > 1) {
            for (int i = 0; i < conNumber.length() - 1; i++) {
                String letter = conNumber.charAt(i) + "";
                int value = 0;
                HashMap<String, Integer> alphabet = getAlphabet();

                if (alphabet != null && letter != null && alphabet.containsKey(letter)) {
                    try {
                        value = alphabet.get(letter);
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                }
                summ += value * Math.pow(2, i);
            }
        }

        return summ;
    }

    /**
     * Returns the final character as a number. It returns 11 when that character is not numeric or
     * the string is shorter than two. 11 never equals a remainder, which is 0 to 9 after the
     * 10-to-0 step.
     */
    private static int getCheckNumber(String conNumber) {
        if (conNumber.length() > 1) {
            String checkNumber = conNumber.charAt(conNumber.length() - 1) + "";
            if (StringHelper.isNumeric(checkNumber)) {
                return Integer.parseInt(checkNumber);
            }
        }
        return 11;
    }
}
