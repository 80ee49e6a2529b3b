/*
 * Declares HTTP endpoints as a Retrofit interface, each method mapping one GET or POST to an rx
 * Observable of a typed reply. Most replies are wrapped in CommBean; the sounds calls use
 * CommSoundBean or BannerAllBean, and uploadFile and getBusinessToken return RawResponse. Read
 * calls take their parameters from a caller-built QueryMap, and write calls take a ready-made
 * RequestBody, so the caller does all body serialization. Every method except those two carries a
 * fixed urlname header set to one of taohuitao, sounds, sdp, TaoBaoH5Api or FullGetUrl. The
 * methods are independent of each other and impose no call order, though many login and profile
 * calls share the THT_User reply type.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.AboutBean;
import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.BcollegeListBean;
import com.evlaza.library_comres.bean.CheckMinutesBean;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.DecodeBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.ShareInfoBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;
import com.evlaza.library_comres.bean.GoodsListBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.evlaza.library_comres.bean.MaterialCategoryBean;
import com.evlaza.library_comres.bean.MaterialInfoBean;
import com.evlaza.library_comres.bean.MaterialListBean;
import com.evlaza.library_comres.bean.MergeInfoBean;
import com.evlaza.library_comres.bean.NavigationBean;
import com.evlaza.library_comres.bean.PromotionBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.UpdateBean;
import com.evlaza.library_comres.bean.action.ActionListBean;
import com.evlaza.library_comres.bean.action.VideoActionBean;
import com.evlaza.library_comres.bean.balance.BalanceGoodsBean;
import com.evlaza.library_comres.bean.balance.BalanceTljBean;
import com.evlaza.library_comres.bean.call.CallBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansHomeBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;
import com.evlaza.library_comres.bean.fenxiao.GuiderHomeBean;
import com.evlaza.library_comres.bean.fenxiao.HhrActivityBean;
import com.evlaza.library_comres.bean.fenxiao.ProfitHomeBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.bean.integral.ExchangeCouponBean;
import com.evlaza.library_comres.bean.jd.JDHomeBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;
import com.evlaza.library_comres.bean.login.AgreementBean;
import com.evlaza.library_comres.bean.login.LoginTbBean;
import com.evlaza.library_comres.bean.message.MessageHomeBean;
import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.bean.message.MessageSetBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.message.StartInfoBean;
import com.evlaza.library_comres.bean.oifiui.BabyAllBean;
import com.evlaza.library_comres.bean.oifiui.BabyDetailBean;
import com.evlaza.library_comres.bean.oifiui.BabyPsBean;
import com.evlaza.library_comres.bean.oifiui.BannerAllBean;
import com.evlaza.library_comres.bean.oifiui.CommSoundBean;
import com.evlaza.library_comres.bean.oifiui.OifiuiBannerBean;
import com.evlaza.library_comres.bean.oifiui.SoundHomeBean;
import com.evlaza.library_comres.bean.oifiui.TipsBean;
import com.evlaza.library_comres.bean.order.FindOrderIndexBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;
import com.evlaza.library_comres.bean.pdd.PddHomeBean;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;
import com.evlaza.library_comres.bean.red.RedPackageBean;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchAssBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;
import com.evlaza.library_comres.bean.user.TbAuthBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.bean.withdraw.FinanceListBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.evlaza.library_comres.utils.Different;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;
import okhttp3.RequestBody;

public interface ApiService {

    /**
     * The reply has the same WithdrawIndexBean type that applyWithdraw and bindPayAccount return,
     * so code that handles this read can handle those write replies too. As with every method
     * here, the Observable is cold: no request is sent until something subscribes, and each new
     * subscription sends a new request.
     */
    @GET("/withdraw/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<WithdrawIndexBean>> getWithdrawHome();

    /**
     * The RequestBody is sent exactly as given, with no converter applied, so the caller chooses
     * its content type and encoding. The reply is the THT_User type that the login calls,
     * setNickname, setPassword, setInvitationCode, completeWxUser and logout also return.
     * mergeUserInfo is a separate path that returns MergeInfoBean instead.
     */
    @POST("/user/merge")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<THT_User>> mergeUser(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter holding the string form of its value; for
     * example, a key page with Integer 2 is sent as page=2. Retrofit throws
     * IllegalArgumentException when the request is built if the map, a key or a value is null.
     * updateFansRemark replies with this same FansBean type.
     */
    @GET("/fans/info")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<FansBean>> getFansInfo(@QueryMap Map<String, Object> params);

    /**
     * The method takes no parameters, so the request carries only the fixed headers. upgradeVip
     * posts to a different path but is declared to return the same VipHomeBean.
     */
    @GET("/vip/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<VipHomeBean>> getVipHome();

    /**
     * This is one of the sign-in POSTs, together with loginApp, loginWx, loginByCellphoneCode and
     * loginByCellphonePassword, and all of them resolve to THT_User. They differ only in their
     * path and in what the caller puts into the body. loginTb is separate and returns LoginTbBean.
     */
    @POST("/login/cellphonequick")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<THT_User>> loginByCellphoneQuick(@Body RequestBody body);

    /**
     * The item-detail calls getSuningItem, getAmountItem, getJdItem, getTbItem, getVopItem,
     * getIntegralItem, getItem and getPddItem all map to GoodsDetailBean. Code that parses one of
     * these replies can parse the others, and a change to that type affects all eight.
     */
    @GET("/suning/item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getSuningItem(@QueryMap Map<String, Object> params);

    /**
     * /pdd/subhome yields PddHomeBean, while /pdd/home, read by getPddRule, yields PddRuleBean.
     * /jd/subhome and /jd/home split the same way into JDHomeBean and JDRuleBean. The vop and
     * suning subhome paths also return JDHomeBean, and their rules paths return JDRuleBean.
     */
    @GET("/pdd/subhome")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<PddHomeBean>> getPddHome();

    @GET("/activity/index")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<PromotionBean>> getActivityIndex(@QueryMap Map<String, Object> paramMap);

    /**
     * This method reads /pdd/home and declares its reply as PddRuleBean. It is the counterpart of
     * getPddHome above, which reads the subhome path.
     */
    @GET("/pdd/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<PddRuleBean>> getPddRule();

    //获取广告信息
    @GET("/ad")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ADsBean>> getAds(@QueryMap Map<String, Object> map);

    //获取首页广告等信息
    @GET("door")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<IndexBean>> getIndexDoor();

    //获取首页推荐商品等信息
    @GET("home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<IndexSecondBean>> getIndexSecond(@QueryMap Map<String, Object> map);

    //合伙人活动通知
    @Headers({"urlname:taohuitao"})
    @GET("/vip/activitypartner")
    Observable<CommBean<HhrActivityBean>> getHhrActivity();

    //获取专题商品
    @GET("special_items")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SpecialBean>> getSpecialItems(@QueryMap Map<String, Object> map);

    //获取通话初始信息
    @GET("/call/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<CallInfoBean>> getCallHome();


    /**
     * 获取在线课程视频url
     */
    @GET("/course/video")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<VideoActionBean>> getVideoCourse(@QueryMap Map<String, Object> map);

    //获取通知消息设置
    @GET("/push/setting")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MessageListBean>> getPushSetting();

    /**
     * The sounds urlname value and a relative path are used here, so the request lands under the
     * base URL's path. The reply is not a CommBean: BannerAllBean wraps a List of OifiuiBannerBean
     * directly. Retrofit passes this full generic return type to its converter, so the element
     * type declared here decides how each list item is parsed.
     */
    @GET("advertising/api/ad-list")
    @Headers("urlname:sounds")
    Observable<BannerAllBean<List<OifiuiBannerBean>>> getOifiuiBanners(@QueryMap Map<String, Object> map);

    //获取热门搜索信息
    @GET("/search/hot")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<HotSearchBean>> getHotSearch();

    //获取均衡消费商品详情
    @GET("/amountitem")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getAmountItem(@QueryMap Map<String, Object> map);

    //获取内容分类列表
    @Headers({"urlname:taohuitao"})
    @GET("/material/category")
    Observable<CommBean<MaterialCategoryBean>> getMaterialCategory();

    /**
     * Which history entries come back depends only on the entries the caller puts in paramMap. An
     * empty map sends the bare path with no query string.
     */
    @GET("/withdraw/applylist")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<WithdrawHistoryBean>> getWithdrawHistory(@QueryMap Map<String, Object> paramMap);

    //获取消息提醒信息
    @GET("/message/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MessageHomeBean>> getMessageHome();

    //获取bcollege文章列表
    @GET("/bcollege/article")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<BcollegeListBean>> getBcollegeArticles(@QueryMap Map<String, Object> paramMap);

    /**
     * 获取京东规则
     */
    @GET("/jd/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<JDRuleBean>> getJdRule();

    //获取淘宝商品描述
    @Headers({"urlname:TaoBaoH5Api"})
    @GET("h5/mtop.taobao.detail.getdesc/6.0/")
    Observable<CommBean<TBDescBean>> getTbDescription(@QueryMap Map<String, Object> paramMap);


    //获取分享邀请信息
    @GET("/share/distribution")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ShareInviteBean>> getShareDistribution();

    //获取内容列表
    @GET("/material/list")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MaterialListBean>> getMaterialList(@QueryMap Map<String, Object> paramMap);

    /**
     * getVipGuider returns the same TutorListBean, from /vip/getguider, while getGuider reads
     * /fans/guider and returns GuiderHomeBean instead. The line comment between the annotations
     * and the method signature has no effect on how Retrofit parses the method.
     */
    @GET("/fans/recommandguider")
    @Headers({"urlname:taohuitao"})
    //获取用户导师信息
    Observable<CommBean<TutorListBean>> getRecommendedGuiders();

    //获取淘宝授权地址
    @GET("/login/tbauthurl")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<TbAuthBean>> getTbAuthUrl(@QueryMap Map<String, Object> params);

    //获取启动SDK配置
    @GET("/start/sdk")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<StartInfoBean>> getStartSdk();

    /**
     * 获取搜索粉丝信息
     */
    @GET("/fans/search")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<FansListBean>> searchFans(@QueryMap Map<String, Object> params);

    //京东规则
    @GET("/vop/rules")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<JDRuleBean>> getVopRules();

    //获取消息列表
    @Headers({"urlname:taohuitao"})
    @GET("/message/list")
    Observable<CommBean<MessageListBean>> getMessageList(@QueryMap Map<String, Object> params);

    /**
     * 获取协议信息
     */
    @Headers({"urlname:taohuitao"})
    @GET("/login/item")
    Observable<CommBean<AgreementBean>> getAgreement();

    /**
     * 获取声音助手提示配置
     */
    @GET("operation/app/sdkRabbitConfig")
    @Headers({"urlname:sounds"})
    Observable<CommBean<TipsBean>> getSoundRabbitConfig(@QueryMap Map<String, Object> params);

    //注销操作
    @POST("/user/logoff")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<DecodeBean>> logOff();


    //获取京东详情
    @GET("jd_item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getJdItem(@QueryMap Map<String, Object> map);

    //获取快速购买首页
    @GET("/fastbuy/index")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SpecialFloorBean>> getFastbuyIndex(@QueryMap Map<String, Object> paramMap);

    //获取流水列表
    @GET("/finance/log")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<FinanceListBean>> getFinanceLog(@QueryMap Map<String, Object> paramMap);

    //获取内容详情
    @GET("/material/info")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MaterialInfoBean>> getMaterialInfo(@QueryMap Map<String, Object> paramMap);

    //获取淘宝商品详情
    @GET("tbitem")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getTbItem(@QueryMap Map<String, Object> params);


    //获取启动信息
    @GET("start")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<StartBean>> getStart();

    @POST("upload")
    @Headers({"cookie: cookiedasdasd",
            "Cache-Control: max-age=640000"})
    Observable<RawResponse> uploadFile(@Query("code") int code, @Query("name") String name, @Query("age") int age);

    //登录
    @POST("/login/app")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<THT_User>> loginApp(@Body RequestBody params);

    //获取宝贝活动详情
    @GET("operation/app/event/{evenId}")
    @Headers({"urlname:sounds"})
    Observable<CommSoundBean<BabyDetailBean>> getBabyEvent(@Path("evenId") String evenId);


    //统计cpm图
    @Headers({"urlname:sdp"})
    @POST("action/cpm")
    Observable<CommBean<String>> postActionCpm(@Header("X-Api-Key") String key, @Header("Accept") String acceptHeader, @Body RequestBody postBody);


    /**
     * 获取订单首页信息
     */
    @GET("/user/findorderhome")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<FindOrderIndexBean>> getFindOrderHome(@QueryMap Map<String, Object> map);

    //获取消息简单信息
    @GET("/message/simple")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MessageSimpleBean>> getMessageSimple();

    /**
     * 兑换积分商品
     */
    @Headers({"urlname:taohuitao"})
    @POST("integral/exchange")
    Observable<CommBean<ExchangeCouponBean>> exchangeIntegral(@Body RequestBody body);

    //统计cpc图
    @Headers({"urlname:sdp"})
    @POST("action/cpc")
    Observable<CommBean<String>> postActionCpc(@Header("X-Api-Key") String key, @Header("Accept") String acceptHeader, @Body RequestBody postBody);

    /**
     * 获取粉丝界面
     */
    @GET("/fans/list")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<FansListBean>> getFansList(@QueryMap Map<String, Object> params);

    /**
     * 获取任务列表
     */
    @GET("/task/list")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ActionListBean>> getTaskList();

    /**
     * 设置邀请码
     */
    @Headers({"urlname:taohuitao"})
    @POST("/user/setinvitationcode")
    Observable<CommBean<THT_User>> setInvitationCode(@Body RequestBody body);

    //获取搜索联想接口
    @GET("/search/assoc")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SearchAssBean>> getSearchAssoc(@QueryMap Map<String, Object> params);


    /**
     * 通话预检查
     */
    @GET("/call/checkminutes")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<CheckMinutesBean>> getCallCheckMinutes();

    //解析分享内容
    @Headers({"urlname:taohuitao"})
    @POST("/share/decode")
    Observable<CommBean<DecodeBean>> decodeShare(@Body RequestBody body);


    /**
     * 获取均衡消费列表
     */
    @GET("/special/amountitems")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<BalanceGoodsBean>> getBalanceGoods(@QueryMap Map<String, Object> map);


    /**
     * 获取我页面信息
     */
    @GET("/user/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<UserCenterBean>> getUserHome();

    /**
     * 兑换均衡消费商品
     */
    @Headers({"urlname:taohuitao"})
    @POST("/item/amountexchange")
    Observable<CommBean<BalanceTljBean>> exchangeAmountItem(@Body RequestBody body);

    /**
     * 获取京东联盟商品详情
     */
    @GET("/vop/item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getVopItem(@QueryMap Map<String, Object> paramMap);

    /**
     * 获取京东联盟初始化
     */
    @GET("/vop/subhome")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<JDHomeBean>> getVopHome();

    //验证码登录
    @Headers({"urlname:taohuitao"})
    @POST("/login/cellphonecode")
    Observable<CommBean<THT_User>> loginByCellphoneCode(@Body RequestBody body);

    //获取首页专题
    @Headers({"urlname:taohuitao"})
    @GET("home_specials")
    Observable<CommBean<SpecialBean>> getHomeSpecials(@QueryMap Map<String, Object> paramMap);

    /**
     * This call reads the fans home data with no parameters. getFansList, searchFans and
     * getFansInfo each take a QueryMap, and the first two of them share FansListBean.
     */
    @Headers({"urlname:taohuitao"})
    @GET("/fans/home")
    Observable<CommBean<FansHomeBean>> getFansHome();

    //微信登陆
    @Headers({"urlname:taohuitao"})
    @POST("/login/wx")
    Observable<CommBean<THT_User>> loginWx(@Body RequestBody params);

    /**
     * 获取宝贝寻宝路径
     */
    @GET("operation/app/treasurePath")
    @Headers({"urlname:sounds"})
    Observable<CommSoundBean<BabyPsBean>> getBabyTreasurePath(@QueryMap Map<String, Object> paramMap);


    /**
     * 获取用户版本更新信息
     */
    @GET("/version")
    @Headers({"urlname:taohuitao"})
    @Different
    Observable<CommBean<UpdateBean>> getVersion();

    /**
     * 获取苏宁规则
     */
    @Headers({"urlname:taohuitao"})
    @GET("/suning/rules")
    Observable<CommBean<JDRuleBean>> getSuningRules();

    /**
     * 验证手机验证码
     */
    @Headers({"urlname:taohuitao"})
    @POST("/verify/phone")
    Observable<CommBean<AppUser>> verifyPhone(@Body RequestBody body);

    /**
     * 获取快速购买列表
     */
    @GET("/fastbuy/items")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SpecialBean>> getFastbuyItems(@QueryMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @GET("/user/userinfo")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<UserInfoBean>> getUserInfo();

    @Headers({"urlname:taohuitao"})
    @POST("/sign/alarm")
    Observable<CommBean<MessageSimpleBean>> setSignAlarm(@Body RequestBody body);


    /**
     * 获取商品详情
     */
    @GET("integral/item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getIntegralItem(@QueryMap Map<String, Object> paramMap);

    //获取京东首页信息
    @Headers({"urlname:taohuitao"})
    @GET("/jd/subhome")
    Observable<CommBean<JDHomeBean>> getJdHome();

    //设置昵称
    @Headers({"urlname:taohuitao"})
    @POST("/user/setnick")
    Observable<CommBean<THT_User>> setNickname(@Body RequestBody body);


    //获取有多个内容的内容列表
    @Headers({"urlname:taohuitao"})
    @GET("/special_floors")
    Observable<CommBean<SpecialFloorBean>> getSpecialFloors(@QueryMap Map<String, Object> paramMap);

    //获取消息设置
    @GET("/message/setting")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MessageSetBean>> getMessageSetting();

    //注册时设置密码
    @Headers({"urlname:taohuitao"})
    @POST("/password/setpwd")
    Observable<CommBean<THT_User>> setPassword(@Body RequestBody body);

    //获取分享权益信息
    @GET("/share/info")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ShareInfoBean>> getShareInfo(@QueryMap Map<String, Object> params);

    //获取提现帐号信息
    @GET("/withdraw/payaccount")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<WithdrawAccounBean>> getWithdrawAccount();

    //微信登陆,合并信息
    @POST("/user/mergeinfo")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MergeInfoBean>> mergeUserInfo(@Body RequestBody body);

    //获取返利订单信息
    @GET("/user/rebateorder")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SubsidyOrderListBean>> getRebateOrders(@QueryMap Map<String, Object> paramMap);


    //获取搜索信息
    @GET("/search/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SearchInfoBean>> getSearchHome();

    //升级会员
    @POST("/vip/upgrade")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<VipHomeBean>> upgradeVip(@Body RequestBody body);


    //获取积分商品列表
    @GET("/integral/itemlist")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SpecialBean>> getIntegralItemList(@QueryMap Map<String, Object> paramMap);

    //获取苏宁商品信息
    @GET("/suning/subhome")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<JDHomeBean>> getSuningHome();


    //设置和获取通知的接口
    @POST("/message/setfanpush")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<MessageSetBean>> setFanPush(@Body RequestBody params);

    //获取商品详情
    @GET("item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getItem(@QueryMap Map<String, Object> params);

    //获取是否有绑定信息
    @GET("/user/bindinfo")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<BindInfoBean>> getBindInfo();

    //抢红包
    @Headers({"urlname:taohuitao"})
    @POST("/activity/packet")
    Observable<CommBean<RedPackageBean>> openRedPacket(@Body RequestBody body);

    //获取拼多多商品详情
    @GET("pdd_item")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GoodsDetailBean>> getPddItem(@QueryMap Map<String, Object> params);

    //获取收益信息
    @GET("/profit/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ProfitHomeBean>> getProfitHome();


    //登录淘宝
    @POST("login_tb")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<LoginTbBean>> loginTb(@Body RequestBody params);

    //获取猜你喜欢商品
    @GET("/search/guesslike")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SearchResultBean>> getGuessLike(@QueryMap Map<String, Object> params);

    //获取签到页面信息
    @GET("/sign/home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SignIndexBean>> getSignHome();

    //申请提现
    @POST("/withdraw/apply")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<WithdrawIndexBean>> applyWithdraw(@Body RequestBody body);

    /**
     * 获取已存在的token
     */
    @POST("wd/business/business!getExistToken.json")
    Observable<RawResponse> getBusinessToken(@QueryMap Map<String, Object> map);

    /**
     * 获取导师信息
     */
    @GET("/fans/guider")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<GuiderHomeBean>> getGuider();

    //密码登录
    @Headers({"urlname:taohuitao"})
    @POST("/login/cellphonepwd")
    Observable<CommBean<THT_User>> loginByCellphonePassword(@Body RequestBody body);

    /**
     * 获取单个bcollege文章信息
     */
    @GET("/bcollege/articleinfo")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<BcollegeListBean.Bcollege>> getBcollegeArticleInfo(@QueryMap Map<String, Object> paramMap);

    /**
     * 获取声音助手首页信息
     */
    @GET("sound_home")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SoundHomeBean>> getSoundHome();

    //设置收益通知
    @Headers({"urlname:taohuitao"})
    @POST("/message/setprofitpush")
    Observable<CommBean<MessageSetBean>> setProfitPush(@Body RequestBody params);

    //获取搜索信息接口
    @GET("/search/list")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SearchResultBean>> searchList(@QueryMap Map<String, Object> params);

    //签到
    @Headers({"urlname:taohuitao"})
    @POST("/sign/sign")
    Observable<CommBean<SignOkBean>> signIn();

    //绑定提现帐号
    @Headers({"urlname:taohuitao"})
    @POST("/user/bindpayaccount")
    Observable<CommBean<WithdrawIndexBean>> bindPayAccount(@Body RequestBody body);

    //获取搜索信息接口
    @GET("/search/keyword")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SearchResultBean>> getSearchKeyword(@QueryMap Map<String, Object> params);

    //专题精选
    @GET("item/recommend")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SpecialBean>> getRecommendedItems();

    /**
     * 通话接口 生成双方通话号码
     */
    @POST("/call/call")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<CallBean>> makeCall(@Body RequestBody body);

    //获取淘宝商品详情
    @Headers({"urlname:FullGetUrl"})
    @GET("h5/mtop.taobao.detail.getdesc/6.0/")
    Observable<CommBean<TbGoodDetailBean>> getTbGoodDetail(@QueryMap Map<String, Object> paramMap);

    /**
     * 获取VIP导师信息
     */
    @GET("/vip/getguider")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<TutorListBean>> getVipGuider();

    //兑换均衡消费活动
    @Headers({"urlname:taohuitao"})
    @POST("/activity/exchange")
    Observable<CommBean<BalanceTljBean>> exchangeActivity(@Body RequestBody body);

    //  首页[新人/老客/天天特价]获取商品
    @Headers({"urlname:taohuitao"})
    @GET("/activity/items")
    Observable<CommBean<GoodsListBean>> getActivityItems(@QueryMap Map<String, Object> map);

    /**
     * 获取移动端导航分类以及修饰信息
     */
    @GET("/supernav/category")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<NavigationBean>> getNavigationCategory();

    /**
     * 为我找单
     */
    @POST("/user/findorder")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SubsidyOrderListBean>> findOrder(@Body RequestBody body);

    //获取声音助手专题
    @Headers({"urlname:taohuitao"})
    @GET("sound_specials")
    Observable<CommBean<SpecialBean>> getSoundSpecials(@QueryMap Map<String, Object> paramMap);

    //退出登录
    @Headers({"urlname:taohuitao"})
    @POST("/login/logout")
    Observable<CommBean<THT_User>> logout();

    //上报事件
    @Headers({"urlname:taohuitao"})
    @POST("event")
    Observable<CommBean<EventAllBean>> postEvent(@Body RequestBody params);

    //获取bcollege列表
    @GET("/bcollege/list")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<BcollegeListBean>> getBcollegeList(@QueryMap Map<String, Object> paramMap);

    //获取签到信息
    @GET("/sign/info")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<SignInfoBean>> getSignInfo();

    //完善微信用户信息
    @POST("/user/completewx")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<THT_User>> completeWxUser(@Body RequestBody body);

    /**
     * 获取宝贝活动列表
     */
    @GET("operation/app/event")
    @Headers({"urlname:sounds"})
    Observable<CommSoundBean<BabyAllBean>> getBabyEvents(@QueryMap Map<String, Object> paramMap);

    //获取关于我们信息
    @GET("/aboutus")
    @Headers({"urlname:taohuitao"})
    @Different
    Observable<CommBean<AboutBean>> getAboutUs();


    //设置粉丝备注
    @Headers({"urlname:taohuitao"})
    @POST("/fans/remark")
    Observable<CommBean<FansBean>> updateFansRemark(@Body RequestBody body);

    //获取分享信息
    @GET("shareinfo")
    @Headers({"urlname:taohuitao"})
    Observable<CommBean<ShareBean>> getShareSummary(@QueryMap Map<String, Object> params);


}
