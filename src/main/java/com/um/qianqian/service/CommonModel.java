/*
 * Builds the request for each server call the app makes through the Retrofit interface
 * CommonService, and returns it as an RxJava Observable that callers subscribe to. Methods take
 * one of these shapes: pass their arguments straight to a CommonService method; put fields in a
 * plain map and send it as a JSON body; or serialise a map or entity with Gson, run the text
 * through AESHelper.encryptString and send it under "data" next to "eFlag" 1 in an outer JSON
 * body. A few hand an entity object to the service as is. The map-based methods turn their final
 * map into a body with onRequestBody just before the service call. Bodies are built when the
 * method runs, not when the Observable is subscribed, so values read from SPUtils or LoginSession
 * reflect that moment. The only shared state is the injected repository manager, from which each
 * method obtains CommonService.
 */
package com.um.qianqian.service;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.ActiveListBean;
import com.um.qianqian.bean.AllCommentBean;
import com.um.qianqian.bean.BXShuoMingTextBean;
import com.um.qianqian.bean.BackGroundListBean;
import com.um.qianqian.bean.BackpackDetailsEntity;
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
import com.um.qianqian.bean.GetUserCardInfoEntity;
import com.um.qianqian.bean.GetmyroomBean;
import com.um.qianqian.bean.GoodsEntity;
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
import com.um.qianqian.bean.MessageSearchEntity;
import com.um.qianqian.bean.MiLiSZJiLuBean;
import com.um.qianqian.bean.MineNewUserBean;
import com.um.qianqian.bean.MiniOfficBean;
import com.um.qianqian.bean.ModeOpenBean;
import com.um.qianqian.bean.MusicAddCollectEntity;
import com.um.qianqian.bean.MusicLibraryEntity;
import com.um.qianqian.bean.MusicLibraryInfoBean;
import com.um.qianqian.bean.MusicLikeAndPlayEntity;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.bean.MyCouponsBean;
import com.um.qianqian.bean.MyDengjiBean;
import com.um.qianqian.bean.MyGuildBean;
import com.um.qianqian.bean.MyPackBean;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.bean.NewMoneyBean;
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
import com.um.qianqian.bean.TaskCallBackEntity;
import com.um.qianqian.bean.TopicBean;
import com.um.qianqian.bean.TopicDynamicBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.bean.TypeZb;
import com.um.qianqian.bean.UnreadBean;
import com.um.qianqian.bean.UpdatesAppBean;
import com.um.qianqian.bean.UseWaresEntity;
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
import com.um.qianqian.bean.gift.BuyGiftEntity;
import com.um.qianqian.bean.gift.GiftListByTypeEntity;
import com.um.qianqian.bean.gift.GiftWallEntity;
import com.um.qianqian.bean.gift.PageEntity;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.NickNameBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.bean.login.UploadImgBean;
import com.um.qianqian.bean.message.BlackListBean;
import com.um.qianqian.bean.message.MessageConversationEntity;
import com.um.qianqian.bean.message.MiniOfficeBean;
import com.um.qianqian.bean.order.Orderbean;
import com.um.qianqian.bean.room.FMroomJsomBean;
import com.um.qianqian.bean.task.ExchangeListBean;
import com.um.qianqian.bean.task.JBExchangeBean;
import com.um.qianqian.bean.task.SignInBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.bean.task.SigningBean;
import com.um.qianqian.bean.zb;
import com.um.qianqian.bean.zhuangbanBean;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.JsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Dagger's ActivityScope gives one CommonModel per activity-scoped component, so everything
 * injected from that component shares this instance and its repository manager.
 */
@ActivityScope
public class CommonModel extends BaseModel {


    public final static int USERS_PER_PAGE = 10;

    /**
     * Dagger calls this constructor with the app's repository manager. BaseModel keeps it as
     * mRepositoryManager, and each request method below uses that field to obtain the
     * CommonService implementation.
     */
    @Inject
    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    /**
     * Serialises the given map with JsonUtil and wraps the text as a request body with media type
     * application/json; charset=utf-8. Callers pass either the outer envelope {eFlag, data} or a
     * plain map of request fields, and this method treats both the same. HashMap has no fixed key
     * order, so the order of fields in the body can change between runs and nothing may depend on
     * it. The first log line prints only the length of the JSON text, or 0 when JsonUtil returns
     * null.
     */
    private static RequestBody onRequestBody(HashMap hashMap) {
        String data = JsonUtil.toJson(hashMap);
        Log.d("设置RequestBody", "onRequestBody:data length---> " + (data == null ? 0 : data.length()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                data);
        Log.d("设置RequestBody", "onRequestBody:body---> " + requestBody.toString());
        return requestBody;
    }


    /**
     * Shows the envelope pattern that most methods here repeat. taskFlag goes into an inner map,
     * Gson turns it into text such as {"taskFlag":3}, AESHelper.encryptString turns that text into
     * the string stored under "data", and the number 1 is stored under "eFlag" beside it. Only the
     * outer map reaches onRequestBody, so the server sees taskFlag only inside the data string.
     * daily_task builds the same inner payload but sends it to a different service method.
     */
    public Observable<BaseBean> new_task(int taskFlag) {
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("taskFlag", taskFlag);
        // Gson serialises the inner map, while the outer map is serialised by JsonUtil inside
        // onRequestBody, so the two layers can differ in how they format values.
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).new_task_list(body);
    }

    /**
     * Sends an empty map, so the body carries no fields and no eFlag/data envelope; recommendList
     * builds its body the same way.
     */
    public Observable<DressTypeBean> getDressTypeList() {
        RequestBody body = onRequestBody(new HashMap<String, Object>());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDressTypeList(body);
    }

