package com.bririnor.njread.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.bririnor.njread.prefs.ContentDecryptor;

import f.C;
import f.M;
import f.P;

import g.g_2;

import i.G;
import i.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Its response converter decrypts the body before parsing and requires the whole document to be
 * consumed.
 */
public final class GsonConverterFactory extends j.a_2 {
    public static final Companion Companion = new Companion(null);
    private final Gson gson;

    public GsonConverterFactory(Gson gson) {
        super();
        d.f.b.j.b(gson, "gson");
        this.gson = gson;
    }

    @Override
    public j<P, ?> a(Type type, Annotation[] annotations, G retrofit) {
        d.f.b.j.b(type, "type");
        d.f.b.j.b(annotations, "annotations");
        d.f.b.j.b(retrofit, "retrofit");
        return new GsonResponseConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public j<?, M> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, G retrofit) {
        d.f.b.j.b(type, "type");
        d.f.b.j.b(parameterAnnotations, "parameterAnnotations");
        d.f.b.j.b(methodAnnotations, "methodAnnotations");
        d.f.b.j.b(retrofit, "retrofit");
        return new GsonRequestConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.f.b.g_2 marker) {
            this();
        }

        /**
         * Throws NullPointerException with "gson == null" instead of the constructor's own
         * argument check.
         */
        public final GsonConverterFactory create(Gson gson) {
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            return new GsonConverterFactory(gson);
        }
    }

    public static final class GsonRequestConverter<T> implements j<T, M> {
        public static final Companion Companion = new Companion(null);
        private static final C mediaType = C.a("application/json; charset=UTF-8");
        private static final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public M a(T value) throws IOException {
            g_2 buffer = new g_2();
            Writer writer = new OutputStreamWriter(buffer.l(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Must precede reading the buffer, since closing flushes the pending characters.
            jsonWriter.close();
            M body = M.a(mediaType, buffer.n());
            d.f.b.j.a(body, "RequestBody.create(MEDIA… buffer.readByteString())");
            return body;
        }

        public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            super();
            d.f.b.j.b(gson, "gson");
            d.f.b.j.b(adapter, "adapter");
            this.gson = gson;
            this.adapter = adapter;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(d.f.b.g_2 marker) {
                this();
            }
        }
    }

    public static final class GsonResponseConverter<T> implements j<P, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            super();
            d.f.b.j.b(gson, "gson");
            d.f.b.j.b(adapter, "adapter");
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T a(P value) throws IOException {
            d.f.b.j.b(value, "value");
            // The whole body is read into memory as text before decryption.
            String responseBodyString = value.v();

            String decryptedString = ContentDecryptor.INSTANCE.decrypt(responseBodyString);
            // A null result from decrypt means the text is parsed as received.
            responseBodyString = decryptedString != null ? decryptedString : responseBodyString;

            JsonReader jsonReader = gson.newJsonReader(new StringReader(responseBodyString));
            Throwable throwable = null;
            try {
                T result = adapter.read(jsonReader);
                // Anything after the first JSON value, such as a second object, fails the
                // conversion.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } catch (Throwable caught) {
                // The failure is kept so the close in finally can attach to it rather than replace
                // it.
                throwable = caught;
                throw caught;
            } finally {
                // Closes the body, keeping a pending failure as the primary exception
                d.e.a_2.a(value, throwable);
            }
        }
    }
}
