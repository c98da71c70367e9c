/*
 * Adds the current user's ID and token to the query of URLs that point at a fixed set of internal
 * hosts, and leaves every other URL unchanged. processUrl checks isInternalDomain first.
 * appendUserParams then splits the query into raw key=value strings with getQueryParams and
 * replaces or appends the UserID and Token entries from DataResourceCache. buildUrl joins the
 * parts back together. Any failure along the way returns the original URL.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UrlParameterTool {
    private static String TAG = "URLParameterTool";

    /**
     * 指定的内部域名追加参数：
     * 1. UserID
     * 2. Token
     *
     * @param httpUrl 原始网址
     * @return 处理后的网址
     */
    public static String processUrl(Context context,String httpUrl) {
        Log.i(TAG, "------------------------------------------------------------------------------------------------------------------------------");
        Log.i(TAG, "原始Url:" + httpUrl);
        // Non-internal or non-secure URLs come back exactly as given.
        if (!isInternalDomain(httpUrl)) {
            return httpUrl;
        }
        return appendUserParams(context,httpUrl);
    }

    /**
     * 指定的内部域名请求接口携带参数：
     * 1. UserID
     * 2. Token
     */
    private static String appendUserParams(Context context, String httpUrl) {
        try {
            // 解析原始URL
            URL url = new URL(httpUrl);
            List<String> queryParams = getQueryParams(url);

            // 检查是否已经存在UserID和Token
            boolean hasUserID = false;
            boolean hasToken = false;
            int userIdIndex = -1;
            int tokenIndex = -1;
            // Matching is a case-sensitive prefix test on the raw pair; if a key appears twice,
            // the last index wins and the earlier copy stays untouched.
            for (int i = 0; i < queryParams.size(); i++) {
                String param = queryParams.get(i);
                if (param.startsWith("UserID=")) {
                    userIdIndex = i;
                    hasUserID = true;
                } else if (param.startsWith("Token=")) {
                    tokenIndex = i;
                    hasToken = true;
                }
            }

            // 追加UserID和Token
            if (!hasUserID) {
                // Missing keys go to the end and existing ones are replaced in place. For user u
                // and token t, ?a=1&Token=old becomes ?a=1&Token=t&UserID=u. Values are inserted
                // without URL encoding.
                queryParams.add("UserID=" + DataResourceCache.getInstance().getLoginInfo(context).getUserID());
            } else {
                queryParams.set(userIdIndex, "UserID=" + DataResourceCache.getInstance().getLoginInfo(context).getUserID());
            }
            if (!hasToken) {
                queryParams.add("Token=" + DataResourceCache.getInstance().getLoginInfo(context).getToken());
            } else {
                queryParams.set(tokenIndex, "Token=" + DataResourceCache.getInstance().getLoginInfo(context).getToken());
            }
            String processedUrl = buildUrl(url, queryParams);
            // 只记录不含参数的地址，避免Token写入日志
            Log.e(TAG, "处理后Url: " + url.getHost() + url.getPath());
            return processedUrl;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "处理URL异常error: " + e.getMessage() + "\nUrl: " + httpUrl);
            return httpUrl;
        }
    }

    /**
     * Rebuilds only protocol, host, explicit port, path, the joined params and the fragment; other
     * URL parts such as user info are not carried over.
     */
    private static String buildUrl(URL url, List<String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url.getProtocol());
        sb.append("://");
        sb.append(url.getHost());
        // getPort is -1 when the URL names no port, so an implicit default port stays implicit and
        // an explicit :8080 is kept.
        if (url.getPort() != -1) {
            sb.append(":");
            sb.append(url.getPort());
        }
        sb.append(url.getPath());
        if (!params.isEmpty()) {
            sb.append("?");
            for (int i = 0; i < params.size(); i++) {
                sb.append(params.get(i));
                if (i < params.size() - 1) {
                    sb.append("&");
                }
            }
        }
        if (url.getRef() != null) {
            sb.append("#");
            sb.append(url.getRef());
        }

        return sb.toString();
    }

    /**
     * Returns the host part, or an empty string when the URL cannot be parsed.
     */
    public static String getHost2(String url) {
        try {
            String host = new URL(url).getHost();
            return host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static List<String> getQueryParams(URL url) {
        List<String> queryParams = new ArrayList<>();
        // getQuery is null when there is no '?', which gives an empty list; pairs are kept raw and
        // undecoded, and split drops trailing empty pieces.
        String query = url.getQuery();

        if (query != null) {
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                queryParams.add(pair);
            }
        }

        return queryParams;
    }

    public static boolean isInternalDomain(String httpUrl) {
        try {
            String currentDomain = new URL(httpUrl).getHost();
            // 指定的内部域名集合
            Set<String> internalDomains = new HashSet<>();

            internalDomains.add(getHost2("https://portal.alpha-host.example/api/"));
            internalDomains.add(getHost2("http://t.beta-host.example/data/app"));
            internalDomains.add(getHost2("https://portal.alpha-host.example/salary/"));
            internalDomains.add(getHost2("https://portal.alpha-host.example/app/question"));
            internalDomains.add(getHost2("https://portal.alpha-host.example/app/question/notice"));
            internalDomains.add(getHost2("https://portal.alpha-host.example/"));
            internalDomains.add(getHost2("http://bookreview.alpha.beta-host.example/"));
            internalDomains.add(getHost2("http://car.gamma-host.example/h5/"));
            // Reading the configured server URL on every call means that changing
            // UrlConstants.serverUrl changes which host receives credentials.
            internalDomains.add(getHost2(UrlConstants.serverUrl));
            Log.i(TAG, "内部域名集合：" + internalDomains);
            // Token only goes over HTTPS, or to the configured server itself (the setting may name a plain-HTTP host)
            boolean secure = "https".equals(new URL(httpUrl).getProtocol()) || httpUrl.startsWith(UrlConstants.serverUrl);
            // Example: a plain-http URL to a listed host that does not start with serverUrl fails
            // the secure check and gets no parameters.
            return secure && internalDomains.contains(currentDomain);
        } catch (Exception e) {
            // A parse failure counts as not internal.
            e.printStackTrace();
            Log.e(TAG, "判断是否是公司内部域名异常：" + e.getMessage());
        }
        return false;
    }
}
