/*
 * Shows one leaderboard: a podium header for the top three, a list for the remaining entries, and
 * a bottom bar with the logged-in user's own rank. newInstance packs the board id, board type and
 * status-bar height into arguments, and initData reads them, builds the adapter and header views,
 * and makes the first loadRank call. Each tab click reloads with a new period code. loadRank
 * passes the response to the adapter, to bindTopThree and to the user bar, and rankType picks
 * wealth or charm labels, colours and badge images. Scrolling the list fades in the title bar
 * background and reports the total offset to an optional listener.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.Interface.BeiBaoCallbacks;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.RankActivity;
import com.um.qianqian.adapter.RankItemAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseWidgetActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.Rank;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.MyUtil;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RankFragment extends BaseWidgetActivity {
    @BindView(R.id.textRi)
    TextView textRi;
    @BindView(R.id.textZhou)
    TextView textZhou;
    @BindView(R.id.textYue)
    TextView textYue;
    @BindView(R.id.myList)
    public RecyclerView myList;
    @BindView(R.id.ci_head)
    CircularImage ciHead;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textNum)
    TextView textNum;
    /**
     * Created in initData with rankType; it stays null until then, which is why setFirstItemBg
     * checks it.
     */
    public RankItemAdapter rankAdapter;
    private View headerView;
    private CircularImage topHeadImage1;
    private CircularImage topHeadImage2;
    private CircularImage topHeadImage3;
    private ImageView sexImage1;
    private ImageView sexImage2;
    private ImageView sexImage3;
    private TextView topName1;
    private TextView topName2;
    private TextView topName3;
    private TextView topDesc1;
    private TextView topDesc2;
    private TextView topDesc3;
    private TextView zuanTitle1;
    private TextView zuanTitle2;
    private TextView zuanTitle3;
    private RelativeLayout oneLayout;
    private RelativeLayout twoLayout;
    private RelativeLayout threeLayout;
    /**
     * Period code sent with each leaderboard request: textRi sets "1", textZhou "2" and textYue
     * "3". It starts at "1" to match textRi being selected in initData.
     */
    private String period = "1";
    private int statusBarHeight;
    /**
     * Board id taken from the "id" argument and sent as a string to commonModel.leaderboard.
     */
    private int rankId;
    /**
     * A value of 1 selects the wealth-value label, the FFBA1C colour and the gold badge; any other
     * value selects the charm-value label, the ff3e6d colour and the stars badge.
     */
    private int rankType;
    /**
     * Optional. While it is null, onScrolled neither reports the offset nor fades the title bar.
     */
    private BeiBaoCallbacks.RankScrollListener scrollListener;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.my_one)
    ImageView myOne;
    @BindView(R.id.my_two)
    ImageView myTwo;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.ohuo)
    LinearLayout ohuo;
    @BindView(R.id.me_cf_tit)
    TextView meCfTit;
    public int listHeight;//榜单的高度
    /**
     * RGB of color_daa1e1 with its alpha byte cleared in initData, so onScrolled can OR in an
     * alpha that it computes.
     */
    private int titleBarColor = 0;
    /**
     * Scroll distance, 48dp in pixels, over which the title bar goes from transparent to opaque.
     */
    private int scrollThreshold = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(48.0F);
    /**
     * Gates the fade: the fade in onScrolled runs only while this value is below scrollThreshold.
     */
    private int scrollBase = 0;
    /**
     * Last scroll offset written by onScrolled. It is clamped to scrollThreshold inside the fade
     * branch.
     */
    private int scrollY = 0;
    /**
     * Top-three entries from the most recent response, kept alongside what bindTopThree shows.
     */
    private List<Rank.DataBean.TopBean> topList;

    /**
     * The keys "id", "type" and "statusBarHeight" must match the ones initData reads back; a
     * fragment built without these arguments fails in initData.
     */
    public static RankFragment newInstance(int rankId, int rankType, int statusBarHeight) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt("id", rankId);
        args.putInt("type", rankType);
        args.putInt("statusBarHeight", statusBarHeight);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the board for rankId, the given period and the logged-in user id, with a loading
     * dialog that both onNext and onError dismiss. The response must carry at least one user
     * entry, because index 0 of getUser() is read without a size check.
     */
    private void loadRank(String period) {
        showLoadingDialog();
        RxUtils.loading(commonModel.leaderboard(String.valueOf(rankId), period,
                String.valueOf(LoginSession.getLoginData().getUserId())), this)
                .subscribe(new ErrorHandleSubscriber<Rank>(mErrorHandler) {
                    @Override
                    public void onNext(Rank rank) {
                        dismissLoadingDialog();
                        //===加背景
                        if (rank.getData().getOther().size() > 0) {
                            rank.getData().getOther().get(0).setBg(true);
                        }
                        // setNewData replaces the rows, so switching period shows only the new
                        // period's entries rather than appending them.
                        rankAdapter.setNewData(rank.getData().getOther());
                        topList = rank.getData().getTop();
                        bindTopThree(rank.getData().getTop());
                        num.setText(rank.getData().getUser().get(0).getSort());
                        tvTitle.setText(rank.getData().getUser().get(0).getNickname());
                        textNum.setText(rank.getData().getUser().get(0).getExp());
                        // The user bar follows the same rankType split as the podium. Only one of
                        // myOne and myTwo receives an image, depending on the board type.
                        if (rankType == 1) {
                            meCfTit.setText("财富值");
                            GlideArms.with(getActivity()).load(rank.getData().getUser().get(0).getGold_img()).into(myOne);
                            textNum.setTextColor(getResources().getColor(R.color.color_FFBA1C));
                        } else {
                            meCfTit.setText("魅力值");
                            GlideArms.with(getActivity()).load(rank.getData().getUser().get(0).getStars_img()).into(myTwo);
                            textNum.setTextColor(getResources().getColor(R.color.font_ff3e6d));
                        }
                        // Loads the user's avatar into ciHead, showing no_tou both while loading
                        // and on failure.
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(getActivity(), ImageConfigImpl.builder()
                                .url(rank.getData().getUser().get(0).getHeadimgurl())
                                .placeholder(R.mipmap.no_tou)
                                .imageView(ciHead)
                                .errorPic(R.mipmap.no_tou)
                                .build());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Rebuilds the podium header. It removes existing headers first so headerView is attached
     * once, then fills slots 0, 1 and 2 from top. A non-empty list must hold at least three
     * entries, because all three indexes are read; an empty list just removes the header.
     */
    private void bindTopThree(List<Rank.DataBean.TopBean> top) {
        if (top.size() != 0) {
            if (rankAdapter.getHeaderLayoutCount() > 0) {
                rankAdapter.removeAllHeaderView();
            }
            rankAdapter.addHeaderView(headerView);
            // An empty nickname marks a vacant slot: it shows the placeholder label, clears the
            // value text and sets the sex icon to resource 0. The avatar is still loaded, with
            // no_tou as its fallback.
            if (top.get(0).getNickname().equals("")) {
                topName1.setText("虚位以待");
                topDesc1.setText("");
                sexImage1.setImageResource(0);
                loadImage2(topHeadImage1, top.get(0).getHeadimgurl(), R.mipmap.no_tou);
            } else {
                topName1.setText(top.get(0).getNickname());
                loadImage2(topHeadImage1, top.get(0).getHeadimgurl(), R.mipmap.no_tou);
                topDesc1.setText(top.get(0).getExp());
                if (rankType == 1) {
                    zuanTitle1.setText("财富值");
                    topDesc1.setTextColor(getActivity().getResources().getColor(R.color.color_FFBA1C));
                } else {
                    zuanTitle1.setText("魅力值");
                    topDesc1.setTextColor(getActivity().getResources().getColor(R.color.font_ff3e6d));
                }

                // Sex "1" shows the boy icon and "2" the girl icon; any other value leaves the
                // icon the view already had, possibly from an earlier period.
                if (top.get(0).getSex().equals("1")) {
                    //1.男
                    sexImage1.setImageResource(R.mipmap.gender_boy);
                } else if (top.get(0).getSex().equals("2")) {
                    //2.女
                    sexImage1.setImageResource(R.mipmap.gender_girl);
                }
            }

            // Second place follows the same vacant-slot and rankType rules as slot 0, using the
            // second set of header views.
            if (top.get(1).getNickname().equals("")) {
                topName2.setText("虚位以待");
                topDesc2.setText("");
                sexImage2.setImageResource(0);
                loadImage2(topHeadImage2, top.get(1).getHeadimgurl(), R.mipmap.no_tou);
            } else {
                topName2.setText(top.get(1).getNickname());
                loadImage2(topHeadImage2, top.get(1).getHeadimgurl(), R.mipmap.no_tou);
                topDesc2.setText(top.get(1).getExp());
                if (rankType == 1) {
                    zuanTitle2.setText("财富值");
                    topDesc2.setTextColor(getActivity().getResources().getColor(R.color.color_FFBA1C));
                } else {
                    zuanTitle2.setText("魅力值");
                    topDesc2.setTextColor(getActivity().getResources().getColor(R.color.font_ff3e6d));
                }

                if (top.get(1).getSex().equals("1")) {
                    //1.男
                    sexImage2.setImageResource(R.mipmap.gender_boy);
                } else if (top.get(1).getSex().equals("2")) {
                    //2.女
                    sexImage2.setImageResource(R.mipmap.gender_girl);
                }
            }

            // Third place, with the same rules, using the third set of header views.
            if (top.get(2).getNickname().equals("")) {
                topName3.setText("虚位以待");
                topDesc3.setText("");
                sexImage3.setImageResource(0);
                loadImage2(topHeadImage3, top.get(2).getHeadimgurl(), R.mipmap.no_tou);
            } else {
                topName3.setText(top.get(2).getNickname());
                loadImage2(topHeadImage3, top.get(2).getHeadimgurl(), R.mipmap.no_tou);
                topDesc3.setText(top.get(2).getExp());
                if (rankType == 1) {
                    zuanTitle3.setText("财富值");
                    topDesc3.setTextColor(getActivity().getResources().getColor(R.color.color_FFBA1C));
                } else {
                    zuanTitle3.setText("魅力值");
                    topDesc3.setTextColor(getActivity().getResources().getColor(R.color.font_ff3e6d));
                }

                if (top.get(2).getSex().equals("1")) {
                    //1.男
                    sexImage3.setImageResource(R.mipmap.gender_boy);
                } else if (top.get(2).getSex().equals("2")) {
                    //2.女
                    sexImage3.setImageResource(R.mipmap.gender_girl);
                }
            }
        } else {
            rankAdapter.removeAllHeaderView();
        }

    }

    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflates fragment_rank, which holds the tab views, myList, ohuo and the bottom user bar
        // that get bound to this class.
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_rank);
    }

    /**
     * Lets callers toggle the highlight that loadRank puts on the first list row. It does nothing
     * before initData creates the adapter or when the list is empty, and notifyDataSetChanged
     * redraws every row, not just row 0.
     */
    public void setFirstItemBg(boolean isShowBg) {
        LogUtils.debugInfo("方法进来了====");
        if (rankAdapter != null && rankAdapter.getData().size() > 0) {
            rankAdapter.getData().get(0).setBg(isShowBg);
            rankAdapter.notifyDataSetChanged();
        }
    }

    public void setScrollListener(BeiBaoCallbacks.RankScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Returns the leaderboard list as this screen's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return myList;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Reads back the three arguments stored by newInstance; getArguments must be non-null, or
        // this line throws.
        rankId = getArguments().getInt("id");
        rankType = getArguments().getInt("type");
        statusBarHeight = getArguments().getInt("statusBarHeight");
        // Masking with 0x00FFFFFF drops the alpha so that, for example, 0x7F000000 OR'd in later
        // gives a half-transparent bar of the same hue.
        titleBarColor = ContextCompat.getColor(getActivity(), R.color.color_daa1e1) & 0x00FFFFFF;

        // The initial tab state matches the default period "1".
        textRi.setSelected(true);
        textZhou.setSelected(false);
        textYue.setSelected(false);
        rankAdapter = new RankItemAdapter(rankType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        myList.setLayoutManager(layoutManager);
        myList.setAdapter(rankAdapter);
        // bindTopThree reads headerView and the podium fields assigned below, so the response
        // handler relies on initData having finished before it runs.
        loadRank(period);
        //头像、名字、龙钻标题、龙钻个数
        headerView = ArmsUtils.inflate(mContext, R.layout.rank_head);
        topHeadImage1 = headerView.findViewById(R.id.img1);
        topHeadImage2 = headerView.findViewById(R.id.img2);
        topHeadImage3 = headerView.findViewById(R.id.img3);
        zuanTitle1 = headerView.findViewById(R.id.room_rank_zuan_tit1);
        zuanTitle2 = headerView.findViewById(R.id.room_rank_zuan_tit2);
        zuanTitle3 = headerView.findViewById(R.id.room_rank_zuan_tit3);
        oneLayout = headerView.findViewById(R.id.one);
        twoLayout = headerView.findViewById(R.id.two);
        threeLayout = headerView.findViewById(R.id.three);
        sexImage1 = headerView.findViewById(R.id.sex1);
        sexImage2 = headerView.findViewById(R.id.sex2);
        sexImage3 = headerView.findViewById(R.id.sex3);
        topName1 = headerView.findViewById(R.id.textName1);
        topName2 = headerView.findViewById(R.id.textName2);
        topName3 = headerView.findViewById(R.id.textName3);
        topDesc1 = headerView.findViewById(R.id.textDec1);
        topDesc2 = headerView.findViewById(R.id.textDec2);
        topDesc3 = headerView.findViewById(R.id.textDec3);
        // Spacer inside the header; its height is set to listHeight at the end of this method.
        View headximg = headerView.findViewById(R.id.rcv_rank_head);
        topHeadImage1.setOnClickListener(view -> {
            //点击头像事件
        });
        topHeadImage2.setOnClickListener(view -> {
            //点击头像事件

        });
        topHeadImage3.setOnClickListener(view -> {
            //点击头像事件

        });
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        // Drives the title-bar fade and the listener callback from the list's accumulated scroll
        // distance.
        myList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical deltas since the listener was added, used as the list's
            // offset from where it started.
            int totalDy;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy = totalDy + dy;
                if (scrollListener != null) {
                    scrollListener.OnRankInter(totalDy);
                    int scrollY = totalDy;
                    //随滚动渐变标题栏背景
                    if (scrollBase < scrollThreshold) {
                        scrollY = Math.min(scrollThreshold, scrollY);
                        RankFragment.this.scrollY = scrollY > scrollThreshold ? scrollThreshold : scrollY;
                        ohuo.setBackgroundColor(RankFragment.this.scrollY * 255 / scrollThreshold << 24 | titleBarColor);
                    }
                    RankFragment.this.scrollY = scrollY;
                }
            }
        });
        // Measures ohuo with UNSPECIFIED specs so its natural height is known before layout has
        // run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ohuo.measure(w, h);
        headerHeight = ohuo.getMeasuredHeight();
        LogUtils.debugInfo("====周月榜高度" + headerHeight);

        // Pushes RankActivity's viewTouMing down by ohuo's measured height. This requires the
        // hosting activity to be a RankActivity, or the cast throws.
        MyUtil.setMargins(((RankActivity) getActivity()).viewTouMing, 0, headerHeight, 0, 0);

        // Height of the header spacer: 418dp minus the status bar and 46, 40 and 50 dp. If dip2px
        // scales by a density of 2 and the status bar is 50 px, this gives 836 - 50 - 92 - 80 -
        // 100 = 514 px.
        listHeight = MyUtil.dip2px(getActivity(), 418) - statusBarHeight - MyUtil.dip2px(getActivity(), 46) - MyUtil.dip2px(getActivity(), 40) - MyUtil.dip2px(getActivity(), 50);

        LogUtils.debugInfo("====head高" + statusBarHeight);
        //这个是列表的高 让列表铺满屏幕
        headximg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
    }

    /**
     * Each tab selects itself, deselects the other two, stores its period code and reloads; a
     * click on the already selected tab still sends a new request.
     */
    @OnClick({R.id.textRi, R.id.textZhou, R.id.textYue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textRi:
                textRi.setSelected(true);
                textZhou.setSelected(false);
                textYue.setSelected(false);
                period = "1";
                loadRank(period);
                break;
            case R.id.textZhou:
                textZhou.setSelected(true);
                textRi.setSelected(false);
                textYue.setSelected(false);
                period = "2";
                loadRank(period);
                break;
            case R.id.textYue:
                textRi.setSelected(false);
                textZhou.setSelected(false);
                textYue.setSelected(true);
                period = "3";
                loadRank(period);
                break;
        }
    }

    /**
     * Set in initData from ohuo's measured height and used as viewTouMing's top margin.
     */
    public int headerHeight = 0;//布局的高度

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel, which loadRank dereferences for every request.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }


}
