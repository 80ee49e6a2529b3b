/*
 * Plays one course video and lists the other videos of that course so that one entry can be marked
 * selected and shared. launch puts a parameter map into the intent. parseIntent reads the course
 * id, video URL, cover URL and category from that map, and onCreate builds the views, starts
 * playback from that URL and asks the presenter for the course list. onCourseList stores the list
 * and marks the entry whose id matches courseId. The static helpers take the activity as an
 * argument and let code outside the class read or set its fields and call its private methods.
 * Sharing may need a login first: pendingShare is set, and the later login event starts a
 * user-center fetch.
 */
package com.draratra.uisdk.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.BcollegeListBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.CourseVideoAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.video.CommonVideoView;

import java.util.HashMap;

import unnamed.AppManager;
import unnamed.BackClickListener;
import unnamed.CourseRetryListener;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import org.greenrobot.eventbus.EventBus;
import unnamed.MessageEvent;
import unnamed.RecyclerClickListener;
import unnamed.ResourceIds;
import unnamed.ShareClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToggleListListener;
import unnamed.UserCenterCallback;
import unnamed.VideoItemClickListener;
import unnamed.VideoViewListener;
import unnamed.VideosClickListener;
import unnamed.UserDataManager;
import unnamed.ShareDialog3;

//课程视频
public class CourseVideoActivity extends BaseActivity<CourseView, CoursePresenter> implements CourseView {
    /**
     * getPageName returns this value, and it tags the map log line in parseIntent and the login
     * route in shareCourse.
     */
    public static String PAGE_NAME = "courseVideo";

    /**
     * parseIntent fills these; courseId chooses the selected entry in refreshSelection, videoUrl
     * feeds playVideo, and categoryId falls back to "2" when the map lacks it.
     */
    public String courseId, videoUrl, coverUrl, categoryId;

    public CommonVideoView videoView;
    public TextView titleView;
    public View listButton;
    public ImageView videoListIcon;
    public View shareButton;
    public View videosContainer;

    public View titleBar;
    public View bottomBar;
    public View statusBarView;

    public RecyclerView videosRecycler;
    public BcollegeListBean courseList;
    /**
     * courseDetail is set only in onCourseDetail; selectedCourse is set by refreshSelection or
     * onCourseDetail and stays null until one of them runs, which makes shareCourse return early.
     */
    public BcollegeListBean.Bcollege courseDetail, selectedCourse;
    public ShareDialog3 shareDialog;
    public CourseVideoAdapter videoAdapter;
    /**
     * onStop sets this and onResume clears it, so the video resumes only after the activity was
     * fully stopped, not after a plain pause.
     */
    public boolean stopped = false;
    public boolean pendingShare = false;//登录完成后继续分享

    private void loadUserCenter() {
        // The result is handled by UserCenterCallback, which holds this activity; shareCourse and
        // the login event both use this fetch when the invitation code is not yet known.
        AppManager.getUserCenterData(new UserCenterCallback(this));
    }

    private void initStatusBar(){
        // The placeholder view is sized to the full screen width and the height from
        // Util.getStatusBarHeight; updateBars later hides it together with the title and bottom
        // bars.
        statusBarView = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams linearParams = statusBarView.getLayoutParams();
        linearParams.width = dm.widthPixels;
        linearParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(linearParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new BackClickListener(this));
        titleView = (TextView) findViewById(ResourceIds.id.tv_title);
        titleView.setText("");

        View hide = findViewById(ResourceIds.id.iv_hide);
        listButton = findViewById(ResourceIds.id.lin_list);
        videoListIcon = (ImageView) findViewById(ResourceIds.id.iv_video_list);
        shareButton = findViewById(ResourceIds.id.lin_share);
        // One ToggleListListener instance serves both the hide icon and the list button.
        ToggleListListener listListener = new ToggleListListener(this);
        hide.setOnClickListener(listListener);
        listButton.setOnClickListener(listListener);
        shareButton.setOnClickListener(new ShareClickListener(this));
        videosContainer = findViewById(ResourceIds.id.con_videos);
        videosRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_videos);
        videosContainer.setOnClickListener(new VideosClickListener(this));
        videosRecycler.setOnClickListener(new RecyclerClickListener(this));
        videosRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives its data in onCourseList.
        videoAdapter = new CourseVideoAdapter();
        videoAdapter.setOnItemClickListener(new VideoItemClickListener(this));
        videosRecycler.setAdapter(videoAdapter);

