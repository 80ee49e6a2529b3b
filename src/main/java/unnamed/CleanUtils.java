/*
 * Static helpers that empty the application's storage areas, using the context from
 * AppContextHolder, which must be set before any call. Most methods pass one directory to
 * IoUtils.deleteFilesInDir and return its result. A single database is removed through
 * Context.deleteDatabase, and cleanAppData asks ActivityManager to clear all of the app's user
 * data.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;

import java.io.File;

public final class CleanUtils {

	public CleanUtils() {
		// Construction always throws, so the class can only be used through its static methods.
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	/**
	 * 清除内部缓存
	 */
	public static boolean cleanInternalCache() {
		return IoUtils.deleteFilesInDir(AppContextHolder.getContext().getCacheDir());
	}

	/**
	 * 清除内部文件
	 */
	public static boolean cleanInternalFiles() {
		return IoUtils.deleteFilesInDir(AppContextHolder.getContext().getFilesDir());
	}

	/**
	 * 清除内部数据库
	 */
	public static boolean cleanDatabases() {
		// The databases directory is found as a sibling of the files directory, under the parent
		// of getFilesDir().
		return IoUtils.deleteFilesInDir(new File(AppContextHolder.getContext().getFilesDir().getParent(), "databases"));
	}

	/**
	 * 按名字清除数据库
	 *
	 * @param name 数据库名
	 */
	public static boolean cleanDatabaseByName(String name) {
		return AppContextHolder.getContext().deleteDatabase(name);
	}

	/**
	 * 清除内部SP
	 */
	public static boolean cleanSharedPrefs() {
		// Shared preferences are located the same way, as shared_prefs beside the files directory.
		return IoUtils.deleteFilesInDir(new File(AppContextHolder.getContext().getFilesDir().getParent(), "shared_prefs"));
	}

	/**
	 * 清除外部缓存
	 */
	public static boolean cleanExternalCache() {
		// The && short-circuits, so the method returns false without deleting anything when
		// external storage is not mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && IoUtils.deleteFilesInDir(AppContextHolder.getContext().getExternalCacheDir());
	}

	/**
	 * 按目录清除文件
	 *
	 * @param dirPath 目录路径
	 */
	public static boolean cleanDirectory(String dirPath) {
		return IoUtils.deleteFilesInDir(IoUtils.getFileByPath(dirPath));
	}

	/**
	 * 清除应用所有数据
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static void cleanAppData() {
		((ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
	}
}
