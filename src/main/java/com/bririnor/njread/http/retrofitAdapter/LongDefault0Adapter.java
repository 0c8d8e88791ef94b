/*
 * Gson serializer and deserializer for Long values. Deserializing reads an empty string or the
 * text "null" as 0 instead of failing. Any other element is parsed as a long.
 */
package com.bririnor.njread.http.retrofitAdapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class LongDefault0Adapter implements JsonSerializer<Long>,JsonDeserializer<Long> {

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsString throws for elements that are not primitives, such as objects or arrays; that
        // exception is swallowed so the element still reaches the numeric parse below.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//如果后台返回""或者"null",则返回0
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
