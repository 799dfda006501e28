package com.lzy.okgo.cache;

import java.io.Serializable;

/** Stand-in (see OkGo): one cached answer, the converted body of a request made with a cache key. */
public class CacheEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
