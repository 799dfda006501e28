package com.bellero.phone.callback;

import java.lang.reflect.Type;

/** The callback the screens use: BaseJsonCallback under the name they import. */
public class JsonCallback<T> extends BaseJsonCallback<T> {

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        super(type);
    }

    public JsonCallback(Class<T> clazz) {
        super(clazz);
    }
}
