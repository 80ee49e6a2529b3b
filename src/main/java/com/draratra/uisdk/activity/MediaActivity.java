/*
 * Shows a list of images and videos from the launch intent in a swipeable pager, one fragment per
 * item, with a page counter and save buttons that match the current item. readIntent loads the
 * list, start position and id, and onCreate builds the pager only when the list is present. Each
 * page change goes through the static updatePositionOf bridge to refresh the counter and buttons.
 * Saving runs in onPermissionResult: once storage write permission is granted, pendingSaveType
 * selects the current picture, every picture or the current video, and a denial shows a reusable
 * settings dialog.
 */
package com.draratra.uisdk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.media.ImageBean;
import com.evlaza.library_comres.bean.media.MediaBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.media.ImageFragment;
import com.draratra.uisdk.fragment.media.VideoFragment;
import com.draratra.uisdk.service.DownloadService;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.NetworkUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BackClickListener11;
import rx.schedulers.Schedulers;
import unnamed.CancelListener2;
import unnamed.ConfirmListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageSaveSubscriber;
import unnamed.MessageEvent;
import unnamed.PageChangeListener7;
import unnamed.ResourceIds;
import unnamed.SaveAllClickListener;
import unnamed.SavePicClickListener;
import unnamed.SaveVideoClickListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * 媒体展示类
 */
public class MediaActivity extends BaseActivity {

    /**
     * Extra keys written by start and read back in readIntent.
     */
    public static final String MEDIA_DATA_KEY = "parameter_media_data";
    public static final String START_POSITION_KEY = "parameter_start_position";
    public static final String ID_KEY = "parameter_id";
    public static String pageName = "MediaShow";


    public List<MediaBean> mediaList;

    public TextView positionText;

    public ViewPager viewPager;
    public List<Fragment> fragments;
    public int startPosition;
    public String id;
    public View saveVideoView;
    public View savePicView;
    public View saveAllView;

    public CommonDialog permissionDialog;
    // 0: save current picture, 1: save all pictures, 2: save video
    public int pendingSaveType = -1;

    /**
     * startPosition is a zero-based index into mediaList; the list is passed as an ArrayList so it
     * can go in as a Serializable extra.
     */
    public static void start(Context context, int startPosition, String sourcePage, ArrayList<MediaBean> mediaList, String id) {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(MEDIA_DATA_KEY, mediaList);
        intent.putExtra(START_POSITION_KEY, startPosition);
        intent.putExtra(ID_KEY, id);
        context.startActivity(intent);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the early return below, so the unregister that onDestroy
        // always performs has a matching registration.
        EventBus.getDefault().register(this);
        setContentView(ResourceIds.layout.taoui_activity_media);

        readIntent();
        // readIntent has already called finish; returning skips the view setup, which would
        // dereference the null list.
        if (mediaList == null) {
            return;
        }
        setupStatusBar();
        initViews();
    }

    private void readIntent() {
        startPosition = getIntent().getIntExtra(START_POSITION_KEY, 0);
        id = getIntent().getStringExtra(ID_KEY);
        mediaList = (List<MediaBean>) getIntent().getSerializableExtra(MEDIA_DATA_KEY);
        if (mediaList == null) {
            finish();
        }
    }

    private void setupStatusBar() {
        // Sizes the placeholder view to the full screen width and the status bar height.
        View statusBarView = findViewById(ResourceIds.id.status_bar_view);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new BackClickListener11(this));

        positionText = (TextView) findViewById(ResourceIds.id.tv_position);

        viewPager = (ViewPager) findViewById(ResourceIds.id.viewPager);
        saveVideoView = findViewById(ResourceIds.id.tv_save_video);
        savePicView = findViewById(ResourceIds.id.tv_save_pic);
        saveAllView = findViewById(ResourceIds.id.tv_save_all);

        fragments = new ArrayList<>();
        // Fragments are added in list order, so a pager index is also an index into mediaList, and
        // updatePosition and the save paths rely on this. The fragment kind follows the bean's
        // class, while the buttons follow its type field.
        for (int i = 0; i < mediaList.size(); i++) {
            MediaBean mediaBean = mediaList.get(i);
            if (mediaBean instanceof ImageBean) {
                ImageFragment imageFragment = ImageFragment.newInstance(mediaBean.pic_url);
                fragments.add(imageFragment);
            } else {
                VideoFragment imageFragment = VideoFragment.newInstance(mediaBean.video_url, mediaBean.pic_url);
                fragments.add(imageFragment);
            }
        }

