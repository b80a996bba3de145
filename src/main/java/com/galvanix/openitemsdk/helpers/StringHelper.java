package com.galvanix.openitemsdk.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.realm.Sort;

/**
 * The string rules the SDK and the app share: phone numbers, identity numbers and the barcodes of
 * identity documents, vehicle licence discs and work items. The general helpers come from
 * openitemcore's StringHelper, which this class extends so that one name serves both.
 */
public class StringHelper extends com.garbezo.openitemcore.lib.utils.StringHelper {

    private static final String TAG = "StringHelper";

    // region Plain text

    public static boolean isNullOrEmpty(java.util.Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNullOrWhitespace(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNumeric(String value) {
        // Only the digits 0-9 qualify: "-1" and "12.5" are not numeric.
        return !isNullOrEmpty(value) && value.matches("\\d+");
    }

    public static boolean startWithIgnoreCase(String value, String prefix) {
        return value != null && prefix != null && value.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT));
    }

    // Null and "" are the same value here.
    public static boolean StringsAreEqualIgnoringCaseAndNull(String first, String second) {
        if (isNullOrEmpty(first) || isNullOrEmpty(second)) {
            return isNullOrEmpty(first) && isNullOrEmpty(second);
        }
        return first.equalsIgnoreCase(second);
    }

    // "No Identification" and "noidentification" are equal; null and "" too.
    public static boolean StringsAreEqualIgnoringCaseAndNullAndWhiteSpace(String first, String second) {
        return StringsAreEqualIgnoringCaseAndNull(removeSpaces(first), removeSpaces(second));
    }

    // "John%20 Smith" and "johnsmith" are equal: decoded, without white space, ignoring case.
    public static boolean isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(String first, String second) {
        if (first == null || second == null) {
            // Two nulls are equal; one null never equals any text, not even an empty one.
            return first == second;
        }
        // Decoded first, so "%20" and '+' become spaces that removeSpaces then drops.
        return removeSpaces(UTF8URLDecode(first)).equalsIgnoreCase(removeSpaces(UTF8URLDecode(second)));
    }

    public static String removeSpaces(String value) {
        return value == null ? "" : value.replaceAll("\\s+", "");
    }

    public static String replaceDigits(String value, String replacement) {
        return value == null ? "" : value.replaceAll("\\d", replacement);
    }

    public static String toDigitsOnly(String value) {
        // The dot is kept so a decimal survives: "R 12.50" gives "12.50".
        return value == null ? "" : value.replaceAll("[^0-9.]", "");
    }

    public static String removeNonAlphaNumericCharacters(String value) {
        return toAlphaNumericsOnly(value);
    }

    public static String removeLeadingZeros(String value) {
        return trimStartChar(value, '0');
    }

    public static String trimStartChar(String value, char c) {
        if (value == null) return "";
        int i = 0;
        while (i < value.length() && value.charAt(i) == c) i++;
        return value.substring(i);
    }

    public static String trimStart(String value) {
        return value == null ? "" : value.replaceAll("^\\s+", "");
    }

    public static String trimEnd(String value) {
        return value == null ? "" : value.replaceAll("\\s+$", "");
    }

    public static String safeSubstring(String value, int length) {
        if (value == null) return "";
        return value.length() > length ? value.substring(0, length) : value;
    }

    public static List<String> split(String value, String separator) {
        if (isNullOrEmpty(value)) return new ArrayList<>();
        // The separator is taken literally, not as a pattern, and trailing empty fields are
        // dropped: "a,b,," gives [a, b].
        return new ArrayList<>(Arrays.asList(value.split(java.util.regex.Pattern.quote(separator))));
    }

