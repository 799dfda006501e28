package com.bellero.phone.net;

import com.google.gson.Gson;
import com.haohaohu.cachemanage.CacheUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * Every request of the app goes out here, with the header "token" that LoginActivity stored.
 * When the system property server.url is set (e.g. http://127.0.0.1:18080), each request goes to
 * that server with the path of its URL kept; when it is unset, the URL goes out as written.
 */
public class OkGoUtil {

    public static String serverUrl(String url) {
        String server = System.getProperty("server.url");
        if (server == null || server.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private static String token() {
        return CacheUtil.get("token");
    }

    public static <T> void postRequest(String url, Object tag, HttpParams params, AbsCallback<T> callback) {
        OkGo.<T>post(serverUrl(url)).tag(tag).headers("token", token()).params(params).execute(callback);
    }

    public static <T> void postRequestWithCache(String url, Object tag, CacheMode cacheMode, String cacheKey, HttpParams params, AbsCallback<T> callback) {
        OkGo.<T>post(serverUrl(url)).tag(tag).headers("token", token()).cacheMode(cacheMode).cacheKey(cacheKey).params(params).execute(callback);
    }

    public static <T> void postRequestJson(String url, Object tag, HashMap<String, String> params, AbsCallback<T> callback) {
        OkGo.<T>post(serverUrl(url)).tag(tag).headers("token", token()).upJson(new Gson().toJson(params)).execute(callback);
    }

    public static <T> void getRequets(String url, Object tag, HttpParams params, AbsCallback<T> callback) {
        OkGo.<T>get(serverUrl(url)).tag(tag).headers("token", token()).params(params).execute(callback);
    }
}
