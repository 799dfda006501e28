/*
 * Binds each banner slot by showing a placeholder, then fetching the URL's bytes asynchronously.
 * The bytes are decoded on OkHttp's thread, and the bitmap is posted back through a main-looper
 * Handler. The view's tag records the URL it is waiting for, so a late answer for an earlier
 * binding is dropped.
 */
package com.bellero.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bellero.phone.R;
import com.bellero.phone.net.OkGoUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The banner's pages: each loads the picture at its URL (through the server setting, as every
 * request does); one that can't be loaded keeps the placeholder.
 */
public class ImageAdapter extends BannerImageAdapter<String> {

    /**
     * One static client, so every adapter shares its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageAdapter(List<String> urls, Context context) {
        super(urls);
    }

    @Override
    public void onBindView(final BannerImageHolder holder, final String url, int position, int size) {
        final ImageView imageView = holder.imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Reset first so a reused holder does not show the previous slot's picture while the new
        // one loads.
        imageView.setImageResource(R.mipmap.banner_placeholder);
        imageView.setTag(url);
        CLIENT.newCall(new Request.Builder().url(OkGoUtil.serverUrl(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap;
                try {
                    bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    // Closed in finally so the connection is released even if decoding throws.
                    response.close();
                }
                if (bitmap == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Suppose a view is bound to URL A and then rebound to B: its tag is now
                        // B, so A's bitmap, arriving late, is ignored.
                        if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