        titleBar = findViewById(ResourceIds.id.fra_title);
        bottomBar = findViewById(ResourceIds.id.lin_bottom);
        videoView = (CommonVideoView) findViewById(ResourceIds.id.videoView);
        videoView.setListener(new VideoViewListener(this));

        // Playback starts here from the intent URL, before requestCourse, so it does not wait for
        // the list; videoView must already be bound above.
        playVideo();
    }

    private void requestCourse() {
        presenter.fetchCourseList(courseId);
    }

    private void playVideo() {
        // The cover argument is an empty string, so coverUrl is not passed to the player here.
        videoView.setVideoSource(videoUrl, "");
    }

    /**
     * Walks every entry, sets selected only on the one whose id equals courseId and clears the
     * rest. Example: ids a, b, c with courseId b marks b, stores it in selectedCourse and shows
     * its title. If no id matches, all entries are cleared and selectedCourse keeps its old value.
     * courseList must be non-null, and each id is dereferenced by equals.
     */
    private void refreshSelection() {
        for (int i = 0; i < courseList.list.size(); i++) {
            if (courseList.list.get(i).id.equals(courseId)) {
                courseList.list.get(i).selected = true;
                selectedCourse = courseList.list.get(i);
                titleView.setText(selectedCourse.title);
            } else {
                courseList.list.get(i).selected = false;
            }
        }
        // The notify comes after the loop so the list redraws all changed selection marks at once.
        videoAdapter.notifyDataSetChanged();
    }

    //全屏播放时先退出全屏
    @Override
    public void onBackPressed() {
        // While the player is full screen, back only leaves full screen and keeps the page open.
        if (videoView.isFullScreen()) {
            videoView.setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById in the init methods below.
        setContentView(ResourceIds.layout.taoui_activity_course_video);

        // parseIntent must run before initViews, because initViews plays videoUrl straight away.
        parseIntent(getIntent());
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        initStatusBar();
        initLoadingViews();
        // noNetText is used only after initLoadingViews has run; its click retries through
        // CourseRetryListener.
        noNetText.setOnClickListener(new CourseRetryListener(this));

        initViews();
        initLoadingViews();
        requestCourse();

        // This check runs after views, playback and the course request are already set up; an
        // empty URL still closes the page.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // parseIntent swallows a missing or malformed map, so the previous course id and URL stay
        // in effect. refreshSelection dereferences courseList, so this path skips it until the list
        // has loaded; onCourseList applies the selection then.
        parseIntent(intent);
        if (courseList != null) {
            refreshSelection();
        }
        playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stopped) {
            stopped = false;
            if (videoView != null) {
                videoView.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * This group of static helpers forwards to private members so code holding the activity can
     * drive it; most of them return nothing.
     */
    public static void showState(CourseVideoActivity activity, int state) {
        activity.setLoadingState(state);
    }

    public static void replayVideo(CourseVideoActivity activity) {
        activity.playVideo();
    }

    public static BcollegeListBean getCourseList(CourseVideoActivity activity) {
        return activity.courseList;
    }

    public static View getVideosContainer(CourseVideoActivity activity) {
        return activity.videosContainer;
    }

    public static BcollegeListBean.Bcollege getSelectedCourse(CourseVideoActivity activity) {
        return activity.selectedCourse;
    }

    public static void updateSelection(CourseVideoActivity activity) {
        activity.refreshSelection();
    }

    public static void reloadCourse(CourseVideoActivity activity) {
        activity.requestCourse();
    }

    /**
     * Each of these setters returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static boolean setPendingShare(CourseVideoActivity activity, boolean pending) {
        activity.pendingShare = pending;
        return pending;
    }

    public static void showVideoList(CourseVideoActivity activity, boolean visible) {
        activity.updateVideoList(visible);
    }

    public static void setBarsHidden(CourseVideoActivity activity, boolean hidden) {
        activity.updateBars(hidden);
    }

    public static String setCoverUrl(CourseVideoActivity activity, String url) {
        activity.coverUrl = url;
        return url;
    }

    public static String setVideoUrl(CourseVideoActivity activity, String url) {
        activity.videoUrl = url;
        return url;
    }

    public static String setCourseId(CourseVideoActivity activity, String id) {
        activity.courseId = id;
        return id;
    }

    //分享当前课程，未登录时先去登录
    public void shareCourse() {
        // The list is hidden first, even when the method then returns early.
        updateVideoList(false);
        if (selectedCourse == null) {
            return;
        }
        ShareBean bean = selectedCourse.share_info;
        // share_info is the course's own object, so the shareData reset and the URL change below
        // stay on the course for later calls.
        bean.shareData = 0;
        // Without a token, the method routes to login and marks the share as pending; the login
        // event in onEvent then only reloads user data and does not reopen the share dialog.
        if(!AppManager.hasUserToken()){
            AppManager.routeToLogin(this,getPageName(),"");
            pendingShare = true;
            return;
        }
        UserDataManager.getInstance().getHeaderBean().getSdkversion();
        UserCenterBean beanUser = UserDataManager.getInstance().getUserCenterBean();
        // An invitation code is required; if the user data or code is missing, the method starts a
        // fetch and returns, so the share has to be started again.
        if (beanUser == null || TextUtils.isEmpty(beanUser.invitation_code)) {
            loadUserCenter();
            return;
        }
        // The code suffix is appended only once. Example: share_url "…?x=1" with code ABC becomes
        // "…?x=1&code=ABC"; on the next call endsWith matches and the URL is left as is.
        String codeSuffix = "&code=" + beanUser.invitation_code;
        if (bean.share_url == null || !bean.share_url.endsWith(codeSuffix)) {
            bean.share_url = bean.share_url + codeSuffix;
        }
        // The dialog is created once and registered with addDialog; later calls reuse it with the
        // current bean.
        if (shareDialog == null) {
            shareDialog = new ShareDialog3(this);
            shareDialog.setEventIds(pageId, sourcePage);
            addDialog(shareDialog);
        }
        shareDialog.setShareBean(bean);
        shareDialog.show();
    }

    private void updateVideoList(boolean visible) {
        // The icon is reset whether the list is shown or hidden; showing the list also dismisses
        // an open share dialog.
        videosContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        videoListIcon.setImageResource(ResourceIds.drawable.taoui_school_icon_list);
        if(visible){
            if(shareDialog != null){
                shareDialog.dismiss();
            }
        }
    }

    /**
     * One flag hides or shows all three bars together.
     */
    private void updateBars(boolean hidden) {
        statusBarView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        titleBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The extra keys must match the ones parseIntent reads.
     */
    public static void launch(Context context, String sourcePage, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CourseVideoActivity.class);
        intent.putExtra("parameter_data_map", paramMap);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    private void parseIntent(Intent intent) {
        // Any exception, such as a missing map, is caught and printed, and the fields keep their
        // earlier values; onNewIntent relies on this.
        try {
            HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra("parameter_data_map");
            courseId = map.get("id");
            videoUrl = map.get("v");
            coverUrl = map.get("pic");
            categoryId = map.get("categoryid");
            KLog.a(getPageName(), "map:" + map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(categoryId)){
            categoryId = "2";
        }

    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    public void onCourseList(BcollegeListBean bean, boolean success, String msg, String errCode) {
        // On success the list is stored and the selection is applied before the adapter gets the
        // entries. On failure, state 1009 is set and a non-empty errCode is shown as a toast,
        // rather than msg.
        if (success) {
            setLoadingState(0);
            courseList = bean;
            refreshSelection();
            videoAdapter.setData(bean.list);
        } else {
            if (!TextUtils.isEmpty(errCode)) {
                showShortToast(errCode);
            }
            setLoadingState(1009);
        }
    }

    @Override
    public void onCourseDetail(BcollegeListBean.Bcollege bcollege, boolean success, String msg, String errCode) {
        if (success) {
            setLoadingState(0);
            courseDetail = bcollege;
            // The fetched detail becomes the course that shareCourse shares.
            selectedCourse = courseDetail;
            // The category ids of the fetched course are passed straight into a second presenter
            // request.
            presenter.fetchCourseDetail(courseDetail.category_id, courseDetail.category_id_second);
        } else {
            if (!TextUtils.isEmpty(errCode)) {
                showShortToast(errCode);
            }
            setLoadingState(1009);
        }
    }

    @Subscribe
    public void onEvent(MessageEvent msg) {
        // Other message types are ignored. A login event reloads user data only when a share was
        // pending, and it clears the flag on every login event.
        switch (msg.getType()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                if(pendingShare){
                    loadUserCenter();
                }
                pendingShare = false;
                break;
        }
    }

}
