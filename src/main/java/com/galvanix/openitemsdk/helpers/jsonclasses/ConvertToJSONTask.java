/*
 * Serialises any object to JSON with Gson, using the app's date format and allowing NaN and
 * infinite numbers. It runs either in the background through the AsyncTask, with the text
 * delivered to Listener on the main thread, or at once through the static methods.
 */
package com.galvanix.openitemsdk.helpers.jsonclasses;

import android.os.AsyncTask;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Turns an object (a work item) into JSON off the main thread and hands the text on; the static
 * methods do the same at once.
 */
public class ConvertToJSONTask extends AsyncTask<Object, Void, String> {

    public interface Listener {
        void onConverted(String json);
    }

    private final Listener listener;

    public ConvertToJSONTask(Listener listener) {
        this.listener = listener;
    }

    private static Gson gson() {
        // Builds a new Gson on every call. Whatever parses this JSON must use the same date format
        // and accept special float values.
        return new GsonBuilder().setDateFormat(DateHelper.c_JSONDateFormat).serializeSpecialFloatingPointValues().create();
    }

    public static String convertGSON(Object object) {
        return gson().toJson(object);
    }

    // The object's fields as name to text.
    public static HashMap<String, String> convertToStringMap(Object object) {
        Gson gson = gson();
        // Round-trips through JSON to get a map of top-level fields. A null object serialises to
        // "null", fromJson returns null and the result stays empty.
        HashMap<String, JsonElement> map = gson.fromJson(gson.toJson(object), new TypeToken<HashMap<String, JsonElement>>() {}.getType());
        HashMap<String, String> result = new HashMap<>();
        if (map != null) {
            for (String key : map.keySet()) {
                JsonElement value = map.get(key);
                // Strings lose their quotes and everything else stays JSON text:
                // {"name":"Bob","age":3,"tags":["a"]} gives name→Bob, age→3 and tags→["a"].
                result.put(key, value == null || value.isJsonNull() ? null : value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : gson.toJson(value));
            }
        }
        return result;
    }

    @Override
    protected String doInBackground(Object... objects) {
        // Only the first argument is converted; with no argument the listener receives null.
        return objects.length == 0 ? null : convertGSON(objects[0]);
    }

    @Override
    protected void onPostExecute(String json) {
        if (listener != null) {
            listener.onConverted(json);
        }
    }
}
