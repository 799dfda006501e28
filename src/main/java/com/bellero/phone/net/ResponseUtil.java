package com.bellero.phone.net;

import android.content.Context;
import android.text.TextUtils;

import com.bellero.phone.utils.ToastUtil;

/** Tells the user what the server answered for a code other than "0". */
public class ResponseUtil {

    public static void doResponseTips(Context context, String code, String message) {
        if ("0".equals(code)) return;
        ToastUtil.showShortToast(context, TextUtils.isEmpty(message) ? "请求失败(" + code + ")" : message);
    }
}
