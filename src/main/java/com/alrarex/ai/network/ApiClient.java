package com.alrarex.ai.network;

import com.alrarex.ai.core.AiSessionState;
import com.alrarex.ai.network.api.ApiStore;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import p8.l_2;

import q8.e_2;

import r7.x_2;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    /**
     * Builds a new client and service proxy on every call; the header map is attached to every
     * request it sends.
     */
    public final ApiStore createApiStore(HashMap<String, String> hashMap) {
        x_2.b_2 builder = new x_2.b_2().a(new HeaderInterceptor(hashMap));
        // e, n and k each receive 240 seconds.
        builder.e(240L, TimeUnit.SECONDS);
        builder.n(240L, TimeUnit.SECONDS);
        builder.k(240L, TimeUnit.SECONDS);

        try {
            // Platform default certificate validation
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            builder.m(sSLContext.getSocketFactory());
        } catch (Exception ignored) {

        }

        x_2 build = builder.c();
        // The base is the device id followed by a slash, for example "abc" becomes "abc/".
        StringBuilder baseUrl = new StringBuilder();
        baseUrl = baseUrl.append(AiSessionState.instance.getDeviceId());
        baseUrl = baseUrl.append('/');
        l_2 last = new l_2.b_2()
                .c(baseUrl.toString())
                .b(r8.a_2.d())
                .a(e_2.d())
                .g(build)
                .e();
        Object it = last.d(ApiStore.class);
        return (ApiStore) it;
    }
}
