/*
 * Static string utilities with no shared state: null-or-empty checks, loose substring matching
 * that ignores case, punctuation or accents, filename and URL segment extraction with
 * percent-decoding, date parsing, masking, zero padding and clipboard copying. Most methods guard
 * their input with isNullOrEmpty. The String overload of that check treats the literal word "null"
 * as empty, and the CharSequence overload does not.
 */
package com.garbezo.openitemcore.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringHelper {
    public static boolean isNullOrEmpty(CharSequence value) {
        // Only null or zero-length text counts as empty here; the word "null" passes as a value.
        return value == null || "".equalsIgnoreCase(value.toString());
    }

    public static boolean isNullOrEmpty(String value) {
        // Case-insensitive, so "NULL" and "Null" are also treated as empty.
        if (value == null || "".equalsIgnoreCase(value) || "null".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    public static boolean islicBackupUrl(String url) {
        return url.contains("liccorebackup");
    }

    public static String StripURLCacheAndDecodeFilename(String url, String filename) {
        boolean decoded = false;
        // String.replace removes every occurrence of url, not only the leading one.
        if (filename.startsWith(url)) {
            filename = filename.replace(url, "");
            try {
                filename = URLDecoder.decode(filename, "UTF-8");
                decoded = true;
            } catch (UnsupportedEncodingException e) {
                Log.e("StringHelper", "StripURLCacheAndDecodeFilename: " + e.getMessage());
            }
        } else if (islicBackupUrl(filename)) {
            filename = filename.replace("'https://liccorebackup.vendor.example/", "");
            try {
                filename = URLDecoder.decode(filename, "UTF-8");
                decoded = true;
            } catch (UnsupportedEncodingException e) {
                Log.e("StringHelper", "StripURLCacheAndDecodeFilename: " + e.getMessage());
            }
        }

        String[] array;
        // The last "=" segment wins over path segments. For example, url "base/" and filename
        // "base/dir/a%20b.pdf" strip to "dir/a%20b.pdf", decode to "dir/a b.pdf", split on "/" and
        // yield "a b.pdf".
        if (filename.contains("=")) {
            array = filename.split("=");
        } else {
            array = filename.split("/");
        }

        filename = array[array.length - 1];

        try {
            // Decoding runs here only when the name was not already decoded above.
            if (!decoded) {
                filename = URLDecoder.decode(filename, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Log.e("StringHelper", "StripURLCacheAndDecodeFilename: " + e.getMessage());
        }
        // URLDecoder already turns "+" into a space, so this also converts any plus that came from
        // "%2B" into a space.
        return filename.replace("+", " ");
    }

    public static Date parseDateTime(String value) throws ParseException {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Every "/" becomes "-" and every "T" becomes a space, so ISO-style and slash-separated
        // forms both match the pattern. SimpleDateFormat.parse reads from the start of the text,
        // so trailing seconds are ignored. It uses the default locale and time zone.
        value = value.replace("/", "-").replace("T", " ");
        return dateFormatter.parse(value.trim());

    }

    public static String capitalize(String value) {
        // Null, empty and "null" all give "", not the input.
        if (StringHelper.isNullOrEmpty(value)) return "";
        char c = value.charAt(0);
        if (Character.isUpperCase(c)) return value;
        return Character.toUpperCase(c) + value.substring(1);
    }

    public static String padLeftZeros(String inputString, int length) {
        // Right-aligns in a field of the given width, then turns every space into '0': "42" with
        // width 5 gives "00042". Interior spaces are also replaced, and longer input is not cut.
        return String.format("%1$" + length + "s", inputString).replace(' ', '0');
    }

    /**
     * Replaces every char from index to the end with '#': "12345" with index 2 gives "12###".
     * Index -1 returns the value unchanged, and an index at or past the length changes nothing.
     */
    public static String getMaskedPersonIdentifier(String value, int index) {
        if (StringHelper.isNullOrEmpty(value))
            return "";
        if (index == -1)
            return value;

        char[] chars = value.toCharArray();
        for (; index < chars.length; index++) {
            chars[index] = '#';
        }
        return new String(chars);
    }

    public static Boolean SafeContainsIgnoreCaseAndWhiteSpaceNonAlphaNumerics(String psValue, String psCompareTo) {
        if (psValue == null || "".equalsIgnoreCase(psValue) || "null".equalsIgnoreCase(psValue)) {
            return false;
        }
        // Both sides keep only ASCII letters and digits before a lowercase contains: "AB-12 c"
        // contains "b12" because it becomes "ab12c". A null or empty psCompareTo becomes "", which
        // any remaining value contains.
        psValue = toAlphaNumericsOnly(psValue);
        psCompareTo = toAlphaNumericsOnly(psCompareTo);
        return psValue.toLowerCase().contains(psCompareTo.toLowerCase());
    }

    private static String unAccent(String s) {
        if (StringHelper.isNullOrEmpty(s))
            return s;

        // NFD splits an accented letter into its base letter plus a combining mark, and the
        // non-ASCII filter drops the mark: "Café" gives "Cafe". Non-Latin characters are removed
        // entirely.
        String str = Normalizer.normalize(s, Normalizer.Form.NFD);
        return str.replaceAll("[^\\p{ASCII}]", "");
    }

    public static Boolean SafeContainsIgnoreCaseAndWhiteSpaceIgnoreAccents(String value, String compareTo) {
        if (StringHelper.isNullOrEmpty(value)) return false;
        if (StringHelper.isNullOrEmpty(compareTo)) return false;
        // Only leading and trailing whitespace is trimmed; inner spaces still have to match.
        value = value.trim().toLowerCase(Locale.ROOT);
        compareTo = compareTo.trim().toLowerCase(Locale.ROOT);

        value = unAccent(value);
        compareTo = unAccent(compareTo);

        return value.contains(compareTo);
    }

    public static String toAlphaNumericsOnly(String s) {
        if (StringHelper.isNullOrEmpty(s))
            return "";
        return s.replaceAll("[^a-zA-Z0-9]", "");
    }

    public static boolean ContainsIgnoreCase(String psValue, String psCompareTo) {
        if (psValue == null || "".equalsIgnoreCase(psValue) || "null".equalsIgnoreCase(psValue)) {
            return false;
        }
        if (psCompareTo == null || "".equalsIgnoreCase(psCompareTo) || "null".equalsIgnoreCase(psCompareTo)) {
            return false;
        }

        return psValue.toLowerCase().contains(psCompareTo.toLowerCase());
    }

    public static String getLastPartOfURL(String url) {
        String[] urlArr = url.split("/");
        // String.split drops trailing empty strings, so "a/b/" yields "b", not "".
        return urlArr[urlArr.length - 1];
    }

    public static void copyToClipboard(Context c, String label, String value) {
        ClipboardManager clipboardManager =  (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard.
        ClipData clipData = ClipData.newPlainText(label, value);
        // Set the clipboard's primary clip.
        clipboardManager.setPrimaryClip(clipData);
    }

    public static  String getFirstPartOfURL(String url) {
        String[] urlArr = url.split("/");
        return urlArr[0];
    }
}