        viewPager.setAdapter(new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new PageChangeListener7(this));
        // setCurrentItem reports no page change when the item is already current, as with position
        // 0, so the counter and buttons are also set directly at the end.
        viewPager.setCurrentItem(startPosition);

        savePicView.setOnClickListener(new SavePicClickListener(this));
        saveAllView.setOnClickListener(new SaveAllClickListener(this));
        saveVideoView.setOnClickListener(new SaveVideoClickListener(this));

        updatePosition(startPosition);
    }

    // 供监听类访问
    public static void updatePositionOf(MediaActivity activity, int position) {
        activity.updatePosition(position);
    }

    private void updatePosition(int position) {
        // Example: position 2 with five fragments shows "3/5"; a single item hides the counter.
        if (fragments.size() > 1) {
            positionText.setText((position + 1) + "/" + fragments.size());
            positionText.setVisibility(View.VISIBLE);
        } else {
            positionText.setVisibility(View.GONE);
        }

        // Type 0 shows the picture save button, plus save-all when the list has more than one
        // item; any other type shows only the video save button. For example, in a two-item list
        // whose current item has type 1, only the video button is visible.
        if (mediaList.get(position).type == 0) {
            savePicView.setVisibility(View.VISIBLE);
            if (mediaList.size() > 1) {
                saveAllView.setVisibility(View.VISIBLE);
            } else {
                saveAllView.setVisibility(View.GONE);
            }
            saveVideoView.setVisibility(View.GONE);
        } else {
            savePicView.setVisibility(View.GONE);
            saveAllView.setVisibility(View.GONE);
            saveVideoView.setVisibility(View.VISIBLE);
        }
    }

    private void downloadImages(List<String> rawImageUrls) {
        // When offline, a toast is shown and nothing is downloaded.
        if (!NetworkUtils.isNetworkConnected(this)) {
            BaseActivity.showShortToast("网络不畅，请检查后重试");
            return;
        }

        // Files go to a fixed subfolder of the public DCIM directory.
        String publicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "demoshop";

        // The download runs on the io scheduler, and its results are delivered on the main thread
        // to ImageSaveSubscriber, which holds this activity.
        FileUtils.downloadImages(null, rawImageUrls, id, publicDirPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageSaveSubscriber(this));
    }

    private void downloadVideo() {
        // Uses the current page's bean; a null or empty video_url means no download is started.
        String url = mediaList.get(viewPager.getCurrentItem()).video_url;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("EXTRA_DOWNLOAD_DATA", new DownloadService.DownloadBean("视频", url));
        startService(intent);
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onPermissionResult(boolean hasPermission, String permission) {
        super.onPermissionResult(hasPermission, permission);

        // Only the storage write permission is handled here; other results go no further than the
        // base class.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (hasPermission) {
                // pendingSaveType starts at -1, which matches no branch, so a grant before any
                // save request downloads nothing.
                if (pendingSaveType == 0) {
                    List<String> list = new ArrayList<String>();
                    list.add(mediaList.get(viewPager.getCurrentItem()).pic_url);
                    downloadImages(list);
                } else if (pendingSaveType == 1) {
                    // Collects the picture URLs of every type-0 item in list order; for items of
                    // types 0, 1, 0 this gives two URLs.
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (mediaList.get(i).type == 0) {
                            list.add(mediaList.get(i).pic_url);
                        }
                    }
                    downloadImages(list);
                } else if (pendingSaveType == 2) {
                    downloadVideo();
                }
            } else {
                // The dialog is created and registered with addDialog only once, then reused; its
                // message and buttons are set again on every denial.
                if (permissionDialog == null) {
                    permissionDialog = new CommonDialog(this);
                    addDialog(permissionDialog);
                }

                permissionDialog.setMessage("请在“设置-示例应用”权限中，允许访问您的照片")
                        .showNegativeButton(true)
                        .setNegativeButton("暂不", new CancelListener2(this))
                        .showPositiveButton(true)
                        .setPositiveButton("好", new ConfirmListener(this))
                        .show();
            }
        }
    }
}
