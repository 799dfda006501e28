package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/** Stand-in (see OkGo): a request being built, sent by execute(callback). */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // Here a given HttpParams replaces the earlier ones and null keeps them; OkGo merges the
        // given params into those set.
        if (params != null) this.params = params;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    @SuppressWarnings("unchecked")
    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        // onStart and onCacheSuccess run at once on the thread calling execute here; OkGo posts
        // both to the main thread.
        callback.onStart(this);
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null) {
            CacheEntity<?> cached = CacheManager.getInstance().get(cacheKey);
            if (cached != null && cached.getData() != null) {
                callback.onCacheSuccess(Response.success((T) cached.getData()));
            }
        }
        okhttp3.Request request = generateRequest().headers(headers.build()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    // Any status outside 200–299 fails here, before convertResponse; OkGo fails
                    // only 404 and 5xx, handing other codes to convertResponse.
                    if (!rawResponse.isSuccessful()) {
                        throw new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message());
                    }
                    T body = callback.convertResponse(rawResponse);
                    if (cacheMode != CacheMode.NO_CACHE && cacheKey != null) {
                        CacheManager.getInstance().replace(cacheKey, body);
                    }
                    response = Response.success(body);
                } catch (Throwable e) {
                    response = Response.error(e);
                } finally {
                    rawResponse.close();
                }
                deliver(call, response);
            }

            private void deliver(final Call call, final Response<T> response) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) return;
                        if (response.getException() == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
