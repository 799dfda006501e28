package com.lzy.okgo.cache;

/** Stand-in (see OkGo): the cache modes the app names. */
public enum CacheMode {
    /** No cache: the answer comes from the server alone. */
    NO_CACHE,
    /** The cached answer first, if any, then the server's, which replaces it in the cache. */
    FIRST_CACHE_THEN_REQUEST
}
