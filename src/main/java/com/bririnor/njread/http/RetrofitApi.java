package com.bririnor.njread.http;

import c.a.o;

import com.google.gson.Gson;
import com.bririnor.njread.http.converter.GsonConverterFactory;
import com.bririnor.njread.http.converter.LenientGsonFactory;
import com.bririnor.njread.http.converter.PlainTextConverterFactory;
import com.bririnor.njread.prefs.GsonUtil;

import d.f.b.g_2;
import d.f.b.j;
import d.f.b.p;
import d.f.b.t;
import d.f_2;
import d.h_2;
import d.i.i_2;
import d.k_2;

import f.F;

import i.G;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * One shared client for all requests, built on first use of Companion.getINSTANCE().
 */
public final class RetrofitApi {
    public static final Companion Companion = new Companion((g_2)null);
    private static final f_2 instanceLazy = h_2.a(k_2.SYNCHRONIZED, ApiFactory.INSTANCE);
    private G retrofit;
    private final ApiService service;

    /**
     * Builds the HTTP client, base URL and converter factories in one pass. The factories are
     * asked in this order: plain text first, then lenient Gson, then the decrypting Gson factory.
     */
    private RetrofitApi() {
        G.a_2 builder = new G.a_2();
        F buildClient = buildClient();
        builder.a(buildClient);
        builder.a("http://api.novelhub.example");
        // Must stay first. It returns null for every type but String, which lets the JSON
        // factories handle everything else.
        builder.a(new PlainTextConverterFactory());
        Gson gson = GsonUtil.instance.getGson();
        builder.a(LenientGsonFactory.create(gson));
        gson = GsonUtil.instance.getGson();
        builder.a(GsonConverterFactory.Companion.create(gson));
        builder.a(i.a.a.h_2.a());
        this.retrofit = builder.a();
        this.service = retrofit.a(ApiService.class);
    }

    /**
     * The argument is ignored. This overload only lets ApiFactory reach the private constructor.
     */
    public RetrofitApi(g_2 marker) {
        this();
    }

    public static final f_2 getLazy() {
        return instanceLazy;
    }

    /**
     * Applies three 30-second timeouts and two logging interceptors, header-level then body-level.
     * Both loggers drop their output.
     */
    private final F buildClient() {
        f.b.a_2 headerLoggingInterceptor = new f.b.a_2(HeaderLogger.INSTANCE);
        headerLoggingInterceptor.a(f.b.a_2.a_3.HEADERS);
        f.b.a_2 loggingInterceptor = new f.b.a_2(BodyLogger.INSTANCE);
        loggingInterceptor.a(f.b.a_2.a_3.BODY);
        F.a_2 builder = new F.a_2();
        builder.a(true);
        builder.b(30L, TimeUnit.SECONDS);
        builder.a(30L, TimeUnit.SECONDS);
        builder.c(30L, TimeUnit.SECONDS);
        builder.a(headerLoggingInterceptor);
        builder.a(loggingInterceptor);
        // When no TLS context could be built, the client keeps its default socket factory.
        if (buildSslSocketFactory() != null) {
            builder.a(buildSslSocketFactory());
        }
        F client = builder.a();
        j.a(client, "clientBuilder.build()");
        return client;
    }

    /**
     * Returns null if the TLS context cannot be created or initialised. The failure is only
     * printed, never rethrown.
     */
    private final SSLSocketFactory buildSslSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            if (sslContext == null) {
                j.a();
                throw null;
            }
            // Platform default trust managers verify the server certificates
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }

    public final o<String> fetch(String url) {
        j.b(url, "url");
        return this.service.fetch(url);
    }

    public final G getRetrofit() {
        return this.retrofit;
    }

    public static final class Companion {
        static final i_2[] properties;

        static {
            i_2[] propertyArray = new i_2[1];
            p instanceProperty = new p(t.a(RetrofitApi.Companion.class), "INSTANCE", "getINSTANCE()Lcom/bririnor/njread/http/RetrofitApi;");
            t.a(instanceProperty);
            propertyArray[0] = instanceProperty;
            properties = propertyArray;
        }

        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Every caller gets the same instance, created once on first access.
         */
        public final RetrofitApi getINSTANCE() {
            return (RetrofitApi) RetrofitApi.getLazy().getValue();
        }
    }
}
