/*
 * Lets the user submit an order number for one of five shopping platforms and shows per-platform
 * guidance fetched through CommPresenter. onCreate reads orderType, builds the views and a fixed
 * platform list with the first entry selected, then calls requestPlatformIndex for that platform.
 * The presenter answers through showFindOrderIndex, which caches the result on the matching
 * PlatformBean and renders it with showIndex only if that platform is still selected.
 * showApplyResult reports the outcome of a submitted order. Static access methods expose private
 * fields and methods to code outside the class, and EventBus login messages trigger a fresh
 * request.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.PlatformBean;
import com.evlaza.library_comres.bean.order.FindOrderIndexBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.PlatformsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommPresenter;
import unnamed.CopyBackClickListener;
import unnamed.AppManager;
import unnamed.FindOrderClickListener;
import unnamed.FindOrderView;
import unnamed.OrderTextWatcher;
import unnamed.FindClickListener;
import unnamed.ToTbOrderClickListener;
import unnamed.PlatformClickListener;
import unnamed.DialogDismissListener;
import unnamed.DialogConfirmListener;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.BasePresenter2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;
import unnamed.JdAuthHelper;
import unnamed.PddAuthHelper;
import unnamed.SnAuthHelper;
import unnamed.WphAuthHelper;

public class FindOrderActivity extends BaseActivity<FindOrderView, CommPresenter> implements FindOrderView {

    public static String PAGE_NAME = "findOrder";
    public EditText orderEdit;
    public TextView findButton;
    public PlatformsAdapter platformsAdapter;
    /**
     * Must refer to an object taken from platforms, because showFindOrderIndex compares by
     * reference. initViews sets it to the first entry.
     */
    public PlatformBean selectedPlatform;
    public List<PlatformBean> platforms;
    /**
     * Sent with every index request. It is read from the PARAM_TYPE extra and defaults to 1 when
     * the extra is absent.
     */
    public int orderType = 1;
    public RecyclerView recyclerView;
    public TextView toTbOrderView;
    public TextView headerText;
    public LinearLayout descLayout;
    public LinearLayout strategyLayout;
    public static final String PARAM_TYPE = "paramter_type";
    /**
     * Created lazily by showTipDialog and reused for every later tip.
     */
    public CommonDialog dialog;
    public View copyLine;

    /**
     *
     * @param context the context
     * @param source page source
     * @param type the type passed to the index request
     */
    public static void launch(Context context, String source, int type) {

        Intent intent = new Intent(context, FindOrderActivity.class);
        intent.putExtra("parameter_source_page", source);
        // The caller's type is stored under PARAM_TYPE and becomes orderType in initParams.
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public CommPresenter createPresenter() {
        return new CommPresenter();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_find_order);

        EventBus.getDefault().register(this);

        // initParams must run before requestPlatformIndex so the request uses the intent's type.
        // initViews must also run first, since it sets selectedPlatform, which the request reads.
        initParams();
        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new CopyBackClickListener(this));
        initViews();
        requestPlatformIndex();
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(orderEdit);
    }

    private void initParams() {
        orderType = getIntent().getIntExtra(PARAM_TYPE, 1);
    }

    private void initStatusBar() {
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(FindOrderActivity.this);

        statusBar.setLayoutParams(params);

        StatusUtils.setStatusBarLightMode(FindOrderActivity.this, true);
    }

    private void initViews() {

        findViewById(R.id.iv_back).setOnClickListener(new FindOrderClickListener(this));

        headerText = findViewById(R.id.tv_header);
        descLayout = findViewById(R.id.lin_desc);
        orderEdit = findViewById(R.id.edit_order);
        findButton = findViewById(R.id.tv_find_order);
        // The find button starts disabled and dimmed to half opacity, and accessFindButton gives
        // outside code a handle to change that.
        findButton.setEnabled(false);
        findButton.setAlpha(0.5f);
        strategyLayout = findViewById(R.id.lin_strategy);

        orderEdit.addTextChangedListener(new OrderTextWatcher(this));
        findButton.setOnClickListener(new FindClickListener(this));

        toTbOrderView = findViewById(R.id.tv_to_tb_order);
        copyLine = findViewById(R.id.line_copy);
        toTbOrderView.setOnClickListener(new ToTbOrderClickListener(this));

        recyclerView = findViewById(R.id.recycler);
        // Platforms scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(FindOrderActivity.this, LinearLayoutManager.HORIZONTAL, false));
        platformsAdapter = new PlatformsAdapter();
        recyclerView.setAdapter(platformsAdapter);

        // Each platform's order_src code drives the index request, the hint text, the copy button
        // text and authorizePlatform. The codes used are 1, 3, 4, 5 and 6.
        platforms = new ArrayList<>();
        PlatformBean platform1 = new PlatformBean();
        PlatformBean platform2 = new PlatformBean();
        PlatformBean platform3 = new PlatformBean();
        PlatformBean platform4 = new PlatformBean();
        PlatformBean platform5 = new PlatformBean();
        platform1.icon = R.drawable.taoui_tb_icon1;
        platform1.order_src = 1;
        platform1.name = "淘宝/天猫";
        platform1.isSelected = true;

        platform2.icon = R.drawable.taoui_ic_jd_circle;
        platform2.order_src = 3;
        platform2.name = "京东";
        platform2.isSelected = false;

        platform3.icon = R.drawable.taoui_ic_pdd_circle;
        platform3.order_src = 4;
        platform3.name = "拼多多";
        platform3.isSelected = false;

        platform4.icon = R.drawable.taoui_ic_wph_samall;
        platform4.order_src = 5;
        platform4.name = "唯品会";
        platform4.isSelected = false;

        platform5.icon = R.drawable.taoui_ic_sn_samall;
        platform5.order_src = 6;
        platform5.name = "苏宁易购";
        platform5.isSelected = false;

        platforms.add(platform1);
        platforms.add(platform2);
        platforms.add(platform3);
        platforms.add(platform4);
        platforms.add(platform5);

        // The first entry is both flagged isSelected and assigned to selectedPlatform, so the
        // adapter's highlight and the first request agree.
        selectedPlatform = platform1;
        platformsAdapter.setData(platforms);
        platformsAdapter.setOnItemClickListener(new PlatformClickListener(this));
    }

    // 添加攻略图片
    public void addStrategyImage(String url) {

        ImageView imageView = new ImageView(FindOrderActivity.this);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // size[0] and size[1] are used as width and height. If either is not positive, the image
        // falls back to full width and content height.
        int[] size = MathUtils.getPicWidthHeight(url);

        if(size[0] > 0 && size[1] > 0){

            itemParams.width = MathUtils.getScreenWidth() - ImageLoader.dpToPx(FindOrderActivity.this, 24.0f);
            // Height keeps the picture's aspect ratio. For example, a 750 by 1500 picture on a
            // 1080 px wide screen where dpToPx(24) gives 72 gets width 1008 and height (1008 /
            // 750) * 1500 = 2016, truncated to an int.
            itemParams.height = (int) (((float) itemParams.width / size[0]) * size[1]);
        }else{

            itemParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        imageView.setLayoutParams(itemParams);
        ImageLoader.load(FindOrderActivity.this, url, R.drawable.taoui_bg_default_iv, imageView);
        // Images are appended, so callers must clear strategyLayout first, as showIndex does.
        strategyLayout.addView(imageView);
    }

    public void addDescItem(int index ,String desc) {

        View itemView = getLayoutInflater().inflate(R.layout.taoui_item_find_order_desc, null ,false);
        TextView indexText = itemView.findViewById(R.id.tv_index);
        TextView infoText = itemView.findViewById(R.id.tv_desc);

        // The index is shown as given, and showIndex passes 1-based numbers.
        indexText.setText(String.valueOf(index));
        infoText.setText(desc);

        descLayout.addView(itemView);
    }

    private void requestPlatformIndex() {

        // Puts the screen into loading state 1008 before asking the presenter. showFindOrderIndex
        // later moves it to 0 or 1009.
        setLoadingState(1008);
        presenter.requestPage(selectedPlatform.order_src ,orderType);
    }

    /**
     * Renders one platform's guidance in order: the header text, the numbered description rows,
     * the title picture followed by each content picture, and finally the hint and copy button
     * text for selectedPlatform.
     */
    private void showIndex(FindOrderIndexBean indexBean) {

        headerText.setText(indexBean.head_text);
        // Both containers are cleared before filling, so switching platforms replaces rows rather
        // than appending them. A null head_desc or content list leaves its section empty, and an
        // empty title_pic is skipped.
        descLayout.removeAllViews();

        if (indexBean.head_desc != null) {

            for (int i = 0; i < indexBean.head_desc.size(); i++) {

                // Rows are numbered from 1, so the third description gets index 3.
                addDescItem(i+1, indexBean.head_desc.get(i));
            }
        }

        strategyLayout.removeAllViews();

        if (!TextUtils.isEmpty(indexBean.title_pic)) {

            addStrategyImage(indexBean.title_pic);
        }

        List<String> imgUrls = indexBean.content;
        if (imgUrls != null) {

            for (String url : imgUrls) {

                addStrategyImage(url);
            }
        }

        orderEdit.setHint(buildHintText());
        toTbOrderView.setText(buildCopyButtonText());
    }

    private String buildHintText() {

        String hintText;

        // Every order_src without its own case, including 1, falls to the default text.
        switch (selectedPlatform.order_src) {
            default:
                hintText = "请输入淘宝/天猫订单号";
                break;
            case 3:
                hintText = "请输入京东订单号";
                break;
            case 4:
                hintText = "请输入拼多多订单号";
                break;
            case 5:
                hintText = "请输入唯品会订单号";
                break;
            case 6:
                hintText = "请输入苏宁易购订单号";
                break;
        }

        return hintText;
    }

    private String buildCopyButtonText() {

        String text;

        // Only the default branch touches copyLine, making it visible. The other branches leave
        // its visibility as it was.
        switch (selectedPlatform.order_src) {
            default:
                copyLine.setVisibility(View.VISIBLE);
                text = "去复制淘宝订单号";
                break;
            case 3:
                text = "去复制京东订单号";
                break;
            case 4:
                text = "去复制拼多多订单号";
                break;
            case 5:
                text = "去复制唯品会订单号";
                break;
            case 6:
                text = "去复制苏宁易购订单号";
                break;
        }

        return text;
    }

    private void authorizePlatform() {

        // order_src values 3 to 6 each go to their own auth helper singleton with this activity.
        // Any other value, 1 included, goes through AppManager instead.
        switch (selectedPlatform.order_src) {

            default:
                AppManager.openTaobao(FindOrderActivity.this);
                break;
            case 3:
                JdAuthHelper.getInstance().authorize(FindOrderActivity.this);
                break;
            case 4:
                PddAuthHelper.getInstance().authorize(FindOrderActivity.this);
                break;
            case 5:
                WphAuthHelper.getInstance().authorize(FindOrderActivity.this);
                break;
            case 6:
                SnAuthHelper.getInstance().authorize(FindOrderActivity.this);
                break;
        }
    }

    /**
     * These static accessors give code outside the class access to private fields and methods.
     * accessSetSelectedPlatform assigns its argument and returns it unchanged, and accessShowIndex
     * renders a bean without storing it on any platform.
     */
    public static TextView accessFindButton(FindOrderActivity activity) {
        return activity.findButton;
    }

    public static EditText accessOrderEdit(FindOrderActivity activity) {
        return activity.orderEdit;
    }

    public static void accessRequestPlatformIndex(FindOrderActivity activity) {
        activity.requestPlatformIndex();
    }

    public static CommonDialog accessDialog(FindOrderActivity activity) {
        return activity.dialog;
    }

    public static String accessHintText(FindOrderActivity activity) {
        return activity.buildHintText();
    }

    public static PlatformBean accessSelectedPlatform(FindOrderActivity activity) {
        return activity.selectedPlatform;
    }

    public static int accessOrderType(FindOrderActivity activity) {
        return activity.orderType;
    }

    public static BasePresenter2 accessPresenter(FindOrderActivity activity) {
        return activity.presenter;
    }

    public static void accessAuthorizePlatform(FindOrderActivity activity) {
        activity.authorizePlatform();
    }

    public static List<PlatformBean> accessPlatforms(FindOrderActivity activity) {
        return activity.platforms;
    }

    public static PlatformsAdapter accessPlatformsAdapter(FindOrderActivity activity) {
        return activity.platformsAdapter;
    }

    public static PlatformBean accessSetSelectedPlatform(FindOrderActivity activity, PlatformBean platform) {
        activity.selectedPlatform = platform;
        return platform;
    }

    public static void accessShowIndex(FindOrderActivity activity, FindOrderIndexBean indexBean) {
        activity.showIndex(indexBean);
    }

    public void showTipDialog(String title ,String subTitle) {

        // One dialog is created on first use and then reconfigured on each call, so the latest
        // title, subtitle and listeners replace the earlier ones.
        if (dialog == null) {

            dialog = new CommonDialog(FindOrderActivity.this);
        }

        dialog.setDialogCancelable(false)
                .setPositiveColor(getResources().getColor(R.color.taoui_hot1))
                .setPositiveButton("我知道了", new DialogConfirmListener(this))
                .setContent(title)
                .setSubContent(subTitle)
                .setOnDialogDismissListener(new DialogDismissListener(this))
                .show();

        addDialog(dialog);
    }

    /**
     * A successful application shows the tip dialog. A failure shows a toast only when errorMsg is
     * non-empty, and otherwise nothing is shown.
     */
    @Override
    public void showApplyResult(int orderSrc, boolean isOk, String errorMsg) {

        if (isOk) {

            showTipDialog("收到您的申请", "审核通过后将立即发放现金补贴");
        } else {

            if (!TextUtils.isEmpty(errorMsg))
                showShortToast(errorMsg);
        }
    }

    /**
     * On success the loading state is cleared, and the bean is stored on the first platform whose
     * order_src equals orderSrc. It is shown only if that object is selectedPlatform. For example,
     * if the user switches from source 1 to 3 before the source 1 answer arrives, the answer is
     * cached on the first platform but the screen is not redrawn with it. A null bean clears the
     * loading state without showing anything.
     */
    @Override
    public void showFindOrderIndex(FindOrderIndexBean indexBean, int orderSrc, int orderStatus, boolean isOk, String errorMsg) {

        if (isOk) {

            setLoadingState(0);

            if (indexBean != null) {

                for (int i = 0; i < platforms.size(); i++) {

                    if (orderSrc == platforms.get(i).order_src) {

                        platforms.get(i).findOrderIndexBean = indexBean;

                        if (platforms.get(i) == selectedPlatform) {

                            showIndex(indexBean);
                        }

                        break;
                    }
                }
            }
        } else {

            // Status 403 is handled as a need to sign in: the code routes to login with this
            // page's name and closes the screen. Any other failure sets loading state 1009.
            if (orderStatus == 403) {

                AppManager.routeToLogin(FindOrderActivity.this, getPageName(), null);
                finish();
            } else {

                setLoadingState(1009);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event){

        // "message_finish" closes the screen, while login and logout both re-request the index for
        // the currently selected platform. Other actions are ignored.
        switch (event.getAction()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
            case "tht_message_login_out":
                requestPlatformIndex();
                break;
        }
    }
}
