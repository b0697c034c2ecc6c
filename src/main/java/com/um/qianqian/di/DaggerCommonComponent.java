/*
 * Builds a Dagger component that gives one shared CommonModel to the app's activities and
 * fragments. Builder.build() requires an AppComponent, and RepositoryManagerProvider asks that
 * component for its IRepositoryManager on each get(). initialize() passes that provider to
 * CommonModel_Factory and wraps the factory in DoubleCheck, so the first request creates the model
 * and every later request returns the same object. Each public inject overload forwards to a
 * private helper, which calls the matching members injector with commonModelProvider.get(). A
 * handful of overloads have empty bodies and set nothing. Building has to finish before any inject
 * call, because the providers exist only after initialize() has run.
 */
package com.um.qianqian.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.um.qianqian.activity.AboutUsActivity;
import com.um.qianqian.activity.AboutUsActivity_MembersInjector;
import com.um.qianqian.activity.AgreementActivity;
import com.um.qianqian.activity.AgreementActivity_MembersInjector;
import com.um.qianqian.activity.ChargeActivity;
import com.um.qianqian.activity.ChargeActivity_MembersInjector;
import com.um.qianqian.activity.EditGaoActivity;
import com.um.qianqian.activity.FaBuActivity;
import com.um.qianqian.activity.FaBuActivity_MembersInjector;
import com.um.qianqian.activity.FaBuSetActivity;
import com.um.qianqian.activity.FriendListActivity;
import com.um.qianqian.activity.FriendListActivity_MembersInjector;
import com.um.qianqian.activity.GameAddActivity;
import com.um.qianqian.activity.GameAddActivity_MembersInjector;
import com.um.qianqian.activity.HelpActivity;
import com.um.qianqian.activity.HelpActivity_MembersInjector;
import com.um.qianqian.activity.HelpFeedBackActivity;
import com.um.qianqian.activity.HelpFeedBackActivity_MembersInjector;
import com.um.qianqian.activity.InformationActivity;
import com.um.qianqian.activity.InformationActivity_MembersInjector;
import com.um.qianqian.activity.LunchActivity;
import com.um.qianqian.activity.LunchActivity_MembersInjector;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.MainActivity_MembersInjector;
import com.um.qianqian.activity.MobileBdActivity;
import com.um.qianqian.activity.MobileBdActivity_MembersInjector;
import com.um.qianqian.activity.MobileYzActivity;
import com.um.qianqian.activity.MobileYzActivity_MembersInjector;
import com.um.qianqian.activity.NewGiftActivity;
import com.um.qianqian.activity.NewGiftActivity_MembersInjector;
import com.um.qianqian.activity.SetActivity;
import com.um.qianqian.activity.SetActivity_MembersInjector;
import com.um.qianqian.activity.SfbdActivity;
import com.um.qianqian.activity.SfbdActivity_MembersInjector;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.SfbdStatusActivity_MembersInjector;
import com.um.qianqian.activity.ZhbdActivity;
import com.um.qianqian.activity.ZhbdActivity_MembersInjector;
import com.um.qianqian.activity.ZhzxActivity;
import com.um.qianqian.activity.ZhzxActivity_MembersInjector;
import com.um.qianqian.activity.ZhzxMsgActivity;
import com.um.qianqian.activity.ZhzxMsgActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.CommentDetailsActivity;
import com.um.qianqian.activity.dynamic.CommentDetailsActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.HeatTopicActivity;
import com.um.qianqian.activity.dynamic.HeatTopicActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.SocialReleaseActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.SocialReleaseRoomActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseRoomActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.SocialReleaseStatusActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseStatusActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.TopicListActivity;
import com.um.qianqian.activity.dynamic.TopicListActivity_MembersInjector;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity_MembersInjector;
import com.um.qianqian.activity.login.ForgetpwdCodeActivity;
import com.um.qianqian.activity.login.ForgetpwdCodeActivity_MembersInjector;
import com.um.qianqian.activity.login.ForgetpwdConfirmActivity;
import com.um.qianqian.activity.login.ForgetpwdConfirmActivity_MembersInjector;
import com.um.qianqian.activity.login.ForgetpwdPhoneActivity;
import com.um.qianqian.activity.login.ForgetpwdPhoneActivity_MembersInjector;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.login.LoginActivity_MembersInjector;
import com.um.qianqian.activity.login.SexActivity;
import com.um.qianqian.activity.login.UploadActivity;
import com.um.qianqian.activity.login.UploadActivity_MembersInjector;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity_MembersInjector;
import com.um.qianqian.activity.message.MessageOfficeActivity;
import com.um.qianqian.activity.message.MessageOfficeActivity_MembersInjector;
import com.um.qianqian.activity.message.MessageSearchActivity;
import com.um.qianqian.activity.message.MessageSearchActivity_MembersInjector;
import com.um.qianqian.activity.message.MessageSetActivity;
import com.um.qianqian.activity.message.MessageSetActivity_MembersInjector;
import com.um.qianqian.activity.message.ReportActivity;
import com.um.qianqian.activity.message.ReportActivity_MembersInjector;
import com.um.qianqian.activity.message.SystemMessageActivity;
import com.um.qianqian.activity.message.SystemMessageActivity_MembersInjector;
import com.um.qianqian.activity.message.SystemMessageDetailActivity;
import com.um.qianqian.activity.message.SystemMessageDetailActivity_MembersInjector;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.message.TXMessageActivity_MembersInjector;
import com.um.qianqian.activity.message.VideoActivity;
import com.um.qianqian.activity.message.VideoActivity_MembersInjector;
import com.um.qianqian.activity.message.VoiceAnswerActivity;
import com.um.qianqian.activity.message.VoiceAnswerActivity_MembersInjector;
import com.um.qianqian.activity.message.VoiceCallActivity;
import com.um.qianqian.activity.message.VoiceCallActivity_MembersInjector;
import com.um.qianqian.activity.mine.AutographActivity;
import com.um.qianqian.activity.mine.AutographActivity_MembersInjector;
import com.um.qianqian.activity.mine.ChildModelActivity;
import com.um.qianqian.activity.mine.ChildModelActivity_MembersInjector;
import com.um.qianqian.activity.mine.CouponsActivity;
import com.um.qianqian.activity.mine.CouponsActivity_MembersInjector;
import com.um.qianqian.activity.mine.CreateGuildActivity;
import com.um.qianqian.activity.mine.CreateGuildActivity_MembersInjector;
import com.um.qianqian.activity.mine.DaojuKaActivity;
import com.um.qianqian.activity.mine.DaojuKaActivity_MembersInjector;
import com.um.qianqian.activity.mine.GeXingShangChengActivity;
import com.um.qianqian.activity.mine.GeXingShangChengActivity_MembersInjector;
import com.um.qianqian.activity.mine.GiftPicActivity;
import com.um.qianqian.activity.mine.GiftPicActivity_MembersInjector;
import com.um.qianqian.activity.mine.GiftWallActivity;
import com.um.qianqian.activity.mine.GiftWallActivity_MembersInjector;
import com.um.qianqian.activity.mine.InviteFriendsActivity;
import com.um.qianqian.activity.mine.InviteFriendsActivity_MembersInjector;
import com.um.qianqian.activity.mine.LiaoTianshikapActivity;
import com.um.qianqian.activity.mine.LiaoTianshikapActivity_MembersInjector;
import com.um.qianqian.activity.mine.MaiweiYinlActivity;
import com.um.qianqian.activity.mine.MaiweiYinlActivity_MembersInjector;
import com.um.qianqian.activity.mine.MaiweikuangActivity;
import com.um.qianqian.activity.mine.MaiweikuangActivity_MembersInjector;
import com.um.qianqian.activity.mine.MiLiRecordActivity;
import com.um.qianqian.activity.mine.MiLiRecordActivity_MembersInjector;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.MoneyActivity_MembersInjector;
import com.um.qianqian.activity.mine.MyVisitorActivity;
import com.um.qianqian.activity.mine.MyVisitorActivity_MembersInjector;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.mine.NengLiangActivity_MembersInjector;
import com.um.qianqian.activity.mine.NiChengGuaJianActivity;
import com.um.qianqian.activity.mine.NiChengGuaJianActivity_MembersInjector;
import com.um.qianqian.activity.mine.PersonalizationSettingActivity;
import com.um.qianqian.activity.mine.PlatformAgreementActivity;
import com.um.qianqian.activity.mine.PlatformAgreementActivity_MembersInjector;
import com.um.qianqian.activity.mine.PrivacyPermissionSettingsActivity;
import com.um.qianqian.activity.mine.QiPaoActivity;
import com.um.qianqian.activity.mine.QiPaoActivity_MembersInjector;
import com.um.qianqian.activity.mine.RankingActivity;
import com.um.qianqian.activity.mine.RankingActivity_MembersInjector;
import com.um.qianqian.activity.mine.RealNameActivity;
import com.um.qianqian.activity.mine.RealNameActivity_MembersInjector;
import com.um.qianqian.activity.mine.RecordAudioActivity;
import com.um.qianqian.activity.mine.RecordAudioActivity_MembersInjector;
import com.um.qianqian.activity.mine.RuchangtexiaoActivity;
import com.um.qianqian.activity.mine.RuchangtexiaoActivity_MembersInjector;
import com.um.qianqian.activity.mine.TouxiangActivity;
import com.um.qianqian.activity.mine.TouxiangActivity_MembersInjector;
import com.um.qianqian.activity.mine.WalletDetailListActivity;
import com.um.qianqian.activity.mine.WalletDetailListActivity_MembersInjector;
import com.um.qianqian.activity.mine.WebRealNameActivity;
import com.um.qianqian.activity.mine.WebRealNameActivity_MembersInjector;
import com.um.qianqian.activity.mine.WodezuangbanActivity;
import com.um.qianqian.activity.mine.WodezuangbanActivity_MembersInjector;
import com.um.qianqian.activity.my.BlackListActivity;
import com.um.qianqian.activity.my.BlackListActivity_MembersInjector;
import com.um.qianqian.activity.my.CPActivity;
import com.um.qianqian.activity.my.CPActivity_MembersInjector;
import com.um.qianqian.activity.my.GradeCenterActivity;
import com.um.qianqian.activity.my.GradeCenterActivity_MembersInjector;
import com.um.qianqian.activity.my.HelpAndFanKuiActivity;
import com.um.qianqian.activity.my.HelpAndFanKuiActivity_MembersInjector;
import com.um.qianqian.activity.my.ModifyDataActivity;
import com.um.qianqian.activity.my.ModifyDataActivity_MembersInjector;
import com.um.qianqian.activity.my.MyFollowActivity;
import com.um.qianqian.activity.my.MyFollowActivity_MembersInjector;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.activity.my.MyPackageActivity_MembersInjector;
import com.um.qianqian.activity.my.MyPersonalCenterActivity;
import com.um.qianqian.activity.my.MyPersonalCenterActivity_MembersInjector;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity_MembersInjector;
import com.um.qianqian.activity.my.ZhanghaobdActivity;
import com.um.qianqian.activity.my.ZhanghaobdActivity_MembersInjector;
import com.um.qianqian.activity.room.IncomeSumActivity;
import com.um.qianqian.activity.room.IncomeSumActivity_MembersInjector;
import com.um.qianqian.activity.room.MusicActivity;
import com.um.qianqian.activity.room.MyMusciActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity_MembersInjector;
import com.um.qianqian.activity.room.NewRoomSearchActivity;
import com.um.qianqian.activity.room.NewRoomSearchActivity_MembersInjector;
import com.um.qianqian.activity.room.RankActivity;
import com.um.qianqian.activity.room.RankExplainActivity;
import com.um.qianqian.activity.room.RankExplainActivity_MembersInjector;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.RoomBaseActivity_MembersInjector;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFriendActivity;
import com.um.qianqian.activity.room.RoomFriendActivity_MembersInjector;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.activity.room.RoomRank2Activity;
import com.um.qianqian.activity.room.RoomRank2Activity_MembersInjector;
import com.um.qianqian.activity.room.RoomRankActivity;
import com.um.qianqian.activity.room.RoomRankActivity_MembersInjector;
import com.um.qianqian.activity.room.RoomRewardActivity;
import com.um.qianqian.activity.room.RoomRewardActivity_MembersInjector;
import com.um.qianqian.activity.task.GoldExchangeActivity;
import com.um.qianqian.activity.task.GoldExchangeActivity_MembersInjector;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.activity.task.TaskCenterActivity_MembersInjector;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.CompWebViewActivityMembersInjector;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.base.PayWebViewActivityMembersInjector;
import com.um.qianqian.fragment.BadgeDetailFragment;
import com.um.qianqian.fragment.BeiBaoHeadKuangFragment;
import com.um.qianqian.fragment.BeiBaoHeadKuangFragment_MembersInjector;
import com.um.qianqian.fragment.BeiBaoIntoSEFragment;
import com.um.qianqian.fragment.BeiBaoIntoSEFragment_MembersInjector;
import com.um.qianqian.fragment.BeiBaoTalkKuangFragment;
import com.um.qianqian.fragment.BeiBaoTalkKuangFragment_MembersInjector;
import com.um.qianqian.fragment.BeiBaoTalkapertureFragment;
import com.um.qianqian.fragment.BeiBaoTalkapertureFragmentInjector;
import com.um.qianqian.fragment.BadgeDetailFragment_MembersInjector;
import com.um.qianqian.fragment.CPAFragment;
import com.um.qianqian.fragment.CPAFragmentInjector;
import com.um.qianqian.fragment.CPBFragment;
import com.um.qianqian.fragment.CPBFragment_MembersInjector;
import com.um.qianqian.fragment.CPCFragment;
import com.um.qianqian.fragment.CPCFragment_MembersInjector;
import com.um.qianqian.fragment.CardFragment;
import com.um.qianqian.fragment.CardFragment_MembersInjector;
import com.um.qianqian.fragment.CollectionFragment;
import com.um.qianqian.fragment.CollectionFragment_MembersInjector;
import com.um.qianqian.fragment.CommFragment;
import com.um.qianqian.fragment.CommFragment_MembersInjector;
import com.um.qianqian.fragment.DressUpFragment;
import com.um.qianqian.fragment.DressUpFragment_MembersInjector;
import com.um.qianqian.fragment.DynamicFragment;
import com.um.qianqian.fragment.DynamicFragment_MembersInjector;
import com.um.qianqian.fragment.EmojiFragment;
import com.um.qianqian.fragment.EmojiFragment_MembersInjector;
import com.um.qianqian.fragment.FollowDynamicFragment;
import com.um.qianqian.fragment.FollowDynamicFragment_MembersInjector;
import com.um.qianqian.fragment.GemFragment;
import com.um.qianqian.fragment.GemFragment_MembersInjector;
import com.um.qianqian.fragment.GemstoneFragment;
import com.um.qianqian.fragment.GemstoneFragment_MembersInjector;
import com.um.qianqian.fragment.IncomeFragment;
import com.um.qianqian.fragment.IncomeFragment_MembersInjector;
import com.um.qianqian.fragment.MainCenterFragment2;
import com.um.qianqian.fragment.MainCenterFragment2_MembersInjector;
import com.um.qianqian.fragment.MainCommunityFragment;
import com.um.qianqian.fragment.MainCommunityFragment_MembersInjector;
import com.um.qianqian.fragment.MainFindFragment;
import com.um.qianqian.fragment.MainFindFragment_MembersInjector;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.MainHomeFragmentBeforeInjector;
import com.um.qianqian.fragment.MainMessageFragment;
import com.um.qianqian.fragment.MainMessageFragment_MembersInjector;
import com.um.qianqian.fragment.MessageFansFragment;
import com.um.qianqian.fragment.MessageFansFragmentInjector;
import com.um.qianqian.fragment.MessageFragment;
import com.um.qianqian.fragment.MessageFragment_MembersInjector;
import com.um.qianqian.fragment.MessageFriendFragment;
import com.um.qianqian.fragment.MessageFriendFragmentInjector;
import com.um.qianqian.fragment.MiLiSZJiLuFragment;
import com.um.qianqian.fragment.MiLiSZJiLuFragmentInjector;
import com.um.qianqian.fragment.MusicLikeListFragment;
import com.um.qianqian.fragment.MusicLikeListFragmentInjector;
import com.um.qianqian.fragment.MusicPlayListFragment;
import com.um.qianqian.fragment.MusicPlayListFragmentInjector;
import com.um.qianqian.fragment.MusicRecommendListFragment;
import com.um.qianqian.fragment.MusicRecommendListFragment_MembersInjector;
import com.um.qianqian.fragment.MyConcernFragment;
import com.um.qianqian.fragment.MyConcernFragmentInjector;
import com.um.qianqian.fragment.MyCouponFragment;
import com.um.qianqian.fragment.MyCouponFragmentInjector;
import com.um.qianqian.fragment.MyDynamicFragment;
import com.um.qianqian.fragment.MyDynamicFragmentInjector;
import com.um.qianqian.fragment.MyGiftFragment;
import com.um.qianqian.fragment.MyGiftFragmentInjector;
import com.um.qianqian.fragment.MyInformationFragment;
import com.um.qianqian.fragment.MyInformationFragmentInjector;
import com.um.qianqian.fragment.MyMusicFragment;
import com.um.qianqian.fragment.MyMusicFragmentInjector;
import com.um.qianqian.fragment.NetMuscicFragment;
import com.um.qianqian.fragment.NetMuscicFragmentInjector;
import com.um.qianqian.fragment.PresentFragment;
import com.um.qianqian.fragment.PresentFragmentInjector;
import com.um.qianqian.fragment.RankFragment;
import com.um.qianqian.fragment.RankFragmentInjector;
import com.um.qianqian.fragment.RecomFragment;
import com.um.qianqian.fragment.RecomFragmentInjector;
import com.um.qianqian.fragment.RecomHomeFragment;
import com.um.qianqian.fragment.RecomHomeFragmentInjector;
import com.um.qianqian.fragment.RoomRankFragment;
import com.um.qianqian.fragment.RoomRankFragmentInjector;
import com.um.qianqian.fragment.RoomSearchFragment;
import com.um.qianqian.fragment.RoomSearchFragmentInjector;
import com.um.qianqian.fragment.SquaresFragment;
import com.um.qianqian.fragment.SquaresFragmentInjector;
import com.um.qianqian.fragment.TopicFragment;
import com.um.qianqian.fragment.TopicFragmentInjector;
import com.um.qianqian.fragment.messsage.BlackListFragment;
import com.um.qianqian.fragment.messsage.BlackListFragmentMembersInjector;
import com.um.qianqian.fragment.messsage.MailListFragment;
import com.um.qianqian.fragment.messsage.MailListFragmentMembersInjector;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.service.CommonModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every CommonComponent overload. All injections share state only through
 * commonModelProvider, which is assigned once in initialize() and never reassigned afterwards.
 */
