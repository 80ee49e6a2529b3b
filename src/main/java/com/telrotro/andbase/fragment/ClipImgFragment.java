/*
 * A fragment whose whole view is a ClipImageLayout for cropping one image. newInstance checks the
 * source path and stores it, with a circle flag, in the arguments. onActivityCreated loads that
 * image into the layout and sets the crop shape and padding. saveClippedImage clips the current
 * area, encodes it and writes it to disk. It needs the view to exist, because clipLayout is only
 * assigned in onCreateView.
 */
package com.telrotro.andbase.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrotro.andbase.utils.FileUtil;
import com.telrotro.andbase.utils.ImageUtil;
import com.telrotro.andbase.widget.clip.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ClipImgFragment extends Fragment {

    public ClipImageLayout clipLayout;
    /**
     * Any value set before onActivityCreated is overwritten there with a fifth of the screen
     * width.
     */
    public int horizontalPadding;

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Sets where the clip will be written, not which image is loaded; the source comes only from
     * the arguments.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    //记录外部传进来的图片 路径
    public String imagePath;

    /**
     * The clip is always compressed at JPEG quality 100. It is written to imagePath, or to the cache
     * when no imagePath was given; the file is named by the current millis, and imagePath then points to
     * it, so later calls return that same path.
     */
    public String saveClippedImage() {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        clipLayout.clip().compress(Bitmap.CompressFormat.JPEG, 100, boas);
        byte[] data = boas.toByteArray();
        if (TextUtils.isEmpty(imagePath)) {
            //判断 用户是不是传了 图片 参数
            //没有 将自己随机存一份
            String bmpCachedPath = FileUtil.getCacheDir(getActivity(), "img_cache").getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            //更新imagePath路径
            imagePath = bmpCachedPath;
        }
        // The whole encoded JPEG is held in memory before it is written to the chosen path.
        FileUtil.saveFileToDisk(data, imagePath);
        return imagePath;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the source path again from the arguments each time the activity is created, so a
        // recreated fragment reloads the same file.
        String imgPath = getArguments().getString(ARG_IMG_BITMAP);
        //是否裁剪圆形
        boolean isCircle = getArguments().getBoolean(ARG_IS_CLIP_CIRCLE, false);
        Bitmap bitmap = ImageUtil.compressImgBySize(imgPath, 480, 800);
        clipLayout.setBitmap(bitmap);
        clipLayout.setIsCircle(isCircle);
        // Example: a 1080-pixel-wide screen gives 1080 / 5 = 216 pixels of horizontal padding.
        horizontalPadding = getResources().getDisplayMetrics().widthPixels / 5;
        clipLayout.setHorizontalPadding(horizontalPadding);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code without a layout file, and this is the only place clipLayout
        // gets a value.
        clipLayout = new ClipImageLayout(getActivity());
        return clipLayout;
    }

    /**
     * This key holds a file path string, not a bitmap.
     */
    public static final String ARG_IMG_BITMAP = "clip_img_bitmap";
    public static final String ARG_IS_CLIP_CIRCLE = "is_clip_circle";


    public static ClipImgFragment newInstance(String imgpath, boolean isClipCircle) {
        // An empty path and a path to a missing file are both rejected with NullPointerException,
        // even when the path itself is not null.
        if (TextUtils.isEmpty(imgpath) || !new File(imgpath).exists()) {
            throw new NullPointerException("imgpath 为空 或者 该文件不存在");
        }
        ClipImgFragment fragment = new ClipImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMG_BITMAP, imgpath);
        args.putBoolean(ARG_IS_CLIP_CIRCLE, isClipCircle);
        fragment.setArguments(args);
        return fragment;
    }

}
