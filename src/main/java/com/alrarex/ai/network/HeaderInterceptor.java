/*
 * Adds a fixed set of headers to every outgoing OkHttp request before passing it down the chain; a
 * null map leaves the request unchanged.
 */
package com.alrarex.ai.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {
    final HashMap headers;

    HeaderInterceptor(HashMap map) {
        this.headers = map;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        HashMap map = this.headers;
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // addHeader appends, so a name already on the request gains a second value rather
                // than being replaced; a non-String key or value throws ClassCastException.
                newBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }

        return chain.proceed(newBuilder.build());
    }
}
