/*
 * Loads a network image into an ImageView. display sets the default resource and tags the view
 * with the url. Each call then starts its own thread, which downloads and decodes the bitmap. The
 * thread posts the result to a main-looper handler, and the handler applies it only if the view's
 * tag still equals that url.
 */
package com.peldenia.anaunt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载：先显示默认图，再在后台线程下载图片，下载成功后在主线程显示。
 * 用法：BitmapUtilsHelp.getImage(context, R.drawable.default_head).display(imageView, url);
 */
public class BitmapUtilsHelp {
    private int defaultRes;
    /**
     * Bound to the main looper, so the posted update touches the view on the UI thread whatever
     * thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private BitmapUtilsHelp(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    /**
     * context is not used; each call makes a new helper that holds only defaultRes.
     */
    public static BitmapUtilsHelp getImage(Context context, int defaultRes) {
        return new BitmapUtilsHelp(defaultRes);
    }

    /**
     * The default image stays when url is empty or the download fails. The url is kept in the
     * view's tag, so a list row that was recycled for another url before the download ended keeps
     * its new image.
     */
    public void display(final ImageView imageView, final String url) {
        imageView.setImageResource(defaultRes);
        // The tag is set before the empty check, so a pending download for the row's previous url
        // fails the match and cannot overwrite the default.
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // url.equals copes with a null tag; a row reused for url B drops the
                        // bitmap for url A.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null on any exception, timeouts included; decodeStream also gives null for data it
     * cannot decode, and display treats both cases the same.
     */
    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds to connect and ten per read, so a stalled server ends the thread rather
            // than holding it open.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and on failure alike, after the inner finally has closed the
                // stream.
                conn.disconnect();
            }
        }
    }
}
