package com.draratra.uisdk.utils;

import android.content.Context;

import unnamed.CacheStorage;
import unnamed.SizeEvictor;

/**
 * The one video cache (50 MiB, least recently used evicted) shared by the players; a cache folder
 * may have a single owner, so every player takes this instance.
 */
public class VideoCache {

    private static CacheStorage instance;

    public static synchronized CacheStorage getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStorage(CacheUtil.getVideoCacheP(), new SizeEvictor(50 * 1024 * 1024));
        }
        return instance;
    }
}