public final class DaggerCommonComponent implements CommonComponent {
    /**
     * Scoped source of the model. DoubleCheck uses double-checked locking, so two threads
     * injecting at the same time still end up with one CommonModel. After the first creation, each
     * helper's get() only returns the cached reference.
     */
    private Provider<CommonModel> commonModelProvider;

    /**
     * Held as the concrete nested type. It is read only in initialize(), where it is passed to
     * CommonModel_Factory.create.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Private, so the only way in is builder().build(). That method has already rejected a missing
     * AppComponent, so initialize() never receives a builder whose appComponent is null.
     */
    private DaggerCommonComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder on each call. Two components built this way each keep their own cached
     * CommonModel, so screens injected by different components do not share one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: repositoryManagerProvider must be assigned before the next statement
     * reads it, or CommonModel_Factory.create would receive null. This method calls get() on
     * neither provider; it only wires them together.
     */
    private void initialize(final Builder builder) {
        // Wraps the AppComponent taken from the builder. The wrapper calls
        // appComponent.repositoryManager() lazily, inside its own get(), not at this point.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck.provider keeps whatever the factory returns on the first get(). Without this
        // wrapper, each get() from the helpers would go straight to the factory.
        this.commonModelProvider =
                DoubleCheck.provider(
                        CommonModel_Factory.create(
                                repositoryManagerProvider));
    }

