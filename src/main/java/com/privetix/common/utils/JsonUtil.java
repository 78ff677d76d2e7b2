/*
 * Converts between JSON text and objects through one shared Gson instance, catching parse errors
 * so callers get fallback values. getIntValue and getStringValue both go through getValue, which
 * parses the text as a JSON object and turns a missing or JSON null member into null before the
 * typed read.
 */
package com.privetix.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers. Bad JSON gives null (beans), an empty list (lists), 0 or "" (single values)
 * instead of an exception.
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so this single instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.logE("JsonUtil", e.toString());
            return null;
        }
    }

    /**
     * Parses a JSON array, one element at a time, into a list of cls.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Each element is converted on its own; if one fails, the elements already added stay
            // in the list and the rest are skipped.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, cls));
            }
        } catch (Exception e) {
            LogUtil.logE("JsonUtil", e.toString());
        }
        return list;
    }

    public static int getIntValue(String json, String key) {
        JsonElement value = getValue(json, key);
        try {
            // A numeric string still parses, so {"n":"12"} gives 12, while {"n":"x"} or an object
            // member throws in getAsInt and falls back to 0.
            return value == null ? 0 : value.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getStringValue(String json, String key) {
        JsonElement value = getValue(json, key);
        if (value == null) {
            return "";
        }
        // An object or array member comes back as its JSON text, so {"a":[1,2]} with key a gives
        // "[1,2]".
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonElement getValue(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            return value == null || value.isJsonNull() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
