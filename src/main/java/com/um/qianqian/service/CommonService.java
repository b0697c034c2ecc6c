/*
 * Declares the app's HTTP API as one Retrofit interface. Each method describes a single request to
 * an absolute URL on one of several hosts: its verb, its encoding and how its arguments become a
 * JSON body, form fields, multipart parts or query parameters. Every method returns an RxJava
 * Observable. The request is sent when the Observable is subscribed, and the response is parsed
 * into the declared bean. The interface holds no state, and nothing here orders the calls. Several
 * URLs are declared more than once with different arguments or result beans, so callers pick the
 * overload whose bean matches the payload they read.
 */
package com.um.qianqian.service;

import com.um.qianqian.bean.ActiveListBean;
import com.um.qianqian.bean.AllCommentBean;
import com.um.qianqian.bean.BXShuoMingTextBean;
import com.um.qianqian.bean.BackGroundListBean;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaoXiangBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.BindThirdLoginEntity;
import com.um.qianqian.bean.BoxExchangeBean;
import com.um.qianqian.bean.BoxOpenRecordBean;
import com.um.qianqian.bean.CPDetailsBean;
import com.um.qianqian.bean.ChaMoneyBean;
import com.um.qianqian.bean.ChoiceCouponBean;
import com.um.qianqian.bean.CodeBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.DjkPayBean;
import com.um.qianqian.bean.DjlbBean;
import com.um.qianqian.bean.DressTypeBean;
import com.um.qianqian.bean.DynamicDetailsBean;
import com.um.qianqian.bean.FaBudtBean;
import com.um.qianqian.bean.FmPmBean;
import com.um.qianqian.bean.FriendsNumBean;
import com.um.qianqian.bean.GameListBean;
import com.um.qianqian.bean.GameQuFuBean;
import com.um.qianqian.bean.GameUpdateBEan;
import com.um.qianqian.bean.GetUserCardInfoBean;
import com.um.qianqian.bean.GetmyroomBean;
import com.um.qianqian.bean.GoodsList;
import com.um.qianqian.bean.GroupListBean;
import com.um.qianqian.bean.GuanFangLianXiBean;
import com.um.qianqian.bean.GuildsBean;
import com.um.qianqian.bean.HotBean;
import com.um.qianqian.bean.HuaTiBean;
import com.um.qianqian.bean.IncomeSumBean;
import com.um.qianqian.bean.InitInfoBean;
import com.um.qianqian.bean.InviteCodeBean;
import com.um.qianqian.bean.InviteConfigBean;
import com.um.qianqian.bean.InviteLogBean;
import com.um.qianqian.bean.IsInRoomBean;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KzkBean;
import com.um.qianqian.bean.Login;
import com.um.qianqian.bean.LookCommentBean;
import com.um.qianqian.bean.MiLiSZJiLuBean;
import com.um.qianqian.bean.MineNewUserBean;
import com.um.qianqian.bean.MiniOfficBean;
import com.um.qianqian.bean.ModeOpenBean;
import com.um.qianqian.bean.MusicLibraryInfoBean;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.bean.MyCouponsBean;
import com.um.qianqian.bean.MyDengjiBean;
import com.um.qianqian.bean.MyGuildBean;
import com.um.qianqian.bean.MyPackBean;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.bean.NewMoneyBean;
import com.um.qianqian.bean.NewMyPersonalBean;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.bean.NewZfbBean;
import com.um.qianqian.bean.NotifyMessageBean;
import com.um.qianqian.bean.OffiMessageBean;
import com.um.qianqian.bean.OpenBoxBean;
import com.um.qianqian.bean.OpenTimeBean;
import com.um.qianqian.bean.OrderInfoBean;
import com.um.qianqian.bean.OtherBean;
import com.um.qianqian.bean.PayBean;
import com.um.qianqian.bean.PrivateBean;
import com.um.qianqian.bean.RangRoomBean;
import com.um.qianqian.bean.Rank;
import com.um.qianqian.bean.RankExplainBean;
import com.um.qianqian.bean.RecommendLabelBean;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.RoomIsBean;
import com.um.qianqian.bean.RoomLinkBean;
import com.um.qianqian.bean.RoomLinkEntity;
import com.um.qianqian.bean.RoomRankBean;
import com.um.qianqian.bean.RoomRewardOneBean;
import com.um.qianqian.bean.RoomlaheiBean;
import com.um.qianqian.bean.SearchLabelBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.SensitiveBean;
import com.um.qianqian.bean.ShareRoomEntity;
import com.um.qianqian.bean.SkillInfoBean;
import com.um.qianqian.bean.SquareAttentionBean;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.bean.TopicBean;
import com.um.qianqian.bean.TopicDynamicBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.bean.TypeZb;
import com.um.qianqian.bean.UnreadBean;
import com.um.qianqian.bean.UpdatesAppBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.UserChatValidBean;
import com.um.qianqian.bean.UserFriend;
import com.um.qianqian.bean.UserlabelsBean;
import com.um.qianqian.bean.VipBean;
import com.um.qianqian.bean.VisitorBean;
import com.um.qianqian.bean.WxPayOrderBean;
import com.um.qianqian.bean.Wxmodel;
import com.um.qianqian.bean.XdzbBean;
import com.um.qianqian.bean.XuYaoMiZuanBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.bean.dashen.ConfirmOrderSkillBean;
import com.um.qianqian.bean.dashen.DaShenZhuanShuBean;
import com.um.qianqian.bean.dashen.DuanWeiBean;
import com.um.qianqian.bean.dashen.GodCenterBean;
import com.um.qianqian.bean.dashen.GoodsMiLiListBean;
import com.um.qianqian.bean.dashen.JieDanRiQiBean;
import com.um.qianqian.bean.dashen.JieDanSetBean;
import com.um.qianqian.bean.dashen.MainHomePageBean;
import com.um.qianqian.bean.dashen.MainHomePageSkillBean;
import com.um.qianqian.bean.dashen.MiLiIncomeBean;
import com.um.qianqian.bean.dashen.PaiDanCenterBean;
import com.um.qianqian.bean.dashen.ScreenPriceBean;
import com.um.qianqian.bean.fabu;
import com.um.qianqian.bean.family.FamilyApplyBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.NickNameBean;
import com.um.qianqian.bean.login.UploadImgBean;
import com.um.qianqian.bean.message.BlackListBean;
import com.um.qianqian.bean.message.MiniOfficeBean;
import com.um.qianqian.bean.order.Orderbean;
import com.um.qianqian.bean.task.ExchangeListBean;
import com.um.qianqian.bean.task.JBExchangeBean;
import com.um.qianqian.bean.task.NewbieTaskBean;
import com.um.qianqian.bean.task.SignInBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.bean.task.SigningBean;
import com.um.qianqian.bean.zb;
import com.um.qianqian.bean.zhuangbanBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    /**
     * Sends a multipart request to the token URL. loginByWXQQ and loginByPwd post to the same URL
     * with form encoding instead, so the server sees two kinds of body on one path. Each String
     * part goes through the converter registered for request bodies, which means its exact bytes
     * depend on that converter rather than on this declaration. A null mobile is left out of the
     * body rather than sent empty. The grant_type value is passed in by the caller and is not
     * fixed here.
     */
    @POST("https://gateway.example/qy-oauth/oauth/token")
    @Multipart
    Observable<LoginBean> loginByMyPhone(@Part("grant_type") String grantType,
                                         @Part("mobile") String mobile);

    /**
     * Form-encoded variant of the token request, carrying an openId and an accessToken next to the
     * caller's grant_type. Form fields whose value is null are skipped, so passing null for either
     * id sends a body without that key instead of an empty value. The body is
     * application/x-www-form-urlencoded, unlike the multipart body that loginByMyPhone sends to
     * the same URL.
     */
    @POST("https://gateway.example/qy-oauth/oauth/token")
    @FormUrlEncoded
    Observable<LoginBean> loginByWXQQ(@Field("grant_type") String grantType,
                                      @Field("openId") String openId,
                                      @Field("accessToken") String accessToken);

    /**
     * Password variant of the token request. deviceType is a primitive int, so it is always
     * written, including 0. deviceToken is a String and is dropped from the form when null. The
     * pass argument goes into the form body as given; nothing in this declaration transforms it,
     * so any hashing has to happen in the caller.
     */
    @POST("https://gateway.example/qy-oauth/oauth/token")
    @FormUrlEncoded
    Observable<LoginBean> loginByPwd(@Field("grant_type") String grantType,
                                     @Field("mobile") String mobile,
                                     @Field("pass") String pass,
                                     @Field("deviceType") int deviceType,
                                     @Field("deviceToken") String deviceToken
    );

    @POST("https://gateway.example/qy-oauth/user/login")
    Observable<LoginBean> loginByCode(@Body RequestBody body);

    /**
     * Registration sends up to sixteen form fields in one request. The Java parameter mobile is
     * written under the key phone. The three int fields, sex, deviceType and registerDeviceType,
     * are always present. Every String field that is null is omitted, so a phone-only registration
     * can pass null for accessToken, qqOpenId and openId, and those keys will not appear in the
     * body. The argument order must match this signature exactly, because many neighbouring
     * parameters share the String type and swapping two of them still compiles.
     */
    @POST("https://gateway.example/qy-oauth/user/registerLogin")
    @FormUrlEncoded
    Observable<LoginBean> register(@Field("phone") String mobile,
                                   @Field("nickName") String nickName,
                                   @Field("sex") int sex,
                                   @Field("birthday") String birthday,
                                   @Field("headImageUrl") String headImageUrl,
                                   @Field("userInviteCode") String userInviteCode,
                                   @Field("deviceType") int deviceType,
                                   @Field("deviceToken") String deviceToken,
                                   @Field("accessToken") String accessToken,
                                   @Field("qqOpenId") String qqOpenId,
                                   @Field("openId") String openId,
                                   @Field("registerDeviceType") int registerDeviceType,
                                   @Field("registerDeviceToken") String registerDeviceToken,
                                   @Field("oaid") String oaid,
                                   @Field("imei") String imei,
                                   @Field("androidId") String androidId
                                   );

    /**
     * Takes no arguments. Retrofit still sends a POST, but with an empty body, so the server has
     * to identify the caller from headers or other request context.
     */
    @POST("https://gateway.example/qy-member/common/app/initInfo")
    Observable<InitInfoBean> initInfo();

    /**
     * POST with an empty body. The name comes back inside a NickNameBean, and the caller reads it
     * from that bean.
     */
    @POST("https://gateway.example/qy-member/common/getRandomNickName")
    Observable<NickNameBean> getRandomNickName();

    @POST("https://gateway.example/qy-member/common/uploadFileTencentCos")
    @Multipart
    Observable<UploadImgBean> uploadFileTencentCos(@Part MultipartBody.Part file);

    /**
     * Returns the CodeBean from the login package, a different class from
     * com.um.qianqian.bean.CodeBean that bindPhone returns. Mixing up the two imports in a caller
     * is a compile-time type mismatch, not a runtime one. The body is a caller-built RequestBody,
     * even though the parameter is named phone.
     */
    @POST("https://gateway.example/qy-message/sms/sendCode")
    Observable<com.um.qianqian.bean.login.CodeBean> sendCode(@Body RequestBody phone);

    /**
     * The entity object is serialized by the converter registered for request bodies, unlike the
     * neighbouring methods that take raw RequestBody instances. Adding a field to
     * BindThirdLoginEntity therefore changes the JSON sent here without any change to this
     * declaration.
     */
    @POST("https://gateway.example/qy-member/user/bindThirdLogin")
    Observable<LoginBean> bindThirdLogin(@Body BindThirdLoginEntity body);

    //绑定手机号
    @Multipart
    @POST("https://gateway.example/qy-member/user/bindMobile")
    Observable<CodeBean> bindPhone(@Part("phone") String phone,
                                   @Part("code") String code,
                                   @Part("type") int type,
                                   @Part("grant_type") String grantType,
                                   @Part("openId") String openId);

    /**
     * Posts a caller-built body and parses only a BaseBean. Any outcome beyond what BaseBean holds
     * is not available to callers.
     */
    @POST("https://gateway.example/qy-member/user/logoff")
    Observable<BaseBean> logoff(@Body RequestBody logoff);

    /**
     * Posts a caller-built body but parses the reply as LoginBean rather than BaseBean, so the
     * reply must fit the same shape as a login response.
     */
    @POST("https://gateway.example/qy-member/user/cancelBind")
    Observable<LoginBean> cancelBind(@Body RequestBody cancelBind);

    /**
     * A GET, so both values travel in the query string. For example, phone "p" and type 2 give a
     * URL ending in ?phone=p&type=2. With a null phone, only ?type=2 is appended, because null
     * query values are skipped and the int type is always present. Like sendCode, it returns the
     * login-package CodeBean.
     */
    @GET("https://gateway.example/qy-message/sms/sendCodeByUser")
    Observable<com.um.qianqian.bean.login.CodeBean> sendCodeByUser(@Query("phone") String phone,@Query("type") int type);


    /**
     * The Java method is named sendCodeConfirm, but the request goes to the verifyCode path.
     * Search by path, not by method name, when tracing this call. The body is built by the caller,
     * and the reply is parsed only into BaseBean.
     */
    @POST("https://gateway.example/qy-member/user/verifyCode")
    Observable<BaseBean> sendCodeConfirm(@Body RequestBody code);


    /**
     * Posts a caller-built body to the forget-password path and reads back a BaseBean. All fields
     * are chosen by the caller, since nothing here names them.
     */
    @POST("https://gateway.example/qy-member/user/forgetPwdModifyPwd")
    Observable<BaseBean> forgetPwdModifyPwd(@Body RequestBody changepass);


    /**
     * Posts a caller-built body to the update-mobile path. Compare verifyUpdateUserPhoneCode
     * below, which sends its data as named form fields to a different host instead of as a
     * prebuilt body.
     */
    @POST("https://gateway.example/qy-member/user/updateMobileById")
    Observable<BaseBean> updateMobileById(@Body RequestBody bind);

    /**
     * Unlike the gateway endpoints around it, this one targets a separate host over plain http,
     * and it sends named form fields. userId, phone and code are all Strings, so any of them
     * passed as null is left out of the form entirely rather than sent blank.
     */
    @FormUrlEncoded
    @POST("http://play.example/play/PlayUserInfoController/verifyUpdateUserPhoneCode")
    Observable<BaseBean> verifyUpdateUserPhoneCode(@Field("userId") String userId,
                                                   @Field("phone") String phone,
                                                   @Field("code") String code);

    //检查版本更新
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/checkAppVer")
    Observable<UpdatesAppBean> checkAppVer(@Field("type") String type,
                                           @Field("versionNo") String versionNo);

    //首次调用接口接口
    @POST("https://gateway.example/qy-member/common/app/firstInit")
    Observable<BaseBean> firstInit(@Body RequestBody body);

    //资产-支付宝充值金额列表
    @POST("https://gateway.example/qy-capital/user-recharge/getRechargeConfig")
    Observable<NewPayBean> getRechargeConfig();

    //资产-支付宝下单
    @POST("https://gateway.example/qy-capital/user-recharge/recharge/crtOrder")
    Observable<NewZfbBean> crtOrder(@Body RequestBody token);

    //生成商品订单
    @POST("https://gateway.example/qy-capital/pay/generatorOrder")
    Observable<PayBean> generatorOrder(@Body RequestBody body);

    //支付宝支付
    @POST("https://gateway.example/qy-capital/pay/alipay")
    Observable<BaseBean> payAli(@Body RequestBody payali);

    //微信支付
    @POST("https://gateway.example/qy-capital/pay/wechat")
    Observable<WxPayOrderBean> payWechat(@Body RequestBody wechat);


    //用户余额查询全部货币类型
    @POST("https://gateway.example/qy-capital/userWallet/currency/detail")
    Observable<BaseBean> currencyDetail(@Body RequestBody currencyDetail);

    //用户钱包信息
    @POST("https://gateway.example/qy-capital/userWallet/api/my_wallet")
    Observable<NewMoneyBean> my_wallet();

    //资产-获取全部商品
    @POST("https://gateway.example/qy-capital/goods/page")
    Observable<BaseBean> getGoodsPage(@Body RequestBody goods);

    //按类型获取字典配置
    @POST("https://gateway.example/qy-room/dict/getByType")
    Observable<BaseBean> getByType(@Body RequestBody getByType);

    //按类型获取公共设置
    @POST("https://gateway.example/qy-room/dict/getByType")
    Observable<BaseBean> getByTypePublicSetting(@Body RequestBody getByType);

    //隐私政策
    @POST("https://gateway.example/qy-room/dict/getByType")
    Observable<PrivateBean> privacyPolicy(@Body RequestBody contents);

    //礼物列表
    @POST("https://gateway.example/qy-prop/api/gift_list")
    Observable<BaseBean> gift_list(@Body RequestBody gift_list);

    //购买礼物
    @POST("https://gateway.example/qy-prop/userGift/buyGift")
    Observable<BaseBean> buyGift(@Body RequestBody buyGift);

    //按类型获取礼物列表
    @POST("https://gateway.example/qy-prop/goods/giftListByType")
    Observable<BaseBean> giftListByType(@Body RequestBody giftListByType);

    //全部礼物
    @POST("https://gateway.example/qy-prop/userGift/allGift")
    Observable<BaseBean> allGift(@Body RequestBody allGift);

    //发送礼物  选择多人发送
    @POST("https://gateway.example/qy-prop/userGift/buyAndSendGiftByUsers")
    Observable<SendGiftByUsersBean> sendGiftByUsers(@Body RequestBody giftByUsers);

    //个人中心礼物墙

    @POST("https://gateway.example/qy-prop/userGift/giftWall")
    Observable<BaseBean> giftWall(@Body RequestBody giftWall);

    //礼物图鉴
    @POST("https://gateway.example/qy-prop/userGift/illustratedHandbook")
    Observable<BaseBean> illustratedHandbook(@Body RequestBody illustratedHandbook);

    //账务记录
    @POST("https://gateway.example/qy-prop/userGiftLog/getUserGiftLogByType")
    Observable<BaseBean> getUserGiftLogByType(@Body RequestBody getUserGiftLogByType);

    //发送生日礼物
    @POST("https://gateway.example/qy-prop/userGift/sendBirthdayGift")
    Observable<BaseBean> sendBirthdayGift();

    //商城
    @POST("https://gateway.example/qy-prop/userWares/shopItemList")
    Observable<BaseBean> shopItemList(@Body RequestBody shopItemList);

    /**
     * The request body is built by the caller and the result is read as a plain BaseBean. Any
     * purchase details the server returns must be pulled from BaseBean's generic fields, since no
     * dedicated bean is declared for this path.
     */
    @POST("https://gateway.example/qy-prop/userWares/buyWares")
    Observable<BaseBean> buyWares(@Body RequestBody buyWares);

    /**
     * Posts to the useWares path with a caller-built body. usingWares and cancelDress below share
     * the same userWares prefix, so the three calls differ only in path and in what the caller
     * puts in the body.
     */
    @POST("https://gateway.example/qy-prop/userWares/useWares")
    Observable<BaseBean> useWares(@Body RequestBody useWares);

    /**
     * Same prefix and body style as useWares, but a separate path. The reply is again a BaseBean,
     * and callers interpret its content themselves.
     */
    @POST("https://gateway.example/qy-prop/userWares/usingWares")
    Observable<BaseBean> usingWares(@Body RequestBody usingWares);

    /**
     * The method is named cancelDress, but the URL path is cancelUse. Callers searching for the
     * endpoint by either name should check this mapping.
     */
    @POST("https://gateway.example/qy-prop/userWares/cancelUse")
    Observable<BaseBean> cancelDress(@Body RequestBody cancelDress);

    /**
     * Lists from the cardList path with a caller-built body. The reply is a BaseBean, so the list
     * shape is decoded by the caller, not by a typed bean.
     */
    @POST("https://gateway.example/qy-prop/userWares/cardList")
    Observable<BaseBean> cardList(@Body RequestBody cardList);

    /**
     * Same pattern as cardList, against the dressList path. Pagination or filtering, if any, lives
     * in the body the caller builds.
     */
    @POST("https://gateway.example/qy-prop/userWares/dressList")
    Observable<BaseBean> dressList(@Body RequestBody dressList);

    /**
     * Unlike its neighbours, this one parses into a dedicated DressTypeBean. A change in the
     * server's response shape for this path therefore affects that bean's fields directly.
     */
    @POST("https://gateway.example/qy-prop/userWares/getDressTypeList")
    Observable<DressTypeBean> getDressTypeList(@Body RequestBody dressType);

    /**
     * The Java name is wares_limit_list, but the path is qualifiedList on the wares prefix, not
     * userWares. The call has no parameters, so it posts an empty body.
     */
    @POST("https://gateway.example/qy-prop/wares/qualifiedList")
    Observable<XdzbBean> wares_limit_list();

    //获取用户信息
    @POST("https://gateway.example/qy-member/api/user_card_info")
    Observable<GetUserCardInfoBean> getUserCardInfo();

    //意见反馈
    @POST("https://gateway.example/qy-member/api/feedback/insert")
    Observable<BaseBean> feedBack(@Body RequestBody feedback);

    //mini官方消息
    @POST("https://gateway.example/qy-message/api/official/message/mini_official")
    Observable<MiniOfficeBean> mini_official();

    //mini官方消息
    @FormUrlEncoded
    @POST("https://gateway.example/qy-message/api/official/message/mini_official")
    Observable<MiniOfficBean> mini_official(@Field("user_id") String userId);

    //未读消息
    @FormUrlEncoded
    @POST("https://gateway.example/qy-message/api/official/message/unreadMessage")
    Observable<UnreadBean> getUnreadMessage(@Field("user_id") String userId);

    //通知消息
    @POST("https://gateway.example/qy-message/api/notifyMsg")
    Observable<NotifyMessageBean> notifyMsg();

    //官方消息
    @POST("https://gateway.example/qy-message/api/official/message/official_message")
    Observable<BaseBean> officialMessage(@Body RequestBody body);

    //官方消息
    @FormUrlEncoded
    @POST("https://gateway.example/qy-message/api/official/message/official_message")
    Observable<OffiMessageBean> official_message(@Field("type") String type,
                                                 @Field("page") int page,
                                                 @Field("pageSize") int pageSize);

    //设置消息已读
    @POST("https://gateway.example/qy-message/api/official/message/setMessageRead")
    Observable<BaseBean> setMessageRead(@Body RequestBody setMessageRead);

    //获取房间背景列表
    @POST("https://gateway.example/qy-room/api/room/background/list")
    Observable<BackGroundListBean> background_list();

    //是否开启青少年模式
    @POST("https://gateway.example/qy-member/api/teenagerMode/isModeOpen")
    Observable<ModeOpenBean> isModeOpen();

    //青少年模式设置
    @POST("https://gateway.example/qy-member/api/teenagerMode/setMode")
    Observable<BaseBean> setMode(@Body RequestBody setMode);

    /**
     * Takes no arguments, so an empty POST body is sent. The call relies only on headers or other
     * request context to say whose setting is meant. Compare setMode just above, which carries a
     * body.
     */
    @POST("https://gateway.example/qy-member/api/teenagerMode/setAlert")
    Observable<BaseBean> setAlert();


    //好友列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/userFriend")
    Observable<UserFriend> userFriend(@Field("user_id") String userId,@Field("type") String type,@Field("page") String page);

    //黑名单
    @FormUrlEncoded
    @POST("http://legacy.example/api/blackList")
    Observable<UserFriend> blackList(@Field("user_id") String userId,@Field("page") String page);

    //黑名单
    @FormUrlEncoded
    @POST("http://legacy.example/api/get_black_list")
    Observable<BlackListBean> blackList(@Field("page") String page);

    //关注列表
    @POST("https://gateway.example/qy-member/api/user/follow/myFollow")
    Observable<BaseBean> getFollowList(@Body RequestBody follow);

    //我的好友 个数
    @POST("https://gateway.example/qy-member/api/user/follow/followNum")
    Observable<FriendsNumBean> getFriendsNum();

    //标签列表
    @POST("https://gateway.example/qy-room/api/room_type_three")
    Observable<BaseBean> room_category(@Body RequestBody room_category);

    //获取用户信息
    @POST("https://gateway.example/qy-member/api/user/follow/get_friends_info")
    Observable<BaseBean> getFriendsInfo(@Body RequestBody friendsInfo);

    //批量请求用户数据
    @POST("https://gateway.example/qy-member/api/batchGetMsgUserInfo")
    Observable<BaseBean> batchGetMsgUserInfo(@Body RequestBody batchGetMsgUserInfo);

    //关注
    @POST("https://gateway.example/qy-member/api/user/follow/subscribe")
    Observable<BaseBean> follow(@Body RequestBody follow);

    //取消关注
    @POST("https://gateway.example/qy-member/api/user/follow/removeSubscribe")
    Observable<BaseBean> cancel_follow(@Body RequestBody cancelFollow);

    //是否关注
    @POST("https://gateway.example/qy-member/api/user/follow/valid")
    Observable<BaseBean> is_follow(@Body RequestBody isFollow);

    //拉黑
    @POST("https://gateway.example/qy-member/api/user/follow/setBlack")
    Observable<BaseBean> pull_black(@Body RequestBody pullBlack);

    //取消拉黑
    @POST("https://gateway.example/qy-member/api/user/follow/removeBlack")
    Observable<BaseBean> cancel_black(@Body RequestBody cancelBlack);

    //获取其他用户信息
    @POST("https://gateway.example/qy-member/api/user/app_get_user")
    Observable<BaseBean> get_other_user(@Body RequestBody otherUser);

    //折纸列表
    @POST("https://gateway.example/qy-member/api/origami/list")
    Observable<BaseBean> origami_list(@Body RequestBody follow);

    /**
     * The Java name is origami_add, but the path is saveAndRelease. The reply is parsed into the
     * fabu bean, which origami_back below also uses.
     */
    @POST("https://gateway.example/qy-member/api/origami/saveAndRelease")
    Observable<fabu> origami_add(@Body RequestBody origami);

    /**
     * Posts with an empty body and shares the fabu result type with origami_add. Code handling one
     * reply can therefore be reused for the other.
     */
    @POST("https://gateway.example/qy-member/api/origami/back")
    Observable<fabu> origami_back();

    /**
     * The Java name is origami_info, but the path ends in mine. The reply is parsed into
     * RoomIsBean, the same type used for other results elsewhere in the app.
     */
    @POST("https://gateway.example/qy-member/api/origami/mine")
    Observable<RoomIsBean> origami_info();

    //用户主页新接口
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/user_home_page_new")
    Observable<MyPersonalCebterTwoBean> getPersonalCabter( @Field("from_uid") String fromUid);

    //用户主页新接口
    @POST("https://gateway.example/qy-member/api/user_home_page_new")
    Observable<NewMyPersonalBean> userHomePageNewOther();


    //用户主页新接口
    @POST("https://gateway.example/qy-member/api/user_home_page_new")
    Observable<MineNewUserBean> userHomePageNew();

    //用户主页新接口
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/user_home_page_new")
    Observable<MineNewUserBean> userHomePageNew(@Field("from_uid") String fromUid, @Field("isVisit") int isVisit);

    //修改用户信息
    @POST("https://gateway.example/qy-member/api/edit_user_info")
    Observable<BaseBean> setUserInfo(@Body RequestBody userInfo);

    //标签搜索
    @FormUrlEncoded
    @POST("http://legacy.example/api/search_labels")
    Observable<SearchLabelBean> getSouSuoLabel(@Field("keywords") String keywords);

    //聊天标签
    @FormUrlEncoded
    @POST("http://legacy.example/api/get_talk_labels")
    Observable<RecommendLabelBean> getLabel(@Field("xx") String xx);

    //用户标签
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/get_user_labels")
    Observable<UserlabelsBean> getuserlabels(@Field("token") String token);

    //访客记录
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/footprint_list")
    Observable<VisitorBean> footprint_list(@Field("token") String token,
                                           @Field("page") int page,
                                           @Field("type") int type);

    //邀请码
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/get_invite_code")
    Observable<InviteCodeBean> get_invite_code(@Field("token") String token);

    //邀请记录
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/invite_log_list")
    Observable<InviteLogBean> invite_log_list(@Field("token") String token,
                                              @Field("page") int page);

    //邀请配置
    @POST("https://gateway.example/qy-activity/ticket/getInviteConfig")
    Observable<InviteConfigBean> inviteConfig();

    //是否可以私聊
    @POST("https://gateway.example/qy-member/user/chat/valid")
    Observable<UserChatValidBean> user_chat_valid();

    /**********************************游戏*******************************/

    //游戏列表
    @POST("https://gateway.example/qy-member/api/getAllSkillsList")
    Observable<GameListBean> getNewAllSkillsList();


    //游戏名区服
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillAreaList")
    Observable<GameQuFuBean> getNewSkillAreaList(@Field("skill_id") int skill_id,@Field("id") int id);

    //游戏英雄列表
    @POST("https://gateway.example/qy-member/api/getSkillHeroList")
    Observable<GameQuFuBean> getNewSkillHeroList(@Query("token") String token, @Query("skill_id") int skill_id);

    //游戏名 段位
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillLevelList")
    Observable<GameQuFuBean> getNewSkillLevelList(@Field("skill_id") int skill_id);

    /**
     * Form-encoded, with skill_id as a primitive int, so it is always present in the body even
     * when 0. Its siblings for area, level, position and style lists follow the same pattern, some
     * adding an id or token field.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillModeList")
    Observable<GameQuFuBean> getSkillModeList(@Field("skill_id") int skill_id);

    //游戏名 位置

    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillPositionList")
    Observable<GameQuFuBean> getNewSkillPositionList(@Field("skill_id") int skill_id,@Field("id") int id );

    //游戏名 游戏风格
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillStyleList")
    Observable<GameQuFuBean> getNewSkillStyleList(@Field("token") String token, @Field("skill_id") int skill_id);

    //拒绝申请加入的人
    @FormUrlEncoded
    @POST("http://legacy.example/api/actionRefuseFamily")
    Observable<CommentBean> actionRefuseFamily(@Field("family_user_id") String fid);

    //修改家族信息
    @Multipart
    @POST("http://legacy.example/api/actionEditFamily")
    Observable<CommentBean> actionEditFamily(@QueryMap Map<String, Object> params, @Part MultipartBody.Part headFiles);

    //添加签名
    @POST("http://legacy.example/api/add_signature")
    @FormUrlEncoded
    Observable<BaseBean> addSignature(@Field("token") String token,
                                      @Field("users_id") String users_id,
                                      @Field("content") String content
    );

    //创建公会
    @POST("http://legacy.example/api/addUnion")
    @FormUrlEncoded
    Observable<BaseBean> addUnion(@Field("token") String token,
                                  @Field("img") String img,
                                  @Field("users_id") String users_id,
                                  @Field("nickname") String nickname,
                                  @Field("notice") String notice,
                                  @Field("contents") String contents,
                                  @Field("phone") String phone,
                                  @Field("url") String url
    );

    //加入公会
    @POST("http://legacy.example/api/addUserUnion")
    @FormUrlEncoded
    Observable<BaseBean> addUserUnion(@Field("token") String token,
                                      @Field("union_id") String union_id,
                                      @Field("users_id") String users_id);

    //申请加入
    @POST("http://legacy.example/api/actionApplyFamily")
    @FormUrlEncoded
    Observable<CommentBean> actionApplyFamily(@Field("family_id") String fid);

    //搜索公会
    @GET("http://legacy.example/api/getSearchUnion")
    Observable<GuildsBean> getSearchUnion(@Query("token") String token, @Query("union_id") String uid
    );


    //申请加入审核列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/getFamilyApllyList")
    Observable<FamilyApplyBean> getFamilyApllyList(@Field("page") int page);


    //同意申请加入的人
    @POST("http://legacy.example/api/actionAgreeFamily")
    @FormUrlEncoded
    Observable<CommentBean> actionAgreeFamily(@Field("family_user_id") String fid);

    //CP详情
    @FormUrlEncoded
    @POST("http://legacy.example/api/cp_desc")
    Observable<CPDetailsBean> cp_desc(@Field("id") String id);

    //开通CP卡
    @FormUrlEncoded
    @POST("http://legacy.example/api/open_cp_card")
    Observable<CommentBean> openCPCard(@Field("xx") String xx);

    //解除CP
    @FormUrlEncoded
    @POST("http://legacy.example/api/remove_cp")
    Observable<CommentBean> remove_cp(@Field("id") String id);


    //我的公会
    @GET("http://legacy.example/api/getUserUnion")
    Observable<MyGuildBean> getUserUnion(@Query("token") String token, @Query("users_id") String uid
    );


    //根据groupid获取表情
    @POST("https://gateway.example/qy-member/api/emoji/list")
    Observable<BaseBean> emoji_list(@Body RequestBody emoji_list);

    //表情分组
    @POST("https://gateway.example/qy-member/api/emoji/groupList")
    Observable<GroupListBean> groupList();
    
    //握手
    @POST("https://gateway.example/qy-room/api/room/fm/micLink/hand")
    Observable<BaseBean> micLinkHand(@Body RequestBody hand);


    /**
     * The Java parameter named device is written under the form key device_token. A null value for
     * either String is omitted from the form body.
     */
    @POST("http://legacy.example/api/go_binding_device")
    @FormUrlEncoded
    Observable<BaseBean> go_binding_device(@Field("device_token") String device,
                                           @Field("token") String token);

    //账户流水
    @POST("http://legacy.example/api/go_order_log")
    @FormUrlEncoded
    Observable<MiLiSZJiLuBean> go_order_log(@Field("page") int page,
                                            @Field("type") int type);


    //获取派单中心
    @POST("http://legacy.example/api/getReceiptCenterList")
    @FormUrlEncoded
    Observable<PaiDanCenterBean> getReceiptCenterList(@Field("page") int page);


    //接单日期列表
    @POST("http://legacy.example/api/getJdDateList")
    Observable<JieDanRiQiBean> getJdDateList();

    //大神中心
    @FormUrlEncoded
    @POST("http://legacy.example/api/getGodSkillInfo")
    Observable<GodCenterBean> getGodSkillInfo(@Field("skill_apply_id") String id,@Field("page") int page);


    //发布技能
    @POST("http://legacy.example/api/actionApplySkill")
    Observable<BaseBean> actionApplySkill(@QueryMap Map<String, Object> params);

    @POST("https://gateway.example/qy-member/api/actionApplySkillNew")
    Observable<BaseBean> actionApplySkillNew(@Body RequestBody body);

    //获取接单设置数据
    @POST("http://legacy.example/api/getReceiptList")
    Observable<JieDanSetBean> getReceiptList();

    //接单设置
    @FormUrlEncoded
    @POST("http://legacy.example/api/actionReceiptPd")
    Observable<CommentBean> actionReceiptPd(@Field("skill_id")int skill_id,
                                            @Field("status")String status);


    /**
     * Sends two ints, always present, under the form keys start and end, although the Java names
     * are pdStartTime and pdEndTime. Passing the arguments in the wrong order still compiles,
     * because both are int.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/actionReceiptTime")
    Observable<CommentBean> actionReceiptTime(@Field("start")int pdStartTime,
                                              @Field("end")int pdEndTime);

    /**
     * A POST with no parameters and an empty body to the legacy host. The reply is parsed into
     * GoodsMiLiListBean, which callers must use as the source of its items.
     */
    @POST("http://legacy.example/api/androidMiliList")
    Observable<GoodsMiLiListBean> androidMiliList();

    //创建订单
    @FormUrlEncoded
    @POST("http://legacy.example/api/go_add_order")
    Observable<Orderbean> go_add_order(@Field("skill_apply_id") String skill_apply_id,
                                       @Field("start_time") String start_time,
                                       @Field("num") String num,
                                       @Field("remarks") String remarks,
                                       @Field("coupon_id") String coupon_id);



    //微信米粒支付
    @FormUrlEncoded
    @POST("http://legacy.example/api/go_pay_game")
     Observable<Wxmodel> go_pay_game_wx(@Field("gm_orderid") String gm_orderid,
                                        @Field("type") String type);


    //米粒余额支付
    @FormUrlEncoded
    @POST("http://legacy.example/api/go_pay_game")
     Observable<CommentBean> go_pay_game_yu_e(@Field("gm_orderid") String gm_orderid,
                                        @Field("type") String type);

    //支付宝米粒支付
    @FormUrlEncoded
    @POST("http://legacy.example/api/go_pay_game")
     Observable<PayBean> go_pay_game_zfb(@Field("gm_orderid") String gm_orderid,
                                         @Field("type") String type);

    //可接单技能获取
    @FormUrlEncoded
    @POST("http://legacy.example/api/orderUserSkillList")
    Observable<ConfirmOrderSkillBean> orderUserSkillList(@Field("user_id") String user_id);

    //支付宝充值米粒
    @FormUrlEncoded
    @POST("http://legacy.example/api/miliRecharge")
     Observable<PayBean> miliRecharge(@Field("goods_id") String goods_id,
                                      @Field("type") String type);

    //微信充值米粒
    @FormUrlEncoded
    @POST("http://legacy.example/api/miliRecharge")
     Observable<Wxmodel> miliWXRecharge(@Field("goods_id") String goods_id,
                                        @Field("type") String type);

    //充值商品列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/androidGoodsList")
    Observable<GoodsList> goodsList(@Field("user_id") String user_id);

    //支付宝充值
    @FormUrlEncoded
    @POST("http://legacy.example/api/rechargePay")
    Observable<PayBean> rechargePay(@Field("user_id") String user_id,
                                    @Field("goods_id") String goods_id,
                                    @Field("type") String type);

    //微信充值
    @FormUrlEncoded
    @POST("http://legacy.example/api/rechargePay")
    Observable<Wxmodel> rechargeWxPay(@Field("user_id") String user_id,
                                      @Field("goods_id") String goods_id,
                                      @Field("type") String type,
                                      @Field("oaid") String oaid);

    //米粒收益统计
    @POST("http://legacy.example/api/GmOrderIncomeCount")
    Observable<MiLiIncomeBean> gmOrderIncomeCount();

    //房间收益统计
    @FormUrlEncoded
    @POST("http://legacy.example/api/roomIncomeCount")
    Observable<IncomeSumBean> roomIncomeCount(@Field("page") int page,
                                              @Field("uid") String uid);


    //获取大神专属
    @POST("http://legacy.example/api/getGodInfo")
    Observable<DaShenZhuanShuBean> getGodInfo();


    //开通米粒接单时间
    @POST("http://legacy.example/api/openTime")
    @FormUrlEncoded
    Observable<OpenTimeBean> openTime(@Field("uid") String uid,
                                              @Field("time") int time,
                                              @Field("muid") String muid);


    //关闭米粒同步
    @POST("http://legacy.example/api/closeTime")
    @FormUrlEncoded
    Observable<CommentBean> closeTime(@Field("uid") String uid,
                                      @Field("muid") String muid);
    //解绑支付宝
    @POST("http://legacy.example/api/UntyingAli")
    @FormUrlEncoded
    Observable<BaseBean> UntyingAli(@Field("user_id")String user_id);

    //被动接单时间
    @POST("http://legacy.example/api/actionReceiptDate")
    @FormUrlEncoded
    Observable<CommentBean> actionReceiptDate(@Field("days")String days);



    //所有游戏
    @POST("http://legacy.example/api/getAllSkillsList")
    Observable<MainHomePageSkillBean> getAllSkillsLists();


    //大神列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/getSkillGodList")
    Observable<MainHomePageBean> getSkillGodList(@Field("is_recom")String is_recom,
                                                 @Field("sex")String sex,
                                                 @Field("level_id")String level_id,
                                                 @Field("price_id")String price_id,
                                                 @Field("skill_id")String skill_id,
                                                 @Field("page") int page);

    //技能信息
    @GET("http://legacy.example/api/getSkillInfoId")
    Observable<SkillInfoBean> getSkillInfoId(@Query("token") String token,
                                             @Query("skill_id") String skill_id,
                                             @Query("id") String id);

    //游戏名 段位
    @FormUrlEncoded
    @POST("http://legacy.example/api/getSkillLevelList")
    Observable<DuanWeiBean> getSkillLevelListJava(@Field("token") String token,
                                             @Field("skill_id") String skill_id);

    //价格区间
    @FormUrlEncoded
    @POST("http://legacy.example/api/getSkillPriceList")
    Observable<ScreenPriceBean> getSkillPriceListJava(@Field("skill_id") String skill_id);

   //段位
    @FormUrlEncoded
    @POST("http://legacy.example/api/getSkillLevelList")
    Observable<DuanWeiBean> getSkillLevelListJava(@Field("skill_id") String skill_id);

    //游戏风格
    @FormUrlEncoded
    @POST("http://legacy.example/api/getSkillStyleList")
    Observable<DuanWeiBean> getSkillStyleList(@Field("token") String token,
                                             @Field("skill_id") String skill_id);

    //技能详情
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getSkillInfoNew")
    Observable<GameUpdateBEan> getSkillInfoNew(@Field("token")String token,
                                               @Field("id")String id);
    /*****************************积分中心***************************************/
    //提交用户名片信息
    @POST("https://gateway.example/qy-member/api/user_card_commit")
    Observable<BaseBean> userCardInfo(@Body RequestBody user_card_info);



    //签到列表
    @POST("https://gateway.example/qy-member/userSignIn/signInList")
    Observable<SignInDisplayBean> show_sign();

    //签到
    @POST("https://gateway.example/qy-member/userSignIn/signing")
    Observable<SignInBean> sign();

    //签到
    @POST("https://gateway.example/qy-member/userSignIn/signing")
    Observable<SigningBean> signNew();


    //完成任务领取奖励
    @POST("https://gateway.example/qy-member/userTask/completeTask")
    Observable<CommentBean> recevice_task(@Body RequestBody recevice_task);

    //积分中心 每日任务列表
    @POST("https://gateway.example/qy-member/userTask/list")
    Observable<NewbieTaskBean> new_task();

    //任务列表
    @POST("https://gateway.example/qy-member/userTask/list")
    Observable<BaseBean> new_task_list(@Body RequestBody newTaskList);

    //每日任务列表
    @POST("https://gateway.example/qy-member/userTask/list")
    Observable<BaseBean> daily_task(@Body RequestBody dailyTask);

    //今日是否已开启
    @POST("https://gateway.example/qy-member/api/is_open_today")
    Observable<CommentBean> is_open_today();

    /**************************** 房间*********************************************/

    //获取房间列表
    @POST("https://gateway.example/qy-room/api/room/homeList")
    Observable<BaseBean> homeList(@Body RequestBody homeList);

    //首页-热门房间接口
    @Multipart
    @POST("http://legacy.example/api/room_list_by_cate")
    Observable<HotBean> room_list_by_cate(@Part("class") String _class,
                                          @Part("page") int page);

    //房间分类
    @POST("https://gateway.example/qy-room/api/room_type_three")
    Observable<BaseBean> room_type_three(@Body RequestBody homeList);
    
    //进入房间上报
    @POST("https://gateway.example/qy-room/api/enter_room_report")
    Observable<BaseBean> enter_room_report(@Body RequestBody homeList);

    //根据用户id查询用户所在房间
    @POST("https://gateway.example/qy-room/api/room/getUserInRoomId")
    Observable<BaseBean> getUserInRoomId(@Body RequestBody getUserInRoomId);

    //创建房间
    @POST("https://gateway.example/qy-room/api/create_room")
    Observable<BaseBean> create_room(@Body RequestBody create_room);

    //获取我的房间信息
    @POST("https://gateway.example/qy-room/api/get_my_room")
    Observable<GetmyroomBean> get_my_room();

    //编辑房间
    @POST("https://gateway.example/qy-room/api/edit_room_other")
    Observable<BaseBean> edit_room_other(@Body RequestBody edit_room_other);

    //修改 房间基础信息
    @POST("https://gateway.example/qy-room/api/edit_room_three")
    Observable<BaseBean> adminr_edit_room(@Body RequestBody edit_room_other);

    //关闭房间
    @POST("https://gateway.example/qy-room/api/room/close_room")
    Observable<BaseBean> room_change_status(@Body RequestBody roomChangeStatus);

    //随机等派对
    @POST("https://gateway.example/qy-room/api/room/get_rand_room")
    Observable<RangRoomBean> get_rand_room();


    //投诉房间 类型
    @POST("https://gateway.example/qy-room/api/get_report_types")
    Observable<ReportBean> get_report_types();

    //投诉房间
    @POST("https://gateway.example/qy-room/api/send_report")
    Observable<BaseBean> send_report(@Body SendReportEntity reportDesc);

    //上下麦 func
    @POST("https://gateway.example/qy-room/api/up_microphone")
    Observable<BaseBean> up_microphone(@Body RequestBody up_microphone);

    //屏蔽互动
    @POST("https://gateway.example/qy-room/api/not_speak_status")
    Observable<BaseBean> not_speak_status(@Body RequestBody status);

    //获取房间信息
    @POST("https://gateway.example/qy-room/api/room/get_room_info")
    Observable<BaseBean> get_room_info(@Body RequestBody info);

    //获取PK信息
    @POST("https://gateway.example/qy-room/api/room/fm/getPkInfo")
    Observable<BaseBean> getPkInfo(@Body RequestBody getPkInfo);

    //进入房间
    @POST("https://gateway.example/qy-room/api/enter_room")
    Observable<BaseBean> enter_room(@Body RequestBody room);
    
    //退出房间
    @POST("https://gateway.example/qy-room/api/quit_room")
    Observable<BaseBean> quit_room(@Body RequestBody quitroom);

    //静音
    @POST("https://gateway.example/qy-room/api/microphone_status")
    Observable<BaseBean> microphone_status(@Body RequestBody status);

    //设置麦状态
    @POST("https://gateway.example/qy-room/api/room/setMicStatus")
    Observable<BaseBean> setMicStatus(@Body RequestBody setMicStatus);

    //房间管理
    @POST("https://gateway.example/qy-room/api/is_admin")
    Observable<BaseBean> is_admin(@Body RequestBody isadmin);
    
    //设置或取消 某个人为主播
    @POST("https://gateway.example/qy-room/api/setHost")
    Observable<BaseBean> setHost(@Body RequestBody setHost);

    //设置或取消 团队
    @POST("https://gateway.example/qy-room/api/fleet/assignUserToCar")
    Observable<BaseBean> assignUserToCar(@Body RequestBody setHost);

    //移除管理员
    @POST("https://gateway.example/qy-room/api/remove_admin")
    Observable<BaseBean> remove_admin(@Body RequestBody room_remove);

    //移除主播
    @POST("https://gateway.example/qy-room/api/remove_host")
    Observable<BaseBean> remove_host(@Body RequestBody room_remove);

    //移除车长
    @POST("https://gateway.example/qy-room/api/removeCaptain")
    Observable<BaseBean> removeCaptain(@Body RequestBody removeCaptain);

    //设置嘉宾位
    @Multipart
    @POST("https://gateway.example/qy-room/api/setGuestPos")
    Observable<com.um.qianqian.bean.login.CodeBean> setGuestPos(@Part("uid") String uid,
                                                                @Part("roomId") String roomId,
                                                                @Part("guestUid") String guestUid);

    //移除嘉宾位
    @Multipart
    @POST("https://gateway.example/qy-room/api/removeGuestPos")
    Observable<com.um.qianqian.bean.login.CodeBean> removeGuestPos(@Part("uid") String uid,
                                                                   @Part("roomId") String roomId,
                                                                   @Part("guestUid") String guestUid);

    //设置公屏发言间隔
    @POST("https://gateway.example/qy-room/api/room_speak_times")
    Observable<BaseBean> room_speak_times(@Body RequestBody room_black_user);
    
    //房间禁言用户
    @POST("https://gateway.example/qy-room/api/room_forbidden_user")
    Observable<BaseBean> roomisblack(@Body RequestBody room_black_user);

    //设置或取消 某个人为黑名单
    @POST("https://gateway.example/qy-room/api/room_black_user")
    Observable<BaseBean> room_black_user(@Body RequestBody room_black_user);

    //房间拉黑原因
    @POST("https://gateway.example/qy-room/api/room_black_reason")
    Observable<RoomlaheiBean> room_black_reason();
    
    /**
     * Posts a caller-built body to the out_room path, separate from quit_room above. Which of the
     * two a caller needs depends on the body and on what the server does for each path.
     */
    @POST("https://gateway.example/qy-room/api/out_room")
    Observable<BaseBean> out_room(@Body RequestBody out_room);

    //搜索房间
    @POST("https://gateway.example/qy-room/api/room/search")
    Observable<BaseBean> search_room(@Body RequestBody out_room);

    //搜索
    @POST("https://gateway.example/qy-room/api/room/search")
    Observable<BaseBean> getSearchData(@Body RequestBody search);

    //房间在线用户
    @POST("https://gateway.example/qy-room/api/room/room_online_users")
    Observable<BaseBean> room_online_users1(@Body RequestBody onlineUsers);

    //房间 开关麦
    @POST("https://gateway.example/qy-room/api/go_microphone")
    Observable<BaseBean> go_microphone(@Body RequestBody go_microphone);

    //房间 开关麦
    @POST("https://gateway.example/qy-room/api/is_sound")
    Observable<BaseBean> is_sound(@Body RequestBody is_sound);

    //获取房间歌曲
    @POST("https://gateway.example/qy-room/api/local_musics")
    Observable<BaseBean> get_music(@Body RequestBody get_music);

    //添加音乐
    @POST("https://gateway.example/qy-room/api/now_music")
    Observable<BaseBean> get_sound(@Body RequestBody get_sound);

    //删除音乐
    @POST("https://gateway.example/qy-room/api/remove_sound")
    Observable<BaseBean> remove_sound(@Body RequestBody remove_sound);


    //添加音乐到歌单
    @POST("https://gateway.example/qy-room/api/room/copy_music")
    Observable<BaseBean> copy_music(@Body RequestBody copy_music);

    //从歌单列表删除歌单
    @POST("https://gateway.example/qy-room/api/room/del_user_music")
    Observable<BaseBean> del_user_music(@Body RequestBody copy_music);
    //我的收藏房间
    @POST("https://gateway.example/qy-room/api/room_mykeep")
    Observable<BaseBean> room_mykeep(@Body RequestBody room_mykeep);

    //取消收藏房间
    @POST("https://gateway.example/qy-room/api/remove_mykeep")
    Observable<BaseBean> remove_mykeep(@Body RequestBody remove_mykeep);

    //收藏房间
    @POST("https://gateway.example/qy-room/api/setFavorite")
    Observable<BaseBean> setFavorite(@Body RequestBody setFavorite);

    //分享房间
    @POST("https://gateway.example/qy-room/api/share/room")
    Observable<BaseBean> shareRoom(@Body RequestBody shareRoom);

    //获取房间分享链接
    @POST("https://gateway.example/qy-room/api/getRoomLink")
    Observable<RoomLinkBean> shareRoomLink(@Body RoomLinkEntity roomLink);
    /**************** 麦 ****************************/
    //关闭麦位
    @POST("https://gateway.example/qy-room/api/closeMicPosition")
    Observable<BaseBean> closeMicPosition(@Body RequestBody closeMicPosition);
    //打开麦位
    @POST("https://gateway.example/qy-room/api/openMicPosition")
    Observable<BaseBean> openMicPosition(@Body RequestBody openMicPosition);
    /**************** 车车相关 ****************************/
    //创建车
    @POST("https://gateway.example/qy-room/api/fleet/createCar")
    Observable<BaseBean> createCar(@Body RequestBody createCar);
    //获取车主人信息
    @POST("https://gateway.example/qy-room/api/fleet/getOne")
    Observable<BaseBean> getOne(@Body RequestBody getOne);
    //查询车队信息
    @POST("https://gateway.example/qy-room/api/fleet/carList")
    Observable<BaseBean> carList(@Body RequestBody carList);
    //加入车（申请）
    @POST("https://gateway.example/qy-room/api/fleet/joinCar")
    Observable<BaseBean> joinCar(@Body RequestBody carList);
    //终止游戏
    @POST("https://gateway.example/qy-room/api/fleet/terminateCarGame")
    Observable<BaseBean> terminateCarGame(@Body RequestBody carList);
    //编辑车
    @POST("https://gateway.example/qy-room/api/fleet/modifyCar")
    Observable<BaseBean> modifyCar(@Body RequestBody modifyCar);
    //设置车长
    @POST("https://gateway.example/qy-room/api/fleet/setCarCaptain")
    Observable<BaseBean> setCarCaptain(@Body RequestBody carList);
    //解散车
    @POST("https://gateway.example/qy-room/api/fleet/dismissCar")
    Observable<BaseBean> dismissCar(@Body RequestBody carList);
    //退出车(或取消申请)
    @POST("https://gateway.example/qy-room/api/fleet/exitCar")
    Observable<BaseBean> exitCar(@Body RequestBody carList);
    //下车
    @POST("https://gateway.example/qy-room/api/fleet/exitCarAndRoom")
    Observable<BaseBean> exitCarAndRoom(@Body RequestBody carList);
    //获取配对候选人
    @POST("https://gateway.example/qy-room/api/pair/getCandidates")
    Observable<BaseBean> getCandidates(@Body RequestBody carList);
    //获取配对结果
    @POST("https://gateway.example/qy-room/api/pair/getPairResult")
    Observable<BaseBean> updateRoomPairResult(@Body RequestBody pairResult);
    //车队关闭房间
    @POST("https://gateway.example/qy-room/api/fleet/closeRoomByTime")
    Observable<BaseBean> closeRoomByTime(@Body RequestBody carList);
    /**
     * Posts a caller-built body to the getGameInfoByType path under the fleet prefix and returns
     * BaseBean. The type selector is whatever the caller places in that body.
     */
    @POST("https://gateway.example/qy-room/api/fleet/getGameInfoByType")
    Observable<BaseBean> getGameInfoByType(@Body RequestBody getGameInfoByType);
    /**
     * Takes no arguments and returns the typed KHCarGetGameType bean. Unlike getGameInfoByType,
     * its response is decoded into fields directly.
     */
    @POST("https://gateway.example/qy-room/api/fleet/getGameType")
    Observable<KHCarGetGameType> getGameType();
    //判断是不是车长
    @POST("https://gateway.example/qy-room/api/fleet/isCarCaptain")
    Observable<BaseBean> isCarCaptain(@Body RequestBody isCarCaptain);
    //判断是不是在车队游戏中
    @POST("https://gateway.example/qy-room/api/fleet/isCarGaming")
    Observable<BaseBean> isCarGaming(@Body RequestBody isCarGaming);
    //新开局
    @POST("https://gateway.example/qy-room/api/fleet/startNewCar")
    Observable<BaseBean> startNewCar(@Body RequestBody carList);

    //房间当前流程
    @POST("https://gateway.example/qy-room/api/getRoomCurProcess")
    Observable<BaseBean> getRoomCurProcess(@Body RequestBody roomCurProcess);

    //更新房间当前流程
    @POST("https://gateway.example/qy-room/api/updateRoomCurProcess")
    Observable<BaseBean> updateRoomCurProcess(@Body RequestBody roomCurProcess);

    //获取黑名单
    @POST("https://gateway.example/qy-room/api/room_black_list")
    Observable<BaseBean> roomblacklist(@Body RequestBody room_black_list);

    //移除黑名单
    @POST("https://gateway.example/qy-room/api/room_black_remove")
    Observable<BaseBean> roomblackremove(@Body RequestBody room_black_remove);

    //房间音乐列表
    @POST("https://gateway.example/qy-room/musicLibraryInfo/list")
    Observable<MusicLibraryInfoBean> getMusicLibraryInfo();

    //房间音乐列表
    @POST("https://gateway.example/qy-room/musicLibraryInfo/list")
    Observable<Object> recommendMusicList();

    //房间音乐列表
    @POST("https://gateway.example/qy-room/musicLibraryInfo/list")
    Observable<Yinxiao> user_musics();

    //房间音乐列表
    @POST("https://gateway.example/qy-room/music/recommendList")
    Observable<MusicRecommendListBean> recommendList(@Body RequestBody recommendList);

    //房间音乐喜欢列表
    @POST("https://gateway.example/qy-room/music/list")
    Observable<BaseBean> musicLikeAndPlay(@Body RequestBody likeAndPlay);

    //房间音乐喜欢添加
    @POST("https://gateway.example/qy-room/libraryMusic/add")
    Observable<BaseBean> addCollectMusic(@Body RequestBody add);

    //房间音乐列表删除
    @POST("https://gateway.example/qy-room/libraryMusic/delete")
    Observable<BaseBean> cancelCollectMusic(@Body RequestBody cancelCollect);

    //发送自定义点对点消息
    @POST("https://gateway.example/qy-room/api/feign/im/sendPointMsgCustom")
    Observable<BaseBean> sendPointMsgCustom(@Body ShareRoomEntity customMessageDto);

    //房间礼物记录
    @FormUrlEncoded
    @POST("http://legacy.example/api/room_gifts_log")
    Observable<RoomRewardOneBean> room_gifts_log(@Field("uid") String uid,
                                              @Field("page") int page);

    //获取说明
    @FormUrlEncoded
    @POST("http://legacy.example/api/get_shuoming")
    Observable<RankExplainBean> get_shuoming(@Field("name") String name);

    //获取房间排名信息
    @FormUrlEncoded
    @POST("http://legacy.example/api/room_ranking")
    Observable<RoomRankBean> room_ranking(@Field("uid") String uid,
                                          @Field("class") String _class,
                                          @Field("type") String type);

    //切换PK动作
    @POST("https://gateway.example/qy-room/api/room/fm/pk/changePkAction")
    Observable<BaseBean> changePkAction(@Body RequestBody loaction);

    //更新房间PK模式
    @POST("https://gateway.example/qy-room/api/updateRoomPkPattern")
    Observable<BaseBean> getupdateRoomPkPattern(@Body RequestBody pkPattern);


    //挂断
    @POST("https://gateway.example/qy-room/api/hangOff")
    Observable<BaseBean> gethangOff(@Body RequestBody loaction);
    //连麦申请列表
    @POST("https://gateway.example/qy-room/api/room/fm/micLink/requestList")
    Observable<BaseBean> micLinkRequestList(@Body RequestBody loaction);
    //申请连麦
    @POST("https://gateway.example/qy-room/api/room/fm/micLink/request")
    Observable<BaseBean> micLinkRequest(@Body RequestBody loaction);
    //房间设置连麦
    @POST("https://gateway.example/qy-room/api/room/fm/micLink/switchCtl")
    Observable<BaseBean> micLinkSwitchCtl(@Body RequestBody loaction);
    
    
    //房间设置pk
    @POST("https://gateway.example/qy-room/api/room/fm/pk/switchCtl")
    Observable<BaseBean> switchCtl(@Body RequestBody loaction);
    //编辑勋章
    @POST("https://gateway.example/qy-room/api/room/fm/editMedal")
    Observable<BaseBean> editMedal(@Body RequestBody loaction);

    //FM任务列表
    @POST("https://gateway.example/qy-room/api/room/fmTaskList")
    Observable<BaseBean> fmTaskList(@Body RequestBody fmTaskList);

    //加入等待队列
    @POST("https://gateway.example/qy-room/api/addWait")
    Observable<BaseBean> getaddWait(@Body RequestBody addWait);
    //移出等待队列
    @POST("https://gateway.example/qy-room/api/delWait")
    Observable<BaseBean> getdelWait(@Body RequestBody delWait);
    //等待队列
    @POST("https://gateway.example/qy-room/api/waitList")
    Observable<BaseBean> getRoomwaitList(@Body RequestBody waitList);
    
    //根据条件匹配房间
    @POST("https://gateway.example/qy-room/api/room/randomRoomInfo")
    Observable<BaseBean> randomRoomInfo(@Body RequestBody randomRoomInfo);

    //查看是不是在房间
    @POST("https://gateway.example/qy-room/api/room/isInRoom")
    Observable<IsInRoomBean> isInRoom(@Body RequestBody isInRoom);

    //守护
    @POST("https://gateway.example/qy-room/guard/doGuard")
    Observable<BaseBean> doGuard(@Body RequestBody doGuard);

    /**
     * Posts a caller-built body to the anchor guard-rank path. getFansGuardRank just below uses a
     * sibling path under the same anchor prefix.
     */
    @POST("https://gateway.example/qy-room/guard/anchor/getGuardRank")
    Observable<BaseBean> getGuardRank(@Body RequestBody guardRank);

    /**
     * Same shape as getGuardRank, a caller-built body and a BaseBean result, but against the fans
     * variant of the anchor path.
     */
    @POST("https://gateway.example/qy-room/guard/anchor/getFansGuardRank")
    Observable<BaseBean> getFansGuardRank(@Body RequestBody fansGuardRank);

    /**
     * Takes no arguments and parses the reply into FmPmBean. Because there is no body, the server
     * chooses the month without any input from this call.
     */
    @POST("https://gateway.example/qy-room/guard/getGuardMonthRank")
    Observable<FmPmBean> getGuardMonthRank();

    /**
     * Posts a caller-built body under the guard prefix and returns BaseBean. All selection
     * criteria go through that body.
     */
    @POST("https://gateway.example/qy-room/guard/getGuardTeamData")
    Observable<BaseBean> getGuardTeamData(@Body RequestBody guardTeamData);

    //能量信息
    @POST("https://gateway.example/qy-room/getFirstEnergyInfo")
    Observable<BaseBean> getFirstEnergyInfo(@Body RequestBody energyInfo);

    /**
     * Posts a caller-built body to the clearMagnetic path directly under the room prefix, with no
     * api segment, unlike most room calls. Keep the path exactly as written when copying it.
     */
    @POST("https://gateway.example/qy-room/clearMagnetic")
    Observable<BaseBean> clearMagnetic(@Body RequestBody clearMagnetic);

    //全局排行榜
    @POST("https://gateway.example/qy-member/rank/getGlobalRank")
    Observable<BaseBean> getGlobalRank(@Body RequestBody globalRank);
    /**************好友相关*******************/
    

    //排行榜
    @FormUrlEncoded
    @POST("http://legacy.example/api/ranking")
    Observable<Rank> leaderboard(@Field("class") String _class,
                                 @Field("type") String type,
                                 @Field("user_id") String user_id);

    //第三方登陆
    @FormUrlEncoded
    @POST("http://legacy.example/api/OtherLogin")
    Observable<OtherBean> logOther(@Field("openid") String openid,
                                   @Field("type") String type);

    //注册第三放登陆
    @FormUrlEncoded
    @POST("http://legacy.example/api/OtherRegister")
    Observable<Login> registerOther(@Field("type") String type,
                                    @Field("openid") String openid,
                                    @Field("phone") String phone,
                                    @Field("sex") String userSex,
                                    @Field("birthday") String birthday,
                                    @Field("nickname") String username,
                                    @Field("headimgurl") String headImageUrl,
                                    @Field("pass") String password,
                                    @Field("system") String system,
                                    @Field("channel") String channel,
                                    @Field("code") String code
                                      );


    //获取自己的信息
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/get_user_info")
    Observable<UserBean> get_user_info(@Field("user_id") int uid);

    //会员信息
    @FormUrlEncoded
    @POST("http://legacy.example/api/get_user_vip")
    Observable<VipBean> get_user_vip(@Field("uid") String uid,
                                     @Field("token") String token);
    
    //我的等级
    @POST("https://gateway.example/qy-member/api/vip_center_new")
    Observable<MyDengjiBean> vip_center_new();
       
    //删除技能申请
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/skill_apply_del")
    Observable<BaseBean> skillApplyDel(@Field("token") String token,
    @Field("id") int id);

    //全部评论
    @FormUrlEncoded
    @POST("http://legacy.example/api/allComment")
    Observable<AllCommentBean> getAllComment(@Field("id") String id,
                                             @Field("user_id") String user_id,
    @Field("page")String page);

    //查看评论
    @FormUrlEncoded
    @POST("http://legacy.example/api/lookComments")
    Observable<LookCommentBean> getLookComment(@Field("user_id") String user_id,
                                               @Field("hf_uid") String hf_uid,
                                               @Field("id") String id);

    //话题搜索
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/topic/get_topic_list")
    Observable<HuaTiBean> get_topic_list1(@Field("type") int type,
    @Field("page") int page,@Field("keyword") String keyword);

    //话题搜索
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/topic/get_topic_list")
    Observable<ToppicBean> get_topic_list(@Field("type") int type,
                                         @Field("page") int page,
                                         @Field("keyword") String keyword);

    //话题动态
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/topic/get_topic_list")
    Observable<TopicDynamicBean> topic_dynamic(@Field("type") int type,
                                               @Field("pageSize") int pageSize,
                                               @Field("page") int page,
                                               @Field("keyword") String keyword);

    //话题详情
    @POST("https://gateway.example/qy-member/api/dynamic/topic_detail")
    Observable<BaseBean> topic_dynamic_details(@Body RequestBody topicDetail);

    //话题
    @FormUrlEncoded
    @POST("http://legacy.example/api/topic")
    Observable<TopicBean> topic(@Field("type") String type);

    //奖品兑换
    @FormUrlEncoded
    @POST("http://legacy.example/api/actionAwardExchange")
    Observable<CommentBean> actionAwardExchange(@Field("waresId") String waresId);

    /**************宝箱*******************/

    //宝箱信息
    @FormUrlEncoded
    @POST("http://legacy.example/api/getBoxInfo")
    Observable<BaoXiangBean> getBoxInfo(@Field("xx") String xx);

    //宝箱说明
    @FormUrlEncoded
    @POST("http://legacy.example/api/getRewardInfo")
    Observable<BXShuoMingTextBean> getRewardInfo(@Field("xx") String xx);

    //购买钥匙
    @FormUrlEncoded
    @POST("http://legacy.example/api/actionBuyKeys")
    Observable<CommentBean> actionBuyKeys(@Field("keysNum") String keysNum);

    //购买钥匙所需米钻
    @FormUrlEncoded
    @POST("http://legacy.example/api/getMizuanNum")
    Observable<XuYaoMiZuanBean> getMizuanNum(@Field("keysNum") String keysNum);

    //开宝箱
    @FormUrlEncoded
    @POST("http://legacy.example/api/getAwardList")
    Observable<OpenBoxBean> getAwardList(@Field("keysNum") int keysNum);

    //开宝箱记录
    @FormUrlEncoded
    @POST("http://legacy.example/api/getAwardRecordList")
    Observable<BoxOpenRecordBean> getAwardRecordList(@Field("page") int page);

    //可兑换奖品列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/getAwardWaresList")
    Observable<BoxExchangeBean> getAwardWaresList(@Field("xx") String xx);

    //兑换米钻卡
    @FormUrlEncoded
    @POST("http://legacy.example/api/exchange_mizuan_card")
    Observable<CommentBean> exchangeMizuanCard(@Field("id") String id);

    //兑换检查
    @FormUrlEncoded
    @POST("http://legacy.example/api/exchange_check")
    Observable<ChaMoneyBean> getMoney(@Field("money") String money);

    /**************金币兑换*******************/

    @FormUrlEncoded
    @POST("http://legacy.example/api/jb_exchange")
    Observable<CommentBean> jb_exchange(@Field("id") String id);

    /**
     * POST with no parameters and an empty body, parsed into ExchangeListBean. jb_exchange just
     * above takes an id, and this list is presumably where callers would find such ids.
     */
    @POST("http://legacy.example/api/jb_exchange_list")
    Observable<ExchangeListBean> jb_exchange_list();

    /**
     * Form-encoded, with page as an int that is always sent. For example, page 1 and page 2 are
     * separate requests, each with its own body.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/jb_exchange_log")
    Observable<JBExchangeBean> jb_exchange_log(@Field("page") int page);

    /**************装扮 道具*******************/

    @FormUrlEncoded
    @POST("http://legacy.example/api/dress_up")
    Observable<zhuangbanBean> dress_up(@Field("id") int id,
                                       @Field("type") int type);

    /**
     * All four form fields are ints, so every request carries type, get_way, is_all and page even
     * when they are 0. The reply is parsed into TypeZb.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/dress_up_list")
    Observable<TypeZb> dress_up_list(@Field("type") int type,
                                     @Field("get_way") int get_way,
                                     @Field("is_all") int is_all,
                                     @Field("page") int page);

    /**
     * Sends one int type field, always present, and parses into zb. dress_up above sends both an
     * id and a type to a different path and reads a different bean.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/my_dress_up")
    Observable<zb> my_dress_up(@Field("type") int type);

    /**
     * my_pack and my_packs below share this URL. This one sends type as a String, so a null type
     * drops the only field and leaves an empty form body; it also sends no token.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/my_pack")
    Observable<MyPackBean> my_pack(@Field("type") String type);

    /**
     * Same URL as my_pack, but it sends a token field and an int type. The type field is always
     * present, and a null token is simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/my_pack")
    Observable<MyPackBean> my_packs(@Field("token") String token,
                                    @Field("type") int type);

    /**
     * Sends token, id and num as form fields. id and num are ints, so they are always written. For
     * example, id 5 with num 2 yields the fields id=5 and num=2.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/wares_buy")
    Observable<DjkPayBean> wares_buy(@Field("token") String token,
                                     @Field("id") int id,
                                     @Field("num") int num);

    /**
     * Same field layout as wares_buy and the same DjkPayBean result, but a different path. A
     * caller choosing between the two must pick the right method, since the arguments are
     * interchangeable at compile time.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/wares_prop_buy")
    Observable<DjkPayBean> wares_prop_buy(@Field("token") String token,
                                          @Field("id") int id,
                                          @Field("num") int num);

    /**
     * Form-encoded listing with token and an int page. A null token is dropped from the form while
     * page is always sent.
     */
    @FormUrlEncoded
    @POST("http://legacy.example/api/wares_prop_list")
    Observable<DjlbBean> wares_prop_list(@Field("token") String token,
                                         @Field("page") int page);

    //我的优惠券
    @FormUrlEncoded
    @POST("http://legacy.example/api/my_coupon")
    Observable<MyCouponsBean> my_coupon(@Field("type") String type,
                                        @Field("page") int page);

    //选择优惠券
    @FormUrlEncoded
    @POST("http://legacy.example/api/my_coupon")
    Observable<ChoiceCouponBean> my_coupontwo(@Field("type") String type,
                                              @Field("page") int page);

    //开卡检查
    @POST("http://legacy.example/api/check_kzk")
    Observable<KzkBean> check_kzk();

    //官方联系方式
    @FormUrlEncoded
    @POST("http://legacy.example/api/official")
    Observable<GuanFangLianXiBean> guanfang(@Field("xx") String xx);

    //清空消息
    @FormUrlEncoded
    @POST("http://legacy.example/api/clear_message")
    Observable<BaseBean> clear_message(@Field("user_id") String user_id);

    //删除动态
    @FormUrlEncoded
    @POST("http://legacy.example/api/del_community")
    Observable<CommentBean> delCommunity(@Field("user_id") String user_id,
                                         @Field("id") String id);

    //删除动态
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/del_dynamic")
    Observable<CommonMsgBean> del_community(@Field("token") String token,
                                            @Field("id") String id);

    //删除动态
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/del_dynamic")
    Observable<CommonMsgBean> del_community_mine(@Field("id") String id);

    //删除评论
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/del_dynamic_comment")
    Observable<CommonMsgBean> del_comments_three(@Field("id") String id);

    //屏蔽动态
    @POST("https://gateway.example/qy-member/api/dynamic/addShield")
    Observable<BaseBean> addShield(@Body RequestBody addShield);

    //任务回调
    @POST("https://gateway.example/qy-member/userTask/taskCallback")
    Observable<BaseBean> taskCallback(@Body RequestBody callback);

    /**
     * Uses the activity service's signing task callback path. The similarly shaped taskCallback
     * above posts to the member service's userTask path, so the two are distinct endpoints despite
     * matching signatures.
     */
    @POST("https://gateway.example/qy-activity/signingDailyTask/activity/signing/taskCallback")
    Observable<BaseBean> H5TaskCallback(@Body RequestBody povo);
   
    //生成删除单
    @FormUrlEncoded
    @POST("http://legacy.example/api/getDelOrderInformation")
    Observable<BaseBean> getDelOrderInformation(@Field("token") String token,
    @Field("id") String id);
    //订单信息
    @FormUrlEncoded
    @POST("http://legacy.example/api/getOrderInformation")
    Observable<OrderInfoBean> getOrderInformation(@Field("token") String token);
  
  
    //获取配置
    @FormUrlEncoded
    @POST("http://legacy.example/api/getconfigmanage")
    Observable<SensitiveBean> getconfigmanage(@Field("token")String token,
    @Field("users_id")String users_id);

    //搜索用户公会
    @GET("http://legacy.example/api/getSearchUserUnion")
    Observable<MyGuildBean> getSearchUserUnion(@Query("token")String token,
    @Query("users_id")String users_id);

    //活动列表
    @FormUrlEncoded
    @POST("http://legacy.example/api/activeList")
    Observable<ActiveListBean> activeList(@Field("xx") String xx);

    //轮播图
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/getCarouselList")
    Observable<BannerBean> origami_carousel(@Field("type") String type);


    //获取动态列表
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/get_dynamic_list")
    Observable<SquareAttentionBean> attention_dynamic_list(@Field("offset")String offset,
                                                           @Field("type")String type,
    @Field("pageSize")String pageSize);


    //获取动态列表
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/get_dynamic_list")
    Observable<SquareDynamicBean> get_dynamic_list(@Field("offset")String offset,
                                                   @Field("type")String type,
                                                   @Field("pageSize")String pageSize
                                                   );

    //动态广场
    @POST("https://gateway.example/qy-member/api/dynamic/get_dynamic_list")
    Observable<BaseBean> getSquareDynamics(@Body RequestBody squareDynamics);

    //用户动态
    @POST("https://gateway.example/qy-member/api/dynamic/get_dynamic_list")
    Observable<BaseBean> getUserDynamics(@Body RequestBody userDynamics);

    //我的动态
    @POST("https://gateway.example/qy-member/api/dynamic/get_user_dynamics")
    Observable<BaseBean> getMineUserDynamics(@Body RequestBody userDynamics);

    //发布动态
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/send_dynamic_new")
    Observable<FaBudtBean> send_dynamic_new(@Field("content") String content,
                                            @Field("img") String img,
                                            @Field("video") String video,
                                            @Field("city") String city,
                                            @Field("remind_user") String remind_user,
                                            @Field("topics_id") String topics_id,
                                            @Field("view") int view);

    //动态详情
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/dynamic_details")
    Observable<DynamicDetailsBean> dynamic_details(@Field("page") String page,
                                                   @Field("id") String id,
                                                   @Field("type") int type
    );

    //发表评论
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/add_dynamic_comment")
    Observable<BaseBean> dynamic_comment(@Field("b_dynamic_id") int b_dynamic_id,
                                         @Field("user_id") int user_id,
    @Field("content") String content);

    //发表评论
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/add_dynamic_comment")
    Observable<CommonMsgBean> setComment(@Field("id") String id,
                                         @Field("content") String content);

    //回复评论
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/add_dynamic_comment")
    Observable<CommonMsgBean> setCommentById(@Field("id") String id,
                                             @Field("pid") String pid,
                                             @Field("content") String content);

    //动态点赞
    @FormUrlEncoded
    @POST("https://gateway.example/qy-member/api/dynamic/dynamics_hand")
    Observable<BaseBean> dynamic_praise(@Field("user_id") String user_id,
                                        @Field("target_id") String target_id,
                                        @Field("type") String type,
                                        @Field("hand") String hand);

    //动态  转发
    @FormUrlEncoded
    @POST("http://legacy.example/api/share_dynamic")
    Observable<CommentBean> fenxiang(@Field("user_id") String user_id,
                                     @Field("target_id") String target_id,
                                     @Field("hand") String hand);

}
