/*
 * Retrofit converter factory that maps bodies to and from any type through a supplied Gson. For
 * each requested type it looks up a TypeAdapter and wraps it in a request or response converter.
 * The response side first passes the body text to ContentDecryptor and parses the decrypted text
 * if that call returns non-null. It then requires the JSON document to end after one value. The
 * request side writes the value as UTF-8 JSON into an in-memory buffer.
 */
package com.bririnor.njread.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.bririnor.njread.prefs.ContentDecryptor;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public final class GsonConverterFactory extends Converter.Factory {
    public static final Companion Companion = new Companion(null);
    private final Gson gson;

    public GsonConverterFactory(Gson gson) {
        super();
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    /**
     * Returns a converter for every type, String included. In RetrofitApi, String results are
     * claimed earlier by the plain text factory.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Annotations are ignored. getAdapter can throw for a type Gson cannot handle, which
        // surfaces when Retrofit builds the call.
        return new GsonResponseConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkParameterIsNotNull(methodAnnotations, "methodAnnotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        return new GsonRequestConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null gson gets an explicit message here, rather than the generic parameter check in
         * the constructor.
         */
        public final GsonConverterFactory create(Gson gson) {
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            return new GsonConverterFactory(gson);
        }
    }

    public static final class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        public static final Companion Companion = new Companion(null);
        /**
         * Every request body built here is labelled as UTF-8 JSON.
         */
        private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
        private static final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes characters to UTF-8 bytes straight into the in-memory buffer.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's pending characters into the buffer; without it
            // readByteString could return a truncated body.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable copy that backs the request body.
            RequestBody body = RequestBody.create(mediaType, buffer.readByteString());
            Intrinsics.checkExpressionValueIsNotNull(body, "RequestBody.create(MEDIA… buffer.readByteString())");
            return body;
        }

        public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            super();
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
            this.gson = gson;
            this.adapter = adapter;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            super();
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            Intrinsics.checkParameterIsNotNull(value, "value");
            // The whole body is read into memory up front so that it can be decrypted before
            // parsing.
            String responseBodyString = value.string();

            String decryptedString = ContentDecryptor.INSTANCE.decrypt(responseBodyString);
            // A null result from decrypt leaves the original text to be parsed unchanged.
            responseBodyString = decryptedString != null ? decryptedString : responseBodyString;

            JsonReader jsonReader = gson.newJsonReader(new StringReader(responseBodyString));
            Throwable throwable = null;
            try {
                T result = adapter.read(jsonReader);
                // Anything after the first complete JSON value makes the conversion fail, rather
                // than being silently ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } catch (Throwable caught) {
                // Keeps the failure so that closeFinally can attach any close error to it instead
                // of hiding it.
                throwable = caught;
                throw caught;
            } finally {
                // Closes the body, keeping a pending failure as the primary exception
                CloseableKt.closeFinally(value, throwable);
            }
        }
    }
}
