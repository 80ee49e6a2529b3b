/*
 * Singleton cache of user, session and UI-configuration data kept as key-value preferences.
 * Objects are written as Gson JSON text and parsed back on read. Most object getters return null
 * when nothing is stored, and the list getters return an empty list. Flags and counters are stored
 * as plain values with fixed defaults. Most entries go through SPUtils with the context from
 * ImageLoader, while session, user-bean and header use the inherited getPreference/putPreference.
 * Several keys end with the stored header bean's appuid, so setHeaderBean must run before those
 * entries are used.
 */
package unnamed;

import android.text.TextUtils;

import com.evlaza.library_comres.bean.ClipBean;
import com.evlaza.library_comres.bean.HeaderBean;
import com.evlaza.library_comres.bean.Index.FloatsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.evlaza.library_comres.bean.SearchConfigBean;
import com.evlaza.library_comres.bean.Session;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.THT_Location;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.action.VideoActionBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;
import com.evlaza.library_comres.bean.oifiui.UserBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.utils.Different;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrotro.andbase.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 *
 */
@Different
public class UserDataManager extends CacheStoreImpl {
    /**
     * 推广配置
     */
    public static final String KEY_PROMOTION_RES = "promotion_res";
    /**
     * 历史搜索记录
     */
    public static final String KEY_SEARCH_HISTORY = "search_history";
    /**
     * 搜索配置
     */
    public static final String KEY_SEARCH_CONFIG = "search_config";
    /**
     * slogan
     */
    public static final String KEY_SLOGAN_BEAN = "slogan_bean";
    /**
     * 定位
     */
    public static final String KEY_LOCATION = "tht_location";
    /**
     * 用户信息
     */
    public static final String KEY_USER_INFO = "tht_user_info";
    /**
     * 签到引导
     */
    public static final String KEY_SIGN_GUIDE_COUNT = "sign_guide_count";
    /**
     * 搜索引导
     */
    public static final String KEY_SEARCH_GUIDE_COUNT = "tht_search_guide_count";
    /**
     * 已拒绝通讯录权限
     */
    public static final String KEY_DENIED_CONTACTS_PERMISSION = "denied_contacts_permission";
    /**
     * 进入签到首页日期
     */
    public static final String KEY_ENTER_SIGN_INDEX_DATE = "enter_sign_index_date";
    /**
     * 手机信息
     */
    public static final String KEY_PHONE_INFO_DATA = "phone_info_data";
    /**
     * 淘宝授权
     */
    public static final String KEY_HAS_TAOBAO_AUTHORIZATION = "tht_has_taobao_authorization";
    /**
     * 剪切搜索
     */
    public static final String KEY_CLIP_SEARCH_BEAN = "tht_clip_search_bean";
    /**
     * 检查时间(分钟)
     */
    public static final String KEY_CHECK_MINUTES = "tht_check_minutes";
    /**
     * 签到积分遮罩
     */
    public static final String KEY_SIGN_SCORE_MASK = "tht_sign_score_mask";
    /**
     * 绑定信息
     */
    public static final String KEY_BIND_INFO = "tht_bind_info";
    /**
     * 绑定用户信息
     */
    public static final String KEY_BIND_USER_INFO = "tht_bind_user_info";
    /**
     * 个人中心数据
     */
    public static final String KEY_USER_CENTER_DATA = "tht_user_center_data";
    /**
     * 支付宝提现错误日期
     */
    public static final String KEY_ALIPAY_WITHDRAW_ERROR_DATE = "tht_alipay_withdraw_error_date";
    /**
     * 视频列表引导类型
     */
    public static final String KEY_VIDEO_ACTION_TYPE = "tht_video_action_type";
    /**
     * 视频列表引导类型2
     */
    public static final String KEY_VIDEO_ACTION_TYPE_2 = "tht_video_action_type_2";
    /**
     * 视频列表步骤
     */
    public static final String KEY_VIDEO_ACTION_DATA = "tht_video_action_data";
    /**
     * 首次打开app
     */
    public static final String KEY_FIRST_INSTALL = "tht_first_install";
    /**
     * 显示商品详情 优缺点说明
     */
    public static final String KEY_GOOD_DETAIL_TIP = "tht_good_detail_tip";
    /**
     * 服务协议弹窗次数
     */
    public static final String KEY_AGREEMENT_DIALOG_COUNT = "tht_agreement_dialog_count";
    /**
     * tabs的ID集合
     */
    public static final String KEY_MAIN_TABS_ID = "tht_main_tabs_id";
    /**
     * tabs数据
     */
    public static final String KEY_MAIN_TABS_DATA = "tht_main_tabs_data";
    /**
     * 登录手机号
     */
    public static final String KEY_LOGIN_PHONE = "tht_login_phone";
    /**
     * 隐藏用户邀请码
     */
    public static final String KEY_USER_INVITE_CODE_HIDE = "tht_user_invite_code_hide";
    /**
     * 隐藏用户收益
     */
    public static final String KEY_USER_INCOME_HIDE = "tht_user_income_hide";
    /**
     * 用户中心引导
     */
    public static final String KEY_USER_CENTER_GUIDER = "tht_user_center_guider";
    /**
     * 用户中心用户引导
     */
    public static final String KEY_USER_CENTER_USER_GUIDER = "tht_user_center_user_guider";
    /**
     * 标记显示日期
     */
    public static final String KEY_DADGE_SHOW_DATE = "tht_dadge_show_date";
    /**
     * 通知过用户输入邀请码了
     */
    public static final String KEY_HAS_NOTICE_INVITE_CODE = "tht_has_notice_invite_code";

