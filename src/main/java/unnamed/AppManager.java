package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draratra.uisdk.activity.AboutActivity;
import com.draratra.uisdk.activity.AliSdkNativeActivity;
import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;
import com.draratra.uisdk.activity.BalanceConversionActivity;
import com.draratra.uisdk.activity.FastbuyActivity;
import com.draratra.uisdk.activity.FinanceActivity;
import com.draratra.uisdk.activity.FindOrderActivity;
import com.draratra.uisdk.activity.Floor2Activity;
import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.activity.IndexActivity;
import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.activity.JumpVideoActivity;
import com.draratra.uisdk.activity.MaterialActivity;
import com.draratra.uisdk.activity.MessageCenterActivity;
import com.draratra.uisdk.activity.MessageSetActivity;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.activity.OrderActivity;
import com.draratra.uisdk.activity.PhoneActivity;
import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.activity.SearchResultActivity;
import com.draratra.uisdk.activity.SignIndexActivity;
import com.draratra.uisdk.activity.SpecialActivity;
import com.draratra.uisdk.activity.SuperNavigationActivity;
import com.draratra.uisdk.activity.UserSettingActivity;
import com.draratra.uisdk.activity.WebViewActivity;
import com.draratra.uisdk.activity.WithdrawIndexActivity;
import com.draratra.uisdk.activity.fenxiao.AddTutorActivity;
import com.draratra.uisdk.activity.fenxiao.EditNickActivity;
import com.draratra.uisdk.activity.fenxiao.FansActivity;
import com.draratra.uisdk.activity.fenxiao.IncomeActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;
import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.draratra.uisdk.activity.video.CourseVideoActivity;
import com.draratra.uisdk.activity.video.LiveVideoActivity;
import com.draratra.uisdk.activity.video.VideoActionActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.MaterialFragment;
import com.draratra.uisdk.fragment.NavigationFragment;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.draratra.uisdk.fragment.UserCenterFragment;
import com.draratra.uisdk.fragment.WebFragment;
import com.draratra.uisdk.utils.AlicJumpUtil;
import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.lorrolor.tht.TaoHuiTaoApplication;
import com.lorrolor.tht.activity.LaunchActivity;
import com.lorrolor.tht.activity.ThtMainActivity;

import com.telrotro.andbase.utils.log.KLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's router and its session: turns the server's jump_url links ({@code taohuitao://<page>/<arg>?<query>}
 * and http links) into the screens' own starters (other apps' links go to the system), gates pages behind
 * login, and holds the application, the open screens and the logged-in user. JumpHelper is the same router
 * under another name.
 */
public class AppManager {

    public static final String SCHEME = "taohuitao";
    public static final String ACTION_NEED_LOGIN = "tht_broadcast_need_start_login";
    public static final String ACTION_TASK_DONE = "tht_broadcast_task_done";

    /** Opens a pushed link or the home page; the Application registers PushNavigator. */
    public interface HomeJumpListener {
        void onJumpWithUrl(Context context, String url);

        void onHomeJump(Context context);
    }

    /** Work that needs a logged-in user: run at once when there is one, else after the next login. */
    public interface DetailOpener {
        void onLoggedIn();
    }

    public static Application application;
    public static HomeJumpListener homeJumpListener;
    /** Set when the home fragment runs inside a host's activity rather than one of the app's own. */
    public static boolean pendingFlag;
    public static final List<ThtBaseFragment> fragments = new ArrayList<>();
    public static final List<DetailOpener> pendingActions = new ArrayList<>();
    public static final List<Runnable> readyCallbacks = new ArrayList<>();

