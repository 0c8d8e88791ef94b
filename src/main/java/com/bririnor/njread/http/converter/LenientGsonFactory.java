/*
 * Gson converter factory whose readers and writers are set lenient. Its responses accept JSON that
 * strict parsing rejects, such as unquoted names or single-quoted strings, and stop after the
 * first value with no check for trailing content. Its response converters stream directly from the
 * body's character stream with no decryption step. Its request converters buffer UTF-8 JSON in
 * memory.
 */
package com.bririnor.njread.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class LenientGsonFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Reached only through create; a null gson throws with a message.
     */
    private LenientGsonFactory(Gson gson) {
        super();
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static LenientGsonFactory create(Gson gson) {
        return new LenientGsonFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        // The annotations are ignored; the converter depends only on the type's adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new LenientGsonResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new LenientGsonRequestConverter<>(gson, adapter);
    }

    /**
     * An inner class, so each converter keeps a reference to the factory that made it.
     */
    public class LenientGsonResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        LenientGsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody response) throws IOException {
            // charStream decodes using the body's declared charset, falling back to UTF-8.
            Reader reader = response.charStream();
            JsonReader jsonReader = gson.newJsonReader(reader);
            jsonReader.setLenient(true);
            try {
                return adapter.read(jsonReader);
            } finally {
                // The body is closed even when parsing throws, so the connection is released on
                // failure too.
                response.close();
            }
        }
    }

    public class LenientGsonRequestConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        LenientGsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Lenient mode lets the writer emit values such as NaN or infinities that strict JSON
            // forbids.
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing flushes buffered characters before the bytes are read out.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
