/*
 * Base Android activity for MVP screens that manages in-app push banners, a per-activity list of
 * dialogs, a clipboard-driven search dialog flow, toolbar and loading views, and permission
 * requests. On each resume it restores or shows a queued dialog, schedules a 600 ms timer handled
 * by DelayRefreshAction, binds contentView, and tries to show a pending push banner.
 * checkClipboard sorts clipboard text with the static predicates and either starts a ClipChecker
 * search or queues a SearchChooseDialog in DialogManager. The queued dialog is shown only when
 * isAllLoaded is true. A push banner is added only while contentView is set, between onResume and
 * onPause, and only when no registered dialog is showing. The dialog list and the banner state
 * share the activity's monitor as their lock.
 */
package com.draratra.uisdk.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ClipBean;
import com.evlaza.library_comres.bean.NotifyBean;
import com.evlaza.library_comres.bean.PushMessageBean;
import com.evlaza.library_comres.utils.MyProgressDialog2;
import com.evlaza.library_comres.utils.NotProguard;
import com.evlaza.library_comres.utils.ToastUtils;
import com.telrotro.andbase.mvpbase.AndBaseMVPActivity;
import com.telrotro.andbase.utils.BugFixUtil;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.IndexActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.utils.OwnPushUtils;
import com.draratra.uisdk.utils.PermissionUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ToastManager;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.OwnPushView;
import com.draratra.uisdk.weight.SearchChooseDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.PageReleaser;
import unnamed.AppManager;
import unnamed.ClipChecker;
import rx.Observable;
import unnamed.CharClassifier;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ResourceIds;
import unnamed.PushViewListener;
import unnamed.PushNotifyClickListener;
import unnamed.ActivityTickSubscriber;
import unnamed.HandleSchemeAction;
import unnamed.ContextAction;
import unnamed.BaseSubscriber;
import unnamed.ToolbarBackClickListener;
import unnamed.BasePresenter2;
import unnamed.ToolbarRightMenuClickListener;
import unnamed.BaseView;
import unnamed.LoadingRetryListener;
import unnamed.NoNetRetryListener;
import rx.schedulers.Schedulers;
import unnamed.DelayRefreshAction;
import unnamed.PermissionHelper;
import unnamed.ClipboardSearchAction;
import unnamed.RegexUtils;
import unnamed.ClipSearchCallback;
import rx.Subscription;
import unnamed.PushMessageSubscriber;
import unnamed.BaseDialog3;
import unnamed.UserDataManager;

/**
 * Generic MVP base: V is the view contract and P the presenter bound to it; createPresenter
 * returns null here, so subclasses that need a presenter override it.
 */
@NotProguard
public class BaseActivity<V extends BaseView,P extends BasePresenter2<V>>  extends AndBaseMVPActivity<V,P> {

    public static final String PARAMETER_DATA_MAP_KEY = "parameter_data_map";

    /**
     * Values for setLoadingState: any value other than STATE_LOADING hides the loading views, and
     * any value other than STATE_NO_NET hides the no-network views, so STATE_CONTENT hides both.
     */
    public static final int STATE_LOADING =  1008;
    public static final int STATE_NO_NET =  1009;
    public static final int STATE_CONTENT =  1010;

    /**
     * Dialogs registered by addDialog; every access in this class holds the activity's lock, and
     * onDestroy closes and clears them all.
     */
    public List<BaseDialog3> dialogs = new ArrayList<BaseDialog3>();

    /**
     * Static, so one list is shared by every instance of every subclass.
     */
    public static List<BaseActivity> activities = new ArrayList<>();
    //通用进度条
    public MyProgressDialog2 progressDialog;

    public ImageView toolbarBackIcon;
    public TextView toolbarTitle;
    public TextView toolbarRightMenuText;
    public ImageView toolbarRightMenuIcon;
    public RelativeLayout toolbarLayout;

    public ImageView loadingIcon;
    public RelativeLayout loadingRoot;
    public View noNetRoot;
    public TextView noNetText;