    public static String[] concatenateTwoArrays(String[] first, String[] second) {
        // Neither array may be null; the result has the array type of the first.
        String[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    // "MajorCategory" and "major_category" both read "Major Category".
    public static String camelCaseToFriendlyString(String value) {
        if (isNullOrEmpty(value)) return "";
        // The second break parts an acronym from the word after it: "HTTPServer" gives "HTTP" and
        // "Server".
        String spaced = value.replace('_', ' ').replaceAll("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ").trim();
        StringBuilder result = new StringBuilder();
        for (String word : spaced.split("\\s+")) {
            if (result.length() > 0) result.append(' ');
            result.append(capitalize(word));
        }
        return result.toString();
    }

    // Control characters other than tab and line breaks come from a misread binary field.
    public static boolean containsWeirdBinaryChar(String value) {
        if (value == null) return false;
        for (char c : value.toCharArray()) {
            // 0xFFFD is the replacement character a decoder puts in for unreadable bytes; 0x7F is
            // DEL.
            if ((c < 0x20 && c != '\t' && c != '\n' && c != '\r') || c == 0x7f || c == 0xfffd) {
                return true;
            }
        }
        return false;
    }

    // A value to put inside a JSON string: quotes, back slashes and control characters escaped.
    public static String getJSONParcelableString(String value) {
        if (value == null) return "";
        String quoted = JSONObject.quote(value);
        // quote() wraps the text in double quotes; they are cut off so the caller supplies its
        // own.
        return quoted.substring(1, quoted.length() - 1);
    }

    public static boolean isOther(String value) {
        // Leading spaces and case are ignored: " Other (specify)" counts.
        return value != null && value.trim().toLowerCase(Locale.ROOT).startsWith("other");
    }

    public static boolean isNullOrEmptyOrOther(String value) {
        return isNullOrEmpty(value) || isOther(value);
    }

    // The pattern is matched against the whole value; an empty pattern accepts anything.
    public static boolean isRegExMatch(String regex, String value) {
        if (isNullOrEmpty(regex)) return true;
        if (value == null) return false;
        try {
            return value.matches(regex);
        } catch (Exception ex) {
            // A malformed pattern is logged and rejects the value instead of throwing.
            Log.e(TAG, "isRegExMatch: invalid pattern " + regex, ex);
            return false;
        }
    }

    public static String safelyGetHint(EditText editText, String defaultValue) {
        if (editText == null || editText.getHint() == null || isNullOrEmpty(editText.getHint().toString())) {
            return defaultValue;
        }
        return editText.getHint().toString();
    }

    public static String getMapValueWithKeyNotNullOrEmpty(Map<String, String> map, String key, String defaultValue) {
        if (map != null && !isNullOrEmpty(map.get(key))) {
            return map.get(key);
        }
        return defaultValue;
    }

    public static String intentToString(Intent intent) {
        if (intent == null) return "null";
        StringBuilder result = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                result.append("\n").append(key).append("=").append(extras.get(key));
            }
        }
        return result.toString();
    }

    // endregion

    // region Encodings and formats

    public static String UTF8URLEncode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String UTF8URLDecode(String value) {
        try {
            return value == null ? "" : URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            // Malformed escapes such as a lone '%' throw; the text is then kept undecoded.
            return value;
        }
    }

    public static String getURLQueryParameter(String url, String name) {
        if (url == null || !url.contains("?")) return null;
        // Everything after the first '?' is the query; null when the name is absent.
        return splitQuery(url.substring(url.indexOf('?') + 1)).get(name);
    }

