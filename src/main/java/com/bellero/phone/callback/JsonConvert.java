/*
 * Gson returns null for an empty body, which convertResponse turns into an IllegalStateException;
 * a response with no body object at all yields null instead.
 */
package com.bellero.phone.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Parses an answer's JSON body into the given type with Gson. */
public class JsonConvert<T> {

    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // charStream decodes with the response's declared charset, or UTF-8 when none is given.
        T data = new Gson().fromJson(body.charStream(), type);
        if (data == null) throw new IllegalStateException("empty answer");
        return data;
    }
}