    /**
     * pageId is the creation time in milliseconds as text; sourcePage comes from the
     * "parameter_source_page" extra, may be null, and is sent as the source in the push event
     * header.
     */
    public String pageId;
    public String sourcePage;

    /**
     * The pending clipboard search; it is cancelled before a new search starts and in onDestroy,
     * so each activity runs at most one at a time.
     */
    public Subscription clipSearchSubscription;
    /**
     * 是否加载完成，主要用于判断用户弹出剪切板弹框条件
     */
    public Map<String,Boolean> loadStatus = new ConcurrentHashMap<>(4);

    /**
     * Re-sets the current primary clip and then sets the text to null; any exception from either
     * call is printed and swallowed.
     */
    public static void clearClipboard(){
        ClipboardManager clipboard = (ClipboardManager) AppManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String.matches must cover the whole text. The first branch needs a non-empty run between two
     * identical symbols from ￥ ₳ $ ₴ ₤ ¢ €; the second needs a digit followed later by one symbol
     * from the bracket set. Example: "ab￥k9Q￥cd" and "5$" match, but "￥￥" does not, because .+
     * needs at least one character between the pair. Since '.' does not match line breaks, any
     * text containing a newline returns false.
     */
    public static boolean isCurrencyText(String text){
        if (TextUtils.isEmpty(text)){
            return false;
        }

        boolean isMatch = text.matches("(.*((￥.+￥)|(₳.+₳)|(\\$.+\\$)|(₴.+₴)|(₤.+₤)|(¢.+¢)|(€.+€)).*)" +
                "|(\\d.*[\\$￥₳₴₤¢€₰£₱《₵].*)");
        return isMatch;
    }

    /**
     * Runs the same pattern as isCurrencyText and returns true only if the text also contains the
     * fixed marker substring.
     */
    public static boolean isCurrencyToken(String text){
        if (TextUtils.isEmpty(text)){
            return false;
        }

        boolean isMatch = text.matches("(.*((￥.+￥)|(₳.+₳)|(\\$.+\\$)|(₴.+₴)|(₤.+₤)|(¢.+¢)|(€.+€)).*)" +
                "|(\\d.*[\\$￥₳₴₤¢€₰£₱《₵].*)");
        if (isMatch){
            if (text.contains("mygolbstht")){
                return true;
            }
        }
        return false;
    }
    /**
     * cs must be non-null, because toString is called on it before any check.
     */
    public static boolean isLinkText(CharSequence cs){
        return RegexUtils.isEmptyField(cs.toString()) || cs.toString().contains("http://") || cs.toString().contains("https://");
    }
    /**
     * Case-sensitive prefix test; null or empty text returns false.
     */
    public static boolean isThtScheme(String text){
        if (TextUtils.isEmpty(text)){
            return false;
        }

        if (text.startsWith("tht-")){
            return true;
        }
        return false;
    }

    /**
     * Counts only the characters CharClassifier.isChinese accepts; other characters do not count.
     * For example, a count of 7 returns false, 8 returns true, 60 returns true and 61 returns
     * false.
     */
    public static boolean isChineseTextLength(CharSequence cs){
        if (TextUtils.isEmpty(cs)){
            return false;
        }
        int count = 0;
        for (int i = 0; i < cs.length(); i++) {
            if (CharClassifier.isChinese(cs.charAt(i))){
                count ++;
            }
        }
        if (count<8 || count>60){
            return false;
        }
        return true;
    }

    /**
     * Returns true for empty text or for text made entirely of digits and the listed punctuation,
     * letters and punctuation, or digits and letters. "a1!" mixes all three groups and returns
     * false; spaces and Chinese characters belong to no group, so "a b" returns false.
     * checkClipboard ignores text that passes this test unless it is a currency text.
     */
    public static boolean isValidClipText(String text) {
        if (TextUtils.isEmpty(text)){
            return true;
        }
        if (!text.matches("[0-9!@#$%^&*()_+=\\-`\\[\\];',./{}|:\"<>?！（）‘’；：“”？\\\\，【】]+")
                && !text.matches("[a-zA-Z!@#$%^&*()_+=\\-`\\[\\];',./{}|:\"<>?！（）‘’；：“”？\\\\，【】]+")
                && !text.matches("[0-9a-zA-Z]+")) {
            return false;
        }
        return true;
    }


    /**
     * Static bridge to the private showOwnPush; it does not switch threads itself.
     */
    public static boolean pushOwnMessage(BaseActivity baseActivity, PushMessageBean bean){
        return baseActivity.showOwnPush(bean);
    }

    /**
     * On success it also stores the text with the current epoch seconds, so checkClipboard ignores
     * that same text for the next 12 hours. Empty input or any exception returns false.
     */
    public static boolean copyToClipboard(String content){
        if (TextUtils.isEmpty(content)){
            return false;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) AppManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("tht_clip", content));
            UserDataManager.getInstance().setClipSearchBean(new ClipBean(content,System.currentTimeMillis()/1000));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * A null context returns without doing anything; otherwise the url goes unchanged to
     * ClipChecker.
     */
    public static void navigateToUrl(Context context, String url){
        if (context == null){
            return;
        }
        ClipChecker.getInstance().execute(new HandleSchemeAction(url),new ContextAction(context)
        );
    }

    public static void clearOwnPushViewStatic(BaseActivity baseActivity){
        baseActivity.clearOwnPushView();
    }

    /**
     * Holds the same lock as tryShowOwnPush. If contentView is already null, as it is after
     * onPause, removeView throws, the exception is caught and ownPushView keeps its reference. The
     * 5-second dismissal timer is cancelled in both cases.
     */
    private synchronized void clearOwnPushView() {
        if (ownPushView != null) {
            try {
                contentView.removeView(ownPushView);
                ownPushView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pushTimerSubscription != null) {
            pushTimerSubscription.unsubscribe();
            pushTimerSubscription = null;
        }
    }

    // 发送一条测试通知事件
    private void postTestNotify() {
        NotifyBean notifyBean = new NotifyBean();
        notifyBean.type = "1";
        PushMessageBean pushBean = new PushMessageBean();
        pushBean.setTitle("\u6807\u9898");
        pushBean.setContent("\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9");
        notifyBean.notify = pushBean;
        List<NotifyBean> list = new ArrayList<>();
        list.add(notifyBean);
        EventBus.getDefault().post(MessageEvent.createNotifyEvent(list));
    }

    @Override
    public P createPresenter() {
        return null;
    }


    public static void cancelToast(){
        ToastUtils.getInstance().cancel();
    }

    public static void showOkToast(String toast){
        ToastManager.getInstance().showOK(toast);

    }

    public static void showLongToast(String toast){
        ToastManager.getInstance().showLong(toast);

    }

    /**
     * Passes a null title and -1 as the icon, whereas showIconToast passes the caller's title and
     * icon.
     */
    public static void showShortToast(String toast){
        ToastManager.getInstance().showShort(null,-1,toast);

    }

    public static void showToast(String toast){
        ToastManager.getInstance().addToast(toast);

    }

    public static void showIconToast(String title, @DrawableRes int icon, String toast){
        ToastManager.getInstance().showShort(title, icon,toast);
    }


    /**
     * Assigned in onResume from android.R.id.content and set to null in onPause; while it is null,
     * no banner can be shown.
     */
    public ViewGroup contentView;
    public ViewGroup getContentView(){
        return contentView;
    }

    /**
     * Only one banner exists at a time, because showOwnPush clears the previous banner and timer
     * first.
     */
    public OwnPushView ownPushView;
    public Subscription pushTimerSubscription;
    /**
     * Returns true once a copy of the bean is scheduled on the main thread for
     * PushMessageSubscriber, not once it is shown. showOwnPush checks the same conditions again
     * because contentView or the dialogs may change before delivery.
     */
    public synchronized boolean tryShowOwnPush(PushMessageBean bean){
        if (bean != null && contentView != null && getShowingDialog() == null) {
           Observable.just(bean.copy()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PushMessageSubscriber(this)
            );
            return true;
        }
        return false;
    }
    /**
     * Adds the banner, its listeners and a 5-second timer for ActivityTickSubscriber, then records
     * a "notify" event carrying the page name, sourcePage and the bean's extra.
     */
    private boolean showOwnPush(PushMessageBean bean) {
        clearOwnPushView();

        if (bean != null && contentView != null && getShowingDialog() == null) {
            ownPushView = new OwnPushView(this);
            ownPushView.setPush(bean);
            ownPushView.setOutLisenter(new PushViewListener(this));
            ownPushView.pushView.setOnClickListener(new PushNotifyClickListener(this, bean));
            contentView.addView(ownPushView);

            pushTimerSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new ActivityTickSubscriber(this));
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(getPageName(), "", "0", sourcePage, "1");
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "notify", new PostEventUtils.EventParams());
            eventItem.extra = bean.getExtra();
            PostEventUtils.addEvent(this,eventItem);
            return true;
        }

        return false;
    }

