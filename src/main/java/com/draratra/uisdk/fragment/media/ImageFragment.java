/*
 * Shows one picture in a fragment. newInstance puts the URL in the argument bundle, onCreate reads
 * it into picUrl, and onCreateView inflates the layout, finds the ImageView and starts ImageLoader
 * with two listeners. Each listener is given this fragment, not the view, so it reaches imageView
 * through getImageView after onCreateView has assigned it.
 */
package com.draratra.uisdk.fragment.media;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.ImageLoadListener1;
import unnamed.ImageLoader;
import unnamed.ImageLoadListener2;
import unnamed.ResourceIds;

public class ImageFragment extends MediaFragment {

    public static final String TAG = "imageFragment";

    public static final String EXTRA_PIC_URL_KEY = "EXTRA_PIC_URL";

    public ImageView imageView;

    public String picUrl;

    // 供监听类访问
    public static ImageView getImageView(ImageFragment fragment) {
        return fragment.imageView;
    }

    /**
     * The URL travels in the arguments instead of a constructor, so a fragment the framework
     * rebuilds gets the same value back in onCreate.
     */
    public static ImageFragment newInstance(String picUrl) {

        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PIC_URL_KEY, picUrl);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, picUrl stays null, and that null is what onCreateView hands to the
        // loader.
        if (getArguments() != null) {
            picUrl = getArguments().getString(EXTRA_PIC_URL_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_image, container, false);

        imageView = (ImageView) rootView.findViewById(ResourceIds.id.iv);

        ImageLoader.loadImage(getContext(), picUrl, new ImageLoadListener1(this), new ImageLoadListener2(this));

        return rootView;
    }
}
