/*
 * Caches remote videos in a size-limited store under the app's external cache videoCache
 * directory, and offers a player data-source factory built on that same directory. Each video
 * caching call builds a fresh CacheStorage bounded by 52,428,800 bytes (50 * 1024 * 1024) and
 * prints then swallows any failure. Picture caching is handed to a subscriber, and helpers build
 * cache paths and file names.
 */
package com.draratra.uisdk.utils;

import android.net.Uri;

import java.io.File;

import unnamed.AppManager;
import unnamed.CacheDataSourceFactory;
import unnamed.CacheHelper;
import unnamed.CachePicSubscriber;
import unnamed.CacheStorage;
import unnamed.DataSpec;
import unnamed.FileHelper;
import rx.Observable;
import unnamed.SizeEvictor;
import unnamed.SourceFactory;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 缓存视频工具类  单例模式
 */
public class CacheUtil {
    public static CacheUtil cacheUtil;

    /**
     * Lazily created under the class lock, so concurrent first calls get one instance.
     */
    public static synchronized CacheUtil getInstance() {
        if (null == cacheUtil) {
            cacheUtil = new CacheUtil();
        }
        return cacheUtil;
    }

    public static CacheDataSourceFactory getCacheFactory() {
        CacheStorage mCache = new CacheStorage(getVideoCacheP(), new SizeEvictor(50 * 1024 * 1024));
        return new CacheDataSourceFactory(mCache, new SourceFactory(FileHelper.getCacheDir(AppManager.getApplication(), "taohuitao")));
    }

    /**
     * 缓存图片
     */
    public void cachePic(Uri uri) {
        // Observable.empty emits no items, only completion, which is delivered on the Android main
        // thread to a CachePicSubscriber holding this util and the uri.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CachePicSubscriber(this, uri));
    }


    /**
     * 缓存视频文件
     */
    public void cacheVideo(Uri uri, String key) {
        try {
            DataSpec dataSpec = new DataSpec(uri);
            CacheStorage videoCache = new CacheStorage(getVideoCacheP(), new SizeEvictor(50 * 1024 * 1024));
            CacheHelper.cache(dataSpec, videoCache, new SourceFactory("exoplayer-codelab").create(), new CacheHelper.ProgressListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 缓存视频文件的前 position 长度
     */
    public void cacheVideo(Uri uri, String key, long position) {
        try {
            // position is passed as the length from offset 0, so a position of 1048576 requests
            // only the first 1 MiB.
            DataSpec dataSpec = new DataSpec(uri, 0L, position, null);

            CacheStorage videoCache = new CacheStorage(getVideoCacheP(), new SizeEvictor(50 * 1024 * 1024));
            CacheHelper.cache(dataSpec, videoCache, new SourceFactory("exoplayer-codelab").create(), new CacheHelper.ProgressListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 目录 要保存的图片路径
     */
    private File getPicFilePath(String url) {
        return new File(AppManager.getApplication().getExternalCacheDir().
                getAbsolutePath() + File.separator + "picCache" + File.separator + url);
    }

    /**
     * 目录 要保存的视频文件路径
     */
    private File getVideoFilePath(String url) {
        return new File(AppManager.getApplication().getExternalCacheDir().
                getAbsolutePath() + File.separator + "videoCache" + File.separator + url);
    }

    /**
     * 从文件url 获取文件名
     */
    public String getFileNameFromUrl(String url) {
        //通过 ‘/’ 判断文件名
        String filename;
        try {
            // For "a/b/clip.mp4" the last slash is found and "clip.mp4" is returned; with no
            // slash, -1 + 1 = 0 returns the whole string; a null url throws and falls back to
            // "action.mp4".
            filename = url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
            filename = "action.mp4";
        }
        return filename;
    }

    /**
     * 视频缓存目录
     */
    public static File getVideoCacheP() {
        return new File(AppManager.getApplication().getExternalCacheDir().getAbsolutePath() + File.separator + "videoCache");
    }
}