    /**
     * Returns the first showing dialog in registration order; the lock is held only while
     * iterating.
     */
    public BaseDialog3 getShowingDialog(){
        synchronized (this){
            for (BaseDialog3 dialog : dialogs){
                if (dialog != null && dialog.isShowing()){
                    return dialog;
                }
            }
        }
        return null;
    }

    /**
     * contains uses equals, so a dialog already in the list is not added twice.
     */
    public synchronized void addDialog(BaseDialog3 dialog){
        if (!dialogs.contains(dialog)){
            dialogs.add(dialog);
        }
    }

    public void removeDialog2(BaseDialog3 dialog){
        synchronized (this){
            dialogs.remove(dialog);
        }
    }


    /**
     * Closes each non-null dialog before the list is cleared, all under the lock.
     */
    public void dismissAllDialogs(){
        synchronized (this){
            for (int i = 0 ; i < dialogs.size() ; ++i){
                BaseDialog3 dialog = dialogs.get(i);
                if (dialog != null){
                    dialog.close();
                }
            }
            dialogs.clear();
        }
    }


    /**
     * Acts only on the dialog currently showing; restore runs only when that dialog asks for it.
     * On one specific device model the dialog is also closed and shown again.
     */
    public void restoreDialog(){
        BaseDialog3 dialog = getShowingDialog();
        if (dialog != null && dialog.needRestore()){
            dialog.restore();
        }
        if (android.os.Build.MODEL.equals("Redmi 6A")) {
            if (dialog != null && dialog.isShowing()) {
                dialog.close();
                dialog.show();
            }
        }
    }

