package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.view.MiniBarrageViewLayout;
import com.youth.banner.Banner;
import me.relex.circleindicator.CircleIndicator;

/**
 * Base for the room screens, holding every view of the room layout as a field. The package-private
 * fields can be read directly by subclasses in this package. The private ones, such as cannel,
 * cc_text1 to cc_text9, gift1, headImg1 and content1, are reachable only from code in this class.
 * None of the fields hold a view until inUIS has run.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    Banner banner;
    ImageView biaoqing;
    LinearLayout bmBox;
    private TextView cannel;
    LinearLayout cc1;
    LinearLayout cc2;
    LinearLayout cc3;
    LinearLayout cc4;
    LinearLayout cc5;
    LinearLayout cc6;
    LinearLayout cc7;
    LinearLayout cc8;
    LinearLayout cc9;
    private TextView cc_text1;
    private TextView cc_text2;
    private TextView cc_text3;
    private TextView cc_text4;
    private TextView cc_text5;
    private TextView cc_text6;
    private TextView cc_text7;
    private TextView cc_text8;
    private TextView cc_text9;
    ImageView close;
    private TextView content1;
    private ImageView gift1;
    /**
     * gift11 is an SVGA animation view while gift1, gift2, gift22 and gift23 are plain ImageViews.
     * The view under R.id.gift11 in the layout therefore has to be an SVGAImageView, or the
     * assignment in inUIS fails its cast.
     */
    SVGAImageView gift11;
    private ImageView gift2;
    private ImageView gift22;
    private ImageView gift23;
    private RelativeLayout gift_box1;
    private RelativeLayout gift_box2;
    ScrollView gundong;
    private ImageView headImg1;
    private ImageView headImg11;
    private ImageView headImg2;
    private ImageView headImg21;
    ImageView heads;
    ImageView huanggaun;
    RoundedImageView img1;
    RoundedImageView img2;
    RoundedImageView img3;
    RoundedImageView img4;
    RoundedImageView img5;
    RoundedImageView img6;
    RoundedImageView img7;
    /**
     * The img, imgGif, imgVedio, mImgTxk and mWaveView rows have no member ending in 8. Each of
     * those rows has a Last member instead, and inUIS always reads it between 7 and 9. The love,
     * loveImg, loveText, cc, cc_text, select_img and select_box rows do run from 1 to 9, so an
     * index that works for one group cannot be reused for the other unchanged.
     */
    RoundedImageView img9;
    CircularImage imgAdd;
    ImageView imgBack;
    ImageView imgBg;
    CircularImage imgBimai;
    ImageView imgCollection;
    /**
     * imgFei has ten members: one without a suffix, 1 to 8, and imgFeiLast. Unlike the seat rows
     * above, this row keeps an 8.
     */
    ImageView imgFei;
    ImageView imgFei1;
    ImageView imgFei2;
    ImageView imgFei3;
    ImageView imgFei4;
    ImageView imgFei5;
    ImageView imgFei6;
    ImageView imgFei7;
    ImageView imgFei8;
    ImageView imgFeiLast;
    ImageView imgGif1;
    ImageView imgGif2;
    ImageView imgGif3;
    ImageView imgGif4;
    ImageView imgGif5;
    ImageView imgGif6;
    ImageView imgGif7;
    ImageView imgGif9;
    ImageView imgGift;
    ImageView imgGiftLast;
    RoundedImageView imgLast;
    CircularImage imgMessage;
    ImageView imgPopup;
    ImageView imgShangmai;
    CircularImage imgTing;
    ImageView imgVedio1;
    ImageView imgVedio2;
    ImageView imgVedio3;
    ImageView imgVedio4;
    ImageView imgVedio5;
    ImageView imgVedio6;
    ImageView imgVedio7;
    ImageView imgVedio9;
    ImageView imgVedioLast;
    ImageView imgXiangKuang;
    ImageView img_admin;
    ImageView img_admin1;
    ImageView img_admin2;
    ImageView img_admin3;
    ImageView img_fenxiang;
    ImageView img_vip;
    CircleIndicator indicator;
    ImageView ivGiftGiftMidShow;
    ImageView jinmai;
    LinearLayout jp_key;
    TextView layoutLiatian;
    RelativeLayout layoutRoot;
    LinearLayout llGiftMidShow;
    LinearLayout llMusic;
    ImageView lock;
    LinearLayout love1;
    LinearLayout love2;
    LinearLayout love3;
    LinearLayout love4;
    LinearLayout love5;
    LinearLayout love6;
    LinearLayout love7;
    LinearLayout love8;
    LinearLayout love9;
    ImageView loveImg1;
    ImageView loveImg2;
    ImageView loveImg3;
    ImageView loveImg4;
    ImageView loveImg5;
    ImageView loveImg6;
    ImageView loveImg7;
    ImageView loveImg8;
    ImageView loveImg9;
    TextView loveText1;
    TextView loveText2;
    TextView loveText3;
    TextView loveText4;
    TextView loveText5;
    TextView loveText6;
    TextView loveText7;
    TextView loveText8;
    TextView loveText9;
    private View mBottomMusicContainer;
    ImageView mImgCpALlIn;
    ImageView mImgCpLeft;
    CircularImage mImgCpLeftAllIn;
    ImageView mImgCpRight;
    CircularImage mImgCpRightAllIn;
    ImageView mImgCpTongFang;
    RoundedImageView mImgRoomHead;
    SVGAImageView mImgTxk1;
    SVGAImageView mImgTxk2;
    SVGAImageView mImgTxk3;
    SVGAImageView mImgTxk4;
    SVGAImageView mImgTxk5;
    SVGAImageView mImgTxk6;
    SVGAImageView mImgTxk7;
    SVGAImageView mImgTxk9;
    SVGAImageView mImgTxkLast;
    ImageView mImgVipEnterBg;
    RelativeLayout mLayoutCpAllIn;
    RelativeLayout mLayoutCpTongFang;
    RelativeLayout mLayoutVipEnter;
    MiniBarrageViewLayout mMiniBarrageViewLayout;
    TextView mTvCpAllIn;
    TextView mTvCpLeft;
    TextView mTvCpRight;
    TextView mTvVipEnter;
    TextView text1;

    /**
     * Looks up each view of the room screen by its resource id and stores it in its field.
     */
    public void inUIS() {
        // Must run after the content view is set, because findViewById searches the current window
        // hierarchy. It returns null before setContentView or for an id the layout lacks, and the
        // field stays null until the next call. Since findViewById is generic, each result is cast
        // to the field's type on assignment. If the layout puts a different view class under an
        // id, this method throws ClassCastException at that line. The lookups do not depend on one
        // another, so their order carries no meaning. Calling the method again re-reads every
        // field from whatever hierarchy is current at that moment.
        textMessage2 = findViewById(R.id.textMessage2);
        textMessage3 = findViewById(R.id.textMessage3);
        textMessage1 = findViewById(R.id.textMessage1);
        tvCountGiftMidShow = findViewById(R.id.tv_count_gift_mid_show);
        ivGiftGiftMidShow = findViewById(R.id.iv_gift_gift_mid_show);
        tvReceiveNameGiftMidShow = findViewById(R.id.tv_receive_name_gift_mid_show);
        tvSendNameGiftMidShow = findViewById(R.id.tv_send_name_gift_mid_show);
        rivHeadGiftMidShow = findViewById(R.id.riv_head_gift_mid_show);
        llGiftMidShow = findViewById(R.id.ll_gift_mid_show);
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.view_pager);
        rlEmoji = findViewById(R.id.rlEmoji);
        rlEmoji_list = findViewById(R.id.rlEmoji_list);
        jp_key = findViewById(R.id.jp_key);
        view_yinyueku = findViewById(R.id.view_yinyueku);
        llMusic = findViewById(R.id.llMusic);
        tvMessageCount = findViewById(R.id.tv_message_count);
        rlMessageCount = findViewById(R.id.rl_message_count);
        tv_renshu = findViewById(R.id.tv_renshu);
        red_msg = findViewById(R.id.red_msg);
        layoutLiatian = findViewById(R.id.layout_liatian);
        viewadd = findViewById(R.id.viewadd);
        mMiniBarrageViewLayout = findViewById(R.id.mini_bv_layout);
        mTvCpAllIn = findViewById(R.id.tv_cp_all_in);
        mImgCpRightAllIn = findViewById(R.id.img_cp_right_all_in);
        mImgCpLeftAllIn = findViewById(R.id.img_cp_left_all_in);
        mImgCpALlIn = findViewById(R.id.img_cp_all_in);
        mLayoutCpAllIn = findViewById(R.id.layout_cp_all_in);
        mTvCpLeft = findViewById(R.id.tv_cp_left);
        mTvCpRight = findViewById(R.id.tv_cp_right);
        mImgCpRight = findViewById(R.id.img_cp_right);
        mImgCpLeft = findViewById(R.id.img_cp_left);
        mImgCpTongFang = findViewById(R.id.img_cp_tongfang);
        mLayoutCpTongFang = findViewById(R.id.layout_cp_tongfang);
		imgFei = findViewById(R.id.imgFei);
		imgFei1 = findViewById(R.id.imgFei1);
		imgFei2 = findViewById(R.id.imgFei2);
		imgFei3 = findViewById(R.id.imgFei3);
		imgFei4 = findViewById(R.id.imgFei4);
		imgFei5 = findViewById(R.id.imgFei5);
		imgFei6 = findViewById(R.id.imgFei6);
		imgFei7 = findViewById(R.id.imgFei7);
		imgFei8 = findViewById(R.id.imgFei8);
		imgFeiLast = findViewById(R.id.imgFeiLast);
		imgPopup = findViewById(R.id.imgPopup);
		svgImage = findViewById(R.id.svgImage);
		svgImage1 = findViewById(R.id.svgImage1);
		svgImage2 = findViewById(R.id.svgImage2);
		imgBg = findViewById(R.id.imgBg);
		view_gonggao = findViewById(R.id.view_gonggao);
		mTvVipEnter = findViewById(R.id.tv_vip_enter);
		tv_vip = findViewById(R.id.tv_vip);
		img_vip = findViewById(R.id.img_vip);
		mImgVipEnterBg = findViewById(R.id.img_vip_enter_bg);
		mLayoutVipEnter = findViewById(R.id.layout_vip_enter);
		recyclerView = findViewById(R.id.recyclerView);
		imgGift = findViewById(R.id.imgGift);
		imgTing = findViewById(R.id.imgTing);
		imgBimai = findViewById(R.id.imgBimai);
		imgMessage = findViewById(R.id.imgMessage);
		imgAdd = findViewById(R.id.imgAdd);
		select_img1 = findViewById(R.id.select_img1);
		select_img2 = findViewById(R.id.select_img2);
		select_img3 = findViewById(R.id.select_img3);
		select_img4 = findViewById(R.id.select_img4);
		select_img5 = findViewById(R.id.select_img5);
		select_img6 = findViewById(R.id.select_img6);
		select_img7 = findViewById(R.id.select_img7);
		select_img8 = findViewById(R.id.select_img8);
		select_img9 = findViewById(R.id.select_img9);
		select_box1 = findViewById(R.id.select_box1);
		select_box2 = findViewById(R.id.select_box2);
		select_box3 = findViewById(R.id.select_box3);
		select_box4 = findViewById(R.id.select_box4);
		select_box5 = findViewById(R.id.select_box5);
		select_box6 = findViewById(R.id.select_box6);
		select_box7 = findViewById(R.id.select_box7);
		select_box8 = findViewById(R.id.select_box8);
		select_box9 = findViewById(R.id.select_box9);
		// textNums and textNum are bound to two different ids, text_num and textNum. They differ
		// only in underscore and case, so a rename of either one must not touch the other.
		textNums = findViewById(R.id.text_num);
		imgShangmai = findViewById(R.id.imgShangmai);
		view_renshu = findViewById(R.id.view_renshu);
		// Several fields do not share their id's name: layoutRoot reads R.id.room, mImgRoomHead
		// reads img_room_head_zhu, heads reads R.id.head and imgGiftLast reads imgGif_last. When a
		// layout id changes, find the assignment by the id rather than by the field name.
		layoutRoot = findViewById(R.id.room);
		viewNeedOffset = findViewById(R.id.view_need_offset);
		imgBack = findViewById(R.id.imgBack);
		mImgRoomHead = findViewById(R.id.img_room_head_zhu);
		imgXiangKuang = findViewById(R.id.img_xiangkuang);
		textName = findViewById(R.id.textName);
		textType = findViewById(R.id.textType);
		biaoqing = findViewById(R.id.biaoqing);
		textId = findViewById(R.id.textId);
		textNum = findViewById(R.id.textNum);
		viewCollection = findViewById(R.id.viewCollection);
		imgCollection = findViewById(R.id.imgCollection);
		tv_shoucang = findViewById(R.id.tv_shoucang);
		img_fenxiang = findViewById(R.id.img_fenxiang);
		textRight = findViewById(R.id.textRight);
		mWaveView1 = findViewById(R.id.wave_1);
		mWaveView2 = findViewById(R.id.wave_2);
		mWaveView3 = findViewById(R.id.wave_3);
		mWaveView4 = findViewById(R.id.wave_4);
		mWaveView5 = findViewById(R.id.wave_5);
		mWaveView6 = findViewById(R.id.wave_6);
		mWaveView7 = findViewById(R.id.wave_7);
		mWaveViewLast = findViewById(R.id.wave_last);
		mWaveView9 = findViewById(R.id.wave_9);
		view_rentou = findViewById(R.id.view_rentou);
		huanggaun = findViewById(R.id.huanggaun);
		img_admin = findViewById(R.id.img_admin);
		img_admin1 = findViewById(R.id.img_admin1);
		img_admin2 = findViewById(R.id.img_admin2);
		img_admin3 = findViewById(R.id.img_admin3);
		mImgTxk1 = findViewById(R.id.img_txk_1);
		new_img_txk_1 = findViewById(R.id.new_img_txk_1);
		playerView = findViewById(R.id.playerView);
		playerView2 = findViewById(R.id.playerView2);
		playerView1 = findViewById(R.id.playerView1);
		mImgTxk2 = findViewById(R.id.img_txk_2);
		mImgTxk3 = findViewById(R.id.img_txk_3);
		mImgTxk4 = findViewById(R.id.img_txk_4);
		mImgTxk5 = findViewById(R.id.img_txk_5);
		text_tioname1 = findViewById(R.id.text_tioname1);
		text_tioname2 = findViewById(R.id.text_tioname2);
		text_tioname3 = findViewById(R.id.text_tioname3);
		text_tioname4 = findViewById(R.id.text_tioname4);
		text_tioname5 = findViewById(R.id.text_tioname5);
		text_tioname6 = findViewById(R.id.text_tioname6);
		text_tioname7 = findViewById(R.id.text_tioname7);
		text_tioname8 = findViewById(R.id.text_tioname8);
		text_tioname9 = findViewById(R.id.text_tioname9);
		mImgTxk6 = findViewById(R.id.img_txk_6);
		mImgTxk7 = findViewById(R.id.img_txk_7);
		mImgTxkLast = findViewById(R.id.img_txk_last);
		mImgTxk9 = findViewById(R.id.img_txk_9);
		love1 = findViewById(R.id.love1);
		love2 = findViewById(R.id.love2);
		love3 = findViewById(R.id.love3);
		love4 = findViewById(R.id.love4);
		love5 = findViewById(R.id.love5);
		love6 = findViewById(R.id.love6);
		love7 = findViewById(R.id.love7);
		love8 = findViewById(R.id.love8);
		love9 = findViewById(R.id.love9);
		loveText1 = findViewById(R.id.love_text1);
		loveText2 = findViewById(R.id.love_text2);
		loveText3 = findViewById(R.id.love_text3);
		loveText4 = findViewById(R.id.love_text4);
		loveText5 = findViewById(R.id.love_text5);
		loveText6 = findViewById(R.id.love_text6);
		loveText7 = findViewById(R.id.love_text7);
		loveText8 = findViewById(R.id.love_text8);
		loveText9 = findViewById(R.id.love_text9);
		loveImg1 = findViewById(R.id.love_img1);
		loveImg2 = findViewById(R.id.love_img2);
		loveImg3 = findViewById(R.id.love_img3);
		loveImg4 = findViewById(R.id.love_img4);
		loveImg5 = findViewById(R.id.love_img5);
		loveImg6 = findViewById(R.id.love_img6);
		loveImg7 = findViewById(R.id.love_img7);
		loveImg8 = findViewById(R.id.love_img8);
		loveImg9 = findViewById(R.id.love_img9);
		sf1 = findViewById(R.id.sf1);
		sf2 = findViewById(R.id.sf2);
		sf3 = findViewById(R.id.sf3);
		sf4 = findViewById(R.id.sf4);
		sf5 = findViewById(R.id.sf5);
		sf6 = findViewById(R.id.sf6);
		sf7 = findViewById(R.id.sf7);
		sf8 = findViewById(R.id.sf8);
		sf9 = findViewById(R.id.sf9);
		text1 = findViewById(R.id.text1);
		text2 = findViewById(R.id.text2);
		text3 = findViewById(R.id.text3);
		text4 = findViewById(R.id.text4);
		text5 = findViewById(R.id.text5);
		text6 = findViewById(R.id.text6);
		text7 = findViewById(R.id.text7);
		textLast = findViewById(R.id.text_last);
		text9 = findViewById(R.id.text9);
		imgVedio1 = findViewById(R.id.imgVedio1);
		imgVedio2 = findViewById(R.id.imgVedio2);
		imgVedio3 = findViewById(R.id.imgVedio3);
		imgVedio4 = findViewById(R.id.imgVedio4);
		imgVedio5 = findViewById(R.id.imgVedio5);
		imgVedio6 = findViewById(R.id.imgVedio6);
		imgVedio7 = findViewById(R.id.imgVedio7);
		imgVedioLast = findViewById(R.id.imgVedio_last);
		imgVedio9 = findViewById(R.id.imgVedio9);
		imgGif1 = findViewById(R.id.imgGif1);
		imgGif2 = findViewById(R.id.imgGif2);
		imgGif3 = findViewById(R.id.imgGif3);
		imgGif4 = findViewById(R.id.imgGif4);
		imgGif5 = findViewById(R.id.imgGif5);
		imgGif6 = findViewById(R.id.imgGif6);
		imgGif7 = findViewById(R.id.imgGif7);
		imgGiftLast = findViewById(R.id.imgGif_last);
		imgGif9 = findViewById(R.id.imgGif9);
		img1 = findViewById(R.id.img1);
		img2 = findViewById(R.id.img2);
		img3 = findViewById(R.id.img3);
		img4 = findViewById(R.id.img4);
		img5 = findViewById(R.id.img5);
		img6 = findViewById(R.id.img6);
		img7 = findViewById(R.id.img7);
		imgLast = findViewById(R.id.img_last);
		img9 = findViewById(R.id.img9);
		jinmai = findViewById(R.id.jinmai);
		gift_box2 = findViewById(R.id.gift_box2);
		headImg1 = findViewById(R.id.headImg1);
		name1 = findViewById(R.id.name1);
		name2 = findViewById(R.id.name2);
		gift1 = findViewById(R.id.gift1);
		headImg2 = findViewById(R.id.headImg2);
		name3 = findViewById(R.id.name3);
		name4 = findViewById(R.id.name4);
		gift2 = findViewById(R.id.gift2);
		gift_box1 = findViewById(R.id.gift_box1);
		headImg11 = findViewById(R.id.headImg11);
		name11 = findViewById(R.id.name11);
		name21 = findViewById(R.id.name21);
		gift11 = findViewById(R.id.gift11);
		headImg21 = findViewById(R.id.headImg21);
		name31 = findViewById(R.id.name31);
		name41 = findViewById(R.id.name41);
		gift22 = findViewById(R.id.gift22);
		gift23 = findViewById(R.id.gift23);
		num1 = findViewById(R.id.num1);
		gundong = findViewById(R.id.gundong);
		cc_text1 = findViewById(R.id.cc_text1);
		cc_text2 = findViewById(R.id.cc_text2);
		cc_text3 = findViewById(R.id.cc_text3);
		cc_text4 = findViewById(R.id.cc_text4);
		cc_text5 = findViewById(R.id.cc_text5);
		cc_text6 = findViewById(R.id.cc_text6);
		cc_text7 = findViewById(R.id.cc_text7);
		cc_text8 = findViewById(R.id.cc_text8);
		cc_text9 = findViewById(R.id.cc_text9);
		cc1 = findViewById(R.id.cc1);
		cc2 = findViewById(R.id.cc2);
		cc3 = findViewById(R.id.cc3);
		cc4 = findViewById(R.id.cc4);
		cc5 = findViewById(R.id.cc5);
		cc6 = findViewById(R.id.cc6);
		cc7 = findViewById(R.id.cc7);
		cc8 = findViewById(R.id.cc8);
		cc9 = findViewById(R.id.cc9);
		lock = findViewById(R.id.lock);
		banner = findViewById(R.id.banner);
		cannel = findViewById(R.id.cannel);
		bmBox = findViewById(R.id.bm_box);
		close = findViewById(R.id.close);
		ok = findViewById(R.id.ok);
		heads = findViewById(R.id.head);
		// content1 reads R.id.name, an id separate from name1 to name41 above, so the two are not
		// interchangeable.
		content1 = findViewById(R.id.name);
		// mBottomMusicContainer is typed as a plain View and is private, so only this class can
		// use it and only View methods apply without a cast.
		mBottomMusicContainer = findViewById(R.id.home_bottom_music_parent);
    }
}
