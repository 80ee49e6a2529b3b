package com.draratra.uisdk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import unnamed.ImageLoader;

/**
 * Saving pictures to an album folder.
 */
public class FileUtils {

    private static OkHttpClient client;

    /**
     * Saves bitmap (when given) and downloads every url into dirPath as name_N.jpg, then tells the
     * media scanner. Emits the saved files' uris; runs where it is subscribed on (callers use io).
     */
    public static Observable<List<Uri>> downloadImages(final Bitmap bitmap, final List<String> urls, final String name,
                                                       final String dirPath) {
        return Observable.fromCallable(new Callable<List<Uri>>() {
            @Override
            public List<Uri> call() throws Exception {
                File dir = new File(dirPath);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new java.io.IOException("cannot create " + dirPath);
                }
                List<Uri> saved = new ArrayList<>();
                int index = 0;
                if (bitmap != null) {
                    File file = new File(dir, name + "_" + index++ + ".jpg");
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                    saved.add(scanned(file));
                }
                if (urls != null) {
                    for (String url : urls) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        File file = new File(dir, name + "_" + index++ + ".jpg");
                        download(ImageLoader.formatUrl(url), file);
                        saved.add(scanned(file));
                    }
                }
                return saved;
            }
        });
    }

    private static void download(String url, File file) throws java.io.IOException {
        if (client == null) {
            client = new OkHttpClient();
        }
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code() + " for " + url);
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
    }

    private static Uri scanned(File file) {
        Uri uri = Uri.fromFile(file);
        Context context = ImageLoader.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return uri;
    }

    /** Copies a downloaded file (a video) into dirPath under its own name and tells the media scanner. */
    public static Uri saveToAlbum(String filePath, String dirPath) throws java.io.IOException {
        File src = new File(filePath);
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dirPath);
        }
        File file = new File(dir, src.getName());
        InputStream in = new java.io.FileInputStream(src);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return scanned(file);
    }

    /** The file name of a url: its last path segment without query. */
    public static String getName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
