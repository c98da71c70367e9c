package com.wallet.app.mywallet.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.talrator.tu.base.app.App;
import com.wallet.app.mywallet.entity.reqmodle.ReqBodyBean;
import com.wallet.app.mywallet.entity.resmodle.LoginResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.wdals.utils.JsonUtils;

import java.io.IOException;

import app.handshake2.WdAlsBean;
import app.util.PrefsUtil;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the NetApi services on UrlConstants.serverUrl (Retrofit, RxJava 1, Gson, OkHttp). The
 * OkHttp client hands on, with every call, the WDALS session ticket saved under "aasInfo" (header
 * Ticket) and, for getNetApi, the logged-in user's token (header Token). The server answers 990009
 * when the ticket has expired and 990008/990002 for the token; RxUtils acts on those codes.
 * The services are rebuilt when UrlConstants.serverUrl changes.
 */
public class ZxxRetrofitHelper {
    public static final String HEADER_TICKET = "Ticket";
    public static final String HEADER_TOKEN = "Token";
    /** prefs key of the handshake result (JSON of app.handshake2.WdAlsBean) */
    public static final String AAS_INFO = "aasInfo";

    private static String baseUrl;
    private static NetApi netApi;
    private static NetApi netApiLogin;

    /** All NetApi calls except the three WDGP_UserCenter_Login ones: ticket and token. */
    public static synchronized NetApi getNetApi() {
        build();
        return netApi;
    }

    /** The WDGP_UserCenter_Login calls, made before a token exists: ticket only. */
    public static synchronized NetApi getNetApiLogin() {
        build();
        return netApiLogin;
    }

    /**
     * The body of a POST: {"Data": json}. The ticket and token are added by the client, so the
     * context is not needed here.
     */
    public static ReqBodyBean createBody(Context context, String json) {
        return new ReqBodyBean(JsonParser.parseString(json));
    }

    private static void build() {
        if (netApi != null && UrlConstants.serverUrl.equals(baseUrl)) {
            return;
        }
        baseUrl = UrlConstants.serverUrl;
        netApi = create(true);
        netApiLogin = create(false);
    }

    private static NetApi create(boolean withToken) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor(withToken))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(NetApi.class);
    }

    /** Reads the ticket and the token at the moment of each call, so a new handshake or a refreshed token is used at once. */
    private static class SessionInterceptor implements Interceptor {
        private final boolean withToken;

        SessionInterceptor(boolean withToken) {
            this.withToken = withToken;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Context context = App.getInstance();
            Request.Builder builder = chain.request().newBuilder();
            String aasInfo = PrefsUtil.getString(context, AAS_INFO, null);
            WdAlsBean aas = TextUtils.isEmpty(aasInfo) ? null : JsonUtils.parseJson(aasInfo, WdAlsBean.class);
            if (aas != null && !TextUtils.isEmpty(aas.getSessionTicket())) {
                builder.header(HEADER_TICKET, aas.getSessionTicket());
            }
            if (withToken) {
                LoginResBean login = DataResourceCache.getInstance().getLoginInfo(context);
                if (login != null && !TextUtils.isEmpty(login.getToken())) {
                    builder.header(HEADER_TOKEN, login.getToken());
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
