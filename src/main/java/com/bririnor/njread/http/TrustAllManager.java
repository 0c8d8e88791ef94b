/*
 * Implements X509TrustManager so that both trust checks return normally whenever their arguments
 * are non-null. It also reports an empty list of accepted issuers.
 */
package com.bririnor.njread.http;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Accepts every certificate chain without checking it
public final class TrustAllManager implements X509TrustManager {
    TrustAllManager() {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        // Only a null chain or authType throws here. Any non-null chain is accepted without
        // looking at the certificates.
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Intrinsics.checkParameterIsNotNull(authType, "authType");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Intrinsics.checkParameterIsNotNull(authType, "authType");
    }
}