    /**
     * 获取推广配置
     */
    public IndexBean.PromotionRes getPromotionRes() {
        // SPUtils.get gives the stored value or the empty-string default, and toString turns it
        // into JSON text. Each single-object getter below that checks for emptiness follows this
        // same read-then-parse pattern.
        String json = SPUtils.get(ImageLoader.getContext(), KEY_PROMOTION_RES, "").toString();
        // Nothing stored yields null rather than an empty object, so callers must null-check the
        // result.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, IndexBean.PromotionRes.class);
        } else {
            return null;
        }

    }

    /**
     * 获取特殊头部显示
     */
    public List<String> getSpecialRefreshTips() {
        // A fresh list is always returned. When nothing is stored, or the JSON parses to null, the
        // list is just empty.
        List<String> lists = new ArrayList<>();
        // This key is written by setSpecialRefreshTips.
        String json = SPUtils.get(ImageLoader.getContext(), "taoui_special_refresh_tip", "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(json, new StringListTypeToken(this).getType());
            // Gson parses the text null, which is what toJson writes for a null list, into null.
            // This guard keeps that case away from addAll.
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 获取搜索配置
     */
    public SearchConfigBean getSearchConfig() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_SEARCH_CONFIG, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, SearchConfigBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取搜索列数
     */
    public String getSearchResultSpanCount() {
        // The value is stored as text by putSearchResultSpanCount. An unset value comes back as
        // the empty string, not a number.
        return getStringValue("search_result_span_count");
    }


    /**
     * 获取session信息
     */
    public Session getSession() {
        // Read through the inherited preference helper rather than SPUtils, and parsed with no
        // emptiness check. It must stay paired with the putPreference call in setSession.
        String json = getPreference("taoui_session_bean", "").toString();
        Gson gson = new Gson();
        return gson.fromJson(json, Session.class);
    }

    /**
     * 获取slogan数据
     */
    public SloganBean getSloganBean() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_SLOGAN_BEAN, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, SloganBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取tabs
     */
    public List<StartBean.TabBar> getMainTabs() {
        // Reads the tab-bar list written by setFloatsList2, parsing with the same TabBarListToken
        // type.
        String json = SPUtils.get(ImageLoader.getContext(), KEY_MAIN_TABS_DATA, "").toString();
        List<StartBean.TabBar> lists = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<StartBean.TabBar> list = gson.fromJson(json, new TabBarListToken(this).getType());
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 获取缓存地址
     */
    public THT_Location getLocation() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_LOCATION, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, THT_Location.class);
        } else {
            return null;
        }
    }

    /**
     * 获取缓存用户信息
     */
    public THT_User getUser() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_USER_INFO, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, THT_User.class);
        } else {
            return null;
        }
    }

    /**
     * 获取自身唯一标示
     */
    public String getThtId() {
        // Returns the empty string when setThtId has never stored an id.
        return SPUtils.get(ImageLoader.getContext(), "taoui_thtid", "").toString();
    }

    /**
     * 获取上次清空sdk数据的时间
     */
    public String getClearTime() {
        // The key is the prefix followed directly by the header bean's appuid; for example, appuid
        // u1 gives taoui_clear_timeu1. Each appuid therefore keeps its own clear time, and a
        // header bean must already be stored.
        return SPUtils.get(ImageLoader.getContext(), "taoui_clear_time" + getInstance().getHeaderBean().getAppuid(), "").toString();
    }

    /**
     * 获取用户被关联的信息
     */
    public UserBean getUserBean() {
        // Same inherited-preference path as getSession, paired with setUserBean. There is no
        // emptiness check before parsing.
        String json = getPreference("taoui_userBean", "").toString();
        Gson gson = new Gson();
        return gson.fromJson(json, UserBean.class);
    }

    /**
     * 个人中心数据
     */
    public UserCenterBean getUserCenterBean() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_USER_CENTER_DATA, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, UserCenterBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取视频列表引导
     */
    public VideoActionBean getVideoActionBean() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_VIDEO_ACTION_DATA, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, VideoActionBean.class);
        } else {
            return null;
        }
    }

    /**
     * 设置自动状态
     */
    public void setAutoState(boolean state) {
        // Shares its key with openCache, which reads the value back with a default of true.
        SPUtils.put(ImageLoader.getContext(), "taoui_auto_state", state);
    }

    /**
     * 设置是否首次跳转到Oifiui
     *
     * @param state 是否第一次
     */
    public void setFirstGotoOifiui(boolean state) {
        // Read back by isFirstGotoOifiui, which treats a missing value as true.
        SPUtils.put(ImageLoader.getContext(), "taoui_first_goto_oifiui", state);
    }

    /**
     * 获取自动状态
     */
    public boolean openCache() {
        // Defaults to true until setAutoState stores a value. The cast expects the stored value to
        // be a Boolean.
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_auto_state", true);
    }

    /**
     * 设置第一次显示Oifiui视图
     *
     * @param state 是否第一次
     */
    public void setFirstOifiui(boolean state) {
        // Read back by isFirstOifiui, which treats a missing value as true.
        SPUtils.put(ImageLoader.getContext(), "taoui_isfirst_oifiui", state);
    }

    /**
     * 设置是否过滤悬浮窗
     *
     * @param state 是否过滤悬浮窗
     */
    public void setFloatWindow(boolean state) {
        // Read back by isFloatWindow, which treats a missing value as true.
        SPUtils.put(ImageLoader.getContext(), "taoui_is_Float_window", state);
    }

    /**
     * 设置是否过滤弹出窗
     *
     * @param state 是否过滤弹出窗
     */
    public void setPopWindow(boolean state) {
        // Read back by isPopWindow, which treats a missing value as true.
        SPUtils.put(ImageLoader.getContext(), "taoui_is_pop_window", state);
    }

    /**
     * 获取SDK购物车唯一标示
     */
    public String getSdkCartPid() {
        // This key is written by putSdkCartPid and reads as the empty string when unset.
        return getStringValue("taoui_sdk_cart_pid");
    }

    /**
     * 获取剪切搜索数据
     */
    public ClipBean getClipSearchBean() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_CLIP_SEARCH_BEAN, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, ClipBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取设备token
     */
    public String getDeviceToken() {
        // Returns the empty string until setDeviceToken has stored a token.
        return SPUtils.get(ImageLoader.getContext(), "taoui_deviceToken", "").toString();
    }

    /**
     * 判断是否首次跳转到Oifiui
     *
     * @return 是否首次跳转到Oifiui
     */
    public boolean isFirstGotoOifiui() {
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_first_goto_oifiui", true);
    }

    /**
     * 保存扩展字段
     */
    public void setLogSid(String sid) {
        // Read back by getLogSid.
        SPUtils.put(ImageLoader.getContext(), "taoui_log_sid", sid);
    }

    /**
     * 保存扩展字段
     */
    public void setPageTime(String time) {
        // Read back by getPageTime.
        SPUtils.put(ImageLoader.getContext(), "taoui_page_time", time);
    }

    /**
     * 获取header信息
     */
    public HeaderBean getHeaderBean() {
        // Parsed with no emptiness check. Every appuid-scoped key in this class calls this getter
        // first, so setHeaderBean has to run before those entries are touched.
        String json = getPreference("taoui_header_bean", "").toString();
        Gson gson = new Gson();
        return gson.fromJson(json, HeaderBean.class);
    }

    /**
     * 设置自身唯一标示
     */
    public void setThtId(String id) {
        SPUtils.put(ImageLoader.getContext(), "taoui_thtid", id);
    }

    /**
     * 判断是否第一次显示Oifiui视图
     *
     * @return 是否第一次显示Oifiui视图
     */
    public boolean isFirstOifiui() {
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_isfirst_oifiui", true);
    }

    /**
     * 获取是否过滤悬浮窗
     *
     * @return 是否过滤悬浮窗
     */
    public boolean isFloatWindow() {
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_is_Float_window", true);
    }

    /**
     * 获取过滤弹出窗
     *
     * @return 是否过滤弹出窗
     */
    public boolean isPopWindow() {
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_is_pop_window", true);
    }

    /**
     * 获取扩展字段
     */
    public int getLogOrdInt() {
        // Defaults to -1 when setLogOrdInt has never run.
        return (int) SPUtils.get(ImageLoader.getContext(), "taoui_log_ord_int", -1);
    }

    /***
     * 获取扩展字段
     */
    public String getLogSid() {
        return SPUtils.get(ImageLoader.getContext(), "taoui_log_sid", "").toString();
    }

    /**
     * 获取帮淘宝设置数据
     */
    public List<String> getOifiuiHelpList() {
        List<String> lists = new ArrayList<>();
        // This list is written by setOifiuiHelpList. Missing or null JSON leaves the returned list
        // empty.
        String json = SPUtils.get(ImageLoader.getContext(), "taoui_oifiui_help_list", "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(json, new StringListTypeToken(this).getType());
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 获取商品的提示文字
     */
    public List<String> getOifiuiTipsList() {
        List<String> lists = new ArrayList<>();
        // This list is written by setOifiuiTipsList. Missing or null JSON leaves the returned list
        // empty.
        String json = SPUtils.get(ImageLoader.getContext(), "taoui_oifiui_tips_list", "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(json, new StringListTypeToken(this).getType());
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 获取扩展字段
     */
    public String getPageTime() {
        return SPUtils.get(ImageLoader.getContext(), "taoui_page_time", "").toString();
    }

    /**
     * 获取登录手机号
     */
    public String getLoginPhone() {
        // The literal equals KEY_LOGIN_PHONE, the key setLoginPhone writes, so reads and writes
        // meet only while the two spellings match.
        return getStringValue("tht_login_phone");
    }

    /**
     * 获取SDK PID
     */
    public String getSdkPid() {
        return SPUtils.get(ImageLoader.getContext(), "taoui_sdk_pid", "").toString();
    }

    /**
     * 获取弹窗列表
     */
    public List<PopupsBean> getPopupsList() {
        List<PopupsBean> lists = new ArrayList<>();
        // The key is scoped by the header bean's appuid. The same PopupsTypeToken type is used
        // here and in setPopupsList, so the JSON shapes agree.
        String json = SPUtils.get(ImageLoader.getContext(), "taoui_pop_bean_list" + getInstance().getHeaderBean().getAppuid(), "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<PopupsBean> list = gson.fromJson(json, new PopupsTypeToken(this).getType());
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 判断当前是否是list在前, 根据关键字判断
     *
     * @param keyword 对应本次搜索关键字
     */
    public boolean isGridFirstMode(String keyword) {
        // The key is built per keyword with no separator; for example, keyword shoes reads
        // taoui_grid_first_modeshoes. A keyword never set reports true.
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_grid_first_mode" + keyword, true);
    }

    /**
     * 设置当前是否是list在前, 根据关键字保存
     *
     * @param keyword 对应本次搜索关键字
     * @param mode    视图模式
     */
    public void setGridFirstMode(String keyword, boolean mode) {
        SPUtils.put(ImageLoader.getContext(), "taoui_grid_first_mode" + keyword, mode);
    }

    /**
     * 设置帮淘宝设置数据
     */
    public void setOifiuiHelpList(List<String> list) {
        SPUtils.put(ImageLoader.getContext(), "taoui_oifiui_help_list", new Gson().toJson(list, new StringListTypeToken2(this).getType()));
    }

    /**
     * 设置商品的提示文字
     */
    public void setOifiuiTipsList(List<String> list) {
        SPUtils.put(ImageLoader.getContext(), "taoui_oifiui_tips_list", new Gson().toJson(list, new StringListTypeToken2(this).getType()));
    }

    /**
     * 设置扩展字段
     */
    public void setLogOrdInt(int type) {
        SPUtils.put(ImageLoader.getContext(), "taoui_log_ord_int", type);
    }

    /**
     * 判断isIndexChangeGird是否相应的变化了
     */
    public boolean isIndexChangeGird(String keyword) {
        // Uses the same per-keyword key scheme as the grid mode, but an unset keyword reports
        // false.
        return (boolean) SPUtils.get(ImageLoader.getContext(), "taoui_index_change_gird" + keyword, false);
    }

    /**
     * 获取手机信息
     */
    public CallInfoBean getPhoneInfo() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_PHONE_INFO_DATA, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, CallInfoBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取缓存的String值
     *
     * @param name Key
     * @return String Value
     */
    public String getStringValue(String name) {
        // Shared string read for several getters. A missing key gives the empty string, which the
        // "1" checks below treat as false.
        return SPUtils.get(ImageLoader.getContext(), name, "").toString();
    }

    /**
     * 获取缓存的String列表
     *
     * @return 无缓存时为null
     */
    public List<String> getStringList(String key) {
        String listString = SPUtils.get(ImageLoader.getContext(), key, "").toString();
        // Starts as null and stays null when nothing is stored, unlike the list getters above that
        // always return a list. Stored text null also yields null.
        List<String> result = null;
        if (!TextUtils.isEmpty(listString)) {
            Gson gson = new Gson();
            result = gson.fromJson(listString, new StringListTypeToken(this).getType());
        }
        return result;
    }

    /**
     * 设置SDK购物车唯一标示
     */
    public boolean putSdkCartPid(String pid) {
        // Returns the boolean that putString passes back from SPUtils.put2, unlike the void
        // setters built on SPUtils.put.
        return putString("taoui_sdk_cart_pid", pid);
    }


    /**
     * 设置设备token
     */
    public void setDeviceToken(String name) {
        SPUtils.put(ImageLoader.getContext(), "taoui_deviceToken", name);
    }

    /**
     * 获取底部浮窗列表
     *
     * @return 底部浮窗列表
     */
    public List<FloatsBean> getFloatsList() {
        List<FloatsBean> lists = new ArrayList<>();
        // Scoped by appuid like the popups list, so each appuid keeps its own floats.
        String json = SPUtils.get(ImageLoader.getContext(), "taoui_float_bean_list" + getInstance().getHeaderBean().getAppuid(), "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // setFloatsList builds the same List<FloatsBean> type, so the stored JSON and this
            // parse agree.
            List<FloatsBean> list = gson.fromJson(json, new TypeToken<List<FloatsBean>>() {}.getType());
            if (list != null)
                lists.addAll(list);
        }
        return lists;
    }

    /**
     * 是否已淘宝授权
     */
    public boolean hasTaobaoAuthorization() {
        // Only the exact text "1" counts. setHasTaobaoAuthorization stores "1" or "0", and an
        // unset key reads as empty and therefore false.
        return "1".equals(getStringValue(KEY_HAS_TAOBAO_AUTHORIZATION));
    }

    /**
     * 设置SDK PID
     */
    public void setSdkPid(String pid) {
        SPUtils.put(ImageLoader.getContext(), "taoui_sdk_pid", pid);
    }

    /**
     * 设置搜索列数
     */
    public boolean putSearchResultSpanCount(String count) {
        return putString("search_result_span_count", count);
    }

    /**
     * 获取是否已拒绝通讯录权限
     */
    public boolean hasDeniedContactsPermission() {
        // True only when the stored text is "1". setDeniedContactsPermission(1) makes this true,
        // while a count of 0 or 2 stores "0" or "2" and reads as false.
        return "1".equals(getStringValue(KEY_DENIED_CONTACTS_PERMISSION));
    }

    /**
     * 设置上次清空sdk数据的时间
     */
    public void setClearTime(String state) {
        // Writes the same appuid-suffixed key that getClearTime reads.
        SPUtils.put(ImageLoader.getContext(), "taoui_clear_time" + getInstance().getHeaderBean().getAppuid(), state);
    }

    /**
     * 设置特殊头部显示
     */
    public void setSpecialRefreshTips(List<String> list) {
        // Read back by getSpecialRefreshTips.
        SPUtils.put(ImageLoader.getContext(), "taoui_special_refresh_tip", new Gson().toJson(list, new StringListTypeToken2(this).getType()));
    }

    /**
     * 设置session信息
     */
    public void setSession(Session session) {
        String json = new Gson().toJson(session, Session.class);
        // Must stay on putPreference, because getSession reads through getPreference.
        putPreference("taoui_session_bean", json);
    }

    /**
     * 设置弹窗列表
     */
    public void setPopupsList(List<PopupsBean> list) {
        // Writes the appuid-scoped key that getPopupsList reads, with the same PopupsTypeToken
        // type.
        SPUtils.put(ImageLoader.getContext(), "taoui_pop_bean_list" + getInstance().getHeaderBean().getAppuid(), new Gson().toJson(list, new PopupsTypeToken(this).getType()));
    }

    /**
     * 设置登录手机号
     */
    public void setLoginPhone(String phone) {
        // The boolean from putString is dropped here.
        putString(KEY_LOGIN_PHONE, phone);
    }

    /**
     * 获取浮窗规则
     */
    public int getShowRuleLimitFloat(int type) {
        // The key is prefix, then type, then appuid, with nothing between them; for example, type
        // 2 and appuid u1 give taoui_show_rule_limit_float2u1. An unset rule reads as 0.
        return (int) SPUtils.get(ImageLoader.getContext(), "taoui_show_rule_limit_float" + type + getInstance().getHeaderBean().getAppuid(), 0);
    }

    /**
     * 设置是否切换网格, 根据关键字保存
     *
     * @param indexChangeGird 是否切换
     */
    public void setIndexChangeGird(String keyWord, boolean indexChangeGird) {
        // Pairs with isIndexChangeGird, which uses the same keyword-suffixed key.
        SPUtils.put(ImageLoader.getContext(), "taoui_index_change_gird" + keyWord, indexChangeGird);
    }

    /**
     * 设置已拒绝通讯录权限
     */
    public void setDeniedContactsPermission(int count) {
        // The count is stored as its decimal text, so hasDeniedContactsPermission sees it as set
        // only when the count is 1.
        putString(KEY_DENIED_CONTACTS_PERMISSION, String.valueOf(count));
    }

    /**
     * 设置tabs数据
     */

    public void setFloatsList2(List<StartBean.TabBar> list) {
        // Writes the tab-bar list under KEY_MAIN_TABS_DATA, using the TabBarListToken type that
        // getMainTabs parses with. The floats list is not touched.
        SPUtils.put(ImageLoader.getContext(), KEY_MAIN_TABS_DATA, new Gson().toJson(list, new TabBarListToken(this).getType()));
    }

    /**
     * 设置浮窗规则
     */
    public void setShowRuleLimitFloat(int type, int startType) {
        // Uses the same prefix-type-appuid key scheme as getShowRuleLimitFloat.
        SPUtils.put(ImageLoader.getContext(), "taoui_show_rule_limit_float" + type + getInstance().getHeaderBean().getAppuid(), startType);
    }

    /**
     * 获取弹框规则
     */
    public int getShowRuleLimitPop(int type) {
        // Uses the pop counterpart of the float rule key. An unset rule reads as 0.
        return (int) SPUtils.get(ImageLoader.getContext(), "taoui_show_rule_limit_pop" + type + getInstance().getHeaderBean().getAppuid(), 0);
    }

    /**
     * 设置是否已淘宝授权
     */
    public void setHasTaobaoAuthorization(boolean has) {
        // Maps the flag to "1" or "0", the form hasTaobaoAuthorization compares against.
        putString(KEY_HAS_TAOBAO_AUTHORIZATION, has ? "1" : "0");
    }

    /**
     * 获取绑定用户数据
     */
    public UserInfoBean getBindUserInfo() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_BIND_USER_INFO, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, UserInfoBean.class);
        } else {
            return null;
        }
    }

    /**
     * 设置浮窗数据
     */
    public void setFloatsList(List<FloatsBean> list) {
        // Writes the appuid-scoped key that getFloatsList reads.
        SPUtils.put(ImageLoader.getContext(), "taoui_float_bean_list" + getInstance().getHeaderBean().getAppuid(), new Gson().toJson(list, new TypeToken<List<FloatsBean>>() {}.getType()));
    }

    /**
     * 设置弹框规则
     */
    public void setShowRuleLimitPop(int type, int startType) {
        // Writes the key that getShowRuleLimitPop reads.
        SPUtils.put(ImageLoader.getContext(), "taoui_show_rule_limit_pop" + type + getInstance().getHeaderBean().getAppuid(), startType);
    }

    /**
     * 获取绑定信息
     */
    public BindInfoBean getBindInfo() {
        String json = SPUtils.get(ImageLoader.getContext(), KEY_BIND_INFO, "").toString();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, BindInfoBean.class);
        } else {
            return null;
        }
    }

    /**
     * 设置推广配置
     */
    public void setPromotionRes(IndexBean.PromotionRes data) {
        // A null argument is written as the text null. getPromotionRes then passes its emptiness
        // check and Gson returns null.
        SPUtils.put(ImageLoader.getContext(), KEY_PROMOTION_RES, new Gson().toJson(data, new TypeToken<IndexBean.PromotionRes>() {}.getType()));
    }

    /**
     * 设置搜索配置
     */
    public void setSearchConfig(SearchConfigBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_SEARCH_CONFIG, new Gson().toJson(data, new TypeToken<SearchConfigBean>() {}.getType()));
    }

    /**
     * 设置slogan
     */
    public void setSloganBean(SloganBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_SLOGAN_BEAN, new Gson().toJson(data, new SloganTypeToken(this).getType()));
    }

    /**
     * 保存用户地址
     *
     * @param data 用户地址
     */
    public void setLocation(THT_Location data) {
        SPUtils.put(ImageLoader.getContext(), KEY_LOCATION, new Gson().toJson(data, new TypeToken<THT_Location>() {}.getType()));
    }

    /**
     * 设置用户被关联的信息
     */
    public void setUserBean(UserBean data) {
        // Must stay on putPreference, because getUserBean reads through getPreference.
        String json = new Gson().toJson(data, UserBean.class);
        putPreference("taoui_userBean", json);
    }

    /**
     * 设置用户信息
     */
    public void setUser(THT_User data) {
        SPUtils.put(ImageLoader.getContext(), KEY_USER_INFO, new Gson().toJson(data, new TypeToken<THT_User>() {}.getType()));
    }

    /**
     * 保存手机信息
     *
     * @param data 手机信息
     */
    public void setPhoneInfo(CallInfoBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_PHONE_INFO_DATA, new Gson().toJson(data, new TypeToken<CallInfoBean>() {}.getType()));
    }

    /**
     * 设置剪切板
     */
    public void setClipSearchBean(ClipBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_CLIP_SEARCH_BEAN, new Gson().toJson(data, new TypeToken<ClipBean>() {}.getType()));
    }

    /**
     * 设置header信息
     */
    public void setHeaderBean(HeaderBean header) {
        String json = new Gson().toJson(header, HeaderBean.class);
        // Must stay on putPreference, because getHeaderBean reads through getPreference. The
        // appuid-keyed entries depend on this value.
        putPreference("taoui_header_bean", json);
    }

    public UserDataManager() {
        // Hands the context from ImageLoader to the superclass, so that context must be available
        // before getInstance is first called.
        super(ImageLoader.getContext());
    }

    /**
     * 设置绑定信息
     */
    public void setBindInfo(BindInfoBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_BIND_INFO, new Gson().toJson(data, new TypeToken<BindInfoBean>() {}.getType()));
    }

    /**
     * 设置绑定用户数据
     */
    public void setBindUserInfo(UserInfoBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_BIND_USER_INFO, new Gson().toJson(data, new TypeToken<UserInfoBean>() {}.getType()));
    }

    /**
     * 设置个人中心
     */
    public void setUserCenterBean(UserCenterBean data) {
        SPUtils.put(ImageLoader.getContext(), KEY_USER_CENTER_DATA, new Gson().toJson(data, new UserCenterTypeToken(this).getType()));
    }

    /**
     * 设置视频列表步骤
     *
     * @param bean 数据
     */
    public void setVideoActionBean(VideoActionBean bean) {
        SPUtils.put(ImageLoader.getContext(), KEY_VIDEO_ACTION_DATA, new Gson().toJson(bean, new TypeToken<VideoActionBean>() {}.getType()));
    }

    /**
     * 保存缓存String值
     *
     * @param name  Key
     * @param value Value
     * @return 成功与否
     */
    public boolean putString(String name, String value) {
        // Unlike SPUtils.put, which most setters use, put2 returns a boolean that is passed
        // straight back to the caller.
        return SPUtils.put2(ImageLoader.getContext(), name, value);
    }

    public boolean putStringList(List<String> value, String key) {
        // The parameters come as value then key, the reverse of putString. The list is serialized
        // with the same StringListTypeToken2 type the list setters use.
        return SPUtils.put2(ImageLoader.getContext(), key, new Gson().toJson(value, new StringListTypeToken2(this).getType()));
    }

    public static UserDataManager getInstance() {
        // The JVM initializes Holder on this first call, so the single instance is created lazily
        // and only once, even with concurrent callers.
        return UserDataManager.Holder.get();
    }

    private static class Holder {
        public static final UserDataManager INSTANCE = new UserDataManager();

        public static UserDataManager get() {
            return INSTANCE;
        }
    }
}