    /**
     * Java picks an overload at compile time from the argument's declared type. A MainActivity
     * reference lands here and reaches the shared model through injectMainActivity, whose return
     * value is ignored.
     */
    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(HelpAndFanKuiActivity activity) {
        injectHelpAndFanKuiActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(UploadActivity activity) {
        injectUploadActivity(activity);
    }

    /**
     * Empty body. A SexActivity passed here receives no CommonModel from this component, and the
     * call returns without touching the instance.
     */
    @Override
    public void inject(SexActivity activity) {

    }

    @Override
    public void inject(InformationActivity activity) {
        injectInformationActivity(activity);
    }

    /**
     * The three forgot-password screens (phone, code, confirm) each have their own overload and
     * helper. All three receive the same CommonModel object from a given component.
     */
    @Override
    public void inject(ForgetpwdPhoneActivity activity) {
        injectForgetpwdPhoneActivity(activity);
    }
    @Override
    public void inject(ForgetpwdCodeActivity activity) {
        injectForgetpwdCodeActivity(activity);
    }
    @Override
    public void inject(ForgetpwdConfirmActivity activity) {
        injectForgetpwdConfirmActivity(activity);
    }

    @Override
    public void inject(CreateGuildActivity activity) {
        injectCreateGuildActivity(activity);
    }

    @Override
    public void inject(AgreementActivity activity) {
        injectAgreementActivity(activity);
    }

    @Override
    public void inject(MiLiRecordActivity activity) {
        injectMiLiRecordActivity(activity);
    }


    @Override
    public void inject(TopicListActivity activity) {
        injectTopicListActivity(activity);
    }

    @Override
    public void inject(SetActivity activity) {
        injectSetActivity(activity);
    }

    @Override
    public void inject(SocialReleaseActivity activity) {
        injectSocialReleaseActivity(activity);
    }

    @Override
    public void inject(HeatTopicActivity activity) {
        injectHeatTopicActivity(activity);
    }

    /**
     * Satisfies the interface without injecting anything. The activity's fields stay as the
     * activity itself left them.
     */
    @Override
    public void inject(PersonalizationSettingActivity activity) {}

    /**
     * Also a no-op. There is no helper or injector call for PrivacyPermissionSettingsActivity, so
     * it gets no model from here.
     */
    @Override
    public void inject(PrivacyPermissionSettingsActivity activity) {}

    @Override
    public void inject(TopicTrendsActivity activity) {
        injectTopicTrendsActivity(activity);
    }

    /**
     * Empty overload: MusicActivity from activity.room is accepted and left unchanged.
     */
    @Override
    public void inject(MusicActivity activity) {}

    @Override
    public void inject(DynamicDetailsActivity activity) {
        injectDynamicDetailsActivity(activity);
    }

    @Override
    public void inject(ChargeActivity activity) {
        injectChargeActivity(activity);
    }

    @Override
    public void inject(CommentDetailsActivity activity) {
        injectCommentDetailsActivity(activity);
    }

    @Override
    public void inject(NengLiangActivity activity) {
        injectNengLiangActivity(activity);
    }

    @Override
    public void inject(MessageSetActivity activity) {
        injectMessageSetActivity(activity);
    }

    @Override
    public void inject(SystemMessageDetailActivity activity) {
        injectSystemMessageDetailActivity(activity);
    }

    @Override
    public void inject(ReportActivity activity) {
        injectReportActivity(activity);
    }

    @Override
    public void inject(MessageOfficeActivity activity) {
        injectMessageOfficeActivity(activity);
    }

    @Override
    public void inject(SystemMessageActivity activity) {
        injectSystemMessageActivity(activity);
    }

    @Override
    public void inject(MoneyActivity activity) {
        injectMoneyActivity(activity);
    }

    @Override
    public void inject(MyPersonalCenterActivity activity) {
        injectMyPersonalCenterActivity(activity);
    }

    @Override
    public void inject(RealNameActivity activity) {
        injectRealNameActivity(activity);
    }

    @Override
    public void inject(WebRealNameActivity activity) {
        injectWebRealNameActivity(activity);
    }

    @Override
    public void inject(ModifyDataActivity activity) {
        injectModifyDataActivity(activity);
    }

    /**
     * BlackListActivity from activity.my is a different type from BlackListFragment in
     * fragment.messsage. Each has its own overload, so the compiler never confuses the two.
     */
    @Override
    public void inject(BlackListActivity activity) {
        injectBlackListActivity(activity);
    }

    @Override
    public void inject(MyFollowActivity activity) {
        injectMyFollowActivity(activity);
    }

    @Override
    public void inject(GradeCenterActivity activity) {
        injectGradeCenterActivity(activity);
    }

    @Override
    public void inject(HelpActivity activity) {
        injectHelpActivity(activity);
    }

    @Override
    public void inject(MyPackageActivity activity) {
        injectMyPackageActivity(activity);
    }

    @Override
    public void inject(CPActivity activity) {
        injectCPActivity(activity);
    }

    @Override
    public void inject(RoomRank2Activity activity) {
        injectRoomRank2Activity(activity);
    }

    @Override
    public void inject(RoomRankActivity activity) {
        injectRoomRankActivity(activity);
    }

    @Override
    public void inject(RankExplainActivity activity) {
        injectRankExplainActivity(activity);
    }

    @Override
    public void inject(RoomRewardActivity activity) {
        injectRoomRewardActivity(activity);
    }

    @Override
    public void inject(IncomeSumActivity activity) {
        injectIncomeSumActivity(activity);
    }

    @Override
    public void inject(HelpFeedBackActivity activity) {
        injectHelpFeedBackActivity(activity);
    }


    @Override
    public void inject(TaskCenterActivity activity) {
        injectTaskCenterActivity(activity);
    }



    @Override
    public void inject(CompWebViewActivity activity) {
        injectCompWebViewActivity(activity);
    }

    @Override
    public void inject(PayWebViewActivity activity) {
        injectPayWebViewActivity(activity);
    }




    @Override
    public void inject(GoldExchangeActivity activity) {
        injectGoldExchangeActivity(activity);
    }


    @Override
    public void inject(CouponsActivity activity) {
        injectCouponsActivity(activity);
    }




    /**
     * Fragment overloads start here. They use the same provider as the activities, so a fragment
     * and an activity injected by one component instance receive the identical CommonModel.
     */
    @Override
    public void inject(MainCommunityFragment fragment) {
        injectMainCommunityFragment(fragment);
    }

    @Override
    public void inject(MainMessageFragment fragment) {
        injectMainMessageFragment(fragment);
    }

    @Override
    public void inject(MainFindFragment fragment) {
        injectMainFindFragment(fragment);
    }

    @Override
    public void inject(RecomFragment fragment) {
        injectRecomFragment(fragment);
    }

    @Override
    public void inject(RankFragment fragment) {
        injectRankFragment(fragment);
    }

    @Override
    public void inject(CommFragment fragment) {
        injectCommFragment(fragment);
    }

    @Override
    public void inject(MyDynamicFragment fragment) {
        injectMyDynamicFragment(fragment);
    }

    @Override
    public void inject(MyMusicFragment fragment) {
        injectMyMusicFragment(fragment);
    }

    @Override
    public void inject(NetMuscicFragment fragment) {
        injectNetMuscicFragment(fragment);
    }

    @Override
    public void inject(TopicFragment fragment) {
        injectTopicFragment(fragment);
    }

    @Override
    public void inject(EmojiFragment fragment) {
        injectEmojiFragment(fragment);
    }

    @Override
    public void inject(BlackListFragment fragment) {
        injectBlackListFragment(fragment);
    }

    @Override
    public void inject(RoomSearchFragment fragment) {
        injectRoomSearchFragment(fragment);
    }

    @Override
    public void inject(FollowDynamicFragment fragment) {
        injectFollowDynamicFragment(fragment);
    }

    @Override
    public void inject(MessageFragment fragment) {
        injectMessageFragment(fragment);
    }

    @Override
    public void inject(MessageFansFragment fragment) {
        injectMessageFansFragment(fragment);
    }

    @Override
    public void inject(MessageFriendFragment fragment) {
        injectMessageFriendFragment(fragment);
    }

    @Override
    public void inject(MailListFragment fragment) {
        injectMailListFragment(fragment);
    }



    @Override
    public void inject(BadgeDetailFragment fragment) {
        injectBageDetailFragment(fragment);
    }


    @Override
    public void inject(MyGiftFragment fragment) {
        injectMyGiftFragment(fragment);
    }

    @Override
    public void inject(MyConcernFragment fragment) {
        injectMyConcernFragment(fragment);
    }

    @Override
    public void inject(GemstoneFragment fragment) {
        injectGemstoneFragment(fragment);
    }

    @Override
    public void inject(DressUpFragment fragment) {
        injectDressUpFragment(fragment);
    }

    @Override
    public void inject(GemFragment fragment) {
        injectGemFragment(fragment);
    }

    @Override
    public void inject(PresentFragment fragment) {
        injectPresentFragment(fragment);
    }

    @Override
    public void inject(CardFragment fragment) {
        injectCardFragment(fragment);
    }

    @Override
    public void inject(BeiBaoHeadKuangFragment fragment) {
        injectBeiBaoHeadKuangFragment(fragment);
    }

    @Override
    public void inject(BeiBaoTalkKuangFragment fragment) {
        injectBeiBaoTalkKuangFragment(fragment);
    }

    @Override
    public void inject(BeiBaoIntoSEFragment fragment) {
        injectBeiBaoIntoSEFragment(fragment);
    }

    @Override
    public void inject(BeiBaoTalkapertureFragment fragment) {
        injectBeiBaoTalkapertureFragment(fragment);
    }

    @Override
    public void inject(CPAFragment fragment) {
        injectCPAFragment(fragment);
    }

    @Override
    public void inject(CPBFragment fragment) {
        injectCPBFragment(fragment);
    }

    @Override
    public void inject(CPCFragment fragment) {
        injectCPCFragment(fragment);
    }




    @Override
    public void inject(RecomHomeFragment fragment) {
        injectRecomHomeFragment(fragment);
    }




    @Override
    public void inject(CollectionFragment fragment) {
        injectCollectionFragment(fragment);
    }




    @Override
    public void inject(RoomRankFragment fragment) {
        injectRoomRankFragment(fragment);
    }

    @Override
    public void inject(MainHomeFragmentBefore fragment) {
        injectMainHomeFragmentBefore(fragment);
    }

    @Override
    public void inject(IncomeFragment fragment) {
        injectIncomeFragment(fragment);
    }

    @Override
    public void inject(MyInformationFragment fragment) {
        injectMyInformationFragment(fragment);
    }

    @Override
    public void inject(MiLiSZJiLuFragment fragment) {
        injectMiLiSZJiLuFragment(fragment);
    }

    @Override
    public void inject(MyCouponFragment fragment) {
        injectMyCouponFragment(fragment);
    }

    @Override
    public void inject(SquaresFragment fragment) {
        injectSquaresFragment(fragment);
    }

    /**
     * These message-package call and video screens are declared after the fragment overloads.
     * Declaration order has no effect on which overload a call selects.
     */
    @Override
    public void inject(VoiceCallActivity activity) {
        injectVoiceCallActivity(activity);
    }

    @Override
    public void inject(VoiceAnswerActivity activity) {
        injectVoiceAnswerActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
        injectVideoActivity(activity);
    }

    @Override
    public void inject(AutographActivity activity) {
        injectAutographActivity(activity);
    }

    @Override
    public void inject(PersonalHomepageActivity activity) {
        injectPersonalHomepageActivity(activity);
    }

    @Override
    public void inject(MainCenterFragment2 fragment) {
        injectMainCenterFragment2(fragment);
    }

    @Override
    public void inject(TXMessageActivity activity) {
        injectTXMessageActivity(activity);
    }

    @Override
    public void inject(WalletDetailListActivity activity) {
        injectWalletDetailListActivity(activity);
    }

    @Override
    public void inject(GeXingShangChengActivity activity) {
        injectGeXingShangChengActivity(activity);
    }

    @Override
    public void inject(QiPaoActivity activity) {
        injectQiPaoActivity(activity);
    }

    @Override
    public void inject(TouxiangActivity activity) {
        injectTouxiangActivity(activity);
    }

    @Override
    public void inject(WodezuangbanActivity activity) {
        injectWodezuangbanActivity(activity);
    }

    @Override
    public void inject(DaojuKaActivity activity) {
        injectDaojuKaActivity(activity);
    }

    @Override
    public void inject(MaiweikuangActivity activity) {
        injectMaiweikuangActivity(activity);
    }

    @Override
    public void inject(RuchangtexiaoActivity activity) {
        injectRuchangtexiaoActivity(activity);
    }

    @Override
    public void inject(MaiweiYinlActivity activity) {
        injectMaiweiYinlActivity(activity);
    }

    @Override
    public void inject(LiaoTianshikapActivity activity) {
        injectLiaoTianshikapActivity(activity);
    }

    @Override
    public void inject(ZhanghaobdActivity activity) {
        injectZhanghaobdActivity(activity);
    }

    @Override
    public void inject(SocialReleaseStatusActivity activity) {
        injectSocialReleaseStatusActivity(activity);
    }

    @Override
    public void inject(SocialReleaseRoomActivity activity) {
        injectSocialReleaseRoomActivity(activity);
    }

    @Override
    public void inject(MailListAndBlackActivity activity) {
        injectMailListAndBlackActivity(activity);
    }

    @Override
    public void inject(ZhzxActivity activity) {
        injectZhzxActivity(activity);
    }

    @Override
    public void inject(ZhzxMsgActivity activity) {
        injectZhzxMsgActivity(activity);
    }

    @Override
    public void inject(ZhbdActivity activity) {
        injectZhbdActivity(activity);
    }

    @Override
    public void inject(SfbdActivity activity) {
        injectSfbdActivity(activity);
    }

    @Override
    public void inject(SfbdStatusActivity activity) {
        injectSfbdStatusActivity(activity);
    }

    @Override
    public void inject(FaBuActivity activity) {
        injectFaBuActivity(activity);
    }

    @Override
    public void inject(FriendListActivity activity) {
        injectFriendListActivity(activity);
    }

    @Override
    public void inject(AboutUsActivity activity) {
        injectAboutUsActivity(activity);
    }

    @Override
    public void inject(MobileYzActivity activity) {
        injectMobileYzActivity(activity);
    }

    @Override
    public void inject(MobileBdActivity activity) {
        injectMobileBdActivity(activity);
    }

    @Override
    public void inject(GameAddActivity activity) {
        injectGameAddActivity(activity);
    }

    @Override
    public void inject(NewGiftActivity activity) {
        injectNewGiftActivity(activity);
    }

    @Override
    public void inject(NiChengGuaJianActivity activity) {
        injectNiChengGuaJianActivity(activity);
    }

    /**
     * RoomCommonActivity, RoomGoddessActivity and RoomKaiHeiActivity have their own overloads.
     * Their helpers, however, all call RoomBaseActivity_MembersInjector rather than an injector
     * named after themselves.
     */
    @Override
    public void inject(RoomCommonActivity activity) {
        injectRoomCommonActivity(activity);
    }

    /**
     * Forwards to injectRoomGoddessActivity, which reuses the RoomBaseActivity injector in the
     * same way as the overload above.
     */
    @Override
    public void inject(RoomGoddessActivity activity) {
        injectRoomGoddessActivity(activity);
    }

    /**
     * Same routing as the two room overloads above: it ends in
     * RoomBaseActivity_MembersInjector.injectCommonModel.
     */
    @Override
    public void inject(RoomKaiHeiActivity activity) {
        injectRoomKaiHeiActivity(activity);
    }

    /**
     * Takes RoomBaseActivity itself. A call whose argument is declared as RoomBaseActivity comes
     * here even if the runtime object is of a more specific type, and the result is the same model
     * assignment.
     */
    @Override
    public void inject(RoomBaseActivity activity) {
        injectRoomBaseActivity(activity);
    }

    @Override
    public void inject(GiftPicActivity activity) {
        injectGiftPicActivity(activity);
    }

    @Override
    public void inject(GiftWallActivity activity) {
        injectGiftWallActivity(activity);
    }

    @Override
    public void inject(MyVisitorActivity activity) {
        injectMyVisitorActivity(activity);
    }

    @Override
    public void inject(InviteFriendsActivity activity) {
        injectInviteFriendsActivity(activity);
    }

    @Override
    public void inject(RankingActivity activity) {
        injectRankingActivity(activity);
    }

    @Override
    public void inject(RoomFriendActivity activity) {
        injectRoomFriendActivity(activity);
    }

    @Override
    public void inject(NewRoomSearchActivity activity) {
        injectNewRoomSearchActivity(activity);
    }

    @Override
    public void inject(DynamicFragment fragment) {
        injectDynamicFragment(fragment);
    }

    @Override
    public void inject(PlatformAgreementActivity activity) {
        injectPlatformAgreementActivity(activity);
    }

    @Override
    public void inject(ChildModelActivity activity) {
        injectChildModelActivity(activity);
    }

    @Override
    public void inject(RecordAudioActivity activity) {
        injectRecordAudioActivity(activity);
    }

    @Override
    public void inject(MessageSearchActivity activity) {
        injectMessageSearchActivity(activity);
    }

    @Override
    public void inject(NewRoomKaiHeiRoomActivity activity) {
        injectNewRoomKaiHeiRoomActivity(activity);
    }

    @Override
    public void inject(LunchActivity activity) {
        injectLunchActivity(activity);
    }

    /**
     * Empty overload. Only MyMusicFragment, not this activity, receives a model from this
     * component.
     */
    @Override
    public void inject(MyMusciActivity activity) {}

    @Override
    public void inject(MusicRecommendListFragment fragment) {
        injectMusicRecommendListFragment(fragment);
    }

    @Override
    public void inject(MusicLikeListFragment fragment) {
        injectMusicLikeListFragment(fragment);
    }



    @Override
    public void inject(MusicPlayListFragment fragment) {
        injectMusicPlayListFragment(fragment);
    }



    /**
     * No injection for FaBuSetActivity, although FaBuActivity in the same package does get one.
     */
    @Override
    public void inject(FaBuSetActivity activity) {}



    /**
     * RankActivity gets nothing here. RankFragment and RankExplainActivity each have helpers of
     * their own.
     */
    @Override
    public void inject(RankActivity activity) {}

    /**
     * Left empty, so an EditGaoActivity passed here keeps whatever model field it already had.
     */
    @Override
    public void inject(EditGaoActivity activity) {}

    /**
     * The first get() on commonModelProvider, from whichever helper runs first, creates the
     * CommonModel. MainActivity receives the cached one if another screen was injected before it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Returns the instance it received so callers could chain on it, but
     * inject(HelpAndFanKuiActivity) discards the result. The activity comes from activity.my.
     */
    private HelpAndFanKuiActivity injectHelpAndFanKuiActivity(HelpAndFanKuiActivity instance) {
        HelpAndFanKuiActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * LoginActivity from activity.login. Running this twice on one activity writes the same cached
     * reference again, so the model's identity does not change.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * UploadActivity shares activity.login with SexActivity, but only UploadActivity has a helper;
     * SexActivity's overload stays empty.
     */
    private UploadActivity injectUploadActivity(UploadActivity instance) {
        UploadActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * There is no null check on instance here. Whatever the caller passes goes straight to
     * InformationActivity_MembersInjector.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
        InformationActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Phone step of the forgot-password screens in activity.login. It and the code and confirm
     * helpers below all read the same cached model.
     */
    private ForgetpwdPhoneActivity injectForgetpwdPhoneActivity(ForgetpwdPhoneActivity instance) {
        ForgetpwdPhoneActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Code step. It depends on ForgetpwdCodeActivity_MembersInjector, so any change to that
     * activity's injected field has to stay in line with that injector class.
     */
    private ForgetpwdCodeActivity injectForgetpwdCodeActivity(ForgetpwdCodeActivity instance) {
        ForgetpwdCodeActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Confirm step. Like its two siblings, it runs only when the activity is passed to
     * inject(ForgetpwdConfirmActivity); nothing here runs on its own.
     */
    private ForgetpwdConfirmActivity injectForgetpwdConfirmActivity(ForgetpwdConfirmActivity instance) {
        ForgetpwdConfirmActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CreateGuildActivity from activity.mine. The object handed over is identical to the one
     * MainActivity gets from this component instance.
     */
    private CreateGuildActivity injectCreateGuildActivity(CreateGuildActivity instance) {
        CreateGuildActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * AgreementActivity in the top-level activity package. PlatformAgreementActivity in
     * activity.mine is a separate type with its own helper near the end.
     */
    private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
        AgreementActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MiLiRecordActivity from activity.mine. The MiLiSZJiLuFragment helper further down uses an
     * injector with a different suffix, MiLiSZJiLuFragmentInjector.
     */
    private MiLiRecordActivity injectMiLiRecordActivity(MiLiRecordActivity instance) {
        MiLiRecordActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * TopicListActivity from activity.dynamic. TopicFragment in the fragment package has its own
     * helper, which uses TopicFragmentInjector.
     */
    private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
        TopicListActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SetActivity, in the top-level activity package. MessageSetActivity in activity.message is a
     * separate type with its own helper.
     */
    private SetActivity injectSetActivity(SetActivity instance) {
        SetActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * First of three SocialRelease screens in activity.dynamic. The Status and Room variants are
     * set up by separate helpers further down, each with its own injector.
     */
    private SocialReleaseActivity injectSocialReleaseActivity(SocialReleaseActivity instance) {
        SocialReleaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * HeatTopicActivity in activity.dynamic receives the cached model. No per-screen object is
     * created here.
     */
    private HeatTopicActivity injectHeatTopicActivity(HeatTopicActivity instance) {
        HeatTopicActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * TopicTrendsActivity, activity.dynamic. Passes the instance first and the cached model
     * second, the order the injector's static method takes them.
     */
    private TopicTrendsActivity injectTopicTrendsActivity(TopicTrendsActivity instance) {
        TopicTrendsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * DynamicDetailsActivity from activity.dynamic. The same model also reaches DynamicFragment
     * through its own helper, so both read from one object.
     */
    private DynamicDetailsActivity injectDynamicDetailsActivity(DynamicDetailsActivity instance) {
        DynamicDetailsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ChargeActivity, top-level activity package. PayWebViewActivity in the base package receives
     * the same model through an injector with a different naming pattern.
     */
    private ChargeActivity injectChargeActivity(ChargeActivity instance) {
        ChargeActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CommentDetailsActivity from activity.dynamic. Like every helper here, it does not check
     * whether the activity was injected before.
     */
    private CommentDetailsActivity injectCommentDetailsActivity(CommentDetailsActivity instance) {
        CommentDetailsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NengLiangActivity from activity.mine receives the component's single model through its own
     * members injector.
     */
    private NengLiangActivity injectNengLiangActivity(NengLiangActivity instance) {
        NengLiangActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MessageSetActivity from activity.message, one of eleven message-package screens wired here.
     * VoiceCall, VoiceAnswer and Video come later in the file.
     */
    private MessageSetActivity injectMessageSetActivity(MessageSetActivity instance) {
        MessageSetActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SystemMessageDetailActivity, activity.message. SystemMessageActivity has its own helper a
     * few entries below and receives the same model.
     */
    private SystemMessageDetailActivity injectSystemMessageDetailActivity(SystemMessageDetailActivity instance) {
        SystemMessageDetailActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ReportActivity from activity.message receives the shared model via its own injector.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
        ReportActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MessageOfficeActivity, activity.message. This helper does not depend on any earlier helper
     * having run, because the provider creates the model on demand.
     */
    private MessageOfficeActivity injectMessageOfficeActivity(MessageOfficeActivity instance) {
        MessageOfficeActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SystemMessageActivity, activity.message. The cached model it receives is the same one
     * SystemMessageDetailActivity receives.
     */
    private SystemMessageActivity injectSystemMessageActivity(SystemMessageActivity instance) {
        SystemMessageActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MoneyActivity from activity.mine. WalletDetailListActivity, also in activity.mine, is wired
     * by a separate helper later on.
     */
    private MoneyActivity injectMoneyActivity(MoneyActivity instance) {
        MoneyActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyPersonalCenterActivity from activity.my. PersonalHomepageActivity from the same package is
     * handled further down.
     */
    private MyPersonalCenterActivity injectMyPersonalCenterActivity(MyPersonalCenterActivity instance) {
        MyPersonalCenterActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RealNameActivity, activity.mine. WebRealNameActivity right below is a different type with
     * its own injector, though both end up with the same model.
     */
    private RealNameActivity injectRealNameActivity(RealNameActivity instance) {
        RealNameActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * WebRealNameActivity, activity.mine. It works like the helper above and differs only in the
     * injector class it calls.
     */
    private WebRealNameActivity injectWebRealNameActivity(WebRealNameActivity instance) {
        WebRealNameActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ModifyDataActivity from activity.my receives the component's single CommonModel.
     */
    private ModifyDataActivity injectModifyDataActivity(ModifyDataActivity instance) {
        ModifyDataActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * BlackListActivity from activity.my. The fragment with the same base name in
     * fragment.messsage goes through BlackListFragmentMembersInjector instead.
     */
    private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
        BlackListActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyFollowActivity, activity.my. MyConcernFragment in the fragment package is wired separately
     * with MyConcernFragmentInjector.
     */
    private MyFollowActivity injectMyFollowActivity(MyFollowActivity instance) {
        MyFollowActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GradeCenterActivity, activity.my, receives the cached model. The single injector call is the
     * whole of this helper's work.
     */
    private GradeCenterActivity injectGradeCenterActivity(GradeCenterActivity instance) {
        GradeCenterActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * HelpActivity, top-level package. HelpFeedBackActivity and activity.my's
     * HelpAndFanKuiActivity are separate types with separate helpers.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
        HelpActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyPackageActivity from activity.my. The four BeiBao fragments further down each use
     * injectors of their own.
     */
    private MyPackageActivity injectMyPackageActivity(MyPackageActivity instance) {
        MyPackageActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CPActivity from activity.my. CPAFragment, CPBFragment and CPCFragment each have their own
     * helper; CPAFragment's uses an Injector-suffixed class, unlike the other two.
     */
    private CPActivity injectCPActivity(CPActivity instance) {
        CPActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * RoomRank2Activity from activity.room. RoomRankActivity below is a different type, and
     * RoomRankFragment is a third one with its own helper.
     */
    private RoomRank2Activity injectRoomRank2Activity(RoomRank2Activity instance) {
        RoomRank2Activity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomRankActivity, activity.room. It uses its own RoomRankActivity_MembersInjector, not the
     * RoomBaseActivity injector used by several other room screens.
     */
    private RoomRankActivity injectRoomRankActivity(RoomRankActivity instance) {
        RoomRankActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RankExplainActivity, activity.room. RankActivity from the same package has an empty overload
     * and no helper.
     */
    private RankExplainActivity injectRankExplainActivity(RankExplainActivity instance) {
        RankExplainActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomRewardActivity, activity.room, receives the shared model through its own injector rather
     * than the RoomBaseActivity one.
     */
    private RoomRewardActivity injectRoomRewardActivity(RoomRewardActivity instance) {
        RoomRewardActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * IncomeSumActivity from activity.room. IncomeFragment in the fragment package is wired
     * separately.
     */
    private IncomeSumActivity injectIncomeSumActivity(IncomeSumActivity instance) {
        IncomeSumActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * HelpFeedBackActivity, top-level activity package, is given the cached CommonModel.
     */
    private HelpFeedBackActivity injectHelpFeedBackActivity(HelpFeedBackActivity instance) {
        HelpFeedBackActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }


    /**
     * TaskCenterActivity from activity.task. GoldExchangeActivity is the only other type from that
     * package wired here.
     */
    private TaskCenterActivity injectTaskCenterActivity(TaskCenterActivity instance) {
        TaskCenterActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * CompWebViewActivity from the base package. Its injector class,
     * CompWebViewActivityMembersInjector, has no underscore, unlike most activity injectors here.
     */
    private CompWebViewActivity injectCompWebViewActivity(CompWebViewActivity instance) {
        CompWebViewActivityMembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * PayWebViewActivity, also in base, follows the same naming without an underscore. Renaming
     * either activity means keeping these injector references in step.
     */
    private PayWebViewActivity injectPayWebViewActivity(PayWebViewActivity instance) {
        PayWebViewActivityMembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * GoldExchangeActivity from activity.task is handed the model created on this component's
     * first get().
     */
    private GoldExchangeActivity injectGoldExchangeActivity(GoldExchangeActivity instance) {
        GoldExchangeActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }


    /**
     * CouponsActivity from activity.mine. MyCouponFragment has its own helper and uses
     * MyCouponFragmentInjector.
     */
    private CouponsActivity injectCouponsActivity(CouponsActivity instance) {
        CouponsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }




    /**
     * Fragment helpers begin here. They call the same commonModelProvider, so a fragment never
     * gets a model different from the activities of this component.
     */
    private MainCommunityFragment injectMainCommunityFragment(MainCommunityFragment instance) {
        MainCommunityFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MainMessageFragment. MessageFragment is a separate type with its own helper further down.
     */
    private MainMessageFragment injectMainMessageFragment(MainMessageFragment instance) {
        MainMessageFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MainFindFragment receives the cached model through its own members injector.
     */
    private MainFindFragment injectMainFindFragment(MainFindFragment instance) {
        MainFindFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RecomFragment uses RecomFragmentInjector, one of the Injector-suffixed classes.
     * RecomHomeFragment has a separate helper of the same kind.
     */
    private RecomFragment injectRecomFragment(RecomFragment instance) {
        RecomFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RankFragment uses RankFragmentInjector. It shares no code path here with RankActivity, whose
     * overload injects nothing.
     */
    private RankFragment injectRankFragment(RankFragment instance) {
        RankFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CommFragment receives the model through CommFragment_MembersInjector.
     */
    private CommFragment injectCommFragment(CommFragment instance) {
        CommFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyDynamicFragment uses MyDynamicFragmentInjector. DynamicFragment and FollowDynamicFragment
     * each have their own helpers.
     */
    private MyDynamicFragment injectMyDynamicFragment(MyDynamicFragment instance) {
        MyDynamicFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyMusicFragment uses MyMusicFragmentInjector, while the MyMusciActivity overload stays
     * empty, so only the fragment gets a model from here.
     */
    private MyMusicFragment injectMyMusicFragment(MyMusicFragment instance) {
        MyMusicFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NetMuscicFragment is injected through NetMuscicFragmentInjector; the spelling matches the
     * class as declared.
     */
    private NetMuscicFragment injectNetMuscicFragment(NetMuscicFragment instance) {
        NetMuscicFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * TopicFragment goes through TopicFragmentInjector, separate from TopicListActivity's helper.
     */
    private TopicFragment injectTopicFragment(TopicFragment instance) {
        TopicFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * EmojiFragment receives the cached model through its own members injector.
     */
    private EmojiFragment injectEmojiFragment(EmojiFragment instance) {
        EmojiFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * BlackListFragment from fragment.messsage. Its injector, BlackListFragmentMembersInjector,
     * has no underscore, matching MailListFragment's.
     */
    private BlackListFragment injectBlackListFragment(BlackListFragment instance) {
        BlackListFragmentMembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomSearchFragment goes through RoomSearchFragmentInjector. NewRoomSearchActivity in
     * activity.room is wired separately.
     */
    private RoomSearchFragment injectRoomSearchFragment(RoomSearchFragment instance) {
        RoomSearchFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * FollowDynamicFragment receives the shared model through its members injector.
     */
    private FollowDynamicFragment injectFollowDynamicFragment(FollowDynamicFragment instance) {
        FollowDynamicFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MessageFragment is set through MessageFragment_MembersInjector, distinct from
     * MainMessageFragment's injector.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
        MessageFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MessageFansFragment uses MessageFansFragmentInjector. MessageFriendFragment, just below,
     * uses the same naming pattern.
     */
    private MessageFansFragment injectMessageFansFragment(MessageFansFragment instance) {
        MessageFansFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MessageFriendFragment goes through MessageFriendFragmentInjector.
     */
    private MessageFriendFragment injectMessageFriendFragment(MessageFriendFragment instance) {
        MessageFriendFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MailListFragment from fragment.messsage. MailListAndBlackActivity in activity.message has
     * its own helper.
     */
    private MailListFragment injectMailListFragment(MailListFragment instance) {
        MailListFragmentMembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Named injectBageDetailFragment, though it handles BadgeDetailFragment. Its only caller is
     * inject(BadgeDetailFragment), so a rename has to update both places.
     */
    private BadgeDetailFragment injectBageDetailFragment(BadgeDetailFragment instance) {
        BadgeDetailFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * MyGiftFragment goes through MyGiftFragmentInjector. PresentFragment and GemFragment are
     * separate types with their own helpers.
     */
    private MyGiftFragment injectMyGiftFragment(MyGiftFragment instance) {
        MyGiftFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyConcernFragment goes through MyConcernFragmentInjector.
     */
    private MyConcernFragment injectMyConcernFragment(MyConcernFragment instance) {
        MyConcernFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GemstoneFragment uses its _MembersInjector class. GemFragment a few entries below is a
     * different type.
     */
    private GemstoneFragment injectGemstoneFragment(GemstoneFragment instance) {
        GemstoneFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * DressUpFragment receives the model through DressUpFragment_MembersInjector.
     */
    private DressUpFragment injectDressUpFragment(DressUpFragment instance) {
        DressUpFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GemFragment receives the model through GemFragment_MembersInjector.
     */
    private GemFragment injectGemFragment(GemFragment instance) {
        GemFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * PresentFragment goes through PresentFragmentInjector.
     */
    private PresentFragment injectPresentFragment(PresentFragment instance) {
        PresentFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CardFragment receives the model through CardFragment_MembersInjector.
     */
    private CardFragment injectCardFragment(CardFragment instance) {
        CardFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * First of the four BeiBao helpers, which differ only in type and injector. The last one, for
     * BeiBaoTalkapertureFragment, uses an Injector-suffixed class.
     */
    private BeiBaoHeadKuangFragment injectBeiBaoHeadKuangFragment(BeiBaoHeadKuangFragment instance) {
        BeiBaoHeadKuangFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * BeiBaoTalkKuangFragment receives the model through its _MembersInjector class.
     */
    private BeiBaoTalkKuangFragment injectBeiBaoTalkKuangFragment(BeiBaoTalkKuangFragment instance) {
        BeiBaoTalkKuangFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * BeiBaoIntoSEFragment receives the model through its _MembersInjector class.
     */
    private BeiBaoIntoSEFragment injectBeiBaoIntoSEFragment(BeiBaoIntoSEFragment instance) {
        BeiBaoIntoSEFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * BeiBaoTalkapertureFragment goes through BeiBaoTalkapertureFragmentInjector.
     */
    private BeiBaoTalkapertureFragment injectBeiBaoTalkapertureFragment(BeiBaoTalkapertureFragment instance) {
        BeiBaoTalkapertureFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CPAFragment goes through CPAFragmentInjector.
     */
    private CPAFragment injectCPAFragment(CPAFragment instance) {
        CPAFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CPBFragment receives the model through CPBFragment_MembersInjector.
     */
    private CPBFragment injectCPBFragment(CPBFragment instance) {
        CPBFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * CPCFragment receives the model through CPCFragment_MembersInjector.
     */
    private CPCFragment injectCPCFragment(CPCFragment instance) {
        CPCFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }




    /**
     * RecomHomeFragment goes through RecomHomeFragmentInjector.
     */
    private RecomHomeFragment injectRecomHomeFragment(RecomHomeFragment instance) {
        RecomHomeFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }




    /**
     * CollectionFragment receives the model through CollectionFragment_MembersInjector.
     */
    private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
        CollectionFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * RoomRankFragment goes through RoomRankFragmentInjector, separate from the two room-rank
     * activities.
     */
    private RoomRankFragment injectRoomRankFragment(RoomRankFragment instance) {
        RoomRankFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MainHomeFragmentBefore goes through MainHomeFragmentBeforeInjector.
     */
    private MainHomeFragmentBefore injectMainHomeFragmentBefore(MainHomeFragmentBefore instance) {
        MainHomeFragmentBeforeInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * IncomeFragment receives the model through IncomeFragment_MembersInjector.
     */
    private IncomeFragment injectIncomeFragment(IncomeFragment instance) {
        IncomeFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyInformationFragment goes through MyInformationFragmentInjector. InformationActivity is a
     * different type with its own helper.
     */
    private MyInformationFragment injectMyInformationFragment(MyInformationFragment instance) {
        MyInformationFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MiLiSZJiLuFragment goes through MiLiSZJiLuFragmentInjector.
     */
    private MiLiSZJiLuFragment injectMiLiSZJiLuFragment(MiLiSZJiLuFragment instance) {
        MiLiSZJiLuFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyCouponFragment goes through MyCouponFragmentInjector.
     */
    private MyCouponFragment injectMyCouponFragment(MyCouponFragment instance) {
        MyCouponFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SquaresFragment goes through SquaresFragmentInjector. It is followed by the call and video
     * activity helpers.
     */
    private SquaresFragment injectSquaresFragment(SquaresFragment instance) {
        SquaresFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * VoiceCallActivity from activity.message receives the same model as the chat and list screens
     * of that package.
     */
    private VoiceCallActivity injectVoiceCallActivity(VoiceCallActivity instance) {
        VoiceCallActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * VoiceAnswerActivity, activity.message, has a separate injector from VoiceCallActivity
     * although both receive one model.
     */
    private VoiceAnswerActivity injectVoiceAnswerActivity(VoiceAnswerActivity instance) {
        VoiceAnswerActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * VideoActivity from activity.message receives the cached model.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
        VideoActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * AutographActivity from activity.mine receives the shared model.
     */
    private AutographActivity injectAutographActivity(AutographActivity instance) {
        AutographActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * PersonalHomepageActivity from activity.my receives the shared model.
     */
    private PersonalHomepageActivity injectPersonalHomepageActivity(PersonalHomepageActivity instance) {
        PersonalHomepageActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * A fragment helper placed among activity helpers. Its position in the file has no effect on
     * behavior.
     */
    private MainCenterFragment2 injectMainCenterFragment2(MainCenterFragment2 instance) {
        MainCenterFragment2_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * TXMessageActivity from activity.message receives the shared model through its own injector.
     */
    private TXMessageActivity injectTXMessageActivity(TXMessageActivity instance) {
        TXMessageActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * WalletDetailListActivity from activity.mine receives the same model as MoneyActivity.
     */
    private WalletDetailListActivity injectWalletDetailListActivity(WalletDetailListActivity instance) {
        WalletDetailListActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GeXingShangChengActivity, activity.mine, receives the cached model.
     */
    private GeXingShangChengActivity injectGeXingShangChengActivity(GeXingShangChengActivity instance) {
        GeXingShangChengActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * QiPaoActivity from activity.mine receives the cached model.
     */
    private QiPaoActivity injectQiPaoActivity(QiPaoActivity instance) {
        QiPaoActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * TouxiangActivity from activity.mine receives the cached model.
     */
    private TouxiangActivity injectTouxiangActivity(TouxiangActivity instance) {
        TouxiangActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * WodezuangbanActivity from activity.mine receives the cached model.
     */
    private WodezuangbanActivity injectWodezuangbanActivity(WodezuangbanActivity instance) {
        WodezuangbanActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * DaojuKaActivity from activity.mine receives the cached model.
     */
    private DaojuKaActivity injectDaojuKaActivity(DaojuKaActivity instance) {
        DaojuKaActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MaiweikuangActivity, activity.mine. MaiweiYinlActivity below is a separate type with its own
     * helper.
     */
    private MaiweikuangActivity injectMaiweikuangActivity(MaiweikuangActivity instance) {
        MaiweikuangActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RuchangtexiaoActivity from activity.mine receives the cached model.
     */
    private RuchangtexiaoActivity injectRuchangtexiaoActivity(RuchangtexiaoActivity instance) {
        RuchangtexiaoActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MaiweiYinlActivity from activity.mine receives the cached model.
     */
    private MaiweiYinlActivity injectMaiweiYinlActivity(MaiweiYinlActivity instance) {
        MaiweiYinlActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * LiaoTianshikapActivity from activity.mine receives the cached model.
     */
    private LiaoTianshikapActivity injectLiaoTianshikapActivity(LiaoTianshikapActivity instance) {
        LiaoTianshikapActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ZhanghaobdActivity from activity.my, a different type from ZhbdActivity in the top-level
     * package, which is wired further down.
     */
    private ZhanghaobdActivity injectZhanghaobdActivity(ZhanghaobdActivity instance) {
        ZhanghaobdActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * The Status variant of the SocialRelease screens, activity.dynamic, with its own injector.
     */
    private SocialReleaseStatusActivity injectSocialReleaseStatusActivity(SocialReleaseStatusActivity instance) {
        SocialReleaseStatusActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * The Room variant of the SocialRelease screens, activity.dynamic, with its own injector.
     */
    private SocialReleaseRoomActivity injectSocialReleaseRoomActivity(SocialReleaseRoomActivity instance) {
        SocialReleaseRoomActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MailListAndBlackActivity from activity.message. The MailList and BlackList fragments are
     * injected separately.
     */
    private MailListAndBlackActivity injectMailListAndBlackActivity(MailListAndBlackActivity instance) {
        MailListAndBlackActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ZhzxActivity, top-level activity package. ZhzxMsgActivity just below is a separate type.
     */
    private ZhzxActivity injectZhzxActivity(ZhzxActivity instance) {
        ZhzxActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ZhzxMsgActivity, top-level activity package, receives the cached model.
     */
    private ZhzxMsgActivity injectZhzxMsgActivity(ZhzxMsgActivity instance) {
        ZhzxMsgActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * ZhbdActivity, top-level activity package, receives the cached model.
     */
    private ZhbdActivity injectZhbdActivity(ZhbdActivity instance) {
        ZhbdActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SfbdActivity, top-level activity package. SfbdStatusActivity below has its own helper.
     */
    private SfbdActivity injectSfbdActivity(SfbdActivity instance) {
        SfbdActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * SfbdStatusActivity, top-level activity package, receives the cached model.
     */
    private SfbdStatusActivity injectSfbdStatusActivity(SfbdStatusActivity instance) {
        SfbdStatusActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * FaBuActivity receives a model here, while FaBuSetActivity's overload is empty.
     */
    private FaBuActivity injectFaBuActivity(FaBuActivity instance) {
        FaBuActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * FriendListActivity, top-level activity package, receives the cached model.
     */
    private FriendListActivity injectFriendListActivity(FriendListActivity instance) {
        FriendListActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * AboutUsActivity, top-level activity package, receives the cached model.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
        AboutUsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MobileYzActivity, top-level package. MobileBdActivity just below uses a separate injector.
     */
    private MobileYzActivity injectMobileYzActivity(MobileYzActivity instance) {
        MobileYzActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MobileBdActivity, top-level activity package, receives the cached model.
     */
    private MobileBdActivity injectMobileBdActivity(MobileBdActivity instance) {
        MobileBdActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GameAddActivity, top-level activity package, receives the cached model.
     */
    private GameAddActivity injectGameAddActivity(GameAddActivity instance) {
        GameAddActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NewGiftActivity, top-level activity package, receives the cached model.
     */
    private NewGiftActivity injectNewGiftActivity(NewGiftActivity instance) {
        NewGiftActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NiChengGuaJianActivity from activity.mine receives the cached model.
     */
    private NiChengGuaJianActivity injectNiChengGuaJianActivity(NiChengGuaJianActivity instance) {
        NiChengGuaJianActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Calls RoomBaseActivity_MembersInjector, not an injector named for RoomCommonActivity. The
     * instance must therefore be accepted where that injector takes a RoomBaseActivity.
     */
    private RoomCommonActivity injectRoomCommonActivity(RoomCommonActivity instance) {
        RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomGoddessActivity takes the same path as the helper above, through the RoomBaseActivity
     * injector.
     */
    private RoomGoddessActivity injectRoomGoddessActivity(RoomGoddessActivity instance) {
        RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomKaiHeiActivity also goes through the RoomBaseActivity injector, unlike
     * NewRoomKaiHeiRoomActivity, which has its own.
     */
    private RoomKaiHeiActivity injectRoomKaiHeiActivity(RoomKaiHeiActivity instance) {
        RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * The RoomBaseActivity injector used by the three helpers above, here applied to
     * RoomBaseActivity itself.
     */
    private RoomBaseActivity injectRoomBaseActivity(RoomBaseActivity instance) {
        RoomBaseActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GiftPicActivity from activity.mine. GiftWallActivity below uses its own injector.
     */
    private GiftPicActivity injectGiftPicActivity(GiftPicActivity instance) {
        GiftPicActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * GiftWallActivity from activity.mine receives the cached model.
     */
    private GiftWallActivity injectGiftWallActivity(GiftWallActivity instance) {
        GiftWallActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MyVisitorActivity from activity.mine receives the cached model.
     */
    private MyVisitorActivity injectMyVisitorActivity(MyVisitorActivity instance) {
        MyVisitorActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * InviteFriendsActivity from activity.mine receives the cached model.
     */
    private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
        InviteFriendsActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RankingActivity from activity.mine, a different type from RankActivity in activity.room.
     */
    private RankingActivity injectRankingActivity(RankingActivity instance) {
        RankingActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RoomFriendActivity uses its own injector rather than the RoomBaseActivity one used by the
     * common, goddess and kai-hei helpers.
     */
    private RoomFriendActivity injectRoomFriendActivity(RoomFriendActivity instance) {
        RoomFriendActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NewRoomSearchActivity from activity.room is separate from RoomSearchFragment's helper.
     */
    private NewRoomSearchActivity injectNewRoomSearchActivity(NewRoomSearchActivity instance) {
        NewRoomSearchActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * DynamicFragment receives the same model as DynamicDetailsActivity.
     */
    private DynamicFragment injectDynamicFragment(DynamicFragment instance) {
        DynamicFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * PlatformAgreementActivity from activity.mine, separate from the top-level AgreementActivity.
     */
    private PlatformAgreementActivity injectPlatformAgreementActivity(PlatformAgreementActivity instance) {
        PlatformAgreementActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Calls injectMCommonModel, not injectCommonModel, as ChildModelActivity's injector names its
     * method that way. MessageSearchActivity's helper is the only other one shown that does the
     * same.
     */
    private ChildModelActivity injectChildModelActivity(ChildModelActivity instance) {
        ChildModelActivity_MembersInjector.injectMCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * RecordAudioActivity from activity.mine receives the cached model.
     */
    private RecordAudioActivity injectRecordAudioActivity(RecordAudioActivity instance) {
        RecordAudioActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * Also uses injectMCommonModel, so renaming the model member of MessageSearchActivity affects
     * this call differently from the others.
     */
    private MessageSearchActivity injectMessageSearchActivity(MessageSearchActivity instance) {
        MessageSearchActivity_MembersInjector.injectMCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * NewRoomKaiHeiRoomActivity uses its own injector, not the RoomBaseActivity one.
     */
    private NewRoomKaiHeiRoomActivity injectNewRoomKaiHeiRoomActivity(NewRoomKaiHeiRoomActivity instance) {
        NewRoomKaiHeiRoomActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * LunchActivity, top-level activity package, receives the cached model.
     */
    private LunchActivity injectLunchActivity(LunchActivity instance) {
        LunchActivity_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MusicRecommendListFragment uses an _MembersInjector class, while the like-list and play-list
     * fragments below use Injector-suffixed ones.
     */
    private MusicRecommendListFragment injectMusicRecommendListFragment(MusicRecommendListFragment instance) {
        MusicRecommendListFragment_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }

    /**
     * MusicLikeListFragment goes through MusicLikeListFragmentInjector.
     */
    private MusicLikeListFragment injectMusicLikeListFragment(MusicLikeListFragment instance) {
        MusicLikeListFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * Last helper. MusicPlayListFragment goes through MusicPlayListFragmentInjector.
     */
    private MusicPlayListFragment injectMusicPlayListFragment(MusicPlayListFragment instance) {
        MusicPlayListFragmentInjector.injectCommonModel(instance, commonModelProvider.get());
        return instance;
    }



    /**
     * Collects the one required dependency. build() can be called more than once, and each call
     * produces a new component with its own cached CommonModel.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called, and build() refuses to continue while it
         * is null.
         */
        private AppComponent appComponent;

        /**
         * Private, so builders come only from DaggerCommonComponent.builder().
         */
        private Builder() {}

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws a
         * NullPointerException. The null check in build() therefore only catches the case where
         * this setter was never called; calling it again replaces the earlier value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Accepts a CommonModule only to check that it is non-null. The module is not stored, so
         * nothing it holds reaches the component, but passing null still throws.
         */
        @Deprecated
        public Builder commonModule(CommonModule commonModule) {
            Preconditions.checkNotNull(commonModule);
            return this;
        }

        /**
         * With no appComponent set, throws IllegalStateException with the message
         * "com.jess.arms.di.component.AppComponent must be set". Otherwise it passes this builder
         * to the private constructor, which reads appComponent in initialize().
         */
        public CommonComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommonComponent(this);
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a javax.inject Provider so CommonModel_Factory
     * can take it. It keeps no cache of its own.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Set once in the constructor. It is non-null when created through initialize(), because
         * build() rejects a missing AppComponent.
         */
        private final AppComponent appComponent;

        /**
         * Only initialize() creates one, and the class is private to this component.
         */
        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Asks the AppComponent on every call instead of keeping the result. If
            // repositoryManager() returns null, this throws a NullPointerException with the
            // message shown rather than returning null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
