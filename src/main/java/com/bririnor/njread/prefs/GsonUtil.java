/*
 * Shares one default Gson instance and wraps JSON conversion so that errors and null input return
 * values rather than throwing.
 */
package com.bririnor.njread.prefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class GsonUtil {

    public static final GsonUtil INSTANCE = new GsonUtil();

    private static final Gson gson = new GsonBuilder().create();

    private GsonUtil() {
    }

    public final Gson getGson() {
        return gson;
    }

    public final <T> T fromJson(String jsonString, Type type) {
        try {
            // Any parse or type error is swallowed and yields null, so a caller cannot tell
            // malformed JSON apart from a JSON null.
            T bean = gson.fromJson(jsonString, type);
            return bean;
        } catch (Exception e) {
            return null;
        }

    }

    public final String toJson(Object src) {
        if (src == null) {
            // A null source gives an empty string, not the JSON text null.
            return "";
        }
        return gson.toJson(src);
    }
}
