/*
 * Shows a paged list of materials for one category and lets the user share them as a QR poster,
 * images or video, save them to the album, or copy a share link or token. Paging runs from
 * loadMaterials through presenter.fetchMaterials to showMaterialList, which updates offset,
 * requestedOffset and hasMore for the next request. Helper listener and callback classes reach the
 * private share and save steps through the static accessors. A poster is built by filling the card
 * views in the layout with fillShareCard and capturing them as a bitmap in ShareHandler. Before
 * asking for write permission, the code stores pendingAction, currentMaterial and shareMode so
 * that onPermissionEvent can resume the same step.
 */
package com.draratra.uisdk.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.MaterialBean;
import com.evlaza.library_comres.bean.MaterialCategoryBean;
import com.evlaza.library_comres.bean.MaterialInfoBean;
import com.evlaza.library_comres.bean.MaterialListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.service.DownloadService;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.NetworkUtils;
import com.draratra.uisdk.utils.QRCodeUtil;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.draratra.uisdk.weight.TbAuthDialog;
import com.draratra.uisdk.weight.dialog.BottomChooseDialog;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.MaterialPresenter;
import com.bumptech.glide.request.RequestListener;
import unnamed.DownloadProgressDialog;
import unnamed.ShareMaterialDialog;
import rx.Observable;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorCodes;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppConfig;
import unnamed.MaterialShareCallback;
import unnamed.UiResources;
import unnamed.GoodsPosterListener;
import unnamed.MaterialSubscriber;
import unnamed.VideoDownloadCallback;
import unnamed.GoodBitmapSubscriber;
import unnamed.MaterialShareDialogListener;
import unnamed.Material3AuthListener;
import unnamed.Material3ClickListener;
import unnamed.PositiveClickListener;
import unnamed.NegativeClickListener;
import unnamed.Material3RefreshListener;
import unnamed.MaterialItemListener;
import unnamed.ShareDialog2;
import unnamed.MaterialScrollListener;
import unnamed.GoodsImageListener;
import rx.schedulers.Schedulers;
import unnamed.VideoSaveCallback;
import unnamed.SavePicSubscriber;
import unnamed.MaterialView;
import unnamed.ClipChecker;
import unnamed.BaseCallback;

public class Material3Fragment extends ThtBaseFragment<MaterialView, MaterialPresenter> implements MaterialView {

    /**
     * Argument key for the category object that newInstance stores and onCreate reads back.
     */
    public static final String EXTRA_MATERIAL_CATEGORY = "extra_material_category";
    public static final String TAG = "Material3";

    /**
     * Parent category id that is sent with every list request alongside the category's own id.
     */
    public String parentId;
    public static final String EXTRA_MATERIAL_CATEGORY_PARENT_ID = "extra_material_category_parent_id";
    public DownloadProgressDialog progressDialog;
    public ShareHandler handler;
    public ShareMaterialDialog posterDialog;
    public BottomChooseDialog shareChooserDialog;
    public MaterialCategoryBean.MaterialCategory materialCategory;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MaterialAdapter adapter;
    public View noMoreView;
    public View noDataView;
    /**
     * Holds the card views and the QR bitmap used to render a poster; bindShareViews fills it and
     * fillShareCard writes into it.
     */
    public GoodShareActivity.ShareViews shareViews = new GoodShareActivity.ShareViews();

    /**
     * Offset of the request in flight. loadMaterials sets it, and showMaterialList resets it to 0,
     * which lets the next page be requested.
     */
    public int requestedOffset = 0;
    /**
     * Offset of the next page to fetch. It is 0 on a fresh list and is then set to the server's
     * offset plus size.
     */
    public int offset = 0;
    /**
     * Cleared when the server reports no more pages, and from then on loadMaterials sends nothing.
     */
    public boolean hasMore = true;

    /**
     * Album folder under DCIM, set in onCreate and used by saveMaterialToAlbum and by the handler
     * when a poster is saved.
     */
    public String savePath;
    /**
     * Step to resume after a permission result: -1 for none, 0 to rerun shareMaterial, 1 to rerun
     * saveMaterialToAlbum.
     */
    public int pendingAction = -1;
    public CommonDialog commonDialog;
    /**
     * Material of the share or save in progress, read again by the handler and by
     * onPermissionEvent.
     */
    public MaterialBean currentMaterial;
    /**
     * Share type passed to shareMaterial (0 poster, 1 images, 2 video), kept so a permission grant
     * can repeat the same share.
     */
    public int shareMode;

