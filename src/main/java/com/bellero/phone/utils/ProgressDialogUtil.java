package com.bellero.phone.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress dialog at a time, shown while a request runs. */
public class ProgressDialogUtil {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String text) {
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window may be gone with its activity
            }
            progressDialog = null;
        }
    }
}