    /**
     * Takes no arguments and builds no body, so the CommonService method alone decides what the
     * request carries.
     */
    public Observable<GetUserCardInfoBean> getUserCardInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserCardInfo();
    }

    public Observable<MainHomePageSkillBean> getAllSkillsLists() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllSkillsLists();
    }

    /**
     * Returns a GameListBean from the service; the following getNewSkill* methods each take a
     * skill id and return a GameQuFuBean.
     */
    public Observable<GameListBean> getNewAllSkillsList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewAllSkillsList();
    }

    public Observable<GameQuFuBean> getNewSkillAreaList(@Field("skill_id") int skillId, @Field("id") int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewSkillAreaList(skillId, id);
    }
    /**
     * Unlike its neighbours this takes a token first and the skill id second, and forwards them in
     * that order.
     */
    public Observable<GameQuFuBean> getNewSkillHeroList(String token,int skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewSkillHeroList(token,skillId);
    }
    /**
     * The area ids arrive as one string and are forwarded ahead of skillId without being split or
     * checked.
     */
    public Observable<GameQuFuBean> getNewSkillStyleList(String gmAreaIds,int skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewSkillStyleList(gmAreaIds,skillId);
    }

    /**
     * Only the skill id is forwarded; the level list is looked up for that skill alone.
     */
    public Observable<GameQuFuBean> getNewSkillLevelList(@Field("skill_id") int skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewSkillLevelList(skillId);
    }

    /**
     * Same argument pair and order as getNewSkillAreaList: skillId then id.
     */
    public Observable<GameQuFuBean> getNewSkillPositionList(@Field("skill_id") int skillId, @Field("id") int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewSkillPositionList(skillId, id);
    }


    /**
     * Forwards just the skill id and returns the same GameQuFuBean shape as the other skill list
     * calls.
     */
    public Observable<GameQuFuBean> getSkillModeList(@Field("skill_id") int skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillModeList(skillId);
    }

    /**
     * Forwards the token and the id in that order.
     */
    public Observable<GameUpdateBEan> getSkillInfoNew(String token, String id) {
      return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillInfoNew(token, id);
    }

    /**
     * Arguments are forwarded in the order they arrive here: skillId, id, token. The token comes
     * last here, unlike getSkillInfoNew.
     */
    public Observable<SkillInfoBean> getSkillInfoId(String skillId, String id,  String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillInfoId(skillId, id, token);
    }

    /**
     * One-argument overload; a two-argument version taking a token first sits at the end of the
     * class. Both return DuanWeiBean from getSkillLevelListJava on the service, differing only in
     * which service overload they reach.
     */
    public Observable<DuanWeiBean> getSkillLevelListJava(@Field("skill_id") String skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillLevelListJava(skillId);
    }


    /**
     * Forwards the skill id as a string and returns the price filter list for it.
     */
    public Observable<ScreenPriceBean> getSkillPriceListJava(@Field("skill_id") String skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillPriceListJava(skillId);
    }


    /**
     * Forwards the five string filters and the int page in the order isRecom, sex, leveId,
     * priceId, skillId, page. An empty filter is passed through unchanged, so how it is treated
     * depends on the service.
     */
    public Observable<MainHomePageBean> getSkillGodList(@Field("is_recom") String isRecom, @Field("sex") String sex, @Field("level_id") String leveId, @Field("price_id") String priceId, @Field("skill_id") String skillId, @Field("page") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillGodList(isRecom, sex, leveId, priceId, skillId, page);
    }

    /**
     * Both values are strings and are forwarded skillId first.
     */
    public Observable<DuanWeiBean> getSkillStyleList(String skillId, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillStyleList(skillId, id);
    }

    /**
     * Serialises the whole entity with Gson instead of a hand-built map, so the inner JSON keys
     * are the entity's field names or their serialised names. Adding or renaming a field in
     * GetUserCardInfoEntity therefore changes the request without any change here. The result is
     * wrapped in the eFlag/data envelope as in new_task.
     */
    public Observable<BaseBean> userCardInfo(GetUserCardInfoEntity getUserCardInfoEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(getUserCardInfoEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userCardInfo(body);
    }

    /**
     * Forwards the int type to my_dress_up and returns the zb bean.
     */
    public Observable<zb> my_dress_up(@Field("type") int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_dress_up(type);
    }

    /**
     * Forwards the user id to getUnreadMessage.
     */
    public Observable<UnreadBean> getUnreadMessage(@Field("user_id") String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnreadMessage(user_id);
    }


    /**
     * Takes no caller input: the inner payload is always {"goodsDetailType":"1"}, with the value a
     * JSON string because a String is put into the map. It is then wrapped as in new_task.
     */
    public Observable<BaseBean> gift_list() {
        HashMap hashMap = new HashMap();
        hashMap.put("goodsDetailType", "1");
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gift_list(body);
    }

    /**
     * 获取随机昵称
     */
    public Observable<NickNameBean> getRandomNickName() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRandomNickName();
    }


    /**
     * Forwards the int id to get_user_info; no body is built.
     */
    public Observable<UserBean> get_user_info(int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_user_info(id);
    }

    /**
     * Forwards xx unchanged; no body is built.
     */
    public Observable<BaseBean> UntyingAli(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).UntyingAli(xx);
    }

    /**
     * Only the token is forwarded; actionApplyFamily and actionRefuseFamily take the same single
     * argument and reach their own service methods.
     */
    public Observable<CommentBean> actionAgreeFamily(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionAgreeFamily(token);
    }

    public Observable<CommentBean> actionApplyFamily(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionApplyFamily(token);
    }

    /**
     * Passes the caller's map straight through without wrapping, so whatever keys it holds are
     * exactly what the service method receives.
     */
    public Observable<BaseBean> actionApplySkill(@QueryMap Map<String, Object> hashMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionApplySkill(hashMap);
    }

    /**
     * Puts all eleven strings under keys that match the parameter names, then wraps the Gson text
     * as in new_task. Gson drops null map values by default, so a null argument such as img_2
     * leaves its key out of the inner JSON rather than sending null.
     */
    public Observable<BaseBean> actionApplySkillNew(String skill_id, String game_nickname, String gm_area_ids, String skill_level_id, String gm_style_ids, String gm_position_ids, String gm_hero_ids,
                                                    String img, String img_2, String gm_mode_ids, String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("skill_id", skill_id);
        hashMap.put("gm_area_ids", gm_area_ids);
        hashMap.put("skill_level_id", skill_level_id);
        hashMap.put("gm_style_ids", gm_style_ids);
        hashMap.put("gm_position_ids", gm_position_ids);
        hashMap.put("gm_hero_ids", gm_hero_ids);
        hashMap.put("game_nickname", game_nickname);
        hashMap.put("img", img);
        hashMap.put("img_2", img_2);
        hashMap.put("gm_mode_ids", gm_mode_ids);
        hashMap.put("id", id);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionApplySkillNew(body);
    }


    /**
     * The key count is a string here, while getAwardList takes the same key name as an int.
     */
    public Observable<CommentBean> actionBuyKeys(@Field("keysNum") String keysNum) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionBuyKeys(keysNum);
    }

    /**
     * Forwards the options map and one multipart file part together. The caller builds the
     * MultipartBody.Part, including its name and media type.
     */
    public Observable<CommentBean> actionEditFamily(@QueryMap Map<String, Object> options, @Part MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionEditFamily(options, file);
    }

    /**
     * Forwards the int page to getFamilyApllyList.
     */
    public Observable<FamilyApplyBean> getFamilyApllyList(int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFamilyApllyList(page);
    }

    /**
     * Forwards the date string as given; no format is checked here.
     */
    public Observable<CommentBean> actionReceiptDate(String date) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionReceiptDate(date);
    }

    /**
     * The int skill id and the string status are forwarded in that order.
     */
    public Observable<CommentBean> actionReceiptPd(@Field("skill_id") int skill_id, @Field("status") String status) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionReceiptPd(skill_id, status);
    }

    /**
     * start and end are ints forwarded in that order; this method does not check that start is
     * before end.
     */
    public Observable<CommentBean> actionReceiptTime(@Field("start") int start, @Field("end") int end) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionReceiptTime(start, end);
    }

    public Observable<CommentBean> actionRefuseFamily(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionRefuseFamily(token);
    }

    /**
     * Forwards xx unchanged to activeList.
     */
    public Observable<ActiveListBean> activeList(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).activeList(xx);
    }


    /**
     * Two-argument overload returning UserFriend. The one-argument blackList(page) further down
     * reaches a different service method and returns BlackListBean.
     */
    public Observable<UserFriend> blackList(@Field("user_id") String user_id, @Field("page") String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).blackList(user_id, page);
    }

    /**
     * Forwards to the service's getAllComment with dynamic_id, reply_user_id and page in that
     * order; all three are strings.
     */
    public Observable<AllCommentBean> getAlComment(@Field("id") String dynamic_id, @Field("user_id") String reply_user_id, @Field("page") String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAllComment(dynamic_id, reply_user_id, page);
    }

    /**
     * Example: roomId "501" and pkAction 2 give the inner JSON {"roomId":"501","pkAction":2}.
     * roomId stays a JSON string and pkAction becomes a number, because Gson keeps each value's
     * Java type. The text is then wrapped as in new_task.
     */
    public Observable<BaseBean> changePkAction(@Field("roomId") String roomId, @Field("pkAction") int pkAction) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("pkAction", pkAction);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changePkAction(body);
    }

    /**
     * All three values are strings, so an offset of "0" and a pageSize of "20" go out as JSON
     * strings, not numbers. attention_dynamic_list and get_dynamic_list take the same three keys
     * but pass them to the service unwrapped.
     */
    public Observable<BaseBean> getSquareDynamics(String offset, String type, String pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("offset", offset);
        hashMap.put("type", type);
        hashMap.put("pageSize", pageSize);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSquareDynamics(body);
    }

    /**
     * Unwrapped counterpart of getSquareDynamics: the three strings are forwarded directly and a
     * SquareAttentionBean comes back.
     */
    public Observable<SquareAttentionBean> attention_dynamic_list(@Field("offset") String offset, @Field("type") String type, @Field("pageSize") String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).attention_dynamic_list(offset, type, pageSize);
    }

    /**
     * Same three arguments as attention_dynamic_list, sent to get_dynamic_list and returning
     * SquareDynamicBean.
     */
    public Observable<SquareDynamicBean> get_dynamic_list(@Field("offset") String offset, @Field("type") String type, @Field("pageSize") String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_dynamic_list(offset, type, pageSize);
    }

    public Observable<FriendsNumBean> getFriendsNum() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFriendsNum();
    }

    /**
     * Forwards the wares id as a string.
     */
    public Observable<CommentBean> actionAwardExchange(@Field("waresId") String waresId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actionAwardExchange(waresId);
    }

    /**
     * Forwards the key count as an int.
     */
    public Observable<OpenBoxBean> getAwardList(@Field("keysNum") int keysNum) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAwardList(keysNum);
    }

    /**
     * The parameter is named awardType but is forwarded as the single argument of
     * getAwardWaresList.
     */
    public Observable<BoxExchangeBean> getAwardWaresList(@Field("xx") String awardType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAwardWaresList(awardType);
    }


    /**
     * Forwards the int page number to jb_exchange_log.
     */
    public Observable<JBExchangeBean> jb_exchange_log(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).jb_exchange_log(pageNum);
    }

    /**
     * Token, page and type are forwarded in that order.
     */
    public Observable<VisitorBean> footprint_list(String token, int page, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).footprint_list(token, page, type);
    }

    public Observable<ExchangeListBean> jb_exchange_list() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).jb_exchange_list();
    }

    /**
     * Forwards the id of the item to exchange.
     */
    public Observable<CommentBean> jb_exchange(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).jb_exchange(id);
    }

    /**
     * Sends {"dictType": value} as a plain JSON body with no eFlag/data wrapping, whereas
     * getByType sends the same key inside the envelope.
     */
    public Observable<PrivateBean> privacyPolicy(String dictType) {
        HashMap hashMap = new HashMap();
        hashMap.put("dictType", dictType);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).privacyPolicy(body);
    }

    /**
     * "class" is a Java keyword, so the parameter is named class_; the three strings are forwarded
     * positionally as class, type, user id.
     */
    public Observable<Rank> leaderboard(@Field("class") String class_, @Field("type") String type_, @Field("user_id") String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).leaderboard(class_, type_, user_id);
    }

    public Observable<KzkBean> check_kzk() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).check_kzk();
    }

    /**
     * Reaches the same service method as follow and newfollow. This variant adds
     * stillConcernedFlag as a number and keeps followedUserId a string: ("42", 1) gives
     * {"followedUserId":"42","stillConcernedFlag":1} before wrapping.
     */
    public Observable<BaseBean> followByMessage(@Field("followedUserId") String followedUserId,@Field("stillConcernedFlag") int stillConcernedFlag) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        hashMap.put("stillConcernedFlag", stillConcernedFlag);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(body);
    }

    /**
     * Sends only followedUserId, as a string, so the inner JSON has no stillConcernedFlag key at
     * all, e.g. {"followedUserId":"42"}.
     */
    public Observable<BaseBean> follow(@Field("followedUserId") String followedUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(body);
    }

    /**
     * followedUserId is an int here, so Gson writes it as a number: (42, 1) gives
     * {"followedUserId":42,"stillConcernedFlag":1}, not "42" as in follow.
     */
    public Observable<BaseBean> newfollow (@Field("followedUserId") int followedUserId,@Field("stillConcernedFlag") int stillConcernedFlag) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        hashMap.put("stillConcernedFlag", stillConcernedFlag);

        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(body);
    }

    /**
     * Same inner shape as follow, {"followedUserId":"42"}, but sent to is_follow.
     */
    public Observable<BaseBean> is_follow(@Field("followedUserId") String followedUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).is_follow(body);
    }

    /**
     * Same inner shape as follow, sent to cancel_follow.
     */
    public Observable<BaseBean> cancel_follow(@Field("followedUserId") String followedUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancel_follow(body);
    }

    /**
     * Inner payload is {"userId": value} as a string, wrapped as in new_task.
     */
    public Observable<BaseBean> get_other_user(@Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_other_user(body);
    }

    /**
     * Sends phone and type directly as arguments. sendCode further down sends the same two values
     * inside the encrypted envelope instead.
     */
    public Observable<com.um.qianqian.bean.login.CodeBean> sendCodeByUser(String phone, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendCodeByUser(phone, type);
    }

    /**
     * uid, time and muid are forwarded in that order, with time an int.
     */
    public Observable<OpenTimeBean> openTime(@Field("uid") String uid, @Field("time") int time, @Field("muid") String muid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openTime(uid, time, muid);
    }

    /**
     * Forwards to the service's closeTime with uid and muid in that order.
     */
    public Observable<CommentBean> colseTime(@Field("uid") String uid, @Field("muid") String muid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).closeTime(uid, muid);
    }

    public Observable<InitInfoBean> initInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initInfo();
    }

    /**
     * The overload with a user id returns MiniOfficBean. The no-argument overload below returns
     * the message package's MiniOfficeBean from a different service method.
     */
    public Observable<MiniOfficBean> mini_official(@Field("user_id") String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).mini_official(userId);
    }
    public Observable<MiniOfficeBean> mini_official() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).mini_official();
    }

    /**
     * The parameter named data_id is forwarded as the first argument, followed by the comment
     * text.
     */
    public Observable<CommonMsgBean> setComment(@Field("id") String data_id, @Field("content") String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setComment(data_id, content);
    }

    /**
     * type is an int, so the inner JSON is, for example, {"type":2} with a numeric value.
     */
    public Observable<BaseBean> setMessageRead(@Field("type") int type) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setMessageRead(body);
    }

    /**
     * Inner payload {"roomId": value}; room_mykeep further down sends the same shape to its own
     * service method.
     */
    public Observable<BaseBean> remove_mykeep(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).remove_mykeep(body);
    }


    /**
     * dynamic_id, pid and content are forwarded in that order, all strings.
     */
    public Observable<CommonMsgBean> setCommentById(@Field("id") String dynamic_id, @Field("pid") String pid, @Field("content") String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setCommentById(dynamic_id, pid, content);
    }

    /**
     * user_id, hf_uid and dynamic_id are forwarded in that order.
     */
    public Observable<LookCommentBean> getLookComment(@Field("user_id") String user_id, @Field("hf_uid") String hf_uid, @Field("id") String dynamic_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLookComment(user_id, hf_uid, dynamic_id);
    }

    /**
     * Token and page are forwarded, page as a string.
     */
    public Observable<GuildsBean> getSearchUnion(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchUnion(token, page);
    }

    public Observable<MyGuildBean> getUserUnion(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserUnion(token, page);
    }

    /**
     * Forwards the token, union id and union_xl in that order.
     */
    public Observable<BaseBean> addUserUnion(String token, String union_id, String union_xl) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addUserUnion(token, union_id, union_xl);
    }

    /**
     * Forwards token, user id and signature in that order.
     */
    public Observable<BaseBean> addSignature(String token, String user_id, String user_signature) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addSignature(token, user_id, user_signature);
    }

    public Observable<MyGuildBean> getSearchUserUnion(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchUserUnion(token, page);
    }

    /**
     * Eight strings are forwarded positionally in the order token, img, users_id, nickname,
     * notice, contents, phone, url. Two string arguments swapped by a caller still compile, so
     * order matters.
     */
    public Observable<BaseBean> addUnion(String token, String img, String users_id, String nickname, String notice, String contents,
                                         String phone, String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addUnion(token, img, users_id, nickname, notice, contents,
                phone, url);
    }


    /**
     * Forwards the token and order id.
     */
    public Observable<BaseBean> getDelOrderInformation(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDelOrderInformation(token, id);
    }

    public Observable<GuanFangLianXiBean> guanfang(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).guanfang(xx);
    }

    /**
     * This and the next two calls take the same goods_id and type but reach different payment
     * endpoints, returning Wxmodel, PayBean and CommentBean respectively.
     */
    public Observable<Wxmodel> go_pay_game_wx(String goods_id, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_pay_game_wx(goods_id, type);
    }

    public Observable<PayBean> go_pay_game_zfb(String goods_id, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_pay_game_zfb(goods_id, type);
    }

    public Observable<CommentBean> go_pay_game_yu_e(String goods_id, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_pay_game_yu_e(goods_id, type);
    }

    /**
     * Five strings are forwarded in the order goods_id, type, order_no, trade_amount, trade_type;
     * the amount stays a string here.
     */
    public Observable<Orderbean> go_add_order(String goods_id, String type, String order_no, String trade_amount, String trade_type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_add_order(goods_id, type, order_no, trade_amount, trade_type);
    }

    /**
     * Both page and type are ints, forwarded in that order.
     */
    public Observable<MiLiSZJiLuBean> go_order_log(int page, int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_order_log(page, type);
    }

    /**
     * Inner payload {"roomId":...,"userId":...} with both values as strings, wrapped as in
     * new_task.
     */
    public Observable<BaseBean> go_microphone(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_microphone(body);
    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> carList(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).carList(body);
    }

    /**
     * Forwards the token as the single argument.
     */
    public Observable<RecommendLabelBean> getLabel(@Field("token") String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabel(token);
    }

    /**
     * Inner payload {"carId": value}; several car methods below send exactly this shape and differ
     * only in the service method they call.
     */
    public Observable<BaseBean> getOne(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOne(body);
    }

    /**
     * Same inner shape as getOne; exitCar further down sends the same payload to exitCar rather
     * than exitCarAndRoom.
     */
    public Observable<BaseBean> exitCarAndRoom(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).exitCarAndRoom(body);


    }


    /**
     * Returns the login package's CodeBean, spelled out in full because the short name CodeBean is
     * imported from the bean package. roomId, position and userId are forwarded in that order.
     */
    public Observable<com.um.qianqian.bean.login.CodeBean> setGuestPos(String roomId, String position, String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setGuestPos(roomId, position, userId);
    }

    /**
     * Mirror of setGuestPos with the same three strings in the same order.
     */
    public Observable<com.um.qianqian.bean.login.CodeBean> removeGuestPos(String roomId, String position, String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).removeGuestPos(roomId, position, userId);
    }


    /**
     * No arguments; returns the Yinxiao bean from user_musics.
     */
    public Observable<Yinxiao> user_musics() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).user_musics();
    }

    /**
     * The userId parameter goes under the snake_case key "user_id", unlike the camelCase "userId"
     * used by the room methods, so the key name must follow what this endpoint reads.
     */
    public Observable<BaseBean> get_sound(String id, String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("user_id", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_sound(body);

    }

    /**
     * user_id, target_id and hand are forwarded in that order.
     */
    public Observable<CommentBean> fenxiang(@Field("user_id") String user_id, @Field("target_id") String target_id, @Field("hand") String hand) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).fenxiang(user_id, target_id, hand);
    }

    /**
     * Inner payload {"id": value}; del_user_music below builds the identical shape for a different
     * service method.
     */
    public Observable<BaseBean> copy_music(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).copy_music(body);

    }

    /**
     * Same inner shape as copy_music, sent to del_user_music.
     */
    public Observable<BaseBean> del_user_music(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).del_user_music(body);

    }

    /**
     * Inner payload {"roomId":...,"position":...} with both as strings; remove_sound further down
     * sends the same shape.
     */
    public Observable<BaseBean> is_sound(@Field("roomId") String roomId, @Field("position") String position) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("position", position);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).is_sound(body);

    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> get_room_info(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_room_info(body);
    }

    public Observable<GetmyroomBean> get_my_room() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_my_room();
    }

    /**
     * Inner payload carries roomId and userId; remove_admin sends the same pair to its own
     * endpoint.
     */
    public Observable<BaseBean> is_admin(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).is_admin(body);
    }

    public Observable<ModeOpenBean> isModeOpen() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isModeOpen();
    }

    /**
     * The parameter order here is userId then roomId, the reverse of remove_admin. Order does not
     * change the JSON keys, but callers passing two strings positionally must match this
     * signature.
     */
    public Observable<BaseBean> removeCaptain(@Field("userId") String userId, @Field("roomId") String roomId) {

        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).removeCaptain(body);
    }

    /**
     * Same inner keys as is_admin, roomId and userId, sent to remove_admin.
     */
    public Observable<BaseBean> remove_admin(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).remove_admin(body);
    }

    /**
     * Three strings under roomId, userId and pairUserId, wrapped as in new_task.
     */
    public Observable<BaseBean> setFavorite(@Field("roomId") String roomId, @Field("userId") String userId, @Field("pairUserId") String pairUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        hashMap.put("pairUserId", pairUserId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setFavorite(body);
    }

    /**
     * Sends only carId, like getOne and exitCar; the service method is what distinguishes
     * dismissing a car.
     */
    public Observable<BaseBean> dismissCar(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dismissCar(body);
    }
    /**
     * Same inner payload as exitCarAndRoom, {"carId": value}.
     */
    public Observable<BaseBean> exitCar(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).exitCar(body);
    }

    /**
     * Same single-key payload as the other car calls.
     */
    public Observable<BaseBean> isCarGaming(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isCarGaming(body);
    }

    /**
     * Seven strings under keys named after the parameters. createCar takes the same game fields
     * plus passengerNum, isNeedPwd, roomId and userId, while this method names the car through
     * carId.
     */
    public Observable<BaseBean> modifyCar(@Field("server") String server, @Field("position") String position, @Field("level") String level, @Field("gameType") String gameType
            , @Field("cheName") String cheName, @Field("gamePattern") String gamePattern, @Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("server", server);
        hashMap.put("position", position);
        hashMap.put("level", level);
        hashMap.put("gameType", gameType);
        hashMap.put("cheName", cheName);
        hashMap.put("gamePattern", gamePattern);
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyCar(body);
    }

    /**
     * Unlike quit_room, which sends only roomId, this includes userId alongside it.
     */
    public Observable<BaseBean> out_room(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).out_room(body);
    }

    /**
     * carOrUserId is one key that carries either kind of id; the method passes it through without
     * telling them apart.
     */
    public Observable<BaseBean> assignUserToCar(@Field("roomId") String roomId, @Field("carOrUserId") String carOrUserId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("carOrUserId", carOrUserId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).assignUserToCar(body);
    }

    /**
     * roomPass is included as given; if it is null Gson leaves the key out of the inner JSON.
     */
    public Observable<BaseBean> joinCar(@Field("carId") String carId,@Field("userId") String userId,@Field("roomPass") String roomPass) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        hashMap.put("userId", userId);
        hashMap.put("roomPass", roomPass);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).joinCar(body);
    }

    /**
     * roomId is a string and page an int, forwarded in that order.
     */
    public Observable<RoomRewardOneBean> room_gifts_log(String roomId, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_gifts_log(roomId, page);
    }

    /**
     * The first parameter is named roomId but is forwarded as the first argument of
     * room_list_by_cate together with the int page.
     */
    public Observable<HotBean> room_list_by_cate(String roomId, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_list_by_cate(roomId, page);
    }

    /**
     * Besides the caller's three strings, the inner payload always carries "phase":"4" as a string
     * constant, so every call sends four keys.
     */
    public Observable<BaseBean> up_microphone(@Field("roomId") String roomId, @Field("userId") String userId, @Field("position") String position) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        hashMap.put("position", position);
        hashMap.put("phase", "4");
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).up_microphone(body);
    }

    /**
     * Inner payload {"target_user_id":n,"offset":m} with both as JSON numbers; getUserDynamics
     * builds the identical payload and differs only in the service method.
     */
    public Observable<BaseBean> getMineUserDynamics(int target_user_id, int offset) {
        HashMap hashMap = new HashMap();
        hashMap.put("target_user_id", target_user_id);
        hashMap.put("offset", offset);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMineUserDynamics(body);
    }

    /**
     * Same inner payload as getMineUserDynamics, sent to getUserDynamics.
     */
    public Observable<BaseBean> getUserDynamics(int target_user_id, int offset) {
        HashMap hashMap = new HashMap();
        hashMap.put("target_user_id", target_user_id);
        hashMap.put("offset", offset);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserDynamics(body);
    }

    /**
     * Inner keys roomId and position, both strings; openMicPosition sends the same pair to the
     * opposite endpoint.
     */
    public Observable<BaseBean> closeMicPosition(@Field("roomId") String roomId, @Field("position") String position) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("position", position);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).closeMicPosition(body);
    }

    /**
     * Same inner shape as closeMicPosition.
     */
    public Observable<BaseBean> openMicPosition(@Field("roomId") String roomId, @Field("position") String position) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("position", position);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openMicPosition(body);
    }

    /**
     * type, roomId and page are all strings, so the page number goes out as a JSON string.
     */
    public Observable<BaseBean> roomblacklist(@Field("type") String type, @Field("roomId") String roomId, @Field("page") String page) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        hashMap.put("roomId", roomId);
        hashMap.put("page", page);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).roomblacklist(body);
    }

    /**
     * Inner payload {"id": value} for the black-list entry to remove.
     */
    public Observable<BaseBean> roomblackremove(@Field("id") String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).roomblackremove(body);
    }

    /**
     * speakId, userId and roomId are sent as strings under their own names.
     */
    public Observable<BaseBean> roomisblack(@Field("speakId") String speakId, @Field("userId") String userId, @Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("speakId", speakId);
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).roomisblack(body);
    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> getPkInfo(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPkInfo(body);
    }

    /**
     * roomType is an int and is sent as a number; the service method called is randomRoomInfo.
     */
    public Observable<BaseBean> getRandomRoomInfo(@Field("roomType") int roomType) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomType", roomType);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).randomRoomInfo(body);
    }

    /**
     * Inner payload {"roomId": value}; updateRoomCurProcess below adds the int stage.
     */
    public Observable<BaseBean> getRoomCurProcess(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoomCurProcess(body);
    }


    /**
     * stage is an int, so the inner JSON looks like {"roomId":"501","stage":2}.
     */
    public Observable<BaseBean> updateRoomCurProcess(@Field("roomId") String roomId, @Field("stage") int stage) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("stage", stage);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateRoomCurProcess(body);
    }

    /**
     * Sends only roomId to updateRoomPairResult.
     */
    public Observable<BaseBean> updateRoomPairResult(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateRoomPairResult(body);
    }

    public Observable<RoomIsBean> origami_info() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).origami_info();
    }

    /**
     * Serialises the PageEntity as a whole with Gson, so its field names become the inner keys,
     * then wraps it as in new_task.
     */
    public Observable<BaseBean> illustratedHandbook(PageEntity pageEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(pageEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).illustratedHandbook(body);
    }

    /**
     * Forwards the carousel type string.
     */
    public Observable<BannerBean> origami_carousel(String carouselType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).origami_carousel(carouselType);
    }

    public Observable<InviteConfigBean> inviteConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).inviteConfig();
    }

    /**
     * Puts seventeen values into a plain map sent with no eFlag/data envelope, under keys named
     * after the parameters. The map is handed to JsonUtil through onRequestBody, so how each value
     * is written depends on JsonUtil.
     */
    public Observable<fabu> origami_add(int id, int userId, int tagType, String content, String image, int isRoom, String roomId,
                                        String roomName, String roomType, String roomSlogan, String audio, int audioTime,
                                        int openUserInfo, int sort, int status, int addtime, int updateTime) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("userId", userId);
        hashMap.put("tagType", tagType);
        hashMap.put("content", content);
        hashMap.put("image", image);
        hashMap.put("isRoom", isRoom);
        hashMap.put("roomId", roomId);
        hashMap.put("roomName", roomName);
        hashMap.put("roomType", roomType);
        hashMap.put("roomSlogan", roomSlogan);
        hashMap.put("audio", audio);
        hashMap.put("audioTime", audioTime);
        hashMap.put("openUserInfo", openUserInfo);
        hashMap.put("sort", sort);
        hashMap.put("status", status);
        hashMap.put("addtime", addtime);
        hashMap.put("updateTime", updateTime);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).origami_add(body);
    }


    /**
     * No arguments; returns the same fabu bean type as origami_add.
     */
    public Observable<fabu> origami_back() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).origami_back();
    }



    /**
     * uid and token are forwarded in that order.
     */
    public Observable<VipBean> get_user_vip(String uid, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_user_vip(uid, token);
    }


    /**
     * gender and page are strings while pageSize is the fixed number 20, so each request asks for
     * 20 entries per page regardless of caller.
     */
    public Observable<BaseBean> origami_list(@Field("gender") String gender,@Field("page") String page) {
        HashMap hashMap = new HashMap();
        hashMap.put("gender", gender);
        hashMap.put("page", page);
        hashMap.put("pageSize", 20);

        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).origami_list(body);
    }

    /**
     * Inner keys roomId and userId; setHost sends the same pair to its own endpoint.
     */
    public Observable<BaseBean> remove_host(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).remove_host(body);
    }

    /**
     * Same inner shape as remove_host.
     */
    public Observable<BaseBean> setHost(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setHost(body);
    }

    /**
     * Both values are ints and go out as numbers; the service method called is usingWares.
     */
    public Observable<BaseBean> getUsingWares(@Field("userId") int userId, @Field("waresType") int waresType) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        hashMap.put("waresType", waresType);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).usingWares(body);
    }

    /**
     * Token, id and num are forwarded in that order; wares_prop_buy below takes the same three for
     * a different endpoint.
     */
    public Observable<DjkPayBean> wares_buy(@Field("token") String token, @Field("id") int id, @Field("num") int num) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wares_buy(token, id, num);
    }

    public Observable<SignInDisplayBean> show_sign() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).show_sign();
    }

    /**
     * Same arguments as wares_buy, sent to wares_prop_buy.
     */
    public Observable<DjkPayBean> wares_prop_buy(@Field("token") String token, @Field("id") int id, @Field("num") int num) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wares_prop_buy(token, id, num);
    }

    /**
     * Same inner shape as is_sound, roomId and position as strings.
     */
    public Observable<BaseBean> remove_sound(@Field("roomId") String roomId, @Field("position") String position) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("position", position);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).remove_sound(body);
    }

    /**
     * The int parameter visitType is forwarded third, after page and id.
     */
    public Observable<DynamicDetailsBean> dynamic_details(@Field("page") String page, @Field("id") String id, @Field("type") int visitType) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dynamic_details(page, id, visitType);
    }

    /**
     * Token and int page forwarded in that order.
     */
    public Observable<DjlbBean> wares_prop_list(@Field("token") String token, @Field("page") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wares_prop_list(token, page);
    }

    public Observable<UserlabelsBean> getuserlabels(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getuserlabels(token);
    }


    /**
     * Envelope counterpart of sendCodeByUser: phone "13800000000" and type 1 give
     * {"phone":"13800000000","type":1}, with type as a number. Returns the login package's
     * CodeBean.
     */
    public Observable<com.um.qianqian.bean.login.CodeBean> sendCode(@Field("phone") String phone, @Field("type") int type) {
        HashMap hashMap = new HashMap();
        hashMap.put("phone", phone);
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendCode(body);
    }

    /**
     * Adds the entered code as a string beside phone and the numeric type.
     */
    public Observable<BaseBean> sendCodeConfirm(@Field("phone") String phone, @Field("code") String code, @Field("type") int type) {
        HashMap hashMap = new HashMap();
        hashMap.put("phone", phone);
        hashMap.put("code", code);
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendCodeConfirm(body);
    }

    /**
     * openid and type forwarded in that order.
     */
    public Observable<OtherBean> logOther(@Field("openid") String openid, @Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logOther(openid, type);
    }

    /**
     * roomPass is sent as given; a null password drops the key from the inner JSON.
     */
    public Observable<BaseBean> enter_room(@Field("roomId") String roomId, @Field("roomPass") String roomPass) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("roomPass", roomPass);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).enter_room(body);
    }

    /**
     * Forwards the search keywords string.
     */
    public Observable<SearchLabelBean> getSouSuoLabel(@Field("keywords") String keywords) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSouSuoLabel(keywords);
    }

    public Observable<RangRoomBean> get_rand_room() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_rand_room();
    }

    public Observable<ReportBean> get_report_types() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_report_types();
    }

    public Observable<XdzbBean> wares_limit_list() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wares_limit_list();
    }

    /**
     * Token and user id forwarded in that order.
     */
    public Observable<SensitiveBean> getconfigmanage(String token, String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getconfigmanage(token, userId);
    }

    /**
     * goods_id and type forwarded; miliWXRecharge takes the same two for the WeChat path and
     * returns Wxmodel.
     */
    public Observable<PayBean> miliRecharge(@Field("goods_id") String goods_id, @Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).miliRecharge(goods_id, type);
    }

    public Observable<Wxmodel> miliWXRecharge(@Field("goods_id") String goods_id, @Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).miliWXRecharge(goods_id, type);
    }

    public Observable<RoomlaheiBean> room_black_reason() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_black_reason();
    }

    /**
     * Four strings under reasonId, speakId, userId and roomId, wrapped as in new_task.
     */
    public Observable<BaseBean> room_black_user(@Field("reasonId") String reasonId, @Field("speakId") String speakId, @Field("userId") String userId, @Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("reasonId", reasonId);
        hashMap.put("speakId", speakId);
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_black_user(body);
    }

    /**
     * Inner payload {"type": value} as a string.
     */
    public Observable<BaseBean> room_type_three(@Field("type") String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_type_three(body);
    }

    public Observable<Wxmodel> rechargeWxPay(@Field("user_id") String user_id, @Field("goods_id") String goods_id, @Field("type") String type) {
        // The service takes a fourth argument that callers do not supply. It is read from SPUtils
        // under "newOaid" at the moment this method runs.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargeWxPay(user_id, goods_id, type, SPUtils.getInstance().getString("newOaid"));
    }

    /**
     * The parameter is named type but is stored under "taskFlag", the same inner key new_task
     * uses; only the service method differs.
     */
    public Observable<BaseBean> daily_task(int type) {
        HashMap hashMap = new HashMap();
        hashMap.put("taskFlag", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).daily_task(body);
    }

    /**
     * Takes the same three strings as rechargeWxPay but adds no value read from SPUtils.
     */
    public Observable<PayBean> rechargePay(@Field("user_id") String user_id, @Field("goods_id") String goods_id, @Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).rechargePay(user_id, goods_id, type);
    }

    /**
     * Forwards to the service's del_community_mine.
     */
    public Observable<CommonMsgBean> del_community_min(@Field("id") String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).del_community_mine(id);
    }

    /**
     * type string and int page forwarded; my_coupontwo takes the same pair and returns
     * ChoiceCouponBean.
     */
    public Observable<MyCouponsBean> my_coupon(String type, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_coupon(type, page);
    }

    public Observable<ChoiceCouponBean> my_coupontwo(String type, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_coupontwo(type, page);
    }

    /**
     * All five are ints, so all are JSON numbers.
     */
    public Observable<BaseBean> shopItemList(@Field("waresType") int waresType, @Field("buyType") int buyType, @Field("showType") int showType, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("waresType", waresType);
        hashMap.put("buyType", buyType);
        hashMap.put("showType", showType);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shopItemList(body);
    }

    /**
     * Seven arguments forwarded in the order content, img, video, city, remind_user, topics_id,
     * view, with view an int.
     */
    public Observable<FaBudtBean> send_dynamic_new(@Field("content") String content, @Field("img") String img,
                                                   @Field("video") String video, @Field("city") String city,
                                                   @Field("remind_user") String remind_user, @Field("topics_id") String topics_id, @Field("view") int view) {

        return mRepositoryManager.obtainRetrofitService(CommonService.class).send_dynamic_new(content, img, video, city, remind_user, topics_id, view);
    }

    /**
     * The parameter named dynamicId is forwarded as the single argument.
     */
    public Observable<CommonMsgBean> del_comments_three(@Field("id") String dynamicId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).del_comments_three(dynamicId);
    }

    /**
     * Forwards the token only.
     */
    public Observable<InviteCodeBean> get_invite_code(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_invite_code(token);
    }

    /**
     * Token and int page forwarded in that order.
     */
    public Observable<InviteLogBean> invite_log_list(String token, int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).invite_log_list(token, page);
    }

    /**
     * user_id, type and page forwarded in that order, all strings.
     */
    public Observable<UserFriend> userFriend(@Field("user_id") String user_id, @Field("type") String type, @Field("page") String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFriend(user_id, type, page);
    }

    public Observable<ChaMoneyBean> getMoney(@Field("money") String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMoney(token);
    }

    /**
     * Parameter names differ from the keys sent: goodsNum goes under "id", gold under "energy",
     * money under "price", channelId under "type", couponId under "activityId" and payReferId
     * under "payType". Example: (2, 600, 60, 1, 3, "c9") puts id 2, energy 600, price 60, type 1,
     * activityId "c9", payType 3 into the map. The parameter order and the key order differ, so
     * callers must follow the signature.
     */
    public Observable<PayBean> generatorOrder(int goodsNum, int gold, int money, int channelId, int payReferId, String couponId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", goodsNum);
        hashMap.put("energy", gold);
        hashMap.put("price", money);
        hashMap.put("type", channelId);
        hashMap.put("activityId", couponId);
        hashMap.put("payType", payReferId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        // the plain map, not commandMap, is sent
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).generatorOrder(body);
    }

    /**
     * Token and id forwarded in that order.
     */
    public Observable<CommonMsgBean> del_community(@Field("token") String token, @Field("id") String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).del_community(token, id);
    }

    /**
     * Takes the same UseWaresEntity as useWares, wrapped the same way, but calls the service's
     * cancelDress.
     */
    public Observable<BaseBean> cancelUseWares(UseWaresEntity useWaresEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(useWaresEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelDress(body);
    }

    /**
     * Counterpart of cancelUseWares with the identical envelope, sent to useWares.
     */
    public Observable<BaseBean> useWares(UseWaresEntity useWaresEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(useWaresEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).useWares(body);
    }


    public Observable<MyPackBean> my_pack(@Field("id") String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_pack(page);
    }

    /**
     * id and type are ints forwarded in that order.
     */
    public Observable<zhuangbanBean> dress_up(@Field("id") int id, @Field("type") int type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dress_up(id, type);
    }

    /**
     * type, getWay, isAll and page forwarded in that order, all ints.
     */
    public Observable<TypeZb> dress_up_list(@Field("type") int type, @Field("get_way") int getWay, @Field("is_all") int isAll, @Field("page") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dress_up_list(type, getWay, isAll, page);
    }

    /**
     * Token and int page forwarded.
     */
    public Observable<MyPackBean> my_packs(@Field("token") String token, @Field("id") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_packs(token, page);
    }

    public Observable<CommentBean> is_open_today() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).is_open_today();
    }

    public Observable<BaseBean> clear_message(@Field("user_id") String from_uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).clear_message(from_uid);
    }

    public Observable<TopicBean> topic(@Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).topic(type);
    }

    /**
     * Chooses between two service overloads depending on isVisit.
     */
    public Observable<MineNewUserBean> userHomePageNew(@Field("from_uid") String fromUid, @Field("isVisit") int isVisit) {
        // Only isVisit exactly 1 sends fromUid and isVisit; any other value, such as 0, calls the
        // no-argument service method and fromUid is not sent at all.
        if (isVisit == 1) {
            Log.d("个人房间,非自己进入房间", "from_uid: " + fromUid + ";isVisit:" + isVisit);
            return mRepositoryManager.obtainRetrofitService(CommonService.class).userHomePageNew(fromUid, isVisit);
        }
        Log.d("个人房间,自己进入房间", "不需要传参数 ");
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userHomePageNew();

    }

    /**
     * Parameters arrive as (type, pageSize, keyword, page) but are forwarded as (type, pageSize,
     * page, keyword) to match the service method's order.
     */
    public Observable<TopicDynamicBean> topic_dynamic(@Field("type") int type, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("page") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).topic_dynamic(type, pageSize, page, keyword);
    }

    /**
     * topicId is a string and offset an int, so the inner JSON looks like
     * {"topicId":"7","offset":20}.
     */
    public Observable<BaseBean> topic_dynamic_details(@Field("topicId") String topicId, @Field("offset") int offset) {
        HashMap hashMap = new HashMap();
        hashMap.put("topicId", topicId);
        hashMap.put("offset", offset);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).topic_dynamic_details(body);
    }

    /**
     * type and versionNo are forwarded as strings; any version comparison happens on the other
     * side of the call.
     */
    public Observable<UpdatesAppBean> checkAppVer(@Field("type") String type, @Field("versionNo") String versionNo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAppVer(type, versionNo);
    }

    /**
     * A null device identifier is omitted from the encrypted payload.
     */
    public Observable<BaseBean> firstInit(String imei, String androidId, String oaid) {
        HashMap hashMap = new HashMap();
        hashMap.put("imei", imei);
        hashMap.put("androidId", androidId);
        hashMap.put("oaid", oaid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firstInit(body);
    }

    /**
     * taskId is a boxed Long put into a plain map and sent without the eFlag/data envelope.
     */
    public Observable<CommentBean> recevice_task(Long taskId) {
        HashMap hashMap = new HashMap();
        hashMap.put("taskId", taskId);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recevice_task(body);
    }

    /**
     * pageNum is a string here, so it goes out as a JSON string; keywords is included as given, or
     * left out by Gson when null.
     */
    public Observable<BaseBean> getFollowList(@Field("type") String type, @Field("pageNum") String pageNum,@Field("keywords") String keywords) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        hashMap.put("pageNum", pageNum);
        hashMap.put("keywords", keywords);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFollowList(body);
    }

    /**
     * Eleven strings are forwarded positionally in the declared order, from type to code; two
     * swapped strings would still compile.
     */
    public Observable<Login> registerOther(@Field("type") String type, @Field("openid") String openid, @Field("phone") String phone, @Field("sex") String sex,
                                           @Field("birthday") String birthday, @Field("nickname") String nickname, @Field("headimgurl") String headimgurl,
                                           @Field("pass") String pass, @Field("system") String system, @Field("channel") String channel,
                                           @Field("code") String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).registerOther(type, openid, phone, sex, birthday, nickname, headimgurl, pass, system, channel, code);
    }

    /**
     * loginType and accessToken forwarded in that order.
     */
    public Observable<LoginBean> loginByMyPhone(String loginType, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginByMyPhone(loginType, accessToken);
    }

    /**
     * Forwards to the service's gmOrderIncomeCount.
     */
    public Observable<MiLiIncomeBean> GmOrderIncomeCount() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gmOrderIncomeCount();
    }


    public Observable<BaseBean> send_report(SendReportEntity sendReportEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(sendReportEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).send_report(sendReportEntity);
    }

    /**
     * Sends only roomId, unlike out_room, which also sends userId.
     */
    public Observable<BaseBean> quit_room(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).quit_room(body);
    }

    public Observable<BaseBean> enter_room_report(@Field("roomId") String roomId, @Field("from") int from) {
        // The int argument is sent under "from" as a JSON number.
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("from", from);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).enter_room_report(body);
    }

    /**
     * userId, phone and code forwarded directly, without the envelope that updateMobileById uses.
     */
    public Observable<BaseBean> verifyUpdateUserPhoneCode(String userId, String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifyUpdateUserPhoneCode(userId, phone, code);
    }

    /**
     * Equivalent to getByType("PublicSetting"): the dictType value is fixed here, then wrapped as
     * in new_task.
     */
    public Observable<BaseBean> getByTypePublicSetting() {
        HashMap hashMap = new HashMap();
        hashMap.put("dictType", "PublicSetting");
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getByTypePublicSetting(body);
    }

    public Observable<UserChatValidBean> user_chat_valid() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).user_chat_valid();
    }

    /**
     * Int page and uid string forwarded in that order.
     */
    public Observable<IncomeSumBean> roomIncomeCount(int page, String uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).roomIncomeCount(page, uid);
    }

    /**
     * micPosition and status are ints and go out as numbers, while roomId, userId and type stay
     * strings.
     */
    public Observable<BaseBean> setMicStatus(@Field("roomId") String roomId, @Field("userId") String userId,
                                             @Field("micPosition") int micPosition, @Field("status") int status, @Field("type") String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        hashMap.put("micPosition", micPosition);
        hashMap.put("status", status);
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setMicStatus(body);
    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> getRoomwaitList(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoomwaitList(body);
    }

    /**
     * One-argument overload returning BlackListBean; compare blackList(user_id, page), which
     * returns UserFriend.
     */
    public Observable<BlackListBean> blackList(@Field("page") String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).blackList(page);
    }

    /**
     * The parameter msgId is forwarded as the single argument of remove_cp.
     */
    public Observable<CommentBean> remove_cp(@Field("id") String msgId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).remove_cp(msgId);
    }

    /**
     * page is fixed to the string "1", so this method only ever asks for the first page of
     * results. The request goes to search_room.
     */
    public Observable<BaseBean> searchRoom(String keywords, String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("keywords", keywords);
        hashMap.put("type", type);
        hashMap.put("page", "1");
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).search_room(body);
    }

    /**
     * Sends {"roomId": value} as a plain body without the envelope and returns IsInRoomBean.
     */
    public Observable<IsInRoomBean> isInRoom(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isInRoom(body);
    }

    public Observable<RankExplainBean> get_shuoming(@Field("name") String name) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_shuoming(name);
    }

    /**
     * uid, class and type forwarded in that order; _class avoids the Java keyword.
     */
    public Observable<RoomRankBean> room_ranking(@Field("uid") String uid, @Field("class") String _class, @Field("type") String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_ranking(uid, _class, type);
    }

    /**
     * Forwards the key count as a string.
     */
    public Observable<XuYaoMiZuanBean> getMizuanNum(@Field("keysNum") String keysNum) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMizuanNum(keysNum);
    }

    public Observable<CPDetailsBean> cp_desc(@Field("id") String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cp_desc(id);
    }

    /**
     * userId goes under "user_id"; keywords and page are strings.
     */
    public Observable<BaseBean> get_music(String keywords, String userId, String page) {
        HashMap hashMap = new HashMap();
        hashMap.put("keywords", keywords);
        hashMap.put("user_id", userId);
        hashMap.put("page", page);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_music(body);
    }

    /**
     * Four strings under roomCover, roomName, roomIntro and roomType, wrapped as in new_task; null
     * values are left out by Gson.
     */
    public Observable<BaseBean> create_room(@Field("roomCover") String roomCover, @Field("roomName") String roomName,
                                            @Field("roomIntro") String roomIntro, @Field("roomType") String roomType) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomCover", roomCover);
        hashMap.put("roomName", roomName);
        hashMap.put("roomIntro", roomIntro);
        hashMap.put("roomType", roomType);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).create_room(body);
    }

    /**
     * Keyed by carId, with duration an int sent as a number.
     */
    public Observable<BaseBean> closeRoomByTime(@Field("carId") String carId, @Field("duration") int duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        hashMap.put("duration", duration);
        Gson gson = new Gson();
        String data = gson.toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).closeRoomByTime(body);
    }

    public Observable<BackGroundListBean> background_list() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).background_list();
    }

    /**
     * Serialises the whole conversation entity with Gson and wraps it as in new_task.
     */
    public Observable<BaseBean> batchGetMsgUserInfo(MessageConversationEntity messageConversationEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(messageConversationEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).batchGetMsgUserInfo(body);
    }

    /**
     * Reads sixteen values out of the entity and forwards them as separate arguments.
     */
    public Observable<LoginBean> register(RegisterEntity registerEntity) {
        String accessToken = registerEntity.getAccessToken();
        String birthday = registerEntity.getBirthday();
        int deviceType = registerEntity.getDeviceType();
        String nickName = registerEntity.getNickName();
        String headImageUrl = registerEntity.getHeadImageUrl();
        String phone = registerEntity.getPhone();
        String qqOpenId = registerEntity.getQqOpenId();
        String openId = registerEntity.getOpenId();
        int sex = registerEntity.getSex();
        String userInviteCode = registerEntity.getUserInviteCode();
        String deviceToken = registerEntity.getDeviceToken();
        String registerDeviceToken = registerEntity.getRegisterDeviceToken();
        int registerDeviceType = registerEntity.getRegisterDeviceType();
        String oaid = registerEntity.getOaid();
        String imei = registerEntity.getImei();
        String androidId = registerEntity.getAndroidId();
        // The forwarding order differs from the order the values were read: phone, nickName, sex,
        // birthday, headImageUrl, userInviteCode, deviceType, deviceToken, accessToken, qqOpenId,
        // openId, registerDeviceType, registerDeviceToken, oaid, imei, androidId. sex, deviceType
        // and registerDeviceType are ints and the rest strings, so swapping two string positions
        // would compile and send a value under the wrong field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(phone, nickName, sex, birthday, headImageUrl,
                userInviteCode, deviceType, deviceToken, accessToken, qqOpenId, openId, registerDeviceType, registerDeviceToken,
                oaid, imei, androidId);
    }

    /**
     * cancelType is put into a plain map sent without the envelope; the result is a LoginBean.
     */
    public Observable<LoginBean> cancelBind(@Field("cancelType") int cancelType) {
        HashMap hashMap = new HashMap();
        hashMap.put("cancelType", cancelType);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelBind(body);
    }

    /**
     * phone, code and the int type are wrapped as in new_task.
     */
    public Observable<BaseBean> logoff(String phone, String code, int type) {
        HashMap hashMap = new HashMap();
        hashMap.put("phone", phone);
        hashMap.put("code", code);
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logoff(body);
    }

    public Observable<SignInBean> sign() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sign();
    }

    /**
     * Serialises the callback entity with Gson and wraps it as in new_task.
     */
    public Observable<BaseBean> H5TaskCallback(TaskCallBackEntity taskCallBackEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(taskCallBackEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).H5TaskCallback(body);
    }

    /**
     * Takes MusicAddCollectEntity, while cancelCollectMusic takes MusicLibraryEntity; both are
     * serialised whole and wrapped the same way.
     */
    public Observable<BaseBean> addCollectMusic(MusicAddCollectEntity musicAddCollectEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(musicAddCollectEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addCollectMusic(body);
    }

    /**
     * dynamicId is an int and goes out as a number.
     */
    public Observable<BaseBean> addShield(int dynamicId) {
        HashMap hashMap = new HashMap();
        hashMap.put("dynamicId", dynamicId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addShield(body);
    }

    /**
     * screenTabooInd is a boolean, so Gson writes it as true or false; the seven strings keep
     * their parameter names as keys.
     */
    public Observable<BaseBean> adminr_edit_room(@Field("roomId") String roomId, @Field("roomPass") String roomPass,
                                                 @Field("roomName") String roomName, @Field("roomIntro") String roomIntro,
                                                 @Field("roomBackground") String roomBackground, @Field("roomCover") String roomCover,
                                                 @Field("roomWelcome") String roomWelcome, @Field("screenTabooInd") boolean screenTabooInd) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("roomPass", roomPass);
        hashMap.put("roomName", roomName);
        hashMap.put("roomIntro", roomIntro);
        hashMap.put("roomBackground", roomBackground);
        hashMap.put("roomCover", roomCover);
        hashMap.put("roomWelcome", roomWelcome);
        hashMap.put("screenTabooInd", screenTabooInd);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).adminr_edit_room(body);
    }

    /**
     * allGift and giftListByType take the same entity type and build the same envelope; only the
     * service method differs.
     */
    public Observable<BaseBean> allGift(GiftListByTypeEntity giftListByTypeEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(giftListByTypeEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).allGift(body);
    }

    public Observable<GoodsMiLiListBean> androidMiliList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).androidMiliList();
    }

    /**
     * A fixed 7 is passed as the third service argument between code and accessToken; callers
     * cannot change it. Returns the bean package's CodeBean, not the login one.
     */
    public Observable<CodeBean> bindPhone(String phone, String code, String accessToken, String openId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindPhone(phone, code, 7, accessToken, openId);
    }

    /**
     * Hands the entity to the service as is, without building a body here.
     */
    public Observable<LoginBean> bindThirdLogin(BindThirdLoginEntity bindThirdLoginEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindThirdLogin(bindThirdLoginEntity);
    }

    /**
     * Serialises BuyGiftEntity whole with Gson and wraps it as in new_task.
     */
    public Observable<BaseBean> buyGift(BuyGiftEntity buyGiftEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(buyGiftEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyGift(body);
    }

    /**
     * waresId and waresCount are ints and go out as numbers.
     */
    public Observable<BaseBean> buyWares(@Field("waresId") int waresId, @Field("waresCount") int waresCount) {
        HashMap hashMap = new HashMap();
        hashMap.put("waresId", waresId);
        hashMap.put("waresCount", waresCount);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyWares(body);
    }

    /**
     * Serialises the library entity whole and wraps it; compare addCollectMusic, which uses a
     * different entity type.
     */
    public Observable<BaseBean> cancelCollectMusic(MusicLibraryEntity musicLibraryEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(musicLibraryEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCollectMusic(body);
    }

    /**
     * Inner payload {"followedUserId": value}; pull_black sends the same shape to the opposite
     * endpoint.
     */
    public Observable<BaseBean> cancel_black(@Field("followedUserId") String followedUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancel_black(body);
    }

    /**
     * Three ints sent as numbers under waresType, pageSize and pageNum.
     */
    public Observable<BaseBean> cardList(@Field("waresType") int waresType, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum) {
        HashMap hashMap = new HashMap();
        hashMap.put("waresType", waresType);
        hashMap.put("pageSize", pageSize);
        hashMap.put("pageNum", pageNum);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cardList(body);
    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> clearMagnetic(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).clearMagnetic(body);
    }

    /**
     * passengerNum and userId are ints and go out as numbers, while isNeedPwd and the other game
     * fields stay strings. roomId places the new car in a room, where modifyCar refers to an
     * existing car by carId.
     */
    public Observable<BaseBean> createCar(@Field("server") String server, @Field("position") String position,
                                          @Field("level") String level, @Field("passengerNum") int passengerNum,
                                          @Field("isNeedPwd") String isNeedPwd, @Field("gameType") String gameType,
                                          @Field("cheName") String cheName, @Field("gamePattern") String gamePattern,
                                          @Field("roomId") String roomId, @Field("userId") int userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("server", server);
        hashMap.put("position", position);
        hashMap.put("level", level);
        hashMap.put("passengerNum", passengerNum);
        hashMap.put("isNeedPwd", isNeedPwd);
        hashMap.put("gameType", gameType);
        hashMap.put("cheName", cheName);
        hashMap.put("gamePattern", gamePattern);
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createCar(body);
    }

    /**
     * Four strings put into a plain map sent without the envelope; the order of the put calls has
     * no effect on the result.
     */
    public Observable<NewZfbBean> crtOrder(@Field("rechargeAmount") String rechargeAmount, @Field("payType") String payType,
                                           @Field("payChannel") String payChannel, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("payChannel", payChannel);
        hashMap.put("payType", payType);
        hashMap.put("rechargeAmount", rechargeAmount);
        hashMap.put("userId", userId);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).crtOrder(body);
    }

    /**
     * currencyType, year, month, pageNum and pageSize are ints sent as numbers, and changeType is
     * a string.
     */
    public Observable<BaseBean> currencyDetail(int currencyType, int year, int month, int pageNum, int pageSize, String changeType) {
        HashMap hashMap = new HashMap();
        hashMap.put("currencyType", currencyType);
        hashMap.put("year", year);
        hashMap.put("month", month);
        hashMap.put("pageSize", pageSize);
        hashMap.put("pageNum", pageNum);
        hashMap.put("changeType", changeType);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).currencyDetail(body);
    }

    /**
     * Token and id forwarded in that order.
     */
    public Observable<CommentBean> delCommunity(String token, String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delCommunity(token, id);
    }

    /**
     * anchorUid and schemaId as strings, wrapped as in new_task.
     */
    public Observable<BaseBean> doGuard(@Field("anchorUid") String anchorUid, @Field("schemaId") String schemaId) {
        HashMap hashMap = new HashMap();
        hashMap.put("anchorUid", anchorUid);
        hashMap.put("schemaId", schemaId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).doGuard(body);
    }

    /**
     * Three ints sent as numbers; the key is waresTypeId, not the waresType used by cardList.
     */
    public Observable<BaseBean> dressList(@Field("waresTypeId") int waresTypeId, @Field("pageSize") int pageSize,
                                          @Field("pageNum") int pageNum) {
        HashMap hashMap = new HashMap();
        hashMap.put("waresTypeId", waresTypeId);
        hashMap.put("pageSize", pageSize);
        hashMap.put("pageNum", pageNum);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dressList(body);
    }

    /**
     * b_dynamic_id and user_id are ints, forwarded directly with the content string.
     */
    public Observable<BaseBean> dynamic_comment(@Field("b_dynamic_id") int b_dynamic_id, @Field("user_id") int user_id,
                                                @Field("content") String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dynamic_comment(b_dynamic_id, user_id, content);
    }

    /**
     * Four strings forwarded in the order user_id, target_id, type, hand.
     */
    public Observable<BaseBean> dynamic_praise(@Field("user_id") String user_id, @Field("target_id") String target_id,
                                               @Field("type") String type, @Field("hand") String hand) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dynamic_praise(user_id, target_id, type, hand);
    }

    /**
     * roomId and medalName as strings, wrapped as in new_task.
     */
    public Observable<BaseBean> editMedal(@Field("roomId") String roomId, @Field("medalName") String medalName) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("medalName", medalName);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).editMedal(body);
    }

    /**
     * Four booleans go out as JSON true or false and six strings keep their parameter names as
     * keys; a null string is left out by Gson.
     */
    public Observable<BaseBean> edit_room_other(@Field("roomId") String roomId, @Field("type") String type,
                                                @Field("roomPass") String roomPass, @Field("roomType") String roomType,
                                                @Field("roomBackground") String roomBackground, @Field("roomIntro") String roomIntro,
                                                @Field("roomPrivacyInd") boolean roomPrivacyInd, @Field("freeMicInd") boolean freeMicInd,
                                                @Field("closeGiftEffectInd") boolean closeGiftEffectInd,
                                                @Field("closeHeadsetInd") boolean closeHeadsetInd) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("type", type);
        hashMap.put("roomPass", roomPass);
        hashMap.put("roomType", roomType);
        hashMap.put("roomBackground", roomBackground);
        hashMap.put("roomIntro", roomIntro);
        hashMap.put("roomPrivacyInd", roomPrivacyInd);
        hashMap.put("freeMicInd", freeMicInd);
        hashMap.put("closeGiftEffectInd", closeGiftEffectInd);
        hashMap.put("closeHeadsetInd", closeHeadsetInd);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).edit_room_other(body);
    }

    /**
     * Inner payload {"pid": value}.
     */
    public Observable<BaseBean> emoji_list(String pid) {
        HashMap hashMap = new HashMap();
        hashMap.put("pid", pid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).emoji_list(body);
    }

    /**
     * Forwards the card id string.
     */
    public Observable<CommentBean> exchangeMizuanCard(@Field("id") String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).exchangeMizuanCard(id);
    }

    /**
     * content and img as strings; a null img is left out of the inner JSON.
     */
    public Observable<BaseBean> feedBack(@Field("content") String content, @Field("img") String img) {
        HashMap hashMap = new HashMap();
        hashMap.put("content", content);
        hashMap.put("img", img);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).feedBack(body);
    }

    /**
     * Inner payload {"roomId": value}, wrapped as in new_task.
     */
    public Observable<BaseBean> fmTaskList(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).fmTaskList(body);
    }

    /**
     * pwd and repeatPwd are both sent, so any check that they match is not done here; deviceType
     * is an int and goes out as a number.
     */
    public Observable<BaseBean> forgetPwdModifyPwd(String phone, String code, String pwd, String repeatPwd, int deviceType, String deviceToken) {
        HashMap hashMap = new HashMap();
        hashMap.put("phone", phone);
        hashMap.put("code", code);
        hashMap.put("pwd", pwd);
        hashMap.put("repeatPwd", repeatPwd);
        hashMap.put("deviceType", deviceType);
        hashMap.put("deviceToken", deviceToken);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).forgetPwdModifyPwd(body);
    }

    /**
     * Forwards the int page.
     */
    public Observable<BoxOpenRecordBean> getAwardRecordList(@Field("page") int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAwardRecordList(page);
    }

    public Observable<BaoXiangBean> getBoxInfo(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBoxInfo(xx);
    }

    /**
     * General form of getByTypePublicSetting: the caller chooses dictType.
     */
    public Observable<BaseBean> getByType(String dictType) {
        HashMap hashMap = new HashMap();
        hashMap.put("dictType", dictType);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getByType(body);
    }

    /**
     * sex is an int and goes out as a number next to roomId.
     */
    public Observable<BaseBean> getCandidates(@Field("roomId") String roomId, @Field("sex") int sex) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("sex", sex);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCandidates(body);
    }

    /**
     * Inner payload {"anchorUid": value}; getGuardRank and getGuardTeamData send the identical
     * payload to their own endpoints.
     */
    public Observable<BaseBean> getFansGuardRank(@Field("anchorUid") String anchorUid) {
        HashMap hashMap = new HashMap();
        hashMap.put("anchorUid", anchorUid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFansGuardRank(body);
    }

    /**
     * Inner payload {"roomId": value}.
     */
    public Observable<BaseBean> getFirstEnergyInfo(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFirstEnergyInfo(body);
    }

    /**
     * Inner payload {"userId": value} as a string.
     */
    public Observable<BaseBean> getFriendsInfo(@Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFriendsInfo(body);
    }

    /**
     * Inner payload {"type": value} as a string.
     */
    public Observable<BaseBean> getGameInfoByType(@Field("type") String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameInfoByType(body);
    }

    public Observable<KHCarGetGameType> getGameType() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameType();
    }

    /**
     * rankType is an int and goes out as a number.
     */
    public Observable<BaseBean> getGlobalRank(int rankType) {
        HashMap hashMap = new HashMap();
        hashMap.put("rankType", rankType);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGlobalRank(body);
    }

    public Observable<DaShenZhuanShuBean> getGodInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGodInfo();
    }

    /**
     * userId string and int skillId forwarded in that order.
     */
    public Observable<GodCenterBean> getGodSkillInfo(String userId, int skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGodSkillInfo(userId, skillId);
    }

    /**
     * Serialises GoodsEntity whole with Gson and wraps it as in new_task.
     */
    public Observable<BaseBean> getGoodsPage(GoodsEntity goodsEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(goodsEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsPage(body);
    }

    public Observable<FmPmBean> getGuardMonthRank() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGuardMonthRank();
    }

    /**
     * Same inner payload as getFansGuardRank.
     */
    public Observable<BaseBean> getGuardRank(@Field("anchorUid") String anchorUid) {
        HashMap hashMap = new HashMap();
        hashMap.put("anchorUid", anchorUid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGuardRank(body);
    }

    /**
     * Same inner payload as getFansGuardRank, sent to getGuardTeamData.
     */
    public Observable<BaseBean> getGuardTeamData(@Field("anchorUid") String anchorUid) {
        HashMap hashMap = new HashMap();
        hashMap.put("anchorUid", anchorUid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGuardTeamData(body);
    }

    public Observable<JieDanRiQiBean> getJdDateList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getJdDateList();
    }

    public Observable<MusicLibraryInfoBean> getMusicLibraryInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMusicLibraryInfo();
    }

    /**
     * Forwards the token only.
     */
    public Observable<OrderInfoBean> getOrderInformation(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderInformation(token);
    }

    /**
     * Forwards from_uid as the single argument.
     */
    public Observable<MyPersonalCebterTwoBean> getPersonalCabter(@Field("from_uid") String from_uid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPersonalCabter(from_uid);
    }

    /**
     * Forwards the int page.
     */
    public Observable<PaiDanCenterBean> getReceiptCenterList(int page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReceiptCenterList(page);
    }

    public Observable<JieDanSetBean> getReceiptList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReceiptList();
    }

    public Observable<NewPayBean> getRechargeConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeConfig();
    }

    public Observable<BXShuoMingTextBean> getRewardInfo(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRewardInfo(xx);
    }

    /**
     * Serialises the search entity whole and wraps it as in new_task.
     */
    public Observable<BaseBean> getSearchData(MessageSearchEntity messageSearchEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(messageSearchEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchData(body);
    }

    /**
     * Hands the entity to shareRoomLink unchanged; whatever converter Retrofit is configured with
     * writes it, not onRequestBody.
     */
    public Observable<RoomLinkBean> getShareRoomLink(RoomLinkEntity roomLinkEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareRoomLink(roomLinkEntity);
    }

    /**
     * Serialises the backpack entity whole and wraps it as in new_task.
     */
    public Observable<BaseBean> getUserGiftLogByType(BackpackDetailsEntity backpackDetailsEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(backpackDetailsEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserGiftLogByType(body);
    }

    /**
     * userId is an int sent as a number; the service method called is getUserInRoomId.
     */
    public Observable<BaseBean> getUserRoomId(@Field("userId") int userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInRoomId(body);
    }

    /**
     * Same three arguments as get_topic_list1, forwarded directly; this one returns ToppicBean.
     */
    public Observable<ToppicBean> get_topic_list(@Field("type") int type, @Field("page") int page,
                                                 @Field("keyword") String keyword) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_topic_list(type, page, keyword);
    }

    /**
     * Twin of get_topic_list that returns HuaTiBean instead.
     */
    public Observable<HuaTiBean> get_topic_list1(@Field("type") int type, @Field("page") int page,
                                                 @Field("keyword") String keyword) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_topic_list1(type, page, keyword);
    }

    /**
     * This method and the three after it take the same FMroomJsomBean and build the same envelope;
     * only the service method differs.
     */
    public Observable<BaseBean> getaddWait(FMroomJsomBean fMroomJsomBean) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(fMroomJsomBean)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getaddWait(body);
    }

    public Observable<BaseBean> getdelWait(FMroomJsomBean fMroomJsomBean) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(fMroomJsomBean)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getdelWait(body);
    }

    /**
     * Same envelope as getaddWait, sent to gethangOff.
     */
    public Observable<BaseBean> gethangOff(FMroomJsomBean fMroomJsomBean) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(fMroomJsomBean)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gethangOff(body);
    }

    /**
     * Same envelope as getaddWait, sent to getupdateRoomPkPattern.
     */
    public Observable<BaseBean> getupdateRoomPkPattern(FMroomJsomBean fMroomJsomBean) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(fMroomJsomBean)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getupdateRoomPkPattern(body);
    }

    /**
     * Same entity and envelope as allGift, sent to giftListByType.
     */
    public Observable<BaseBean> giftListByType(GiftListByTypeEntity giftListByTypeEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(giftListByTypeEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).giftListByType(body);
    }

    /**
     * Serialises GiftWallEntity whole and wraps it as in new_task.
     */
    public Observable<BaseBean> giftWall(GiftWallEntity giftWallEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(giftWallEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).giftWall(body);
    }

    /**
     * The device token is forwarded first and the login token second.
     */
    public Observable<BaseBean> go_binding_device(String deviceToken, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).go_binding_device(deviceToken, token);
    }

    public Observable<GoodsList> goodsList(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).goodsList(userId);
    }

    public Observable<GroupListBean> groupList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).groupList();
    }

    /**
     * page is an int sent as a number, while type and categoryCode are strings.
     */
    public Observable<BaseBean> homeList(@Field("page") int page, @Field("type") String type,
                                         @Field("categoryCode") String categoryCode) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", page);
        hashMap.put("type", type);
        hashMap.put("categoryCode", categoryCode);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homeList(body);
    }

    /**
     * Inner keys userId and roomId; setCarCaptain sends the same pair to its own endpoint.
     */
    public Observable<BaseBean> isCarCaptain(@Field("userId") String userId, @Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isCarCaptain(body);
    }

    /**
     * Builds a plain map of six entries sent without the envelope. The code is put after version,
     * which makes no difference because HashMap keeps no order.
     */
    public Observable<LoginBean> loginByCode(@Field("mobile") String mobile, @Field("password") String password,
                                             @Field("loginType") int loginType, @Field("accessToken") String accessToken,
                                             @Field("code") String code, @Field("version") int version) {
        HashMap hashMap = new HashMap();
        hashMap.put("mobile", mobile);
        hashMap.put("password", password);
        hashMap.put("loginType", loginType);
        hashMap.put("accessToken", accessToken);
        hashMap.put("version", version);
        hashMap.put("code", code);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginByCode(body);
    }

    /**
     * Constant.GRANT_TYPE_PASSWORD_LOGIN is passed ahead of the caller's four values, so callers
     * never supply the grant type.
     */
    public Observable<LoginBean> loginByPwd(@Field("mobile") String mobile, @Field("pass") String pass,
                                            @Field("deviceType") int deviceType, @Field("deviceToken") String deviceToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .loginByPwd(Constant.GRANT_TYPE_PASSWORD_LOGIN, mobile, pass, deviceType, deviceToken);
    }

    /**
     * type, openId and accessToken forwarded in that order.
     */
    public Observable<LoginBean> loginByWXQQ(String type, String openId, String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginByWXQQ(type, openId, accessToken);
    }

    /**
     * roomId, micLinkId and handType as strings, wrapped as in new_task.
     */
    public Observable<BaseBean> micLinkHand(@Field("roomId") String roomId, @Field("micLinkId") String micLinkId,
                                            @Field("handType") String handType) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("micLinkId", micLinkId);
        hashMap.put("handType", handType);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).micLinkHand(body);
    }

    /**
     * roomId and anchorUid as strings.
     */
    public Observable<BaseBean> micLinkRequest(@Field("roomId") String roomId, @Field("anchorUid") String anchorUid) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("anchorUid", anchorUid);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).micLinkRequest(body);
    }

    /**
     * Inner payload {"roomId": value}.
     */
    public Observable<BaseBean> micLinkRequestList(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).micLinkRequestList(body);
    }

    /**
     * Inner keys roomId and status, with status a number; switchCtl further down builds the
     * identical payload for a different endpoint.
     */
    public Observable<BaseBean> micLinkSwitchCtl(@Field("roomId") String roomId, @Field("status") int status) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("status", status);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).micLinkSwitchCtl(body);
    }

    /**
     * Inner payload {"roomId": value}.
     */
    public Observable<BaseBean> microphone_status(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).microphone_status(body);
    }

    /**
     * Serialises the entity whole and wraps it as in new_task.
     */
    public Observable<BaseBean> musicLikeAndPlay(MusicLikeAndPlayEntity musicLikeAndPlayEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(musicLikeAndPlayEntity)));
        RequestBody body = onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).musicLikeAndPlay(body);
    }

    public Observable<NewMoneyBean> my_wallet() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).my_wallet();
    }

    /**
     * Parameters are roomId then userId; the map holds both under their own names.
     */
    public Observable<BaseBean> not_speak_status(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).not_speak_status(body);
    }

    public Observable<NotifyMessageBean> notifyMsg() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).notifyMsg();
    }

    /**
     * Envelope version of official_message: the same type, page and pageSize go inside the
     * encrypted data, with page and pageSize as numbers, and the result is a BaseBean.
     */
    public Observable<BaseBean> officialMessage(String type, int page, int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).officialMessage(body);
    }

    /**
     * Forwards the three values directly and returns OffiMessageBean, unlike officialMessage
     * above.
     */
    public Observable<OffiMessageBean> official_message(@Field("type") String type, @Field("page") int page,
                                                        @Field("pageSize") int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).official_message(type, page, pageSize);
    }

    /**
     * Forwards xx unchanged.
     */
    public Observable<CommentBean> openCPCard(@Field("xx") String xx) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).openCPCard(xx);
    }

    /**
     * Forwards the user id.
     */
    public Observable<ConfirmOrderSkillBean> orderUserSkillList(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderUserSkillList(userId);
    }

    /**
     * Same six keys as payWechat, but this one goes inside the encrypted eFlag/data envelope. oaid
     * is read from SPUtils under "newOaid" at call time, so whatever is stored there when the call
     * is made is what gets sent.
     */
    public Observable<BaseBean> payAli(String body, String outTradeNo, int totalFee, String imei, String androidId) {
        HashMap hashMap = new HashMap();
        hashMap.put("body", body);
        hashMap.put("outTradeNo", outTradeNo);
        hashMap.put("totalFee", totalFee);
        hashMap.put("oaid", SPUtils.getInstance().getString("newOaid"));
        hashMap.put("imei", imei);
        hashMap.put("androidId", androidId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody requestBody = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).payAli(requestBody);
    }

    /**
     * Keys sent are body, outTradeNo, totalFee, oaid, imei and androidId. totalFee is an int, so
     * it is serialised as a JSON number. oaid is not a parameter. It is read from SPUtils under
     * "newOaid" each time the method runs.
     */
    public Observable<WxPayOrderBean> payWechat(String body, String outTradeNo, int totalFee, String imei, String androidId) {
        HashMap hashMap = new HashMap();
        hashMap.put("body", body);
        hashMap.put("outTradeNo", outTradeNo);
        hashMap.put("totalFee", totalFee);
        hashMap.put("oaid", SPUtils.getInstance().getString("newOaid"));
        hashMap.put("imei", imei);
        hashMap.put("androidId", androidId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        // the plain map, not commandMap, is sent
        RequestBody requestBody = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).payWechat(requestBody);
    }

    /**
     * Same inner shape as cancel_black, sent to pull_black.
     */
    public Observable<BaseBean> pull_black(@Field("followedUserId") String followedUserId) {
        HashMap hashMap = new HashMap();
        hashMap.put("followedUserId", followedUserId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pull_black(body);
    }

    /**
     * Sends an empty map, the same way getDressTypeList does.
     */
    public Observable<MusicRecommendListBean> recommendList() {
        RequestBody body = onRequestBody(new HashMap<String, Object>());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).recommendList(body);
    }

    /**
     * Inner payload {"type": value} as a string.
     */
    public Observable<BaseBean> room_category(String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_category(body);
    }

    /**
     * Inner payload {"roomId": value}.
     */
    public Observable<BaseBean> room_change_status(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_change_status(body);
    }

    /**
     * Same inner shape as remove_mykeep, sent to room_mykeep.
     */
    public Observable<BaseBean> room_mykeep(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_mykeep(body);
    }

    /**
     * Adds the constant "requireOfflineAdminInfo":"1", a string, beside roomId in every request.
     */
    public Observable<BaseBean> room_online_users1(@Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("requireOfflineAdminInfo", "1");
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_online_users1(body);
    }

    /**
     * Inner payload {"type": value} as a string.
     */
    public Observable<BaseBean> room_speak_times(@Field("type") String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", type);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).room_speak_times(body);
    }

    public Observable<BaseBean> sendBirthdayGift() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendBirthdayGift();
    }

    /**
     * Seven values put into a plain map sent without the envelope. receiveUserIds is a list of
     * user ids put in as is, so one call can name several receivers; userGiftId and giftId are
     * strings, and sendType, giftCount and channelId ints.
     */
    public Observable<SendGiftByUsersBean> sendGiftByUsers(List<Integer> receiveUserIds, String userGiftId, String giftId, int sendType,
                                                           int giftCount, String roomId, int channelId) {
        HashMap hashMap = new HashMap();
        hashMap.put("receiveUserIds", receiveUserIds);
        hashMap.put("userGiftId", userGiftId);
        hashMap.put("giftId", giftId);
        hashMap.put("sendType", sendType);
        hashMap.put("giftCount", giftCount);
        hashMap.put("roomId", roomId);
        hashMap.put("channelId", channelId);
        RequestBody body = onRequestBody(hashMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendGiftByUsers(body);
    }

    public Observable<BaseBean> sendPointMsgCustom(ShareRoomEntity shareRoomEntity) {
        Gson gson = new Gson();
        HashMap jsonMap = new HashMap();
        jsonMap.put("eFlag", 1);
        jsonMap.put("data", AESHelper.encryptString(gson.toJson(shareRoomEntity)));
        onRequestBody(jsonMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendPointMsgCustom(shareRoomEntity);
    }

    public Observable<BaseBean> setAlert(@Field("token") String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setAlert();
    }

    /**
     * Same inner keys as isCarCaptain, userId and roomId.
     */
    public Observable<BaseBean> setCarCaptain(@Field("userId") String userId, @Field("roomId") String roomId) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", userId);
        hashMap.put("roomId", roomId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setCarCaptain(body);
    }

    /**
     * modeStatus is an int sent as a number and modeKey a string.
     */
    public Observable<BaseBean> setMode(@Field("modeStatus") int modeStatus, @Field("modeKey") String modeKey) {
        HashMap hashMap = new HashMap();
        hashMap.put("modeStatus", modeStatus);
        hashMap.put("modeKey", modeKey);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setMode(body);
    }

    /**
     * Nineteen strings stored under keys named after the parameters. Gson leaves null values out,
     * so a caller can pass null for fields it does not want to send.
     */
    public Observable<BaseBean> setUserInfo(@Field("img") String img, @Field("nickname") String nickname,
                                            @Field("sex") String sex, @Field("birthday") String birthday, @Field("city") String city,
                                            @Field("tall") String tall, @Field("email") String email,
                                            @Field("my_labels") String my_labels, @Field("ta_labels") String ta_labels,
                                            @Field("my_voice") String my_voice, @Field("signature") String signature,
                                            @Field("img_1") String img_1, @Field("img_2") String img_2, @Field("img_3") String img_3,
                                            @Field("img_4") String img_4, @Field("img_5") String img_5, @Field("img_6") String img_6,
                                            @Field("img_7") String img_7, @Field("img_8") String img_8) {
        HashMap hashMap = new HashMap();
        hashMap.put("img", img);
        hashMap.put("nickname", nickname);
        hashMap.put("sex", sex);
        hashMap.put("birthday", birthday);
        hashMap.put("city", city);
        hashMap.put("tall", tall);
        hashMap.put("email", email);
        hashMap.put("my_labels", my_labels);
        hashMap.put("ta_labels", ta_labels);
        hashMap.put("my_voice", my_voice);
        hashMap.put("signature", signature);
        hashMap.put("img_1", img_1);
        hashMap.put("img_2", img_2);
        hashMap.put("img_3", img_3);
        hashMap.put("img_4", img_4);
        hashMap.put("img_5", img_5);
        hashMap.put("img_6", img_6);
        hashMap.put("img_7", img_7);
        hashMap.put("img_8", img_8);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUserInfo(body);
    }

    /**
     * roomId and userId as strings, wrapped as in new_task.
     */
    public Observable<BaseBean> shareRoom(@Field("roomId") String roomId, @Field("userId") String userId) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("userId", userId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareRoom(body);
    }

    /**
     * Calls the service's signNew; sign above calls sign and returns SignInBean.
     */
    public Observable<SigningBean> signTask() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).signNew();
    }

    /**
     * Token and int id forwarded in that order.
     */
    public Observable<BaseBean> skillApplyDel(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).skillApplyDel(token, id);
    }

    /**
     * Inner payload {"carId": value}, like the other car calls.
     */
    public Observable<BaseBean> startNewCar(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).startNewCar(body);
    }

    /**
     * Same inner payload as micLinkSwitchCtl, roomId and numeric status, sent to switchCtl.
     */
    public Observable<BaseBean> switchCtl(String roomId, int status) {
        HashMap hashMap = new HashMap();
        hashMap.put("roomId", roomId);
        hashMap.put("status", status);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).switchCtl(body);
    }

    /**
     * The user id is not a parameter; it is read from LoginSession when this method runs and sent
     * beside the numeric taskType.
     */
    public Observable<BaseBean> taskCallback(int taskType) {
        HashMap hashMap = new HashMap();
        hashMap.put("taskType", taskType);
        hashMap.put("userId", LoginSession.getLoginData().getUserId());
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).taskCallback(body);
    }

    /**
     * Inner payload {"carId": value}.
     */
    public Observable<BaseBean> terminateCarGame(@Field("carId") String carId) {
        HashMap hashMap = new HashMap();
        hashMap.put("carId", carId);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).terminateCarGame(body);
    }

    /**
     * Four strings for the old and new phone with their codes, wrapped as in new_task.
     */
    public Observable<BaseBean> updateMobileById(@Field("oldPhone") String oldPhone, @Field("oldCode") String oldCode,
                                                 @Field("newPhone") String newPhone, @Field("newCode") String newCode) {
        HashMap hashMap = new HashMap();
        hashMap.put("oldPhone", oldPhone);
        hashMap.put("oldCode", oldCode);
        hashMap.put("newPhone", newPhone);
        hashMap.put("newCode", newCode);
        String data = new Gson().toJson(hashMap);
        HashMap<String, Object> commandMap = new HashMap();
        commandMap.put("eFlag", 1);
        commandMap.put("data", AESHelper.encryptString(data));
        RequestBody body = onRequestBody(commandMap);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateMobileById(body);
    }

    /**
     * Forwards the caller-built multipart part; its part name and media type come from the caller.
     */
    public Observable<UploadImgBean> uploadFileTencentCos(@Part MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileTencentCos(file);
    }

    public Observable<MyDengjiBean> vip_center_new() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).vip_center_new();
    }

    /**
     * Two-argument overload of getSkillLevelListJava that forwards a token ahead of the skill id.
     */
    public Observable<DuanWeiBean> getSkillLevelListJava(@Field("token") String token, @Field("skill_id") String skillId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSkillLevelListJava(token, skillId);
    }

    /**
     * Calls the no-argument service overload, the same request userHomePageNew(fromUid, isVisit)
     * makes for any isVisit other than 1, but without logging.
     */
    public Observable<MineNewUserBean> userHomePageNew() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userHomePageNew();
    }

}
