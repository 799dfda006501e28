package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** Stand-in (see OkGo): a request's callback; every method but convertResponse runs on the main thread. */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** The answer kept under the request's cache key, handed first with FIRST_CACHE_THEN_REQUEST. */
    public void onCacheSuccess(Response<T> response) {
    }

    /** An HTTP error, an answer that can't be converted, or an unreachable server. */
    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }

    /** Runs on the network thread: turns the server's answer into T. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
