/*
 * Static helpers that read typed values out of org.json objects, convert org.json trees to and
 * from plain Java maps and lists, serialize objects with Gson, copy public fields between objects
 * by reflection, and turn image files into Base64 strings. Most readers go through getString,
 * which tries three spellings of a key and returns null when none is present, so callers test for
 * null or the text "null" rather than catch missing-key errors. toMap, toList and fromJson call
 * each other to unwrap nested objects and arrays. Reflection failures are reported to Crashlytics
 * instead of being thrown.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galvanix.openitemsdk.helpers.jsonclasses.ConvertToJSONTask;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper {
    public static Date getDate(JSONObject jsonObject, String name) throws JSONException {
        // Only the exact key is checked, not the case variants getString tries; a missing key
        // gives null, and a present value is handed to DateHelper.parseJSONDate as text.
        return jsonObject.has(name) ? com.galvanix.openitemsdk.helpers.DateHelper.parseJSONDate(jsonObject.getString(name)) : null;
    }

    public static UUID getUUID(JSONObject jsonObject, String name) throws JSONException {
        // A missing key or an empty string gives null; any other text must be a valid UUID, or
        // UUID.fromString throws IllegalArgumentException.
        return jsonObject.has(name) && !StringHelper.isNullOrEmpty(jsonObject.getString(name)) ? UUID.fromString(jsonObject.getString(name)) : null;
    }

    public static boolean hasStringNotNull(JSONObject jsonObject, String name) {
        boolean result = false;
        try {
            // has tests the exact name, while getString may read a case variant; org.json reads a
            // JSON null back as the text "null", which this treats as absent. A JSONException
            // gives false.
            result = jsonObject.has(name) && !JSONHelper.getString(jsonObject, name).equalsIgnoreCase("null");
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static String getString(JSONObject jsonObject, String name) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        // Tries the name as given, then with its first letter lowercased, then all lowercase, so
        // "StatusID" is looked up as "StatusID", "statusID" and "statusid". The name must not be
        // empty, or substring(0, 1) throws; org.json's getString renders numbers and booleans as
        // text.
        String[] keys = new String[]{name, name.substring(0, 1).toLowerCase() + name.substring(1), name.toLowerCase()};
        for (String key : keys) {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        }
        return null;
    }

    public static String getStringHackNotNull(JSONObject jsonObject, String name) throws JSONException {
        String val = JSONHelper.getString(jsonObject, name);
        // Maps the text "null" in any case to an empty string; a missing key still returns null.
        return "null".equalsIgnoreCase(val)? "" : val;
    }

    public static boolean getBoolean(JSONObject jsonObject, String name) throws JSONException {
        String val = getString(jsonObject, name);
        // Only "true" in any case gives true; a missing key, "false", "1" or any other text gives
        // false.
        return val != null && !val.equals("null") && val.equalsIgnoreCase("true");
    }

    public static Boolean getNullableBoolean(JSONObject jsonObject, String name) throws JSONException {
        String val = getString(jsonObject, name);
        // A missing key or an empty string gives null; anything other than "true" in any case,
        // including the text "null", gives false.
        return StringHelper.isNullOrEmpty(val)? null : val.equalsIgnoreCase("true");
    }

    public static boolean getBoolean(JSONObject jsonObject, String name, boolean defaultValue) throws JSONException {
        String val = getString(jsonObject, name);
        // The "null" check is case-sensitive, so only a missing key or exactly "null" gives
        // defaultValue, while "NULL" reads as false.
        return val == null || val.equals("null") ? defaultValue : val.equalsIgnoreCase("true");
    }

    public static int getInteger(JSONObject jsonObject, String name, int defaultValue) throws JSONException {
        String val = getString(jsonObject, name);
        // A missing key or exactly "null" gives defaultValue; other text such as "1.5" makes
        // Integer.parseInt throw NumberFormatException.
        return val == null || val.equals("null") ? defaultValue : Integer.parseInt(val);
    }

    public static Object toJSON(Object object) throws JSONException {
        // Map values are converted recursively, with keys turned into strings. Iterable elements
        // are added to the array as they are, without passing through toJSON. Any other value is
        // returned unchanged.
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            Map<?, ?> map = (Map<?, ?>) object;
            for (Object key : map.keySet()) {
                json.put(key.toString(), toJSON(map.get(key)));
            }
            return json;
        } else if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : ((Iterable<?>) object)) {
                json.put(value);
            }
            return json;
        } else {
            return object;
        }
    }

    public static boolean isEmptyObject(JSONObject jsonObject) {
        // org.json returns null from names() when the object has no keys.
        return jsonObject.names() == null;
    }

    public static Map<String, Object> getMap(JSONObject jsonObject, String name) throws JSONException {
        // getJSONObject throws JSONException when the key is missing or its value is not an
        // object.
        return toMap(jsonObject.getJSONObject(name));
    }

    @SuppressWarnings("WeakerAccess")
    public static HashMap<String, String> toStringMap(Object object) {
        return ConvertToJSONTask.convertToStringMap(object);
    }

    @SuppressWarnings("WeakerAccess")
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            // Each value goes through fromJson, so nested objects and arrays become maps and
            // lists, and a JSON null becomes a null entry.
            map.put(key, fromJson(value));
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            list.add(fromJson(value));
        }
        return list;
    }

    private static Object fromJson(Object json) throws JSONException {
        // Compared by identity because org.json represents JSON null with the single
        // JSONObject.NULL instance.
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }

    public static boolean addDatePropertyTOJsonObject(JsonObject jsonObject, String propertyName, Date date) {
        // A null date adds nothing and returns false, so the caller can tell whether the property
        // was written.
        if (date == null) {
            return false;
        }
        jsonObject.addProperty(propertyName, com.galvanix.openitemsdk.helpers.DateHelper.serializeDate(date));
        return true;
    }

    public static String toJSONString(Object object) {
        return ConvertToJSONTask.convertGSON(object);
    }

    public static String toJSONString(Object object, boolean withoutAnnotations) {
        // true delegates to ConvertToJSONTask.convertGSON; false builds a plain Gson with HTML
        // escaping off, so characters such as < > & = stay literal in the output.
        if (withoutAnnotations) {
            return ConvertToJSONTask.convertGSON(object);
        } else {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.toJson(object);
        }
    }

    public static void updateFrom(Object oTo, Object oFromBack) {
        if (oTo != null && oFromBack != null) {
            // Only public fields, inherited ones included, are copied, matched by name to public
            // fields of the source, whose class may differ.
            Field[] fields = oTo.getClass().getFields();
            for(Field f : fields) {
                Field fieldBack = null;
                try {
                    fieldBack = oFromBack.getClass().getField(f.getName());
                    // When the source has no field of this name, that is only logged and the field
                    // is skipped. An IllegalAccessException stops the whole copy. Other failures,
                    // such as a String going into a Date field, are recorded, and the second step
                    // below still runs.
                    f.set(oTo, fieldBack.get(oFromBack));
                } catch (NoSuchFieldException ex) {
                    Crashlytics.getInstance().log(ex.getMessage());
                } catch (IllegalAccessException ex) {
                    Crashlytics.getInstance().recordException(ex);
                    return;
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }

                // Second step: re-reads the source value and applies conversions a plain copy
                // cannot. A String headed for a Date field is parsed with the formatter DateHelper
                // picks for that text; no formatter or a parse failure leaves the field as it was.
                if (fieldBack != null) {
                    try {
                        Object val = fieldBack.get(oFromBack);
                        if (f.getType() == Date.class && val instanceof String) {
                            if (!(val instanceof Date)) {
                                SimpleDateFormat sdf = DateHelper.getDateFormatter((String)val);

                                if (sdf != null){
                                    try {
                                        f.set(oTo, sdf.parse((String)val));
                                    }
                                    catch (Exception ignored){}
                                }
                            }
                        } else if ("PhotoConfidenceLevel".equals(f.getName())) {
                            // A null source value for PhotoConfidenceLevel is written as the
                            // Integer 0.
                            if (val == null) {
                                val = 0;
                            }

                            f.set(oTo, val);
                        } else
                            f.set(oTo, val);
                    } catch (IllegalAccessException | IllegalArgumentException ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
            }
        }
    }

    public static void updateFromStringMap(Object object, HashMap<String, String> from) {
        if (object != null && from != null) {
            Field[] fields = object.getClass().getFields();
            for(Field f : fields) {
                String key = f.getName();
                // Fields with no matching key keep their values. Each value is assigned as a
                // String, so a non-String field fails with IllegalArgumentException, which is
                // swallowed, while an IllegalAccessException is recorded and the loop moves on.
                if (!from.containsKey(key))
                    continue;

                try {
                    String val = from.get(key);
                    f.set(object, val);
                } catch (IllegalAccessException ex) {
                    Crashlytics.getInstance().recordException(ex);
                } catch (Exception ignored) {}
            }
        }
    }

    public static String fileWithPathToBase64(String path, int maxWidthPX, int maxHeightPX) {
        // path must name a decodable image: BitmapFactory.decodeFile returns null otherwise, and
        // the next call throws. The returned Base64 comes from the bitmap resized by PhotoHelper,
        // not from the JPEG bytes written to the stream.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return PhotoHelper.bitmapToBase64(PhotoHelper.resize(bitmap, maxWidthPX, maxHeightPX));
    }

    public static String fileWithPathToBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Encodes a quality-100 JPEG of the full-size image; Base64.DEFAULT inserts line breaks
        // into the output.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    @SuppressWarnings("SameParameterValue")
    public static double roundLatLong(double value) {
        // Rounds half up on the value as written: 1.123456789 becomes 1.12345679.
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDouble(double value, int places) {
        // Negative place counts are rejected because setScale would otherwise round to tens,
        // hundreds and so on.
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        // Rounds half up on the value as written (BigDecimal.valueOf), not on its binary form:
        // 2.789 at 2 places gives 2.79, and 0.29 stays 0.29.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    static public String fixDates(String json) {
        String result = null;
        if (!StringHelper.isNullOrEmpty(json)) {
            try {
                // Turns each new Date(ms) into its bare number, so {"d":new Date(1500)} becomes
                // {"d":1500}. Null or empty input, or a failed replacement, returns null.
                result = json.replaceAll("new Date\\((\\d+)\\)", "$1");
            }
            catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        return result;
    }
}
