/*
 * Declares the Dagger component that fills the @Inject members of many activities and fragments,
 * each through its own void inject overload. Bindings come from CommonModule, whose only binding
 * is a string list, and from whatever AppComponent exposes through its provision methods. A caller
 * first builds an instance of the component, supplying an AppComponent, and then calls inject on a
 * screen before that screen reads any injected member. Activity-scoped bindings are cached per
 * component instance. Screens injected through the same instance therefore share one list, while
 * separately built instances each get their own empty one.
 */
package com.um.qianqian.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.activity.AboutUsActivity;
import com.um.qianqian.activity.AgreementActivity;
import com.um.qianqian.activity.ChargeActivity;
import com.um.qianqian.activity.EditGaoActivity;
import com.um.qianqian.activity.FaBuActivity;
import com.um.qianqian.activity.FaBuSetActivity;
import com.um.qianqian.activity.FriendListActivity;
import com.um.qianqian.activity.GameAddActivity;
import com.um.qianqian.activity.HelpActivity;
import com.um.qianqian.activity.HelpFeedBackActivity;
import com.um.qianqian.activity.InformationActivity;
import com.um.qianqian.activity.LunchActivity;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.MobileBdActivity;
import com.um.qianqian.activity.MobileYzActivity;
import com.um.qianqian.activity.NewGiftActivity;
import com.um.qianqian.activity.SetActivity;
import com.um.qianqian.activity.SfbdActivity;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.ZhbdActivity;
import com.um.qianqian.activity.ZhzxActivity;
import com.um.qianqian.activity.ZhzxMsgActivity;
import com.um.qianqian.activity.dynamic.CommentDetailsActivity;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.dynamic.HeatTopicActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseRoomActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseStatusActivity;
import com.um.qianqian.activity.dynamic.TopicListActivity;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity;
import com.um.qianqian.activity.login.ForgetpwdCodeActivity;
import com.um.qianqian.activity.login.ForgetpwdConfirmActivity;
import com.um.qianqian.activity.login.ForgetpwdPhoneActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.login.SexActivity;
import com.um.qianqian.activity.login.UploadActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.MessageOfficeActivity;
import com.um.qianqian.activity.message.MessageSearchActivity;
import com.um.qianqian.activity.message.MessageSetActivity;
import com.um.qianqian.activity.message.ReportActivity;
import com.um.qianqian.activity.message.SystemMessageActivity;
import com.um.qianqian.activity.message.SystemMessageDetailActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.message.VideoActivity;
import com.um.qianqian.activity.message.VoiceAnswerActivity;
import com.um.qianqian.activity.message.VoiceCallActivity;
import com.um.qianqian.activity.mine.AutographActivity;
import com.um.qianqian.activity.mine.ChildModelActivity;
import com.um.qianqian.activity.mine.CouponsActivity;
import com.um.qianqian.activity.mine.CreateGuildActivity;
import com.um.qianqian.activity.mine.DaojuKaActivity;
import com.um.qianqian.activity.mine.GeXingShangChengActivity;
import com.um.qianqian.activity.mine.GiftPicActivity;
import com.um.qianqian.activity.mine.GiftWallActivity;
import com.um.qianqian.activity.mine.InviteFriendsActivity;
import com.um.qianqian.activity.mine.LiaoTianshikapActivity;
import com.um.qianqian.activity.mine.MaiweiYinlActivity;
import com.um.qianqian.activity.mine.MaiweikuangActivity;
import com.um.qianqian.activity.mine.MiLiRecordActivity;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.MyVisitorActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.mine.NiChengGuaJianActivity;
import com.um.qianqian.activity.mine.PersonalizationSettingActivity;
import com.um.qianqian.activity.mine.PlatformAgreementActivity;
import com.um.qianqian.activity.mine.PrivacyPermissionSettingsActivity;
import com.um.qianqian.activity.mine.QiPaoActivity;
import com.um.qianqian.activity.mine.RankingActivity;
import com.um.qianqian.activity.mine.RealNameActivity;
import com.um.qianqian.activity.mine.RecordAudioActivity;
import com.um.qianqian.activity.mine.RuchangtexiaoActivity;
import com.um.qianqian.activity.mine.TouxiangActivity;
import com.um.qianqian.activity.mine.WalletDetailListActivity;
import com.um.qianqian.activity.mine.WebRealNameActivity;
import com.um.qianqian.activity.mine.WodezuangbanActivity;
import com.um.qianqian.activity.my.BlackListActivity;
import com.um.qianqian.activity.my.CPActivity;
import com.um.qianqian.activity.my.GradeCenterActivity;
import com.um.qianqian.activity.my.HelpAndFanKuiActivity;
import com.um.qianqian.activity.my.ModifyDataActivity;
import com.um.qianqian.activity.my.MyFollowActivity;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.activity.my.MyPersonalCenterActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.activity.my.ZhanghaobdActivity;
import com.um.qianqian.activity.room.IncomeSumActivity;
import com.um.qianqian.activity.room.MusicActivity;
import com.um.qianqian.activity.room.MyMusciActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.NewRoomSearchActivity;
import com.um.qianqian.activity.room.RankActivity;
import com.um.qianqian.activity.room.RankExplainActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFriendActivity;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.activity.room.RoomRank2Activity;
import com.um.qianqian.activity.room.RoomRankActivity;
import com.um.qianqian.activity.room.RoomRewardActivity;
import com.um.qianqian.activity.task.GoldExchangeActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.fragment.BadgeDetailFragment;
import com.um.qianqian.fragment.BeiBaoHeadKuangFragment;
import com.um.qianqian.fragment.BeiBaoIntoSEFragment;
import com.um.qianqian.fragment.BeiBaoTalkKuangFragment;
import com.um.qianqian.fragment.BeiBaoTalkapertureFragment;
import com.um.qianqian.fragment.CPAFragment;
import com.um.qianqian.fragment.CPBFragment;
import com.um.qianqian.fragment.CPCFragment;
import com.um.qianqian.fragment.CardFragment;
import com.um.qianqian.fragment.CollectionFragment;
import com.um.qianqian.fragment.CommFragment;
import com.um.qianqian.fragment.DressUpFragment;
import com.um.qianqian.fragment.DynamicFragment;
import com.um.qianqian.fragment.EmojiFragment;
import com.um.qianqian.fragment.FollowDynamicFragment;
import com.um.qianqian.fragment.GemFragment;
import com.um.qianqian.fragment.GemstoneFragment;
import com.um.qianqian.fragment.IncomeFragment;
import com.um.qianqian.fragment.MainCenterFragment2;
import com.um.qianqian.fragment.MainCommunityFragment;
import com.um.qianqian.fragment.MainFindFragment;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.MainMessageFragment;
import com.um.qianqian.fragment.MessageFansFragment;
import com.um.qianqian.fragment.MessageFragment;
import com.um.qianqian.fragment.MessageFriendFragment;
import com.um.qianqian.fragment.MiLiSZJiLuFragment;
import com.um.qianqian.fragment.MusicLikeListFragment;
import com.um.qianqian.fragment.MusicPlayListFragment;
import com.um.qianqian.fragment.MusicRecommendListFragment;
import com.um.qianqian.fragment.MyConcernFragment;
import com.um.qianqian.fragment.MyCouponFragment;
import com.um.qianqian.fragment.MyDynamicFragment;
import com.um.qianqian.fragment.MyGiftFragment;
import com.um.qianqian.fragment.MyInformationFragment;
import com.um.qianqian.fragment.MyMusicFragment;
import com.um.qianqian.fragment.NetMuscicFragment;
import com.um.qianqian.fragment.PresentFragment;
import com.um.qianqian.fragment.RankFragment;
import com.um.qianqian.fragment.RecomFragment;
import com.um.qianqian.fragment.RecomHomeFragment;
import com.um.qianqian.fragment.RoomRankFragment;
import com.um.qianqian.fragment.RoomSearchFragment;
import com.um.qianqian.fragment.SquaresFragment;
import com.um.qianqian.fragment.TopicFragment;
import com.um.qianqian.fragment.messsage.BlackListFragment;
import com.um.qianqian.fragment.messsage.MailListFragment;