    /**
     * Both progress methods do nothing while progressDialog is null.
     */
    public void showProgress(String text){
        if (progressDialog != null){
            progressDialog.show(text);
        }
    }

    public void dismissProgress(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Treats clicks within 800 ms as repeats; Math.abs also covers a clock that moves backwards. A
     * repeat does not update lastClickTime. Example: last click at 1000, a click at 1500 returns
     * true and keeps 1000; a click at 1900 returns false and stores 1900.
     */
    public long lastClickTime = 0;
    public boolean isRepeatClick() {
        long t = System.currentTimeMillis();
        if (Math.abs(t - lastClickTime) < 800) {
            return true;
        }
        lastClickTime = t;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with AppManager before super.onCreate runs.
        AppManager.addActivity(this);
        super.onCreate(savedInstanceState);
        addActivity((Activity) this);
        pageId = String.valueOf(System.currentTimeMillis());
        sourcePage = getIntent().getStringExtra("parameter_source_page");
    }

    /**
     * Order: drop this activity's DialogManager entries, close local dialogs, cancel the clipboard
     * search, unregister from AppManager, and only then call super and release the page.
     */
    @Override
    public void onDestroy() {
        DialogManager.getInstance().removeDialog(this);
        dismissAllDialogs();
        if (clipSearchSubscription != null){
            clipSearchSubscription.unsubscribe();
            clipSearchSubscription = null;
        }
        AppManager.removeActivity(this);
        super.onDestroy();
        PageReleaser.with(this).release();
        removeActivity(this);
        BugFixUtil.fixInputMethodManagerLeak(this);
    }

    /**
     * 权限申请结果回调，由子类按需处理
     */
    public void onPermissionResult(boolean granted,String premission){
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper receives every result, whatever the request code; the per-permission
        // callbacks run only for code 1, the code requestPermission uses.
        PermissionHelper.getInstance().onRequestPermissionsResult(permissions,grantResults);

        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionResult(true,permission);
                } else {
                    onPermissionResult(false,permission);
                }
            }

        }
    }

    /**
     * 给动态申请权限使用
     * @param permission
     * @return 权限检查是否通过
     */
    public boolean requestPermission(String permission){
        boolean ok = PermissionUtils.checkPermission(this,permission);
        if (ok){
            return true;
        }else{
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                ActivityCompat.requestPermissions(this, new String[]{permission},1);
            }else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
            }
            return false;
        }

    }

    public String getPageId() {
        return pageId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the voice-call stream; the super result is still returned, so default
        // key handling also runs.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            changeVolume(true);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            changeVolume(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Deprecated
    public void changeVolume(boolean up) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Raises or lowers STREAM_VOICE_CALL by one step, showing the volume UI and playing a
            // sound; errors are printed and swallowed.
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Deprecated
    public void startSpeakerphone() {
        try {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The volume is read before the mode change and written back afterwards; nothing
            // happens if the speaker is already on.
            int volume = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audio.isSpeakerphoneOn()) {
                audio.setMode(AudioManager.MODE_IN_CALL);
                audio.setSpeakerphoneOn(true);
                audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume,
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Deprecated
    public void stopSpeakerphone() {
        try {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Acts only if the speaker is on, then writes the current voice-call volume back.
            if (audio != null && audio.isSpeakerphoneOn()) {
                audio.setSpeakerphoneOn(false);
                audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestOverlayPermission(){
        // Delegates to PermissionHelper, with the result going to a BaseSubscriber.
        PermissionHelper.getInstance().request(this, new BaseSubscriber(this));
    }

    /**
     * Default empty page name for the push event header; subclasses override it.
     */
    public String getPageName(){
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dialog handling runs before contentView is bound, because showNextDialog does not use
        // contentView.
        scheduleClipboardCheck();
        contentView = (ViewGroup) findViewById(android.R.id.content);
        // The pending push data is cleared only if it was scheduled; otherwise it stays for a
        // later resume.
        if (tryShowOwnPush(OwnPushUtils.getPushMessageBean())) {
            OwnPushUtils.setOwnPushData(null);
        }
        postResumeEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing contentView stops new banners while the activity is paused.
        contentView = null;
    }

    private void postResumeEvent(){
        EventBus.getDefault().post(MessageEvent.createResumeEvent());
    }

    /**
     * Each view is optional; a layout without them leaves the fields null, and setLoadingState
     * checks for null.
     */
    public void initLoadingViews(){
        loadingRoot = (RelativeLayout) findViewById(ResourceIds.ViewIds.taoui_index_loading_root);
        loadingIcon = (ImageView) findViewById(ResourceIds.ViewIds.taoui_index_loading_iv);

        noNetRoot = findViewById(ResourceIds.ViewIds.taoui_no_net_root);
        noNetText = (TextView) findViewById(ResourceIds.ViewIds.taoui_no_net_tv);

        if (loadingRoot != null) {
            loadingRoot.setOnClickListener(new LoadingRetryListener(this));
        }
        if (noNetRoot != null) {
            noNetRoot.setOnClickListener(new NoNetRetryListener(this));
        }
    }

    public void scheduleClipboardCheck() {
        restoreDialog();
        showDialogIfNeeded();
        // The 600 ms timer runs on the io scheduler and delivers to DelayRefreshAction on the main
        // thread.
        Observable.timer(600, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DelayRefreshAction(this));
    }

    public void checkClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        ClipData cdText = clipboardManager.getPrimaryClip();
        if (cdText == null) {
            return;
        }
        // Only the first clip item is read; non-text clips give null text and fail the emptiness
        // check below.
        ClipData.Item item = cdText.getItemAt(0);

        CharSequence text = item.getText();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim())){
            return;
        }
        ClipBean clipBean = UserDataManager.getInstance().getClipSearchBean();
        // 12*3600 = 43200 seconds. Text stored at time t is skipped up to t+43200 and handled
        // again from t+43201; different text is never skipped here.
        if (clipBean != null && text.toString().equals(clipBean.clipText) && (System.currentTimeMillis()/1000-clipBean.time) <= 12*3600){
            return;
        }
        KLog.e("剪贴板内容","text:"+text+"----------"+(clipBean == null?"" :clipBean.clipText +"//"+clipBean.time)+"----"+getClass());

        boolean isCurrency = BaseActivity.isCurrencyText(text.toString());

        // Plain digit, letter or punctuation text that is not a currency text is ignored.
        if (BaseActivity.isValidClipText(text.toString()) && !isCurrency){
            return;
        }

        // A currency text that also contains the marker is ignored.
        if (isCurrency && BaseActivity.isCurrencyToken(text.toString())){
            return;
        }

        //内容为Link或口令
        if (BaseActivity.isLinkText(text) || isCurrency) {
            // The previous search is cancelled first. The ClipSearchDialog entry is set to false,
            // so isAllLoaded stays false until that entry is set back to true.
            if (clipSearchSubscription != null) {
                clipSearchSubscription.unsubscribe();
                clipSearchSubscription = null;
            }
            this.setLoadStatus(ClipSearchDialog.class.getSimpleName(),false);
            this.clipSearchSubscription = ClipChecker.getInstance().execute(new ClipboardSearchAction(this, text), new ClipSearchCallback(this, text));
        } else if (BaseActivity.isChineseTextLength(text)){
            SearchChooseDialog.Data data = new SearchChooseDialog.Data(text.toString());
            if (this instanceof IndexActivity){
                data.indexFragment = ((IndexActivity) this).fragment;
            }
            DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<SearchChooseDialog.Data>(data,SearchChooseDialog.class));
            if (isAllLoaded()) {
                showNextDialog();
            }
        }
    }

    public void setLoadStatus(String name, Boolean status) {
        loadStatus.put(name,status);
    }

    /**
     * An empty map returns true; any single false entry returns false. The map is logged on every
     * call.
     */
    public boolean isAllLoaded() {
        KLog.e("isLoadOk",loadStatus);
        Collection<Boolean> collection = loadStatus.values();
        for (Boolean b : collection) {
            if (b != null && !b) {
                return false;
            }
        }
        return true;
    }

    public boolean showKeyboard(View view){
        try {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                // SHOW_FORCED is passed; the result is the input method's answer, or false if the
                // service is missing or the call throws.
                return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean hideKeyboard(View view){
        try {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                // A null view throws inside the try block, and the method then returns false.
                return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setupToolbar(String rightMenuText, View.OnClickListener clickListener) {
        // The toolbar views are looked up on every call and are not null-checked, so the layout
        // must contain them. The hidden icon uses INVISIBLE, which keeps its space in the layout.
        initToolbarViews();
        toolbarBackIcon.setImageResource(ResourceIds.DrawableIds.comres_selector_ic_back);
        toolbarBackIcon.setOnClickListener(new ToolbarBackClickListener(this));

        toolbarRightMenuIcon.setVisibility(View.INVISIBLE);
        toolbarRightMenuText.setVisibility(View.VISIBLE);
        toolbarRightMenuText.setText(rightMenuText);
        toolbarRightMenuText.setOnClickListener(clickListener);
    }

    public void initToolbarViews() {
        toolbarLayout = (RelativeLayout) findViewById(ResourceIds.ViewIds.comres_toolbar_layout_view);
        toolbarBackIcon = (ImageView) findViewById(ResourceIds.ViewIds.comres_toolbar_back_icon);

        toolbarTitle = (TextView) findViewById(ResourceIds.ViewIds.comres_toolbar_title);

        toolbarRightMenuText = (TextView) findViewById(ResourceIds.ViewIds.comres_toolbar_right_menu_text);
        toolbarRightMenuIcon = (ImageView) findViewById(ResourceIds.ViewIds.comres_toolbar_right_menu_icon);
    }

    public void setupRightMenu(int menuIconRes, View.OnClickListener clickListener) {
        initToolbarViews();
        toolbarBackIcon.setImageResource(ResourceIds.DrawableIds.comres_selector_ic_back);
        toolbarBackIcon.setOnClickListener(new ToolbarRightMenuClickListener(this));

        toolbarRightMenuIcon.setVisibility(View.VISIBLE);
        toolbarRightMenuText.setVisibility(View.INVISIBLE);
        toolbarRightMenuIcon.setImageResource(menuIconRes);
        toolbarRightMenuIcon.setOnClickListener(clickListener);
    }

    // 只有剪贴板类弹框可以被下一个剪贴板类弹框替换
    public BaseDialog3 showNextDialog(){
        BaseDialog3 showingDialog = getShowingDialog();
        if (showingDialog != null) {
            if (showingDialog instanceof ClipSearchDialog || showingDialog instanceof SearchChooseDialog) {
                if (DialogManager.getInstance().getNextDialogClass(this) == ClipSearchDialog.class
                        || DialogManager.getInstance().getNextDialogClass(this) == SearchChooseDialog.class) {
                    showingDialog.close();
                } else {
                    return null;
                }
            }else{
                return null;
            }
        }
        BaseDialog3 dialog = DialogManager.getInstance().getDialog(this);
        if (dialog != null) {
            addDialog(dialog);
            dialog.show();
            if (!(this instanceof IndexActivity)) {
                dialog.setIndexFragment((IndexFragment) null);
            }
            if (dialog instanceof ClipSearchDialog){
                ClipSearchDialog clipDialog = (ClipSearchDialog) dialog;
                if (clipDialog.clipBean != null){
                    UserDataManager.getInstance().setClipSearchBean(new ClipBean(clipDialog.clipBean.clipText,System.currentTimeMillis()/1000));
                }
            }

        }
        return dialog;
    }

    public void showDialogIfNeeded() {
        if (getShowingDialog() == null) {
            if (this instanceof IndexActivity) {
                IndexActivity indexActivity = (IndexActivity) this;
                IndexFragment indexFragment = indexActivity.fragment;

                // On the home screen the fragment shows dialogs when it reports it can; otherwise
                // the activity's own queue is used.
                if (indexFragment != null && indexFragment.canShowDialogs()) {
                    indexActivity.fragment.showNextDialog();
                } else {
                    showNextDialog();
                }
            } else {
                showNextDialog();
            }
        }
    }

    public void setLoadingState(int state){
        if (loadingRoot != null
                && loadingIcon != null){
            // Loading views show only for STATE_LOADING.
            if (state == STATE_LOADING){
                loadingRoot.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.VISIBLE);
            }else{
                loadingRoot.setVisibility(View.GONE);
                loadingIcon.setVisibility(View.GONE);
            }
        }

        if (noNetRoot != null
                && noNetText != null){
            // No-network views show only for STATE_NO_NET.
            if (state == STATE_NO_NET){
                noNetRoot.setVisibility(View.VISIBLE);
                noNetText.setVisibility(View.VISIBLE);
            }else{
                noNetRoot.setVisibility(View.GONE);
                noNetText.setVisibility(View.GONE);
            }
        }
    }
}
