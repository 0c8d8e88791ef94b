package com.bririnor.njread.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import f.C;
import f.M;
import f.P;

import g.g_2;

import i.G;
import i.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Never returns null from either converter method, so it claims every type handed to it.
 */
public class LenientGsonFactory extends j.a_2 {
    private final Gson gson;

    private LenientGsonFactory(Gson gson) {
        super();
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Throws NullPointerException with "gson == null" when gson is null.
     */
    public static LenientGsonFactory create(Gson gson) {
        return new LenientGsonFactory(gson);
    }

    @Override
    public j<P, ?> a(Type type, Annotation[] parameterAnnotations, G retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new LenientGsonResponseConverter<>(gson, adapter);
    }

    @Override
    public j<?, M> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, G retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new LenientGsonRequestConverter<>(gson, adapter);
    }

    public class LenientGsonResponseConverter<T> implements j<P, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        LenientGsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T a(P response) throws IOException {
            Reader reader = response.b();
            JsonReader jsonReader = gson.newJsonReader(reader);
            // Lenient mode accepts non-standard JSON such as unquoted names or single-quoted
            // strings. Trailing content after the first value is not rejected.
            jsonReader.setLenient(true);
            // The response is closed whether parsing succeeds or throws.
            try {
                return adapter.read(jsonReader);
            } finally {
                response.close();
            }
        }
    }

    public class LenientGsonRequestConverter<T> implements j<T, M> {
        private final C mediaType = C.b("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        LenientGsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public M a(T value) throws IOException {
            // Serialises into an in-memory buffer as UTF-8 with lenient output.
            g_2 buffer = new g_2();
            Writer writer = new OutputStreamWriter(buffer.l(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer. Reading the buffer before this would lose characters
            // still held in the writer.
            jsonWriter.close();
            return M.a(mediaType, buffer.n());
        }
    }
}
