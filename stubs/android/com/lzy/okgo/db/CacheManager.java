/*
 * Keeps answers as files; OkGo keeps them as rows in an SQLite table.
 */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;

/**
 * Stand-in (see OkGo): the cache of answers by cache key, one serialized file a key in the app's
 * private files, so that it survives an app restart.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized CacheEntity<?> get(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CacheEntity<?>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes bare data and returns nothing; OkGo's replace takes and returns a CacheEntity.
     */
    public synchronized <T> void replace(String key, T data) {
        if (!(data instanceof Serializable)) return;
        File file = file(key);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new CacheEntity<>(data));
        } catch (Exception e) {
            file.delete();
        }
    }

    private File file(String key) {
        try {
            return new File(new File(OkGo.getInstance().getContext().getFilesDir(), "okgo_cache"),
                    URLEncoder.encode(key, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
