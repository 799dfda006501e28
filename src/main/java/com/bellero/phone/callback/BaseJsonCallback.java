/*
 * Turns an HTTP response into a T for OkGo requests. A type or class passed to a constructor is
 * handed to JsonConvert. With neither, convertResponse reads T from the subclass's generic
 * superclass and parses the body with Gson. When T is LzyResponse of something, a nonzero code
 * becomes an exception. onSuccess does nothing here.
 */
package com.bellero.phone.callback;

import android.util.Log;

import com.bellero.phone.model.LzyResponse;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class BaseJsonCallback<T> extends AbsCallback<T> {

    private Type type;

    private Class<T> clazz;

    public BaseJsonCallback() {
    }

    public BaseJsonCallback(Type type) {
        this.type = type;
    }

    public BaseJsonCallback(Class<T> clazz) {
        Log.i("com.sample.test", "ssssssss" + clazz);
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    /**
     * 成功回调
     */
    @Override
    public void onSuccess(Response<T> response) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Log.i("com.sample.test", "ss1ss");

        if (type == null && clazz == null) {
            Log.i("com.sample.test", "===>" + clazz);

            Log.i("com.sample.test", "ss2ss");

            // 如果没有通过构造函数传进来，就自动解析父类泛型
            Type genType = getClass().getGenericSuperclass();
            // For a subclass of BaseJsonCallback<LzyResponse<Foo>>, this yields LzyResponse<Foo>,
            // so rawType is LzyResponse. For new BaseJsonCallback<Foo>() with no subclass, it
            // yields the type variable T, and for a plain Foo it yields a Class; neither is a
            // ParameterizedType, so both end in the exception below.
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];

            Log.i("com.sample.test", "" + type);

            Log.i("com.sample.test", "" + String.valueOf(ParameterizedType.class));

            // 如果是泛型参数的类型
            if (type instanceof ParameterizedType) {

                // 外层原始类型
                Type rawType = ((ParameterizedType) type).getRawType();
                // 第一个泛型参数
                Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

                ResponseBody body = response.body();
                if (body == null) return null;

                Gson gson = new Gson();
                JsonReader jsonReader = new JsonReader(body.charStream());

                // 不是 LzyResponse，直接按完整类型解析
                if (rawType != LzyResponse.class) {
                    T data = gson.fromJson(jsonReader, type);
                    response.close();

                    return data;
                } else {
                    // LzyResponse，需要校验返回码
                    LzyResponse lzyResponse = gson.fromJson(jsonReader, type);
                    response.close();
                    int code = lzyResponse.code;


                    // Only code 0 counts as success; any other code throws instead of returning
                    // the envelope.
                    if (code != 0) {
                        throw new IllegalStateException("失败");
                    } else {
                        return (T) lzyResponse;
                    }
                }
            } else {
                throw new IllegalStateException("没有填写泛型参数");
            }
        } else {
            // Each constructor sets at most one of these fields. The automatic branch above stores
            // what it resolved in type, so later calls on the same callback come here.
            JsonConvert<T> convert = new JsonConvert<>(type != null ? type : clazz);
            return convert.convertResponse(response);
        }
    }
}
