package com.alrarex.ai.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r7.a0_2;
import r7.c0_2;
import r7.u_2;

final class HeaderInterceptor implements u_2 {
    /**
     * The map is held by reference, not copied, so later changes to it affect subsequent requests.
     */
    final HashMap headers;

    HeaderInterceptor(HashMap map) {
        this.headers = map;
    }

    @Override
    public final c0_2 intercept(u_2.a_2 chain) throws IOException {
        a0_2.a_2 newBuilder = chain.f().h();
        HashMap map = this.headers;
        // A null map adds nothing; keys and values must be Strings or the casts throw
        // ClassCastException.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                newBuilder.a((String) entry.getKey(), (String) entry.getValue());
            }
        }

        return chain.d(newBuilder.b());
    }
}
