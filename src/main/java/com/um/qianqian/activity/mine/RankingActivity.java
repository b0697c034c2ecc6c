/*
 * Shows a two-board, two-period leaderboard screen. The screen's selection is two flags: isAffect
 * picks the board and isWeek picks the period. onClick maps them to a request type: 1 or 2 for the
 * isAffect board, 3 or 4 for the other, with week before month. Each server response arrives as an
 * encrypted string. It is decrypted with AESHelper, wrapped in a JSON envelope and parsed into a
 * bean. The rank result then feeds the list adapter, the top-three podium, the viewer's own rank
 * row and a countdown to the board's end time. The rule-description request separately fills the
 * texts shown by the rules dialog.
 */
package com.um.qianqian.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RankListAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyRankBean;
import com.um.qianqian.bean.RankDescBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.ImageTextDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyTimeFormatUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RankingActivity extends MyBaseArmActivity {

    @BindView(R.id.rv_visitor_list)
    RecyclerView mRvVisitorList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    ImageView mCiHead;
    ImageView imgType;
    TextView txtRankingNum;
    TextView txtRanking;
    ImageView imgGrade;
    TextView txtNick;
    TextView txtDesc;
    @BindView(R.id.rlt_title_bg)
    RelativeLayout rltTitleBg;

    @BindView(R.id.txt_zb)
    TextView txtZb;
    @BindView(R.id.txt_yb)
    TextView txtYb;
    @BindView(R.id.txt_top1)
    TextView txtTop1;
    @BindView(R.id.txt_top2)
    TextView txtTop2;
    @BindView(R.id.txt_top3)
    TextView txtTop3;

    @BindView(R.id.txt_top1_name)
    TextView txtTop1Name;
    @BindView(R.id.txt_top2_name)
    TextView txtTop2Name;
    @BindView(R.id.txt_top3_name)
    TextView txtTop3Name;
    @BindView(R.id.iv_head1)
    ImageView ivHead1;

    @BindView(R.id.iv_head2)
    ImageView ivHead2;
    @BindView(R.id.iv_head3)
    ImageView ivHead3;
    @BindView(R.id.rlt_cc)
    RelativeLayout rltCc;
    @BindView(R.id.rlt_yyl)
    RelativeLayout rltYyl;
    @BindView(R.id.txt_yyl)
    TextView txtYyl;
    @BindView(R.id.txt_cc)
    TextView txtCc;
    @BindView(R.id.rlt_my_rank)
    RelativeLayout rltMyRank;
    @BindView(R.id.img_top1)
    ImageView imgTop1;
    @BindView(R.id.img_top2)
    ImageView imgTop2;
    @BindView(R.id.img_top3)
    ImageView imgTop3;
    @BindView(R.id.img_zb)
    ImageView imgZb;
    @BindView(R.id.img_yb)
    ImageView imgYb;
    @BindView(R.id.rlt_yyl_cc)
    RelativeLayout rltYylCc;

    @BindView(R.id.rlt_yc1)
    RelativeLayout rltYc1;
    @BindView(R.id.rlt_yc2)
    RelativeLayout rltYc2;
    @BindView(R.id.rlt_yc3)
    RelativeLayout rltYc3;
    @BindView(R.id.rlt_zb)
    RelativeLayout rltZb;
    @BindView(R.id.rlt_yb)
    RelativeLayout rltYb;
    @BindView(R.id.logo1)
    ImageView logo1;
    @BindView(R.id.logo2)
    ImageView logo2;
    @BindView(R.id.logo3)
    ImageView logo3;
    @BindView(R.id.txt_rank_desc)
    TextView txtRankDesc;
    @BindView(R.id.txt_desc_top3)
    ImageView txtDescTop3;
    @BindView(R.id.txt_rank_time)
    TextView txtRankTime;

    RankListAdapter2 mRankingAdapter;
    /**
     * Holds only the most recent page returned by getGlobalRank, not everything shown in the
     * adapter; the load-more listener and updateRankImg both read this latest page.
     */
    private List<MyRankBean.DataDTO.RankListDTO> mRankList = new ArrayList<>();

    /**
     * One-based page counter; getGlobalRank replaces the adapter contents when it equals 1 and
     * appends otherwise.
     */
    private int page = 1;
    /**
     * Request type used by the load-more listener; the initial 1 matches the starting selection of
     * isWeek true and isAffect true.
     */
    private int mRankType = 1;

    private boolean isWeek = true;

    private boolean isAffect = true;

    /**
     * Rule texts filled by getByType from the entries with code "2" (ccDesc) and "1" (yxDesc);
     * until that response arrives they stay empty and the dialog shows an empty description.
     */
    private String ccDesc = "";
    private String yxDesc = "";

    @Inject
    CommonModel commonModel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mCiHead = (ImageView) findViewById(R.id.ci_head);
        imgType = (ImageView) findViewById(R.id.img_type);
        txtRankingNum = (TextView) findViewById(R.id.txt_ranking_num);
        txtRanking = (TextView) findViewById(R.id.txt_ranking);
        imgGrade = (ImageView) findViewById(R.id.img_grade);
        txtNick = (TextView) findViewById(R.id.txt_nick);
        txtDesc = (TextView) findViewById(R.id.txt_nc);

        // A GridLayoutManager with a span count of 1 lays items out as a single column; it can be
        // held as a LinearLayoutManager because it extends that class.
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvVisitorList.setLayoutManager(layoutManager);
        mRankingAdapter = new RankListAdapter2(this, new ArrayList<>());
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvVisitorList.setHasFixedSize(true);
        mRvVisitorList.setNestedScrollingEnabled(false);
        mRvVisitorList.setAdapter(mRankingAdapter);
        // Pull-to-refresh and load-more are both switched off here, so the listener registered
        // below only fires once load-more is enabled on this layout.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page with fewer than 10 entries counts as the last one and load-more just
                // finishes; for example, a page of 7 stops here, while a page of 10 increments
                // page and requests the next page for mRankType.
                if (mRankList == null || mRankList.size() < 10) {
                    mSmartRefreshLayout.finishLoadMore(true);
                    return;
                } else {
                    page++;
                    getGlobalRank(mRankType);
                }
            }
        });

        // Sets up the same tab look as clicking the week tab: the week label is 20sp, the month
        // label 16sp, and only the week indicator is visible. The own-rank row stays hidden until
        // a non-empty first page arrives.
        txtZb.setTextSize(20);
        txtYb.setTextSize(16);
        imgZb.setVisibility(View.VISIBLE);
        imgYb.setVisibility(View.GONE);
        rltMyRank.setVisibility(View.GONE);

        updateUI();

        // The two requests are independent: one writes only the description strings, the other
        // only list, podium, own-rank and timer state, so their completion order does not matter.
        getByType();
        getGlobalRank(mRankType);
    }

    private void getByType() {
        // Fetches the rank rule texts stored under the "RankRuleType" key; failures are shown as a
        // toast with the exception message.
        RxUtils.loading(commonModel.getByType("RankRuleType"), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                toast(t.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getData() == null) {
                    return;
                }

                String jsonStr = AESHelper.decryptString(bean.getData().toString());
                // Wraps the decrypted payload so JsonUtil can map it onto the bean's data field,
                // e.g. a decrypted array [...] becomes {"code":1,"data":[...]}.
                String jstring = "{\"code\":1,\"data\":" + jsonStr + "}";
                RankDescBean data = JsonUtil.parseJSON(jstring, RankDescBean.class);
                List<RankDescBean.DataDTO> dataDTOList = data.getData();

                // Entries with any code other than "1" or "2" are ignored; if a code repeats, the
                // last matching entry wins.
                for (RankDescBean.DataDTO dataDTO : dataDTOList) {
                    if (dataDTO.getCode().equals("1")) {
                        yxDesc = dataDTO.getValue();
                    }

                    if (dataDTO.getCode().equals("2")) {
                        ccDesc = dataDTO.getValue();
                    }
                }
            }
        });
    }

    /**
     * Loads one page of the board selected by type (1 to 4, per the mapping in onClick) and
     * updates every rank-related view from it.
     */
    private void getGlobalRank(int type) {
        RxUtils.loading(commonModel.getGlobalRank(type), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Marks the load-more as failed so the refresh layout leaves its loading state;
                // the list and podium keep their previous content.
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onNext(BaseBean dataBeanBaseBean) {
                // With no payload the method returns before finishing load-more, updating the tab
                // label or touching the podium.
                if (dataBeanBaseBean.getData() == null) {
                    return;
                }

                String jsonStr = AESHelper.decryptString(dataBeanBaseBean.getData().toString());
                String jstring = "{\"code\":1,\"data\":" + jsonStr + "}";
                MyRankBean data = JsonUtil.parseJSON(jstring, MyRankBean.class);
                // The envelope built above sets code to 1, so this branch runs whenever parsing
                // yields a bean with that code.
                if (data.getCode() == 1) {
                    if (data.getData() != null && data.getData().getRankList() != null && data.getData().getRankList().size() > 0) {
                        MyRankBean.DataDTO.RankListDTO rankListDTO = data.getData().getRankList().get(0);
                        List<MyRankBean.DataDTO.RankListDTO> rankListDTOS = new ArrayList<>();
                        rankListDTOS.add(rankListDTO);
                    }

                    // mRankList becomes the new page; when data itself is missing it is an empty
                    // list, but a present data with no rank list leaves it null, which the checks
                    // below and updateRankImg allow for.
                    mRankList = data.getData() != null ? data.getData().getRankList() : new ArrayList<MyRankBean.DataDTO.RankListDTO>();
                    // On the first page the adapter is replaced and the own-rank row is shown only
                    // when the page has at least one entry; later pages are appended to what the
                    // adapter already holds.
                    if (page == 1) {
                        if (mRankList == null || mRankList.size() <= 0) {
                            rltMyRank.setVisibility(View.GONE);
                        } else {
                            rltMyRank.setVisibility(View.VISIBLE);
                        }
                        mRankingAdapter.setRankList(mRankList);
                    } else {
                        mRankingAdapter.addRankItems(mRankList);
                    }

                    // The countdown and the own-rank row come from top-level fields of data, not
                    // from list entries, so they update even when the rank list is empty.
                    if (data.getData() != null) {
                        onCountDownTimer(data.getData().getEndRankTimeStamp());
                        updateMyRank(data.getData());
                    }
                }

                // 本周显示本周榜单，本月显示本月榜单
                if (isWeek) {
                    // Label and banner follow isWeek as it is when the response arrives.
                    txtRankDesc.setText("本周榜单");
                    txtDescTop3.setBackgroundResource(R.mipmap.rank_desc_top1);
                } else {
                    txtRankDesc.setText("本月榜单");
                    txtDescTop3.setBackgroundResource(R.mipmap.rank_desc_top2);
                }
                // A null mRankList leaves the podium as it was, because updateRankImg does nothing
                // for null.
                updateRankImg(mRankList); // top3头像的处理
                mSmartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Fills the viewer's own row from top-level fields. Ranks 1, 2 and 3 each get their own number
     * colour, and any other rank is grey.
     */
    private void updateMyRank(MyRankBean.DataDTO dataDTO) {
        Glide.with(this).load(dataDTO.getHeadImgUrl()).circleCrop().into(mCiHead);
        txtRankingNum.setText(String.valueOf(dataDTO.getRankIndex()));
        if (dataDTO.getRankIndex() == 1) {
            txtRankingNum.setTextColor(Color.parseColor("#FFC31C"));
        } else if (dataDTO.getRankIndex() == 2) {
            txtRankingNum.setTextColor(Color.parseColor("#A1B8D5"));
        } else if (dataDTO.getRankIndex() == 3) {
            txtRankingNum.setTextColor(Color.parseColor("#E48D2E"));
        } else {
            txtRankingNum.setTextColor(Color.parseColor("#959595"));
        }

        imgType.setVisibility(View.VISIBLE);
        // The sign of lastRankDiff picks the up or down icon, and the raw number is printed, so a
        // rise of 3 reads "3名" and a drop of 3 reads "-3名"; zero hides the icon and shows "-持平".
        if (dataDTO.getLastRankDiff() > 0) {
            imgType.setImageResource(R.mipmap.pmss);
            //  上升名次
            txtRanking.setText(dataDTO.getLastRankDiff() + "名");
        } else if (dataDTO.getLastRankDiff() < 0) {
            imgType.setImageResource(R.mipmap.pmxj);
            //  下降名次
            txtRanking.setText(dataDTO.getLastRankDiff() + "名");
        } else {
            imgType.setVisibility(View.GONE);
            txtRanking.setText("-持平");
        }

        imgGrade.setVisibility(View.GONE);
        txtDesc.setText(dataDTO.getSignature());

        String nickName = dataDTO.getNickName();
        txtNick.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
    }

    /**
     * Loads a level badge through the application context; any exception is printed and swallowed
     * so one bad badge does not stop the rest of the podium from rendering. The view is made
     * visible first, even when callers pass an empty string to blank a slot.
     */
    private void updateNiceImg(String url, ImageView img) {
        try {
            img.setVisibility(View.VISIBLE);
            Glide.with(this.getApplicationContext()).load(url).into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the three podium slots from the head of the list. Null does nothing; an empty list
     * blanks all three slots; one or two entries fill those slots and blank the rest; three or
     * more fill the first three and ignore the others. A filled slot whose levelName is empty, and
     * every blanked slot, gets a fixed pixel height: 300 for the first slot, 270 for the second
     * and third. A filled slot with a levelName keeps whatever height it already had.
     */
    private void updateRankImg(List<MyRankBean.DataDTO.RankListDTO> dataDTOList) {
        if (dataDTOList == null || dataDTOList.size() <= 2) {
            // Two entries: slots one and two get avatar, name and badge; slot three is cleared and
            // set to 270 pixels.
            if (dataDTOList != null && dataDTOList.size() == 2) {
                Glide.with(this).load(dataDTOList.get(0).getHeadImgUrl()).circleCrop().into(ivHead1);
                txtTop1Name.setText(dataDTOList.get(0).getNickName());
                if (TextUtils.isEmpty(dataDTOList.get(0).getLevelName())) {
                    ViewGroup.LayoutParams layoutParams = rltYc1.getLayoutParams();
                    layoutParams.height = 300;
                    rltYc1.setLayoutParams(layoutParams);
                }
                updateNiceImg(dataDTOList.get(0).getLevelImg(), imgTop1);

                Glide.with(this).load(dataDTOList.get(1).getHeadImgUrl()).circleCrop().into(ivHead2);
                txtTop2Name.setText(dataDTOList.get(1).getNickName());
                if (TextUtils.isEmpty(dataDTOList.get(1).getLevelName())) {
                    ViewGroup.LayoutParams layoutParams = rltYc2.getLayoutParams();
                    layoutParams.height = 270;
                    rltYc2.setLayoutParams(layoutParams);
                }
                updateNiceImg(dataDTOList.get(1).getLevelImg(), imgTop2);


                Glide.with(this).load("").circleCrop().into(ivHead3);
                txtTop3Name.setText("");
                ViewGroup.LayoutParams layoutParams = rltYc3.getLayoutParams();
                layoutParams.height = 270;
                rltYc3.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop3);
            }
            // One entry: only slot one is filled; slots two and three are cleared and set to 270
            // pixels.
            if (dataDTOList != null && dataDTOList.size() == 1) {
                Glide.with(this).load(dataDTOList.get(0).getHeadImgUrl()).circleCrop().into(ivHead1);
                txtTop1Name.setText(dataDTOList.get(0).getNickName());
                if (TextUtils.isEmpty(dataDTOList.get(0).getLevelName())) {
                    ViewGroup.LayoutParams layoutParams = rltYc1.getLayoutParams();
                    layoutParams.height = 300;
                    rltYc1.setLayoutParams(layoutParams);
                }
                updateNiceImg(dataDTOList.get(0).getLevelImg(), imgTop1);


                Glide.with(this).load("").circleCrop().into(ivHead2);
                txtTop2Name.setText("");
                ViewGroup.LayoutParams layoutParams = rltYc2.getLayoutParams();
                layoutParams.height = 270;
                rltYc2.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop2);


                Glide.with(this).load("").circleCrop().into(ivHead3);
                txtTop3Name.setText("");
                layoutParams = rltYc3.getLayoutParams();
                layoutParams.height = 270;
                rltYc3.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop3);
            }
            // Empty list: every slot is cleared, with slot one at 300 pixels and the others at
            // 270.
            if (dataDTOList != null && dataDTOList.size() < 1) {
                Glide.with(this).load("").circleCrop().into(ivHead1);
                txtTop1Name.setText("");
                ViewGroup.LayoutParams layoutParams = rltYc1.getLayoutParams();
                layoutParams.height = 300;
                rltYc1.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop1);


                Glide.with(this).load("").circleCrop().into(ivHead2);
                txtTop2Name.setText("");
                layoutParams = rltYc2.getLayoutParams();
                layoutParams.height = 270;
                rltYc2.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop2);


                Glide.with(this).load("").circleCrop().into(ivHead3);
                txtTop3Name.setText("");
                layoutParams = rltYc3.getLayoutParams();
                layoutParams.height = 270;
                rltYc3.setLayoutParams(layoutParams);
                updateNiceImg("", imgTop3);
            }
        } else {
            // Three or more entries: each of the first three slots is filled, and its height is
            // changed only when that entry's levelName is empty.
            Glide.with(this).load(dataDTOList.get(0).getHeadImgUrl()).circleCrop().into(ivHead1);
            txtTop1Name.setText(dataDTOList.get(0).getNickName());
            if (TextUtils.isEmpty(dataDTOList.get(0).getLevelName())) {
                ViewGroup.LayoutParams layoutParams = rltYc1.getLayoutParams();
                layoutParams.height = 300;
                rltYc1.setLayoutParams(layoutParams);
            }

            updateNiceImg(dataDTOList.get(0).getLevelImg(), imgTop1);

            Glide.with(this).load(dataDTOList.get(1).getHeadImgUrl()).circleCrop().into(ivHead2);
            txtTop2Name.setText(dataDTOList.get(1).getNickName());
            if (TextUtils.isEmpty(dataDTOList.get(1).getLevelName())) {
                ViewGroup.LayoutParams layoutParams = rltYc2.getLayoutParams();
                layoutParams.height = 270;
                rltYc2.setLayoutParams(layoutParams);
            }
            updateNiceImg(dataDTOList.get(1).getLevelImg(), imgTop2);

            Glide.with(this).load(dataDTOList.get(2).getHeadImgUrl()).circleCrop().into(ivHead3);
            txtTop3Name.setText(dataDTOList.get(2).getNickName());
            if (TextUtils.isEmpty(dataDTOList.get(2).getLevelName())) {
                ViewGroup.LayoutParams layoutParams = rltYc3.getLayoutParams();
                layoutParams.height = 270;
                rltYc3.setLayoutParams(layoutParams);
            }

            updateNiceImg(dataDTOList.get(2).getLevelImg(), imgTop3);
        }
    }

    /**
     * Applies the isAffect board's theme: title background, the three podium slot backgrounds, and
     * which of the two board toggles looks selected. It is called at start-up and on every tab or
     * board click, before the matching request is made.
     */
    private void updateUI() {
        if (isAffect) {
            rltTitleBg.setBackgroundResource(R.mipmap.yingxiang_bg);
            rltYc1.setBackgroundResource(R.mipmap.yy1);
            rltYc2.setBackgroundResource(R.mipmap.yy2);
            rltYc3.setBackgroundResource(R.mipmap.yy3);
            rltYyl.setBackgroundResource(R.drawable.yych_selected_bg);
            rltCc.setBackgroundResource(R.drawable.yych_not_selected_bg);
            txtYyl.setTextColor(Color.parseColor("#CD4DFC"));
            txtCc.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            rltTitleBg.setBackgroundResource(R.mipmap.cichang_bg);
            rltYc1.setBackgroundResource(R.mipmap.cc11);
            rltYc2.setBackgroundResource(R.mipmap.cc1);
            rltYc3.setBackgroundResource(R.mipmap.cc3);
            rltYyl.setBackgroundResource(R.drawable.yych_not_selected_bg);
            rltCc.setBackgroundResource(R.drawable.yych_selected_bg);
            txtYyl.setTextColor(Color.parseColor("#FFFFFF"));
            txtCc.setTextColor(Color.parseColor("#FF9CA5"));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views; before
        // this call those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which both request methods call, so this must run before initData
        // issues any request.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    /**
     * Kept as a field so the OK listener created inside onClick can dismiss the same dialog
     * instance.
     */
    ImageTextDialog rankDialog;

    /**
     * Each tab or board click changes one of isWeek or isAffect, keeps the other, restyles the
     * screen and requests the matching type.
     */
    @OnClick({R.id.img_back, R.id.rlt_zb, R.id.rlt_yb, R.id.rlt_rank_desc, R.id.rlt_yyl, R.id.rlt_cc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rlt_zb:
                // 本周
                isWeek = true;
                txtZb.setTextSize(20);
                txtYb.setTextSize(16);
                imgZb.setVisibility(View.VISIBLE);
                imgYb.setVisibility(View.GONE);
                updateUI();
                if (isAffect) {
                    getGlobalRank(1);
                } else {
                    getGlobalRank(3);
                }
                break;
            case R.id.rlt_yb:
                // 本月
                isWeek = false;
                txtZb.setTextSize(16);
                txtYb.setTextSize(20);
                imgZb.setVisibility(View.GONE);
                imgYb.setVisibility(View.VISIBLE);
                updateUI();
                if (isAffect) {
                    getGlobalRank(2);
                } else {
                    getGlobalRank(4);
                }
                break;
            case R.id.rlt_rank_desc:
                // The dialog shows the rule text for the current board; setCancelable(false) means
                // only the OK button closes it.
                String desc = isAffect ? yxDesc : ccDesc;
                rankDialog = new ImageTextDialog(this, isAffect, desc, R.style.Theme_Dialog_Scale, new ImageTextDialog.OkClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.ok) {
                            rankDialog.dismiss();
                        }
                    }
                });
                rankDialog.setCancelable(false);
                rankDialog.show();
                break;
            case R.id.rlt_yyl:
                // Records event "D008" before switching to the isAffect board, keeping the current
                // period (type 1 for week, 2 for month).
                BuryingPointUtils.buryingPoint("D008");
                isAffect = true;
                updateUI();
                if (isWeek) {
                    getGlobalRank(1);
                } else {
                    getGlobalRank(2);
                }
                break;
            case R.id.rlt_cc:
                // Records event "D009" before switching to the other board, keeping the current
                // period (type 3 for week, 4 for month).
                BuryingPointUtils.buryingPoint("D009");
                isAffect = false;
                updateUI();
                if (isWeek) {
                    getGlobalRank(3);
                } else {
                    getGlobalRank(4);
                }
                break;
        }
    }

    /**
     * The single running countdown; replaced on each rank response and cancelled when the activity
     * is destroyed.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Counts down to endDesc, an epoch time in milliseconds compared against the system clock. Any
     * earlier timer is cancelled first, so only one ever updates the label. If the end time has
     * already passed, no timer starts and the label keeps its previous text. For example, an end
     * 90,000 ms ahead gives a 90-second countdown ticking every 1,000 ms.
     */
    public void onCountDownTimer(long endDesc) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (endDesc > System.currentTimeMillis()) {
            long millisUntilFinished = endDesc - System.currentTimeMillis();
            countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = MyTimeFormatUtil.getRankFormatTime(millisUntilFinished);
                    // The null check keeps a tick from writing to a view that is not bound.
                    if (txtRankTime != null) {
                        txtRankTime.setText("倒计时：" + time);
                    }
                }

                @Override
                public void onFinish() {
                    if (txtRankTime != null) {
                        txtRankTime.setText("倒计时：0天0时0分0秒");
                    }
                }
            }.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update views once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