import dagger.Component;

/**
 * The scope here must match the scope on CommonModule's list binding, because Dagger fails the
 * build for a component that includes a binding whose scope it does not declare. The dependency on
 * AppComponent makes the component's builder require an AppComponent instance, and build throws an
 * IllegalStateException if none was set.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = CommonModule.class)
public interface CommonComponent {
    // Members injection returns nothing. It writes into the passed object's @Inject fields and
    // calls its @Inject methods, so the activity must already exist, and its injected fields stay
    // null until this call has run. Dagger fails the build on private @Inject fields. A class with
    // no @Inject members gets an injection that does nothing.
    void inject(AboutUsActivity activity);

    void inject(AgreementActivity activity);

    void inject(ChargeActivity activity);

    void inject(EditGaoActivity activity);

    void inject(FaBuActivity activity);

    void inject(FaBuSetActivity activity);

    void inject(FriendListActivity activity);

    void inject(GameAddActivity activity);

    void inject(HelpActivity activity);

    void inject(HelpFeedBackActivity activity);

    void inject(InformationActivity activity);

    void inject(LunchActivity activity);

    void inject(MainActivity activity);

    void inject(MobileBdActivity activity);

    void inject(MobileYzActivity activity);

    void inject(NewGiftActivity activity);

    void inject(SetActivity activity);

    void inject(SfbdActivity activity);

    void inject(SfbdStatusActivity activity);

    void inject(ZhbdActivity activity);

    void inject(ZhzxActivity activity);

    void inject(ZhzxMsgActivity activity);

    // Java picks the overload by the argument's static type, not its runtime class. A call through
    // a variable typed as a supertype therefore resolves to that supertype's method if one is
    // listed here, and it fails to compile if none is.
    void inject(CommentDetailsActivity activity);

    void inject(DynamicDetailsActivity activity);

    void inject(HeatTopicActivity activity);

    void inject(SocialReleaseActivity activity);

    void inject(SocialReleaseRoomActivity activity);

    void inject(SocialReleaseStatusActivity activity);

    void inject(TopicListActivity activity);

    void inject(TopicTrendsActivity activity);

    // Only bindings from CommonModule or from AppComponent's provision methods can fill these
    // screens' fields. Bindings inside AppComponent's own modules that it does not expose stay
    // invisible here, and any @Inject type left unsatisfied stops the build.
    void inject(ForgetpwdCodeActivity activity);

    void inject(ForgetpwdConfirmActivity activity);

    void inject(ForgetpwdPhoneActivity activity);

    void inject(LoginActivity activity);

    void inject(SexActivity activity);

    void inject(UploadActivity activity);

    // Calling inject again on the same object reassigns every injected field. Scoped values come
    // back as the same instance from this component, while unscoped ones are created anew on each
    // call.
    void inject(MailListAndBlackActivity activity);

    void inject(MessageOfficeActivity activity);

    void inject(MessageSearchActivity activity);

    void inject(MessageSetActivity activity);

    void inject(ReportActivity activity);

    void inject(SystemMessageActivity activity);

    void inject(SystemMessageDetailActivity activity);

    void inject(TXMessageActivity activity);

    void inject(VideoActivity activity);

    void inject(VoiceAnswerActivity activity);

    void inject(VoiceCallActivity activity);

    // A screen here that injects List<String> receives the activity-scoped list. If each screen
    // gets its own component instance, the list starts empty for every screen. If two screens
    // share one instance, an element added by the first is already present when the second reads
    // the list.
    void inject(AutographActivity activity);

    void inject(ChildModelActivity activity);

    void inject(CouponsActivity activity);

    void inject(CreateGuildActivity activity);

    void inject(DaojuKaActivity activity);

    void inject(GeXingShangChengActivity activity);

    void inject(GiftPicActivity activity);

    void inject(GiftWallActivity activity);

    void inject(InviteFriendsActivity activity);

    void inject(LiaoTianshikapActivity activity);

    void inject(MaiweiYinlActivity activity);

    void inject(MaiweikuangActivity activity);

    void inject(MiLiRecordActivity activity);

    void inject(MoneyActivity activity);

    void inject(MyVisitorActivity activity);

    void inject(NengLiangActivity activity);

    void inject(NiChengGuaJianActivity activity);

    void inject(PersonalizationSettingActivity activity);

    void inject(PlatformAgreementActivity activity);

    void inject(PrivacyPermissionSettingsActivity activity);

    void inject(QiPaoActivity activity);

    void inject(RankingActivity activity);

    void inject(RealNameActivity activity);

    void inject(RecordAudioActivity activity);

    void inject(RuchangtexiaoActivity activity);

    void inject(TouxiangActivity activity);

    void inject(WalletDetailListActivity activity);

    void inject(WebRealNameActivity activity);

    void inject(WodezuangbanActivity activity);

    // A new screen needs an overload here with its exact type, plus its import, so that Dagger
    // builds a matching injector for it. Without that overload, the call either fails to compile
    // or falls back to a listed supertype.
    void inject(BlackListActivity activity);

    void inject(CPActivity activity);

    void inject(GradeCenterActivity activity);

    void inject(HelpAndFanKuiActivity activity);

    void inject(ModifyDataActivity activity);

    void inject(MyFollowActivity activity);

    void inject(MyPackageActivity activity);

    void inject(MyPersonalCenterActivity activity);

    void inject(PersonalHomepageActivity activity);

    void inject(ZhanghaobdActivity activity);

    // A scoped binding lives as long as the component instance that holds it. A screen that keeps
    // an injected scoped value after that instance is discarded keeps the value reachable on its
    // own.
    void inject(IncomeSumActivity activity);

    void inject(MusicActivity activity);

    void inject(MyMusciActivity activity);

    void inject(NewRoomKaiHeiRoomActivity activity);

    void inject(NewRoomSearchActivity activity);

    void inject(RankActivity activity);

    void inject(RankExplainActivity activity);

    // If a class extending RoomBaseActivity is passed through this overload rather than through
    // its own, only the members declared in RoomBaseActivity and its supertypes are filled. Any
    // @Inject members the subclass adds stay unset.
    void inject(RoomBaseActivity activity);

    void inject(RoomCommonActivity activity);

    void inject(RoomFriendActivity activity);

    void inject(RoomGoddessActivity activity);

    void inject(RoomKaiHeiActivity activity);

    void inject(RoomRank2Activity activity);

    void inject(RoomRankActivity activity);

    void inject(RoomRewardActivity activity);

    // Parameter names have no effect on resolution. Only the parameter type decides which injector
    // runs.
    void inject(GoldExchangeActivity activity);

    void inject(TaskCenterActivity activity);

    void inject(CompWebViewActivity activity);

    void inject(PayWebViewActivity activity);

    // Fragments are injected through the same component type as activities. Whether a fragment
    // shares its host activity's scoped list depends only on whether both are passed to the same
    // component instance, not on the fragment's lifecycle.
    void inject(BeiBaoHeadKuangFragment fragment);

    void inject(BeiBaoIntoSEFragment fragment);

    void inject(BeiBaoTalkKuangFragment fragment);

    void inject(BeiBaoTalkapertureFragment fragment);

    void inject(CPAFragment fragment);

    void inject(CPBFragment fragment);

    void inject(CPCFragment fragment);

    void inject(CardFragment fragment);

    void inject(CollectionFragment fragment);

    void inject(CommFragment fragment);

    void inject(DressUpFragment fragment);

    void inject(DynamicFragment fragment);

    void inject(EmojiFragment fragment);

    void inject(FollowDynamicFragment fragment);

    void inject(GemFragment fragment);

    void inject(GemstoneFragment fragment);

    void inject(IncomeFragment fragment);

    void inject(MainCenterFragment2 fragment);

    void inject(MainCommunityFragment fragment);

    void inject(MainFindFragment fragment);

    void inject(MainHomeFragmentBefore fragment);

    void inject(MainMessageFragment fragment);

    void inject(MessageFansFragment fragment);

    void inject(MessageFragment fragment);

    void inject(MessageFriendFragment fragment);

    void inject(MiLiSZJiLuFragment fragment);

    void inject(MusicLikeListFragment fragment);

    void inject(MusicPlayListFragment fragment);

    void inject(MusicRecommendListFragment fragment);

    void inject(MyConcernFragment fragment);

    void inject(MyCouponFragment fragment);

    void inject(MyDynamicFragment fragment);

    void inject(MyGiftFragment fragment);

    void inject(MyInformationFragment fragment);

    void inject(MyMusicFragment fragment);

    void inject(NetMuscicFragment fragment);

    void inject(PresentFragment fragment);

    void inject(RankFragment fragment);

    void inject(RecomFragment fragment);

    void inject(RecomHomeFragment fragment);

    void inject(RoomRankFragment fragment);

    void inject(RoomSearchFragment fragment);

    void inject(SquaresFragment fragment);

    void inject(TopicFragment fragment);

    void inject(BlackListFragment fragment);

    void inject(MailListFragment fragment);

    // Overload order means nothing to Dagger or Java, so this method, placed after the
    // alphabetical run, behaves like the rest. Each parameter type may still appear only once,
    // since two overloads with the same parameter type would not compile.
    void inject(BadgeDetailFragment fragment);
}
