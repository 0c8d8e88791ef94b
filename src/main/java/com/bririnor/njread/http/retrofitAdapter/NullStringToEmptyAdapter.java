/*
 * Gson String adapter that reads a JSON null as "" and any other token through nextString. Writing
 * passes the string straight to the writer.
 */
package com.bririnor.njread.http.retrofitAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null string as "".
 */
public class NullStringToEmptyAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token; otherwise the reader would stay positioned on it.
            reader.nextNull();
            return "";
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        // An "" that was read from a JSON null is written back as "", not as null.
        writer.value(value);
    }
}