    public static void init(Application app, HomeJumpListener listener) {
        application = app;
        homeJumpListener = listener;
        EventBus.getDefault().register(new LoginWatcher());
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    // ---- open screens ----

    public static void addActivity(BaseActivity activity) {
        BaseActivity.activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        BaseActivity.activities.remove(activity);
    }

    public static void addFragment(ThtBaseFragment fragment) {
        fragments.add(fragment);
    }

    public static void removeFragment(ThtBaseFragment fragment) {
        fragments.remove(fragment);
    }

    public static BaseActivity getTopActivity() {
        List<BaseActivity> list = BaseActivity.activities;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The activity behind a context, or the top screen when the context is not one. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getTopActivity();
    }

    public static void finishAllActivities() {
        for (BaseActivity activity : new ArrayList<>(BaseActivity.activities)) {
            activity.finish();
        }
        BaseActivity.activities.clear();
    }

    /** Runs once the start data has arrived (ThtMainActivity sets main_start done). */
    public static void addReadyCallback(Runnable callback) {
        BaseActivity top = getTopActivity();
        if (top != null && Boolean.TRUE.equals(top.loadStatus.get("main_start"))) {
            callback.run();
        } else {
            readyCallbacks.add(callback);
        }
    }

    public static void ready() {
        List<Runnable> list = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (Runnable r : list) {
            r.run();
        }
    }

    // ---- links ----

    public static void openUrl(Context context, String url) {
        openLink(context, url, "");
    }

    public static void openUrl(Context context, String url, String pageName) {
        openLink(context, url, pageName);
    }

    public static void routeTo(Context context, String url, String pageName) {
        openLink(context, url, pageName);
    }

    public static void route(Context context, String url, String pageName) {
        openLink(context, url, pageName);
    }

    /** Opens a server link: an app page, a tab of the main screen, or a web page. */
    public static void openLink(Context context, String url, String pageName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context ctx = context != null ? context : application;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.launch(ctx, url);
            return;
        }
        Uri uri = Uri.parse(url.replace(" ", ""));
        // A link of another app (market://, demoshop://...) goes to the system, as a device opens it.
        if (!SCHEME.equals(uri.getScheme())) {
            try {
                Util.openLinkBySystem(ctx, url);
            } catch (ActivityNotFoundException e) {
                BaseActivity.showShortToast("未安装该应用");
            }
            return;
        }
        String page = uri.getHost() == null ? "" : uri.getHost();
        String arg = uri.getPath() == null || uri.getPath().length() < 2 ? "" : decode(uri.getPath().substring(1));
        HashMap<String, String> query = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, uri.getQueryParameter(name));
        }
        String id = query.containsKey("id") ? query.get("id") : arg;
        int type = parseInt(query.get("type"), 0);
        if (needsLogin(page) && !hasUserToken()) {
            routeToLogin(ctx, pageName, url);
            return;
        }
        Activity activity = getActivity(ctx);
        switch (page) {
            case "launcher": LaunchActivity.launch(ctx); break;
            case "main": case "home": case "material": case "sign": case "usercenter":
                if (activity instanceof ThtMainActivity) selectTab((ThtMainActivity) activity, page);
                else ThtMainActivity.launch(ctx, "main".equals(page) ? null : url);
                break;
            case "index": IndexActivity.startWithDataMap(ctx, true, pageName, query); break;
            case "login": case "login_circle_login":
                if (hasUserToken()) EventBus.getDefault().post(new MessageEvent("message_circle_login"));
                else routeToLogin(ctx, pageName, query.get("next_url"));
                break;
            case "phone_login": PhoneLoginActivity.startLogin(ctx, query.get("next_url"), pageName, parseInt(query.get("type"), 33)); break;
            case "search":
                if (TextUtils.isEmpty(arg)) SearchActivity.launch(ctx, null, 0, pageName);
                else SearchResultActivity.start(ctx, query, arg, pageName);
                break;
            case "goods": NewGoodDetailActivity.launch(ctx, id, query, pageName, goodType(type)); break;
            case "special":
                ctx.startActivity(new Intent(ctx, SpecialActivity.class).putExtra("special_id", id)
                        .putExtra("parameter_source_page", pageName));
                break;
            case "floor": FloorActivity.start(ctx, id, pageName); break;
            case "floor2": Floor2Activity.start(ctx, id, pageName); break;
            case "fastbuy": FastbuyActivity.start(ctx, id, query, pageName); break;
            case "promotion": PromotionActivity.start(ctx, id, query, pageName); break;
            case "navigation": SuperNavigationActivity.startPage(ctx, pageName, query); break;
            case "balance": BalanceConversionActivity.start(ctx, pageName); break;
            case "integral": IntegralGoodDetailActivity.start(activity, id, pageName); break;
            case "jumpEval": EventBus.getDefault().post(new MessageEvent("message_jump_eval_list", arg)); break;
            case "signin": SignIndexActivity.start(ctx, query, pageName); break;
            case "video": JumpVideoActivity.startWithDataMap(ctx, pageName, type == 0 ? 1 : type, query); break;
            case "videoaction": VideoActionActivity.launch(ctx, pageName); break;
            case "course": CourseVideoActivity.launch(ctx, pageName, query); break;
            case "live": LiveVideoActivity.launch(ctx, pageName, query); break;
            case "materials": MaterialActivity.start(ctx, pageName); break;
            case "goodshare": GoodShareActivity.start(ctx, pageName, type, id); break;
            case "invite": ShareInviteActivity.launch(ctx, pageName); break;
            case "jdhome": JDHomeActivity.launchWithType(ctx, pageName, type == 0 ? 2 : type); break;
            case "jd": JDActivity.startWithPlatform(ctx, pageName, type == 0 ? 2 : type); break;
            case "pddhome": PddHomeActivity.start(ctx, pageName); break;
            case "pdd": PddActivity.start(ctx, pageName); break;
            case "phone": PhoneActivity.startPage(ctx, pageName); break;
            case "web": WebViewActivity.launch(ctx, id); break;
            case "cart": openMyCarts(activity, pageName); break;
            case "baichunnative": AliSdkNativeActivity.start(ctx, arg, pageName); break;
            case "baichunh5": AliSdkWebViewProxyActivity.start(ctx, arg, pageName); break;
            case "orderhome": OrderActivity.start(ctx, pageName, type); break;
            case "findorder": FindOrderActivity.launch(ctx, pageName, type); break;
            case "withdraw": WithdrawIndexActivity.startPage(ctx, pageName); break;
            case "income": IncomeActivity.start(ctx, pageName); break;
            case "finance": FinanceActivity.launch(ctx, pageName); break;
            case "fans": FansActivity.start(ctx, pageName, type); break;
            case "myfans": MyFansActivity.launch(ctx, pageName); break;
            case "superiors": SuperiorsActivity.launch(ctx, pageName); break;
            case "vip": VipCenterActivity.openActivity(ctx, pageName); break;
            case "tutor": AddTutorActivity.startPage(activity, pageName); break;
            case "editInviteCode": EditNickActivity.startWithType(ctx, pageName, 1); break;
            case "setting": UserSettingActivity.start(ctx, pageName); break;
            case "about": AboutActivity.start(ctx, pageName); break;
            case "messageset": MessageSetActivity.startPage(ctx, pageName); break;
            case "message": MessageCenterActivity.start(ctx, pageName); break;
            case "postAmountIntroduce":
                WebViewActivity.launch(ctx, ClipChecker.mainBaseUrl + "h5/postAmountIntroduce"); break;
            default:
                KLog.e("AppManager", "no page for link " + url);
        }
    }

    /** Shows the main screen's tab whose link names the page; before the tabs have come, setTabs shows it. */
    public static void selectTab(ThtMainActivity main, String page) {
        main.pendingTab = main.tabBars == null ? page : null;
        for (int i = 0; main.tabBars != null && i < main.tabBars.size(); i++) {
            if (page.equals(Uri.parse(main.tabBars.get(i).jump_url).getHost())) {
                ThtMainActivity.selectTab(main, i, false);
                return;
            }
        }
    }

    /** The tab fragment of a main-screen link, or null when the link names none. */
    public static ThtBaseFragment getFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return WebFragment.newInstance(url);
        }
        Uri uri = Uri.parse(url);
        switch (uri.getHost() == null ? "" : uri.getHost()) {
            case "home": return IndexAppFragment.newInstance("main");
            case "material": return MaterialFragment.newInstance();
            case "sign": return SignIndexFragment.newInstance(false, false);
            case "usercenter": return UserCenterFragment.newInstance(false);
            case "navigation": return NavigationFragment.newInstance(false, uri.getQueryParameter("id"));
            default: return null;
        }
    }

    static boolean needsLogin(String page) {
        switch (page) {
            case "orderhome": case "findorder": case "withdraw": case "income": case "finance": case "fans":
            case "myfans": case "superiors": case "vip": case "tutor": case "editInviteCode": case "setting":
            case "invite": case "messageset": case "message":
                return true;
            default:
                return false;
        }
    }

    static NewGoodDetailActivity.GoodType goodType(int type) {
        for (NewGoodDetailActivity.GoodType t : NewGoodDetailActivity.GoodType.values()) {
            if (t.goodType == type) {
                return t;
            }
        }
        return NewGoodDetailActivity.GoodType.TaoBaoGood;
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static void openMyCarts(Activity activity, String pageName) {
        AlicJumpUtil.openAlicDetailPage(activity, AlicJumpUtil.AlicJumpType.MyCarts, null, null, pageName);
    }

    public static void openTaobao(Activity activity) {
        launchApp(activity, "com.taobao.taobao");
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            BaseActivity.showShortToast("未安装该应用");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- login ----

    public static boolean hasUserToken() {
        THT_User user = UserDataManager.getInstance().getUser();
        return user != null && !TextUtils.isEmpty(user.token);
    }

    public static boolean isLoggedIn() {
        return hasUserToken();
    }

    /** The login chooser; after a login the next url opens. */
    public static void routeToLogin(Context context, String pageName, String nextUrl) {
        LoginFirstActivity.startWithRedirect(context != null ? context : application, nextUrl, pageName);
    }

    public static void toLogin(Context context, String pageName, String nextUrl) {
        routeToLogin(context, pageName, nextUrl);
    }

    public static void startLogin(Context context, String pageName, String nextUrl) {
        routeToLogin(context, pageName, nextUrl);
    }

    /** The Taobao login and authorisation (the login chooser's Taobao option), then the next url. */
    public static void ensureLogin(Activity activity, String nextUrl, String pageName) {
        TbLoginClickListener.login(activity, nextUrl, pageName);
    }

    public static void runAction(DetailOpener action) {
        if (hasUserToken()) {
            action.onLoggedIn();
        } else {
            pendingActions.add(action);
            routeToLogin(getTopActivity(), "", "");
        }
    }

    public static void requireLogin(DetailOpener action) {
        runAction(action);
    }

    /** Tells a host app that embeds these screens that a login is needed. */
    public static void sendLoginBroadcast(String nextUrl) {
        Intent intent = new Intent(ACTION_NEED_LOGIN).setPackage(application.getPackageName());
        intent.putExtra("next_jump_url", nextUrl);
        application.sendBroadcast(intent);
    }

    public static void sendLoginRequired(String nextUrl, boolean clearLogin) {
        if (clearLogin) {
            clearLoginState();
        }
        sendLoginBroadcast(nextUrl);
    }

    /** Tells a host app that a task it started (the sign-in reading task) is done. */
    public static void broadcastDone(String state) {
        application.sendBroadcast(new Intent(ACTION_TASK_DONE).setPackage(application.getPackageName())
                .putExtra("state", state));
    }

    public static void clearLoginState() {
        UserDataManager.getInstance().setUser(null);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_OUT));
    }

    /** Stores a login's user and tells the screens. */
    public static void onLogin(THT_User user) {
        UserDataManager.getInstance().setUser(user);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_IN, user));
    }

    /** Logs in the user of a host app with its own user id and token (POST /login/app). */
    public static void appLogin(AppUser user, String nextUrl) {
        JSONObject body = new JSONObject();
        try {
            body.put("app_user_id", user.getApp_user_id());
            body.put("app_token", user.getApp_token());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), body.toString());
        ClipChecker.getInstance().request(p -> ClipChecker.getInstance().getService().loginApp(request),
                new BaseCallback<CommBean<THT_User>>() {
                    @Override
                    public void onSuccess(CommBean<THT_User> bean) {
                        if (bean.getCode() != 0 || bean.data == null) {
                            BaseActivity.showShortToast(bean.message);
                            return;
                        }
                        onLogin(bean.data);
                        if (!TextUtils.isEmpty(nextUrl)) {
                            openLink(getTopActivity(), nextUrl, "");
                        }
                    }
                });
    }

    public static void thtLoginOut(BaseCallback<CommBean<THT_User>> callback) {
        ClipChecker.getInstance().request(p -> ClipChecker.getInstance().getService().logout(), callback);
    }

    public static void getUserInfo(BaseCallback<CommBean<UserInfoBean>> callback) {
        ClipChecker.getInstance().request(p -> ClipChecker.getInstance().getService().getUserInfo(), callback);
    }

    public static void fetchUserInfo(BaseCallback<CommBean<UserCenterBean>> callback) {
        getUserCenterData(callback);
    }

    public static void getUserCenterData(BaseCallback<CommBean<UserCenterBean>> callback) {
        ClipChecker.getInstance().request(p -> ClipChecker.getInstance().getService().getUserHome(), callback);
    }

    public static void refreshUserInfo() {
        getUserCenterData(new BaseCallback<CommBean<UserCenterBean>>() {
            @Override
            public void onSuccess(CommBean<UserCenterBean> bean) {
                UserDataManager.getInstance().setUserCenterBean(bean.data);
            }
        });
    }

    /** Fills the device facts of the request header again (LoginFirstActivity, when the first try had none). */
    public static void updateDeviceInfo() {
        UserDataManager.getInstance().setHeaderBean(TaoHuiTaoApplication.buildHeaderBean(application));
    }

    /** The text to show when a page needs a newer app; empty means the caller's own text. */
    public static String currentVersionTooLow() {
        return "";
    }

    /** Runs the work that waited for a login, once the login event arrives. */
    public static class LoginWatcher {
        @org.greenrobot.eventbus.Subscribe
        public void onMessageEvent(MessageEvent event) {
            if (MessageEvent.LOGIN_IN.equals(event.getMessage())) {
                List<DetailOpener> list = new ArrayList<>(pendingActions);
                pendingActions.clear();
                for (DetailOpener action : list) {
                    action.onLoggedIn();
                }
            }
        }
    }
}
