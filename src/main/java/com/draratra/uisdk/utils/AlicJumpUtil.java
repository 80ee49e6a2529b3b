/*
 * Opens Taobao trade pages through the Alibaba Baichuan SDK and records an entry event for each
 * SDK open. openAlicDetailPage asks getPid for the pid and builds shared show and taoke
 * parameters. It then either opens the raw url or builds a page for the chosen AlicJumpType and
 * opens it by biz code, and finally posts a tracking event carrying the same pid. goToTaoBaoOrder
 * bypasses the SDK and loads the order list in the app's own WebViewActivity.
 */
package com.draratra.uisdk.utils;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.draratra.uisdk.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.UrlCallback;
import unnamed.TaobaoJumpCallback;
import unnamed.UserDataManager;

public class AlicJumpUtil {
    /**
     * 根据类型获取 pid
     */
    public static String getPid(AlicJumpType type) {
        // Every type starts with the general SDK pid; only MyCarts switches to the cart pid, so
        // Detail, Shop and Url all share one pid.
        String pid = UserDataManager.getInstance().getSdkPid();
        if (type == AlicJumpType.MyCarts) {
            pid = UserDataManager.getInstance().getSdkCartPid();
        }
        return pid;
    }

    /**
     * 打开淘宝订单页面
     */
    public static void goToTaoBaoOrder(Activity activity, String exposureSource) {
        // The fixed order-list url is loaded in-app with exposureSource passed along unchanged; no
        // Baichuan call or tracking event happens here.
        WebViewActivity.launchForResult(activity, "https://main.m.taobao.com/olist/index.html",exposureSource);
    }

    /**
     * 打开阿里百川页面，商品详情 店铺等
     */
    public static void openAlicDetailPage(Activity context, AlicJumpType type, String itemId, String url,
                                          String exposureSource) {

        // 设置页面打开方式
        AlibcShowParams showParams = new AlibcShowParams();
        // Both open paths below use these show parameters; the url argument is also set as the
        // degrade url paired with the jump-to-H5 native-failure mode, so page types use it too.
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        showParams.setDegradeUrl(url);

        //设置淘客参数
        String pidStr = getPid(type);
        // pidStr is given to the constructor and again through setPid, and is kept for the
        // tracking event at the end.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(pidStr, "YOUR_SUB_PID", "YOUR_UNION_ID");
        alibcTaokeParams.setPid(pidStr);
        //扩展参数
        Map<String, String> trackParams = new HashMap<>();
        // 页面链接 进行跳转创建页面
        if (type == AlicJumpType.Url) {
            // Url never reaches the switch; the raw url is opened directly and UrlCallback is
            // built with the same url.
            AlibcTrade.openByUrl(context, null, url, null,
                    null, new WebChromeClient(), showParams, alibcTaokeParams, trackParams, new UrlCallback(url));
        } else {
            // 创建对应页面
            String bizCode = "";
            String bizName = "";
            AlibcBasePage page = null;
            // Every other constant has a case, so page is non-null for each type except Url;
            // itemId is the id for Detail, Shop and AddCart and is ignored by MyOrders and
            // MyCarts.
            switch (type) {
                case Detail:
                    page = new AlibcDetailPage(itemId);
                    bizName = "商品详情";
                    bizCode = "detail";
                    break;
                case Shop:
                    page = new AlibcShopPage(itemId);
                    bizName = "店铺";
                    bizCode = "shop";
                    break;
                case AddCart:
                    page = new AlibcAddCartPage(itemId);
                    bizName = "添加购物车";
                    break;
                case MyOrders:
                    page = new AlibcMyOrdersPage(0, false);
                    bizName = "我的订单";
                    bizCode = "order";
                    break;
                case MyCarts:
                    page = new AlibcMyCartsPage();
                    bizName = "我的购物车";
                    bizCode = "cart";
                    break;
            }
            if (page != null) {
                AlibcTrade.openByBizCode(context, page, null, new WebViewClient(), new WebChromeClient(), bizCode, showParams,
                        alibcTaokeParams, trackParams, new TaobaoJumpCallback(bizName,itemId));
            }
        }
        //埋点
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(
                "tbpage",
                String.valueOf(System.currentTimeMillis()),
                "0",
                exposureSource,
                "2");
        // The event is posted after either branch and carries the pid resolved at the start, so
        // the logged pid matches the one given to the SDK.
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.pid=pidStr;
        PostEventUtils.EventItem mAlicbcTemplateMessagePost = new PostEventUtils.EventItem(eventHeader,"enter",params);
        PostEventUtils.postEvent(mAlicbcTemplateMessagePost,true);
    }

    /**
     * 打开页面分类
     */
    public enum AlicJumpType {
        //商品详情
        Detail(0),
        //店铺
        Shop(1),
        //我的购物车
        MyCarts(2),
        //我的订单
        MyOrders(3),
        //添加购物车
        AddCart(4),
        //直接访问 url
        Url(11);
        /**
         * value is stored, but routing matches on the constants themselves, so changing a value
         * (Url is 11) does not change which page opens.
         */
        AlicJumpType(int value) {
            this.value = value;
        }

        public int value;
    }
}
