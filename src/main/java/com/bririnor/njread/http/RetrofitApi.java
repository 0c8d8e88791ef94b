/*
 * Holds one lazily built Retrofit client that callers reach through Companion.getINSTANCE. The
 * first getINSTANCE call makes the synchronized lazy holder run ApiFactory, which calls the
 * private constructor. The constructor builds an OkHttp client with timeouts, retry, two logging
 * interceptors and a TLS socket factory, then adds converter and RxJava2 call adapter factories
 * and creates the ApiService proxy. fetch forwards a URL to that proxy; because the result type is
 * String, the plain text converter hands back the raw body.
 */
package com.bririnor.njread.http;

import io.reactivex.Single;

import com.google.gson.Gson;
import com.bririnor.njread.http.converter.GsonConverterFactory;
import com.bririnor.njread.http.converter.LenientGsonFactory;
import com.bririnor.njread.http.converter.PlainTextConverterFactory;
import com.bririnor.njread.prefs.GsonUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import java.security.KeyStore;

public final class RetrofitApi {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * SYNCHRONIZED mode makes concurrent first callers wait on one initialization, so at most one
     * stored instance is ever shared.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiFactory.INSTANCE);
    /**
     * Assigned once in the constructor and exposed through getRetrofit.
     */
    private Retrofit retrofit;
    private final ApiService service;

    /**
     * Builds the HTTP client, base URL and converter factories in one pass. The factories are
     * asked in this order: plain text first, then the decrypting Gson factory, then lenient Gson.
     */
    private RetrofitApi() {
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient buildClient = buildClient();
        builder.client(buildClient);
        // The system property njread.api.base points the app at another server (tests, local runs).
        builder.baseUrl(System.getProperty("njread.api.base", "http://api.novelhub.example"));
        // Retrofit asks factories in the order they were added and uses the first non-null
        // converter. The String results of ApiService.fetch are therefore claimed here, before any
        // Gson factory or decryption step sees them.
        builder.addConverterFactory(new PlainTextConverterFactory());
        Gson gson = GsonUtil.INSTANCE.getGson();
        builder.addConverterFactory(GsonConverterFactory.Companion.create(gson));
        gson = GsonUtil.INSTANCE.getGson();
        builder.addConverterFactory(LenientGsonFactory.create(gson));
        // Lets service methods return Single. Without it, the Single return type of
        // ApiService.fetch could not be adapted.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.retrofit = builder.build();
        // Builds the proxy whose methods turn into HTTP calls on the client configured above.
        this.service = retrofit.create(ApiService.class);
    }

    public RetrofitApi(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazy() {
        return instanceLazy;
    }

    private final OkHttpClient buildClient() {
        // Application interceptors run in the order they are added, so header logging sees each
        // request before body logging does.
        HttpLoggingInterceptor headerLoggingInterceptor = new HttpLoggingInterceptor(HeaderLogger.INSTANCE);
        headerLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(BodyLogger.INSTANCE);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets OkHttp retry a request on another route after a connection failure.
        builder.retryOnConnectionFailure(true);
        // Read, connect and write each get 30 seconds, so a stalled phase fails after that time
        // rather than hanging.
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(headerLoggingInterceptor);
        builder.addInterceptor(loggingInterceptor);
        // The custom socket factory is always paired with the platform trust manager. When no
        // factory could be built, the OkHttp default TLS setup stays in place.
        if (buildSslSocketFactory() != null) {
            builder.sslSocketFactory(buildSslSocketFactory(), defaultTrustManager());
        }
        OkHttpClient client = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(client, "clientBuilder.build()");
        return client;
    }

    /**
     * Builds a TLS socket factory from a fresh context seeded with SecureRandom.
     */
    private final SSLSocketFactory buildSslSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            if (sslContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Platform default trust managers verify the server certificates
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If getInstance throws, the catch leaves sslContext null and the method returns null.
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }

    /**
     * The platform's default trust manager, the one buildSslSocketFactory's context uses; OkHttp
     * cannot read it back out of the socket factory on every platform.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // A null KeyStore makes the factory load the platform default certificates, and the
            // first manager it offers is used.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            // Any lookup failure becomes an IllegalStateException, which aborts building the
            // client and so the RetrofitApi instance.
            throw new IllegalStateException(e);
        }
    }

    public final Single<String> fetch(String url) {
        // A null url throws here, before any request is built.
        Intrinsics.checkParameterIsNotNull(url, "url");
        // With Retrofit's @Url, an absolute URL replaces the base URL, and a relative one is
        // resolved against it.
        return this.service.fetch(url);
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }

    public static final class Companion {
        /**
         * Kotlin reflection record for the lazily delegated INSTANCE property.
         */
        static final KProperty[] properties;

        static {
            KProperty[] propertyArray = new KProperty[1];
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitApi.Companion.class), "INSTANCE", "getINSTANCE()Lcom/bririnor/njread/http/RetrofitApi;");
            Reflection.property1(instanceProperty);
            propertyArray[0] = instanceProperty;
            properties = propertyArray;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call triggers construction, and every later call returns that same object.
         */
        public final RetrofitApi getINSTANCE() {
            return (RetrofitApi) RetrofitApi.getLazy().getValue();
        }
    }
}