    // 供监听类和回调类访问
    public static void loadMaterials(Material3Fragment fragment, boolean showLoading) {
        // Forwards to the private loadMaterials, so its duplicate-request and no-more-pages checks
        // still apply.
        fragment.loadMaterials(showLoading);
    }

    public static void setOffset(Material3Fragment fragment, int offset) {
        fragment.offset = offset;
    }

    public static void setHasMore(Material3Fragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    public static void setRequestedOffset(Material3Fragment fragment, int requestedOffset) {
        fragment.requestedOffset = requestedOffset;
    }

    public static void shareMaterial(Material3Fragment fragment, MaterialBean bean, int type) {
        fragment.shareMaterial(bean, type);
    }

    public static void showShareOptions(Material3Fragment fragment, MaterialBean bean) {
        fragment.showShareOptions(bean);
    }

    public static void saveMaterialToAlbum(Material3Fragment fragment, MaterialBean bean) {
        fragment.saveMaterialToAlbum(bean);
    }

    public static void copyShareContent(Material3Fragment fragment, MaterialBean bean) {
        // Passes showStatus as true, so a material with no link or token triggers one info fetch
        // with action 2.
        fragment.copyShareContent(bean, true);
    }

    public static void fillShareCard(Material3Fragment fragment, GoodsBean goods, RequestListener<Drawable> listener) {
        fragment.fillShareCard(goods, listener);
    }

    public static void saveShareImage(Material3Fragment fragment, Bitmap bitmap, MaterialBean bean) {
        // Names the saved picture after the current time in milliseconds and saves it into the
        // fragment's album folder.
        fragment.saveShareImage(bitmap, bean, String.valueOf(System.currentTimeMillis()), fragment.savePath);
    }

    public static void showStatusDialog(Material3Fragment fragment, int type) {
        fragment.showStatusDialog(type);
    }

    public static ShareMaterialDialog getPosterDialog(Material3Fragment fragment) {
        return fragment.posterDialog;
    }

    public static DownloadProgressDialog getProgressDialog(Material3Fragment fragment) {
        return fragment.progressDialog;
    }

    public static BottomChooseDialog getShareChooser(Material3Fragment fragment) {
        return fragment.shareChooserDialog;
    }

    public static GoodShareActivity.ShareViews getShareViews(Material3Fragment fragment) {
        return fragment.shareViews;
    }

    public static void dismissProgress(Material3Fragment fragment) {
        fragment.dismissProgressDialog();
    }

    /** The messages of the share and save steps, all shown the same way. */
    public static void showErrorToast(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showAuthToast(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showShareToast(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showCopyToast(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showNetworkToast(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showNoteText(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showAlertText(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    public static void showTipText(Material3Fragment fragment, String msg) {
        fragment.showMessage(msg);
    }

    /**
     * Save counters. saveMaterialToAlbum resets all three to 0 and raises pendingTaskCount by one
     * for each task it starts, so that count ends at 0, 1 or 2.
     */
    public int savedImageCount = 0;
    public int savedVideoCount = 0;
    public int pendingTaskCount = 0;
    /**
     * Time of the last poster build or share refresh. saveMaterialToAlbum ignores calls for
     * available goods that arrive within 2200 ms of it.
     */
    public long lastShareTime = 0;

    /**
     * Reads the category and parent id that newInstance packed, sets up the handler and builds the
     * DCIM album path.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Serializable s = getArguments().getSerializable(EXTRA_MATERIAL_CATEGORY);
            materialCategory = (MaterialCategoryBean.MaterialCategory) s;
            parentId = getArguments().getString(EXTRA_MATERIAL_CATEGORY_PARENT_ID);
        }
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        // Lazy loading is switched on here, before any view exists.
        setLazyLoad(true);
        // The handler is created on the thread that runs onCreate, so its messages are handled on
        // that thread.
        handler = new ShareHandler(getActivity());
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File
                .separator + "tht";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must be inflated first, because bindLoadingViews and initRefreshAndList look
        // up their views in rootView.
        rootView = inflater.inflate(UiResources.LayoutIds.taoui_fragment_material_3, container, false);
        bindLoadingViews();
        noNetText.setOnClickListener(new Material3ClickListener(this));
        initRefreshAndList();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops queued handler messages so that no poster capture runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For type 1 goods without bind_relation, it opens the auth dialog and stops. Unavailable
     * goods skip that check. It then needs a network connection and builds the options from what
     * the material holds.
     */
    private void showShareOptions(MaterialBean materialBean) {
        if (isGoodsUnavailable(materialBean)) {
        } else if (materialBean.goods.getType() == 1) {
            if (!materialBean.goods.bind_relation) {
                showTaobaoAuthDialog();
                return;
            }
        }

        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showMessage("网络不畅，请检查后重试");
            return;
        }
        // The chooser is created once and reused, and dispatchEvent is called only when it is
        // created.
        if (shareChooserDialog == null) {
            shareChooserDialog = new BottomChooseDialog(getActivity());
            dispatchEvent(shareChooserDialog);
        }
        // Example: sold-out goods with two images and no video give only the image option, because
        // the poster option needs available goods.
        List<String> items = new ArrayList<>();
        if (!isGoodsUnavailable(materialBean)) {
            items.add("分享二维码海报");
        }
        if (materialBean.material_imgs != null && materialBean.material_imgs.size() > 0) {
            items.add("分享图片");
        }
        if (!TextUtils.isEmpty(materialBean.material_video)) {
            items.add("分享视频");
        }
        // A material with no poster, images or video shows no chooser at all.
        if (items.size() == 0) {
            return;
        }
        shareChooserDialog.setItems(items);
        // A new listener is set on every call, so the reused dialog acts on the material passed
        // this time.
        shareChooserDialog.setItemOnClcikListener(new MaterialShareDialogListener(this, materialBean));
        shareChooserDialog.show();
    }

    /**
     * Reuses a single progress dialog. The success flag is reset each time, so a dialog that ended
     * in success starts over in the saving state.
     */
    private void showProgress(String text) {
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(getContext());
            dispatchEvent(progressDialog);
        }
        progressDialog.setSavingText(text);
        progressDialog.setSuccess(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Binds the first share card in the fragment's own layout. Poster bitmaps are captured from
     * these views, so this must run before fillShareCard or the handler use them.
     */
    private void bindShareViews() {
        shareViews.cardLayout1 = rootView.findViewById(UiResources.ViewIds.con_share1);
        shareViews.cardPic1 = (ImageView) rootView.findViewById(UiResources.ViewIds.iv_pic1);
        shareViews.cardTitle1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_name1);
        shareViews.cardPrice1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_price1);
        shareViews.cardOldPrice1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_old_price1);
        shareViews.cardCoupon1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_coupon1);
        shareViews.cardDiscount1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_discount1);
        shareViews.cardSlogan1 = (TextView) rootView.findViewById(UiResources.ViewIds.tv_b1);
        shareViews.cardQr1 = (ImageView) rootView.findViewById(UiResources.ViewIds.iv_qr1);

    }

    /**
     * Sets up the refresh layout, the list and its adapter, and the footer. It ends with
     * bindShareViews.
     */
    private void initRefreshAndList() {
        refreshLayout = rootView.findViewById(UiResources.ViewIds.refresh_layout);
        recyclerView = rootView.findViewById(UiResources.ViewIds.recycler);
        refreshLayout.a(new ClassicsHeader(getActivity()));
        refreshLayout.a(new ClassicsFooter(getActivity()));
        refreshLayout.n(true);
        refreshLayout.a(new Material3RefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MaterialAdapter();
        // The item width is the screen width minus ImageLoader.dp2px(44) for the application. For
        // example, a 1080 px screen where that call returns 132 gives 948.
        adapter.setItemWidth(ScreenUtils.getAppScreenWidth() - ImageLoader.dp2px(AppManager.getApplication(), 44.0f));
        adapter.setListener(new MaterialItemListener(this));
        recyclerView.setAdapter(adapter);
        // The footer is built from its own layout and attached to the adapter. noMoreView inside
        // it stays hidden until showMaterialList learns there are no more pages.
        View noMoreFootView = getLayoutInflater().inflate(UiResources.LayoutIds.taoui_layout_no_more_data, null, false);
        noMoreView = noMoreFootView.findViewById(UiResources.ViewIds.index_nomore_ll_root);
        noMoreView.setVisibility(View.GONE);
        adapter.addFooterView(noMoreFootView);
        recyclerView.addOnScrollListener(new MaterialScrollListener(this));
        bindShareViews();
    }

    /**
     * The auth dialog is created once. Its data and listener are set again on every show.
     */
    private void showTaobaoAuthDialog() {
        if (taobaoAuthDialog == null) {
            taobaoAuthDialog = new TbAuthDialog(getActivity());
            dispatchEvent(taobaoAuthDialog);
        }
        TbAuthDialog.Data data = new TbAuthDialog.Data(0, "请先完成淘宝授权\n分享商品可获得收益哦", "去授权", "淘宝官方合作伙伴");
        taobaoAuthDialog.setData(data);
        taobaoAuthDialog.setAuthListener(new Material3AuthListener(this));
        taobaoAuthDialog.show();
    }

    public TbAuthDialog taobaoAuthDialog;

    /**
     * Calls the base binding first, then binds the no-data view and hides it until
     * updateNetworkState gets state 1010.
     */
    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();
        noDataView = rootView.findViewById(UiResources.ViewIds.taoui_no_data_root);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        loadMaterials(true);
    }

    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter();
    }

    /**
     * The guard skips a repeat request for a page already in flight. Example: after the first page
     * offset is 20; the next call sets requestedOffset to 20, and further scroll calls return
     * until showMaterialList resets it to 0. An offset of 0 is never blocked by this check.
     */
    private void loadMaterials(boolean showLoading) {
        if (offset > 0 && offset == requestedOffset) {
            return;
        }
        if (!hasMore) {
            return;
        }
        // The loading state 1008 is set only when the caller asks for it; the automatic follow-up
        // load passes false.
        if (showLoading) {
            updateNetworkState(1008);
        }
        requestedOffset = offset;
        presenter.fetchMaterials(parentId, materialCategory.material_category_id, requestedOffset);
    }

    /**
     * Inner handler that reaches the fragment's fields. MSG_GENERATE_POSTER captures the card as a
     * bitmap, with arg1 0 to save it and arg1 1 to show it in the poster dialog. MSG_SHARE only
     * refreshes the card.
     */
    public class ShareHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public static final int MSG_GENERATE_POSTER = 17;
        public static final int MSG_SHARE = 18;

        public ShareHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            KLog.e("handleMessage", "what:" + msg.what + "____arg1:" + msg.arg1);
            switch (msg.what) {
                case MSG_GENERATE_POSTER:
                    Bitmap bitmap = null;
                    try {
                        // Captures the card from the drawing cache and turns the cache off
                        // afterwards. Any exception leaves bitmap null.
                        shareViews.cardLayout1.setDrawingCacheEnabled(true);
                        shareViews.cardLayout1.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        shareViews.cardLayout1.buildDrawingCache(true);
                        bitmap = Bitmap.createBitmap(shareViews.cardLayout1.getDrawingCache());
                        Canvas canvas = new Canvas();
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        shareViews.cardLayout1.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When capture fails, it shows a toast and leaves lastShareTime unchanged, so
                    // the throttle in saveMaterialToAlbum does not start.
                    if (bitmap == null) {
                        showToast("生成海报失败");
                        return;
                    }
                    // Only arg1 values 0 and 1 use the bitmap; any other value skips straight to
                    // the refresh below.
                    if (msg.arg1 == 0) {
                        saveShareImage(bitmap, currentMaterial, String.valueOf(System.currentTimeMillis()), savePath);
                    } else if (msg.arg1 == 1) {
                        dismissProgressDialog();
                        posterDialog.setImages(bitmap, null);
                        posterDialog.show();
                    }
                    // Marks the time for the 2200 ms throttle and refills the card from
                    // currentMaterial, with no listener.
                    lastShareTime = System.currentTimeMillis();
                    fillShareCard(currentMaterial.goods, null);
                    break;
                case MSG_SHARE:
                    lastShareTime = System.currentTimeMillis();
                    fillShareCard(currentMaterial.goods, null);
                    break;
            }
        }
    }

    /**
     * EventBus subscriber. A permission result resumes the step saved in pendingAction, and the
     * login action is ignored.
     */
    @Subscribe
    public void onPermissionEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "message_get_permission":
                KLog.e("requestPermissionResult", event.getAction() + "__" + event.getResult() + "___" + pendingAction);
                // The event is acted on only when a step is waiting. The reset below means one
                // result never runs a step twice.
                if (pendingAction != -1) {
                    // A result of "1" means the permission was granted.
                    if ("1".equals(event.getResult())) {
                        //权限允许
                        if (pendingAction == 0) {
                            // Resumes with the same material and share type stored before the
                            // permission request.
                            shareMaterial(currentMaterial, shareMode);
                        } else if (pendingAction == 1) {
                            saveMaterialToAlbum(currentMaterial);
                        }
                    } else {
                        // On denial, it shows a reusable dialog that asks the user to allow photo
                        // access in the settings.
                        if (commonDialog == null) {
                            commonDialog = new CommonDialog(getContext());
                            dispatchEvent(commonDialog);
                        }
                        commonDialog.setContent("请在“设置-淘惠淘”权限中，允许访问您的照片")
                                .setNegativeVisible(true)
                                .setNegativeButton("暂不", new NegativeClickListener(this))
                                .setPositiveVisible(true)
                                .setPositiveButton("好", new PositiveClickListener(this))
                                .show();
                    }
                }
                pendingAction = -1;
                break;
            case "tht_message_login_in":
                break;
        }
    }

    /**
     * Builds the fragment with the category and parent id as arguments, the only place onCreate
     * reads them from.
     */
    public static Material3Fragment newInstance(MaterialCategoryBean.MaterialCategory category,
                                                String parentId) {
        Material3Fragment fragment = new Material3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MATERIAL_CATEGORY, category);
        bundle.putString(EXTRA_MATERIAL_CATEGORY_PARENT_ID, parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Calls the base handling first. Only state 1010 shows the no-data view; any other state hides
     * it.
     */
    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);
        if (state == 1010) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    public String getPageName() {
        return TAG;
    }

    /**
     * On success, it stores hasMore, replaces the list when offset is 0 or appends to it
     * otherwise, and shows the no-more footer and the empty state as needed. It then moves offset
     * on.
     */
    @Override
    public void showMaterialList(MaterialListBean data, boolean success, int code, String msg) {
        // Resetting this first lets loadMaterials accept the next request whether this call
        // succeeded or failed.
        requestedOffset = 0;
        if (success) {
            refreshLayout.a();
            refreshLayout.c();
            updateNetworkState(0);
            hasMore = data.more == 1;
            if (offset == 0) {
                if (data.list != null && data.list.size() > 0) {
                    adapter.setData(data.list);
                } else {
                    adapter.setData((List) null);
                }
            } else {
                adapter.addData(data.list);
            }
            if (!hasMore) {
                noMoreView.setVisibility(View.VISIBLE);
            } else {
                noMoreView.setVisibility(View.GONE);
            }
            // State 1010, the empty view, is used only when there are no more pages and the
            // adapter holds no items.
            if (!hasMore && adapter.getDataList().size() == 0) {
                updateNetworkState(1010);
            }
            if (hasMore) {
                refreshLayout.n(true);
            } else {
                refreshLayout.n(false);
            }

            // The old offset is kept so that the follow-up check below refers to the page just
            // shown.
            int thisOffset = offset;
            // Example: a first page with offset 0 and size 3 sets offset to 3.
            offset = data.offset + data.size;
            refreshLayout.a();
            refreshLayout.c();
            // A first page with fewer than 5 items while more exist loads the next page at once
            // with no loading state. For example, 3 items with more equal to 1 triggers a fetch at
            // offset 3.
            if (thisOffset == 0 && hasMore && data.list != null && data.list.size() < 5) {
                loadMaterials(false);
            }
        } else {
            // A login error sends the user to login without showing an error state. Other errors
            // show any message and set state 1009.
            if (ErrorCodes.isLoginError(code)) {
                AppManager.routeToLogin(getActivity(), getPageName(), "");
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    showMessage(msg);
                }
                updateNetworkState(1009);
                refreshLayout.r(false);
                refreshLayout.f(false);
            }
            KLog.e(Material3Fragment.class.getCanonicalName(), code + "---" + msg);
        }
    }

    /**
     * Checks, in order, for an empty material, the network, authorisation and the throttle. It
     * then stores pendingAction and currentMaterial and asks for write permission; the save starts
     * here only when requestPermission returns true.
     */
    private void saveMaterialToAlbum(MaterialBean bean) {
        if (isEmptyMaterial(bean)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showMessage("网络不畅，请检查后重试");
            return;
        }

        // Unavailable goods skip both the auth check and the 2200 ms throttle.
        if (isGoodsUnavailable(bean)) {

        } else if (bean.goods.getType() == 1) {
            if (!bean.goods.bind_relation) {
                showTaobaoAuthDialog();
                return;
            }
            long now = System.currentTimeMillis();
            // Example: a call 1500 ms after the last poster build returns without doing anything.
            if (now - lastShareTime < 2200) return;
        } else {
            long now = System.currentTimeMillis();
            if (now - lastShareTime < 2200) return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Stored before the permission request, so that a grant reported through onPermissionEvent
        // calls this method again with the same material.
        pendingAction = 1;
        currentMaterial = bean;
        if (activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showProgress("正在保存到相册");
            pendingTaskCount = 0;
            savedImageCount = 0;
            savedVideoCount = 0;
            // The image task runs for available goods, which get a poster, or for materials that
            // have images. Example: available goods with no images and a video start 2 tasks.
            if (!isGoodsUnavailable(bean) || (bean.material_imgs != null && bean.material_imgs.size() > 0)) {
                pendingTaskCount++;
                // Without available goods there is no poster, so the images are saved directly
                // with a null bitmap.
                if (isGoodsUnavailable(bean)) {
                    saveShareImage(null, bean, String.valueOf(System.currentTimeMillis()), savePath);
                } else {
                    fillShareCard(bean.goods, new GoodsImageListener(this));
                }
            }
            if (!TextUtils.isEmpty(bean.material_video)) {
                pendingTaskCount++;
                DownloadService.DownloadBean b = new DownloadService.DownloadBean(FileUtils.getName(bean.material_video), bean.material_video);
                downloadFile(b, new VideoSaveCallback(this));
            }

        }
    }

    /**
     * True only when the goods are unavailable and the material has neither a video nor images,
     * which leaves nothing to save.
     */
    public static boolean isEmptyMaterial(MaterialBean bean) {
        return
                isGoodsUnavailable(bean) &&
                        TextUtils.isEmpty(bean.material_video) &&
                        (bean.material_imgs == null || bean.material_imgs.size() == 0);
    }

    /**
     * Receives a bitmap once it is ready.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Waits 300 ms on the io scheduler, then hands the callback to GoodBitmapSubscriber on the
     * main thread.
     */
    private void callbackAfterDelay(BitmapCallback callback) {
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodBitmapSubscriber(this, callback));
    }

    /**
     * The status dialog is built once with its first type; later calls only change the type before
     * showing it.
     */
    private void showStatusDialog(int type) {
        if (statusDialog == null) {
            statusDialog = new ShareDialog2(getActivity(), type);
            dispatchEvent(statusDialog);
        } else {
            statusDialog.setShareType(type);
        }
        statusDialog.show();
    }

    /**
     * Expects bean.goods to be non-null. For type 1 goods, it needs bind_relation and copies tpwd;
     * for other goods it copies referral_link.
     */
    private void copyShareContent(MaterialBean bean, boolean showStatus) {
        if (bean.goods.getType() == 1) {
            if (!bean.goods.bind_relation) {
                showTaobaoAuthDialog();
            } else if (!TextUtils.isEmpty(bean.goods.tpwd)) {
                if (BaseActivity.copyToClipboard(bean.goods.tpwd)) {
                    BaseActivity.showShortToast("口令已复制");
                }
            } else if (showStatus) {
                presenter.fetchMaterialInfo(bean.material_id, 2);
            }
        } else {
            if (!TextUtils.isEmpty(bean.goods.referral_link)) {
                if (BaseActivity.copyToClipboard(bean.goods.referral_link)) {
                    BaseActivity.showShortToast("链接已复制");
                }
            } else if (showStatus) {
                presenter.fetchMaterialInfo(bean.material_id, 2);
            }
        }
    }

    public ShareDialog2 statusDialog;

    /**
     * Goods count as unavailable when they are null, have an empty item_id, or are sold out.
     */
    public static boolean isGoodsUnavailable(MaterialBean bean) {
        return bean.goods == null || TextUtils.isEmpty(bean.goods.item_id) || bean.goods.is_sell_out;
    }

    /**
     * Saves the original images when there are any, otherwise the normal images. The bitmap may be
     * null, and the result goes to SavePicSubscriber on the main thread.
     */
    private void saveShareImage(Bitmap bitmap, MaterialBean bean, String picName, String savePath) {
        Observable<List<Uri>> observable2 = FileUtils.downloadImages(bitmap,
                (bean.material_imgs_origin == null || bean.material_imgs_origin.size() == 0) ? bean.material_imgs : bean.material_imgs_origin, picName, savePath);
        observable2.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavePicSubscriber(this, bean, bitmap));
    }

    /**
     * Fills the card views from the goods data, builds a new QR bitmap and loads the goods
     * picture. The listener is told when the picture load ends, and the poster capture waits on
     * that.
     */
    private void fillShareCard(GoodsBean goodsBean, final RequestListener<Drawable> onCompleteListener) {
        shareViews.cardTitle1.setText(goodsBean.front_title);
        float coupon_money = 0;
        // A coupon value that is missing or not a number counts as 0, which hides the coupon
        // label.
        try {
            coupon_money = Float.parseFloat(goodsBean.coupon_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (coupon_money > 0) {
            shareViews.cardCoupon1.setVisibility(View.VISIBLE);
            shareViews.cardCoupon1.setText("立减" + goodsBean.coupon_money + "元");
        } else {
            shareViews.cardCoupon1.setVisibility(View.GONE);
        }

        // The discount label is shown only for goods of type 4 that have a discount value.
        if (4 == goodsBean.getType() && !TextUtils.isEmpty(goodsBean.discount_value)) {
            shareViews.cardDiscount1.setVisibility(View.VISIBLE);
            shareViews.cardDiscount1.setText(goodsBean.discount_value);
        } else {
            shareViews.cardDiscount1.setVisibility(View.GONE);
        }

        shareViews.cardPrice1.setText(goodsBean.after_coupon_price);
        float after_coupon_price = 0;
        float zk_final_price = 0;
        // Prices that cannot be parsed count as 0 in the comparison below.
        try {
            after_coupon_price = Float.parseFloat(goodsBean.after_coupon_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            zk_final_price = Float.parseFloat(goodsBean.zk_final_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: an after-coupon price of 19.9 against 29.9 shows 29.9 struck through, prefixed
        // by GoodsUtils.getShopType for a temporary bean. That bean's seller_type is "0" for type
        // 1 and the goods type for any other.
        if (after_coupon_price < zk_final_price) {
            shareViews.cardOldPrice1.setVisibility(View.VISIBLE);
            shareViews.cardOldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            GoodsBean temp = new GoodsBean();
            temp.price_tag = 0;
            if (goodsBean.getType() == 1) {
                temp.seller_type = "0";
            } else {
                temp.seller_type = goodsBean.getType() + "";
            }
            shareViews.cardOldPrice1.setText(GoodsUtils.getShopType(temp) + goodsBean.zk_final_price);
        } else {
            shareViews.cardOldPrice1.setVisibility(View.INVISIBLE);
        }
        // The slogan text depends on AppConfig.environment.
        if (AppConfig.environment == 0) {
            shareViews.cardSlogan1.setText("掌上公交-淘惠淘 | 长按图片扫码领取优惠");
        } else {
            shareViews.cardSlogan1.setText("淘惠淘 | 长按图片扫码领取优惠");
        }

        // The previous QR bitmap is recycled before it is replaced, so only one is held at a time.
        if (shareViews.qrBitmap != null) {
            shareViews.qrBitmap.recycle();
            shareViews.qrBitmap = null;
        }
        // Encodes referral_link as a 300 by 300 QR code in black on white.
        shareViews.qrBitmap = QRCodeUtil.getInstance().createQRCodeBitmap(goodsBean.referral_link, 300, 300, "UTF-8", "Q", "1", getResources().getColor(UiResources.ColorIds.comres_black), getResources().getColor(UiResources.ColorIds.taoui_white));
        shareViews.cardQr1.setImageBitmap(shareViews.qrBitmap);

        //fill goods image
        ImageLoader.loadImage(getContext(), goodsBean.pic_url, UiResources.DrawableIds.taoui_bg_default_iv, 0, RoundedCornersTransformation.CornerType.ALL, null, onCompleteListener, shareViews.cardPic1);
    }

    /**
     * Type 0 builds a poster with no permission request. Types 1 and 2 first store pendingAction 0
     * and ask for write permission, then save images or the video.
     */
    private void shareMaterial(MaterialBean bean, final int type) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }

        currentMaterial = bean;
        shareMode = type;
        if (posterDialog == null) {
            posterDialog = new ShareMaterialDialog(getActivity());
            dispatchEvent(posterDialog);
        }
        // A new callback bound to this material replaces the previous one on the reused poster
        // dialog.
        MaterialShareCallback callback = new MaterialShareCallback(this, bean);
        posterDialog.setListener2(callback);
        if (type == 0) {
            showProgress("正在生成海报");
            // GoodsPosterListener runs once the goods picture has loaded into the card.
            fillShareCard(bean.goods, new GoodsPosterListener(this));
        } else {
            pendingAction = 0;
            if (activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (type == 1) {
                    showProgress("正在保存到相册");
                    List<String> arrayList;
                    // Saves at most the first 6 images; for example, 9 images save only the first
                    // 6. This path expects material_imgs to be non-null.
                    if (bean.material_imgs.size() > 6) {
                        arrayList = new ArrayList<>(bean.material_imgs);
                        Collections.copy(arrayList, bean.material_imgs);
                        arrayList = arrayList.subList(0, 6);
                    } else {
                        arrayList = bean.material_imgs;
                    }
                    String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File
                            .separator + "tht";
                    // The current time in milliseconds is used as the picture name.
                    Observable<List<Uri>> observable2 = FileUtils.downloadImages(null, arrayList, String.valueOf(System.currentTimeMillis()), savePath);
                    // Download runs on Schedulers.io() and results are delivered on AndroidSchedulers.mainThread(), the same
                    // pairing used by saveShareImage.
                    observable2.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MaterialSubscriber(this, bean));
                } else if (type == 2) {
                    showProgress("正在保存到相册");
                    DownloadService.DownloadBean b = new DownloadService.DownloadBean(FileUtils.getName(bean.material_video), bean.material_video);
                    downloadFile(b, new VideoDownloadCallback(this));
                }
            }
        }
    }

    /**
     * Passes only the URL to ClipChecker, which reports the result to the callback.
     */
    private void downloadFile(DownloadService.DownloadBean downloadBean, BaseCallback<String> callback) {
        ClipChecker.getInstance().download(getContext(), downloadBean.url, callback);
    }

    /**
     * Finds the listed material with the returned id, updates it in place and redraws that row,
     * then runs the requested action: 0 shows the share options, 1 saves to the album, 2 copies
     * the share content.
     */
    @Override
    public void showMaterialInfo(MaterialInfoBean data, boolean success, int code, String msg, int action) {
        if (success) {
            List<MaterialBean> tempDatas = adapter.getDataList();
            int i;
            for (i = 0; i < tempDatas.size(); i++) {
                if (tempDatas.get(i).material_id.equals(data.material.material_id)) {
                    // A listed item whose goods are sold out keeps its old data, but the action
                    // below still runs on it.
                    if (tempDatas.get(i).goods == null || !tempDatas.get(i).goods.is_sell_out) {
                        tempDatas.get(i).copy(data.material);
                        adapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
            // If no listed item has the returned id, no action is taken.
            if (i >= tempDatas.size()) {
                return;
            }
            if (action == 0) {
                showShareOptions(tempDatas.get(i));
            } else if (action == 1) {
                saveMaterialToAlbum(tempDatas.get(i));
            } else if (action == 2) {
                copyShareContent(tempDatas.get(i), false);
            }
        } else {
            // Failures are handled as in showMaterialList: a login error sends the user to login,
            // and any other failure shows only its message.
            if (ErrorCodes.isLoginError(code)) {
                AppManager.routeToLogin(getActivity(), getPageName(), "");
            } else if (!TextUtils.isEmpty(msg)) {
                showMessage(msg);
            }
        }
    }

}
