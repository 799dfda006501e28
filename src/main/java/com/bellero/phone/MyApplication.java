/*
 * Initialises the OkGo HTTP client and CacheUtil with the application before any screen is
 * created.
 */
package com.bellero.phone;

import android.app.Application;

import com.haohaohu.cachemanage.CacheUtil;
import com.lzy.okgo.OkGo;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        CacheUtil.init(this);
    }
}
