package com.galvanix.openitemsdk.helpers.communication;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gson deserializer for dates in the "/Date(millis+offset)/" form; the value is read as epoch
 * milliseconds.
 */
public class DateDeserializer implements JsonDeserializer<Date> {
    public static void Register(GsonBuilder gson)
    {
        gson.registerTypeAdapter(Date.class, new DateDeserializer());
    }
    @Override
    public Date deserialize(JsonElement element, Type type,
                            JsonDeserializationContext context) throws JsonParseException {

        String datestamp = element.getAsJsonPrimitive().getAsString();
        // Group 2 holds what is inside the parentheses, and group 3 holds an optional "+..." or
        // "-..." offset, which is dropped.
        Pattern p = Pattern.compile("\\/(Date\\((-?.*?)([+-].*)?\\))\\/");
        Matcher m = p.matcher(datestamp);
        datestamp = m.replaceAll("$2");              // keeps what is inside "Date(...)", without a "+" or "-" offset
        // Strips every non-digit except a leading minus sign, so negative timestamps keep their
        // sign. An input with no digits makes parseLong throw NumberFormatException.
        datestamp = datestamp.replaceAll("(?!^-)\\D+", "");    // "1234567890"
        return new Date(Long.parseLong(datestamp));
    }
}
