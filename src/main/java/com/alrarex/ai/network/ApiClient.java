/*
 * Builds a Retrofit implementation of ApiStore for the app's server. Each createApiStore call sets
 * up a fresh OkHttp client with long timeouts and TLS. On that client, a HeaderInterceptor adds
 * the caller's headers to every request. It then binds Retrofit to UrlConstants.serverUrl, using
 * RxJava call adapters and Gson conversion.
 */
package com.alrarex.ai.network;

import com.alrarex.ai.network.api.ApiStore;
import com.wallet.app.mywallet.utils.UrlConstants;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    /**
     * Returns a new client on every call, so the headers passed here stay fixed for the returned
     * ApiStore; callers that need different headers must call again.
     */
    public final ApiStore createApiStore(HashMap<String, String> hashMap) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(hashMap));
        // connect, read and write timeouts each receive 240 seconds.
        builder.connectTimeout(240L, TimeUnit.SECONDS);
        builder.readTimeout(240L, TimeUnit.SECONDS);
        builder.writeTimeout(240L, TimeUnit.SECONDS);

        try {
            // Platform default certificate validation
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; if any step in this block
            // throws, the builder keeps OkHttp's default socket factory.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception ignored) {

        }

        OkHttpClient client = builder.build();
        // The base is the app's one host setting (it ends with a slash); the SDK's sdkapi/ paths
        // live there too (NetApi.getResultForOrg).
        StringBuilder baseUrl = new StringBuilder();
        baseUrl = baseUrl.append(UrlConstants.serverUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.toString())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(ApiStore.class);
    }
}