    // "&a=1&b=x%20y" gives {a=1, b=x y}, in order.
    public static Map<String, String> splitQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null) return result;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            // Pairs without '=' or with an empty name are dropped; a repeated name keeps its last
            // value.
            if (i > 0) {
                result.put(UTF8URLDecode(pair.substring(0, i)), UTF8URLDecode(pair.substring(i + 1)));
            }
        }
        return result;
    }

    // "Name:ASC,Date:DESC" gives {Name=ASCENDING, Date=DESCENDING}; no direction is ascending.
    public static Map<String, Sort> parseSortKey(String sortKey) {
        // Null, not an empty map, when there is no sort key.
        if (isNullOrEmpty(sortKey)) return null;
        Map<String, Sort> result = new LinkedHashMap<>();
        for (String part : sortKey.split(",")) {
            // Key and direction may be parted by a colon or spaces, so "Name DESC" works too.
            String[] keyAndOrder = part.trim().split("[: ]+");
            if (keyAndOrder[0].isEmpty()) continue;
            boolean descending = keyAndOrder.length > 1 && keyAndOrder[1].toUpperCase(Locale.ROOT).startsWith("DESC");
            result.put(keyAndOrder[0], descending ? Sort.DESCENDING : Sort.ASCENDING);
        }
        return result;
    }

    public static boolean isValidBase64(String value) {
        // The cheap text checks run first, so decode only sees plausible input.
        if (isNullOrEmpty(value) || value.length() % 4 != 0 || !value.matches("[A-Za-z0-9+/\\r\\n]+={0,2}")) {
            return false;
        }
        try {
            Base64.decode(value, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isValidJSON(String value) {
        if (isNullOrEmpty(value)) return false;
        try {
            // Objects are tried before arrays; a bare scalar such as "42" is not accepted.
            new JSONObject(value);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(value);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    public static boolean isValidXML(String value) {
        if (isNullOrEmpty(value) || !value.trim().startsWith("<")) return false;
        try {
            // Only well-formedness is checked, against no schema.
            javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new org.xml.sax.InputSource(new java.io.StringReader(value)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidUrl(String value) {
        return !isNullOrEmpty(value) && Patterns.WEB_URL.matcher(value).matches();
    }

    // The field description of a lookup item: <Tag Name="" Title="" Type="" ... />.
    public static TagInfo getTagInfo(String xml) {
        if (!isValidXML(xml)) return null;
        try {
            // false turns strict mode off, so attributes and elements TagInfo does not declare are
            // ignored.
            return new Persister().read(TagInfo.class, xml, false);
        } catch (Exception e) {
            Log.e(TAG, "getTagInfo: " + e.getMessage());
            return null;
        }
    }

    // Six decimals, about ten centimetres: two remotes at the same spot give the same key.
    public static String getFormattedLatitude(double value) { return String.format(Locale.ROOT, "%.6f", value); }
    public static String getFormattedLongitude(double value) { return String.format(Locale.ROOT, "%.6f", value); }
    /**
     * Rounded by formatting and parsing back: 12.3456789 gives 12.345679.
     */
    public static double getDoubleFormattedLatitude(double value) { return Double.parseDouble(getFormattedLatitude(value)); }
    public static double getDoubleFormattedLongitude(double value) { return Double.parseDouble(getFormattedLongitude(value)); }

    // endregion

    // region Phone numbers (South African numbers are the default: 0XX XXX XXXX or +27 XX XXX XXXX)

    // The local form: "+27 82 123 4567" and "27821234567" give "0821234567"; other numbers keep
    // their digits and a leading '+'.
    public static String fixMobileNumber(String phone) {
        if (phone == null) return "";
        // Spaces, dashes and brackets go first, so only digits and '+' decide the form.
        String number = phone.replaceAll("[^0-9+]", "");
        if (number.startsWith("+27")) {
            number = "0" + number.substring(3);
        } else if (number.startsWith("27") && number.length() == 11) {
            number = "0" + number.substring(2);
        } else if (number.length() == 9 && !number.startsWith("0")) {
            number = "0" + number;
        }
        return number;
    }

    public static String fixZANumberToNoCountryCode(String phone) {
        return fixMobileNumber(phone);
    }

    // The international form without '+', as WhatsApp takes it: "0821234567" gives "27821234567".
    public static String fixMobileNumberCountryCode(String phone) {
        String number = fixMobileNumber(phone);
        if (number.startsWith("0")) {
            return "27" + number.substring(1);
        }
        // Other international numbers only lose their '+'.
        return number.replace("+", "");
    }

    // A number written with its country code ("27821234567") needs a '+' to be dialled.
    public static String prefixPhoneNumberWithPlusIfNeeded(String phone) {
        if (isNullOrEmpty(phone)) return phone;
        String number = phone.trim();
        // More than ten digits cannot be a local number, which has exactly ten.
        if (!number.startsWith("+") && !number.startsWith("0") && toDigitsOnly(number).length() > 10) {
            return "+" + number;
        }
        return number;
    }

    public static boolean validateMobileNumber(String phone) {
        if (isNullOrEmpty(phone)) return false;
        String number = phone.replaceAll("[\\s\\-()]", "");
        // Local: 0 and nine digits; international: an optional '+', no leading zero, 10 to 15
        // digits.
        return number.matches("0\\d{9}") || number.matches("\\+?[1-9]\\d{9,14}");
    }

    // Numbers are the same when their last nine digits are.
    public static boolean equalsMobileNumbers(String first, String second) {
        if (isNullOrEmpty(first) || isNullOrEmpty(second)) return false;
        String a = first.replaceAll("\\D", "");
        String b = second.replaceAll("\\D", "");
        // Numbers shorter than nine digits must match in full.
        if (a.length() < 9 || b.length() < 9) return a.equals(b);
        // "+27 82 123 4567" and "082-123-4567" share "821234567".
        return a.substring(a.length() - 9).equals(b.substring(b.length() - 9));
    }

    /**
     * The mask is laid over the end of the number: '#' hides a digit, any other character shows
     * it. ("0000000###", "0821234567") gives "0821234###".
     */
    public static String maskTelephoneNumber(String mask, String number) {
        if (isNullOrEmpty(mask) || isNullOrEmpty(number)) return number == null ? "" : number;
        char[] chars = number.toCharArray();
        // i counts back from the end of both strings, so a mask longer than the number uses only
        // its last characters.
        for (int i = 1; i <= Math.min(mask.length(), chars.length); i++) {
            if (mask.charAt(mask.length() - i) == '#' && Character.isDigit(chars[chars.length - i])) {
                chars[chars.length - i] = '#';
            }
        }
        return new String(chars);
    }

    // endregion

    // region Identity numbers and PINs

    // A South African ID: 13 digits, YYMMDD a real date, and the Luhn check digit last.
    public static boolean isValidSAID(String id) {
        if (id == null || !id.matches("\\d{13}")) return false;
        if (getDateOfBirthFromSAID(id) == null) return false;
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            // Digits are taken from the right; every second one is doubled, less 9 above 9: 7
            // becomes 14, then 5.
            int digit = id.charAt(12 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    static Date getDateOfBirthFromSAID(String id) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.ROOT);
        // Strict parsing rejects a date such as "801332" instead of rolling it into the next year.
        format.setLenient(false);
        try {
            Date date = format.parse(id.substring(0, 6));
            // "yy" reads 00-99 within 80 years back and 20 ahead; nobody is born in the future.
            if (date.after(new Date())) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.YEAR, -100);
                date = calendar.getTime();
            }
            return date;
        } catch (Exception e) {
            return null;
        }
    }

    // identificationType names the document: an ID number is checked as a South African ID, a
    // passport number must be 6 to 20 letters and digits, anything else must not be empty.
    public static boolean isValidPersonIdentifier(String identifier, String identificationType) {
        if (isNullOrWhitespace(identifier)) return false;
        String type = identificationType == null ? "" : identificationType.toLowerCase(Locale.ROOT);
        // Passport is tested first; any other type containing "id", such as "Identity Document",
        // needs a valid SA ID.
        if (type.contains("passport")) {
            return identifier.trim().matches("[A-Za-z0-9]{6,20}");
        }
        if (type.contains("id")) {
            return isValidSAID(identifier.trim());
        }
        return true;
    }

    // Everything after the sixth character hidden, as getMaskedPersonIdentifier with six digits.
    public static String maskPersonIdentifier(String personIdentifier) {
        return getMaskedPersonIdentifier(personIdentifier, Math.min(6, personIdentifier == null ? 0 : personIdentifier.length()));
    }

    // The characters from start up to end replaced by the mask: ("8001015009087", 6, 13, '#')
    // gives "800101#######".
    public static String maskString(String value, int start, int end, char mask) {
        if (value == null) return "";
        char[] chars = value.toCharArray();
        // start and end are clamped to the text, so out-of-range bounds mask less instead of
        // throwing.
        for (int i = Math.max(0, start); i < Math.min(end, chars.length); i++) {
            chars[i] = mask;
        }
        return new String(chars);
    }

    // A case ID ends in its PIN: "ab-12-0345" gives "0345".
    public static String getPINfromCaseId(String caseId) {
        if (isNullOrEmpty(caseId)) return "";
        // Without a '-' the whole case ID is returned, as lastIndexOf gives -1.
        return caseId.substring(caseId.lastIndexOf('-') + 1);
    }

    // The day ID as a PIN, zero-padded to the client's PIN length (four digits unless set).
    public static String padLeftZerosPIN(int dayId) {
        int length = 4;
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            // Four digits are used while AppPreferences has no instance.
            length = appPreferences.getInt("AccessControlPinLength", 4);
        }
        return padLeftZeros(String.valueOf(dayId), length);
    }

    // A typed PIN back to its day ID; -1 when it is not a number.
    public static int parsePIN(String pin) {
        String digits = pin == null ? "" : pin.trim();
        // More than nine digits could overflow an int, so "1234567890" gives -1.
        if (!isNumeric(digits) || digits.length() > 9) return -1;
        return Integer.parseInt(digits);
    }

    // "Bloggs, Joe\r\n800101#######" gives "Bloggs, Joe": the first line of a display name.
    public static String parseVisitorName(String displayName) {
        if (displayName == null) return "";
        // split returns at least one element, so an empty name gives "".
        return displayName.split("\\r?\\n")[0].trim();
    }

    // endregion

    // region Barcodes

    // Scanners add prefixes, suffixes and line breaks; only the printable text is kept.
    public static String sanitizeBarcode(String barcode) {
        if (barcode == null) return "";
        // \p{Cntrl} covers the ASCII control characters 0-31 and 127, which takes out CR, LF and
        // separators.
        return barcode.replaceAll("[\\p{Cntrl}]", "").trim();
    }

    // A Wits student card reads "W" and the student number; the access system knows the
    // number without the "W" and its leading zeros.
    public static String getWitsICAMNOFromStudentNumber(String barcode) {
        // "W000123" gives "123".
        return removeLeadingZeros(barcode.replaceFirst("^[Ww]", ""));
    }

    // Access event barcodes carry the event as JSON with its AccessEventGuid.
    public static AccessEventContract GetAccessEventContractFromBarcode(String barcode) {
        try {
            // Only objects with an AccessEventGuid are read; other JSON barcodes give null.
            if (isValidJSON(barcode) && new JSONObject(barcode).has("AccessEventGuid")) {
                return new Gson().fromJson(barcode, AccessEventContract.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "GetAccessEventContractFromBarcode: " + e.getMessage());
        }
        return null;
    }

    // A weighbridge ticket barcode is the contract as JSON, with its TicketNumber.
    public static boolean isWeighbridgeContractBarcode(String barcode) {
        try {
            // Text that cannot start an object is refused before parsing; any parse error means
            // no.
            return barcode != null && barcode.trim().startsWith("{") && new JSONObject(barcode).has("TicketNumber");
        } catch (Exception e) {
            return false;
        }
    }

    public static WeighbridgeContract getWeighbridgeContractFromBarcode(String barcode) {
        try {
            return new Gson().fromJson(barcode, WeighbridgeContract.class);
        } catch (Exception e) {
            Log.e(TAG, "getWeighbridgeContractFromBarcode: " + e.getMessage());
            return null;
        }
    }

    /**
     * The PDF417 of a South African vehicle licence disc: fields between '%', e.g.
     * "%MVL1CC09%0154%4024T0CK%1%40240240YPS9%ND123456%BGR123N%Hatch back%TOYOTA%YARIS%White%VIN%ENGINE%2025-03-31%".
     * Null when the text has too few fields to be one.
     */
    public static HashMap<String, String> SplitLicenseString(String barcode) {
        if (barcode == null || !barcode.startsWith("%")) return null;
        // The leading '%' is dropped, and -1 keeps empty fields, so positions stay aligned with
        // the names.
        String[] fields = barcode.substring(1).split("%", -1);
        // Eleven fields reach the colour; VIN, engine number and expiry date may be absent.
        if (fields.length < 11) return null;
        HashMap<String, String> result = new HashMap<>();
        String[] names = {"LicenceType", "Number", "ControlNumber", "Copy", "LicenceNo", "RegNo", "VehicleRegisterNo",
                "Description", "Make", "Model", "Color", "VIN", "EngineNo", "ExpiryDate"};
        for (int i = 0; i < names.length && i < fields.length; i++) {
            result.put(names[i], fields[i].trim());
        }
        result.put("DocumentType", "ZAVL");
        return result;
    }

    // Number plates are written in capitals, letters and digits only: "nd 123-456" reads "ND123456".
    public static String cleanLicensePlate(String value) {
        return value == null ? "" : value.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
    }

    // As the user types: capitals, no punctuation, single spaces.
    public static String toNumberePlate(String value) {
        if (value == null) return "";
        // Unlike cleanLicensePlate, spaces are kept as typed, with runs collapsed to one.
        return value.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9 ]", "").replaceAll(" {2,}", " ");
    }

    // Plausible body temperatures read from a thermometer: 30.0 to 45.0 degrees.
    public static String getValidTemperature(String text) {
        if (text == null) return null;
        // Two digits, a point or comma, one digit: "36,6" reads "36.6"; "12.30" before it is
        // passed over as out of range.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d{2})[.,](\\d)").matcher(text);
        while (matcher.find()) {
            double value = Double.parseDouble(matcher.group(1) + "." + matcher.group(2));
            if (value >= 30.0 && value <= 45.0) {
                return matcher.group(1) + "." + matcher.group(2);
            }
        }
        return null;
    }

    public static boolean isValidTemperature(String text) {
        return getValidTemperature(text) != null;
    }

    // A licence date is valid until the end of its day plus the grace days given.
    public static boolean isLicenseDateValid(Date validUntil, int graceDays) {
        if (validUntil == null) return false;
        // The day ends just before midnight, so a date valid until the 10th with graceDays 2
        // passes through the 12th.
        return !new Date().after(DateHelper.addDay(DateHelper.setTimeToJustBeforeMidnight(validUntil), graceDays));
    }

    public static Date parseDate(String value) {
        return DateHelper.parseJSONDate(value);
    }

    // endregion

    // region Identity documents

    /**
     * The person on a South African identity barcode: the 13-digit ID number of a green ID book,
     * or the PDF417 of a smart ID card ("Surname|Names|Gender|Nationality|IDNumber|...").
     * Null when the barcode is neither.
     */
    public static CredentialBase GetCredential(String barcode) {
        if (barcode == null) return null;
        String text = barcode.trim();
        if (isValidSAID(text)) {
            return credentialFromSAID(text, "ZAID");
        }
        // Smart ID fields are separated by '|', with the ID number fifth.
        String[] fields = text.split("\\|");
        if (fields.length >= 5 && isValidSAID(fields[4].trim())) {
            CredentialBase credential = credentialFromSAID(fields[4].trim(), "ZASC");
            credential.LastName = fields[0].trim();
            credential.FirstNames = fields[1].trim();
            credential.DisplayName = credential.FirstNames + " " + credential.LastName;
            credential.FullName = credential.DisplayName;
            return credential;
        }
        return null;
    }

    private static CredentialBase credentialFromSAID(String id, String documentType) {
        CredentialBase credential = new CredentialBase();
        credential.PersonIdentificationNumber = id;
        credential.DocumentNumber = id;
        credential.DocumentType = documentType;
        credential.CountryOIssue = "ZAF";
        credential.DateOfBirth = getDateOfBirthFromSAID(id);
        // Digits 7 to 10: 0000-4999 female, 5000-9999 male.
        credential.Gender_2 = id.charAt(6) >= '5' ? Gender.Male : Gender.Female;
        credential.DisplayName = id;
        return credential;
    }

    // A passport number typed or scanned alone, accepted when the work item's pattern matches it.
    public static CredentialBase getPassportCredential(String barcode, String passportRegEx) {
        if (isNullOrEmpty(barcode) || isNullOrEmpty(passportRegEx) || !isRegExMatch(passportRegEx, barcode.trim())) {
            return null;
        }
        CredentialBase credential = new CredentialBase();
        credential.PersonIdentificationNumber = barcode.trim();
        credential.DocumentNumber = barcode.trim();
        credential.DocumentType = "Passport";
        credential.DisplayName = barcode.trim();
        return credential;
    }

    /**
     * The machine readable zone of a passport (two lines of 44 characters):
     * "P<ZAFSURNAME<<GIVEN<NAMES<<<..." and "NUMBER<<<9ZAF8001015M3001012<<<<<<<<<<<<<<06".
     */
    public static CredentialBase getCredentialsFromPassportOCR(String mrz) {
        if (isNullOrEmpty(mrz)) return null;
        // Spaces put in by OCR are removed; only the last two lines are used, so text above the
        // zone is ignored.
        String[] lines = mrz.replace(" ", "").trim().split("\\r?\\n");
        // The fixed positions below reach 44 characters per line.
        if (lines.length < 2 || lines[lines.length - 2].length() < 44 || lines[lines.length - 1].length() < 44) return null;
        String line1 = lines[lines.length - 2];
        String line2 = lines[lines.length - 1];
        CredentialBase credential = new CredentialBase();
        // The first line holds the type (2), the issuing country (3), then surname and given names
        // parted by the first "<<".
        String[] names = line1.substring(5).split("<<", 2);
        credential.LastName = names[0].replace('<', ' ').trim();
        credential.FirstNames = names.length > 1 ? names[1].replace('<', ' ').trim() : "";
        credential.CountryOIssue = line1.substring(2, 5).replace("<", "");
        // The second line: number 0-8, check digit 9, nationality 10-12, birth date 13-18, its
        // check 19, sex 20, expiry 21-26.
        credential.DocumentNumber = line2.substring(0, 9).replace("<", "");
        credential.PersonIdentificationNumber = credential.DocumentNumber;
        credential.DocumentType = "Passport";
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.ROOT);
        try {
            credential.DateOfBirth = format.parse(line2.substring(13, 19));
            if (credential.DateOfBirth.after(new Date())) {
                // 36525 days is a century back, for a birth year read in the future.
                credential.DateOfBirth = DateHelper.addDay(credential.DateOfBirth, -36525);
            }
            credential.ValidTo = format.parse(line2.substring(21, 27));
        } catch (Exception e) {
            // A bad date leaves the rest of the credential as read.
            Log.w(TAG, "getCredentialsFromPassportOCR: " + e.getMessage());
        }
        char sex = line2.charAt(20);
        // Any other sex character, such as '<', leaves the gender null.
        credential.Gender_2 = sex == 'M' ? Gender.Male : sex == 'F' ? Gender.Female : null;
        credential.DisplayName = credential.FirstNames + " " + credential.LastName;
        credential.FullName = credential.DisplayName;
        return credential;
    }

    // endregion
}
