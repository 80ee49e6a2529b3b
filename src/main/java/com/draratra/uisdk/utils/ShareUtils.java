package com.draratra.uisdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evlaza.library_comres.utils.Util;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Sharing to WeChat, moments, QQ, QZone and Weibo through the system share intent aimed at each
 * app. Pictures are put into the media store first, so the target app can read them. The share
 * listener is kept for the caller's API; the system reports no share result, so it is not called.
 */
public class ShareUtils {

    private static final String WX = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIBO = "com.sina.weibo";

    /** platform: 0 WeChat, 1 moments, 2 QQ, 3 QZone, 4 Weibo. False (with a toast) when the app is missing. */
    public static boolean checkShareAPPInstall(int platform) {
        String pkg;
        String name;
        if (platform == 0 || platform == 1) {
            pkg = WX;
            name = "微信";
        } else if (platform == 2 || platform == 3) {
            pkg = QQ;
            name = "QQ";
        } else if (platform == 4) {
            pkg = WEIBO;
            name = "微博";
        } else {
            return true;
        }
        Context context = ImageLoader.getContext();
        if (context != null && Util.isAppInstallen(context, pkg)) {
            return true;
        }
        ToastManager.getInstance().showShort(null, -1, "请先安装" + name);
        return false;
    }

    private static Intent target(SHARE_MEDIA media, Intent intent) {
        if (media == SHARE_MEDIA.WEIXIN) {
            intent.setComponent(new ComponentName(WX, "com.tencent.mm.ui.tools.ShareImgUI"));
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            intent.setComponent(new ComponentName(WX, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        } else if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE) {
            intent.setPackage(QQ);
        } else if (media == SHARE_MEDIA.SINA) {
            intent.setPackage(WEIBO);
        }
        return intent;
    }

    private static void start(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastManager.getInstance().showShort(null, -1, "分享失败");
        }
    }

    /** A file:// picture as a media store uri; other uris as they are. */
    private static Uri shareable(Context context, Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            try {
                String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), uri.getPath(),
                        uri.getLastPathSegment(), null);
                if (inserted != null) {
                    return Uri.parse(inserted);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    private static Intent imageIntent(Activity activity, SHARE_MEDIA media, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, shareable(activity, uri));
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_TEXT, title);
            intent.putExtra("Kdescription", title);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return target(media, intent);
    }

    public static void shareImage(Activity activity, SHARE_MEDIA media, Uri uri, String title) {
        if (activity != null && uri != null) {
            start(activity, imageIntent(activity, media, uri, title));
        }
    }

    public static void shareImage(Activity activity, SHARE_MEDIA media, Bitmap bitmap, String title,
                                  UMShareListener listener) {
        if (activity == null || bitmap == null) {
            return;
        }
        String inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                String.valueOf(System.currentTimeMillis()), null);
        if (inserted != null) {
            start(activity, imageIntent(activity, media, Uri.parse(inserted), title));
        }
    }

    /** A picture known only by its url goes out as text with the link. */
    public static void shareImage(Activity activity, SHARE_MEDIA media, String imageUrl, String thumbUrl, String title) {
        shareText(activity, media, TextUtils.isEmpty(title) ? ImageLoader.formatUrl(imageUrl) : title + "\n" + ImageLoader.formatUrl(imageUrl));
    }

    public static void shareImages(Activity activity, SHARE_MEDIA media, List<Uri> uris, String title) {
        if (activity == null || uris == null || uris.isEmpty()) {
            return;
        }
        ArrayList<Uri> streams = new ArrayList<>();
        for (Uri uri : uris) {
            streams.add(shareable(activity, uri));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_TEXT, title);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, target(media, intent));
    }

    public static void shareImagesWX(Activity activity, ArrayList<Uri> uris) {
        shareImages(activity, SHARE_MEDIA.WEIXIN, uris, null);
    }

    public static void shareImagesQQ(Activity activity, ArrayList<Uri> uris) {
        shareImages(activity, SHARE_MEDIA.QQ, uris, null);
    }

    public static void shareText(Activity activity, SHARE_MEDIA media, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            intent.setPackage(WX);
        } else {
            target(media, intent);
        }
        start(activity, intent);
    }

    public static void shareWeb(Activity activity, SHARE_MEDIA media, String url, String title, String description,
                                String thumbUrl, UMShareListener listener) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(url);
        shareText(activity, media, text.toString());
    }
}
