/*
 * Bitmap helpers for downscaling and shrinking images. The sampling decoders first read only the
 * image bounds, pass them to calculateInSampleSize, then decode again with that factor. The
 * quality compressor lowers JPEG quality until the output fits a byte limit and writes it to a
 * cache file. Both asynchronous entry points start a HandlerThread per call and hand the work to
 * callback objects that carry the listener interfaces declared here. The other helpers turn a
 * Bitmap into PNG bytes and draw a Drawable into a new Bitmap.
 */
package com.telrotro.andbase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.CompressBitmapCallback;
import unnamed.CompressPathsCallback;

public class ImageUtil {

    /**
     * 禁止被实例化
     */
    public ImageUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 计算压缩率
     */
    public static int calculateInSampleSize(BitmapFactory.Options opapter, int reqWidth, int reqHeight) {
        // Takes the smaller of the rounded height and width ratios, so neither side falls far
        // below the request. Example: 4000x3000 for 1000x1000 gives a width ratio of 4, a height
        // ratio of 3, and a result of 3. An image already within bounds keeps 1.
        int inSampleSize = 1;
        int height = opapter.outHeight;
        int width = opapter.outWidth;

        if (width > reqWidth || height > reqHeight) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据InputStream压缩大小
     */
    public static Bitmap compressBitmap(InputStream is, int reqWidth, int reqHeight) {
        if (is == null)
            return null;

        // The whole stream is copied into memory so the same bytes can be decoded twice; a read
        // error is printed, and decoding goes on with whatever was buffered.
        ByteArrayOutputStream os = new ByteArrayOutputStream();// 用于缓存图片的数据
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = is.read(buffer)) > -1)
                os.write(buffer, 0, len);
            os.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options opapter = new BitmapFactory.Options();// 获取图片的相关参数
        opapter.inJustDecodeBounds = true;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(os.toByteArray());
            // mark and reset rewind the byte stream after the bounds-only pass, so the second
            // decode starts again from the first byte.
            bais.mark(bais.available());
            BitmapFactory.decodeStream(bais, null, opapter); // 通过这个Stream来填充Opapter

            opapter.inSampleSize = calculateInSampleSize(opapter,
                    reqWidth, reqHeight);// 根据Bitmap的宽高和要显示的图片的宽高计算缩放因子
            opapter.inJustDecodeBounds = false;
            bais.reset();
            // 根据计算出来的inSampleSize来重新读取一个缩放后的图片
            return BitmapFactory.decodeStream(bais, null, opapter);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            try {
                // The caller's stream is closed here on every path, so it cannot be reused after
                // the call.
                is.close();
                os.close();
                if (null != bais)
                    bais.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将bitmap转为byte字节数组
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the bytes are lossless and keep alpha.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    /**
     * 压缩图片质量大小
     * @param bitmap 原图
     * @param toSize 至大小，单位 byte
     */
    public static String compressImageByQuality(Context context, Bitmap bitmap, final long toSize) {
        File cacheDir = FileUtil.getCacheDir(context, "compress");
        // The name carries the current time in milliseconds, so calls made in different
        // milliseconds write distinct files.
        File outImgFile = new File(cacheDir, "IMG_" + System.currentTimeMillis() + "_" + "compress.jpg");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps down by 4 from 100 until the JPEG fits toSize. If even quality 0 is too
        // big, the quality 0 result is kept.
        while (baos.toByteArray().length > toSize && quality > 0) {
            // reset empties the buffer, so each pass measures only the latest encoding.
            baos.reset();
            quality -= 4;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        FileOutputStream fos = null;
        try {
            // The final JPEG bytes are written in one go; the path is returned on success and null
            // after an IOException.
            fos = new FileOutputStream(outImgFile.getPath());
            fos.write(baos.toByteArray());
            fos.flush();
            return outImgFile.getPath();

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } finally {
            try {
                if (null != fos)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过指定图片的宽和高来实现图片的压缩
     * @param compressSrc 原图本地路径
     */
    public static Bitmap compressImgBySize(String compressSrc, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(compressSrc) || !new File(compressSrc).exists())
            return null;

        BitmapFactory.Options opapter = new BitmapFactory.Options();
        // The first decodeFile only fills outWidth and outHeight; the second, with
        // inJustDecodeBounds false, returns the sampled bitmap. An empty path or a missing file
        // gives null.
        opapter.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressSrc, opapter);
        opapter.inSampleSize = calculateInSampleSize(opapter, reqWidth, reqHeight);
        opapter.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(compressSrc, opapter);
    }

    /**
     * 通过指定图片的宽和高来实现图片的压缩
     * @param compressSrc 原图Bitmap
     */
    public static Bitmap compressImgBySize(Bitmap compressSrc, int reqWidth, int reqHeight) {
        if (null == compressSrc)
            return null;

        // The source is re-encoded as JPEG at quality 100 so BitmapFactory can decode it again
        // with sampling. Its width and height are copied straight into the options, which takes
        // the place of a bounds-only decode.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 用于缓存图片的数据
        compressSrc.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        BitmapFactory.Options opapter = new BitmapFactory.Options();// 获取图片的相关参数
        opapter.outWidth = compressSrc.getWidth();
        opapter.outHeight = compressSrc.getHeight();
        opapter.inSampleSize = calculateInSampleSize(opapter, reqWidth, reqHeight);

        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opapter);
    }

    /**
     * 压缩图片质量大小
     * @param bmpSource 原图
     * @param toSize  图片大小 单位 byte
     * @param listener 结果回调
     */
    public static void compressImgByQualiy(final Context context, final Bitmap bmpSource, final long toSize, final OnCompressedListener listener) {
        if (null == bmpSource)
            throw new NullPointerException("bitmap can not be null");

        HandlerThread handlerThread = new HandlerThread("compress-quality-thread");
        handlerThread.start();
        // Each call starts its own HandlerThread, and the empty message makes its looper dispatch
        // to the callback given to the Handler, off the caller's thread. A null bitmap is rejected
        // before any thread starts.
        Handler handler = new Handler(handlerThread.getLooper(), new CompressBitmapCallback(context, bmpSource, toSize, listener));
        handler.sendEmptyMessage(0);
    }

    /**
     * 异步压缩图片质量大小
     */
    public static void compressPicsByQualiy(final Context context, final ArrayList<String> source, final long toSize, final OnCompressImgsListener listener) {
        if (null == source)
            throw new NullPointerException("sources can not be null");

        HandlerThread handlerThread = new HandlerThread("compress-quality-thread");
        handlerThread.start();
        // Follows the single-bitmap pattern, with CompressPathsCallback receiving the whole list
        // on the new thread; a null list throws at once.
        Handler handler = new Handler(handlerThread.getLooper(), new CompressPathsCallback(source, context, toSize, listener));
        handler.sendEmptyMessage(0);
    }

    /**
     * Drawable转bitmap
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (null == drawable)
            return null;

        Bitmap bitmap;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep transparency, and opaque ones get the smaller
        // RGB_565. The intrinsic width and height must be positive, because createBitmap rejects
        // zero or negative sizes.
        bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 压缩图片回调接口
     *
     */
    public interface OnCompressedListener {
        void onCompressed(String path);
    }
    /**
     * 多图压缩图片回调接口
     *
     */
    public interface OnCompressImgsListener {
        void onCompressedImgs(ArrayList<String> paths);
    }
}
