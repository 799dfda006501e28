package com.lzy.okgo.cache;

import java.io.Serializable;

/** Stand-in (see OkGo): one cached answer, the converted body of a request made with a cache key. */
public class CacheEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final T data;

    public CacheEntity(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
