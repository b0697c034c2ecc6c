/*
 * Shows a two-column grid of shop items and a detail panel for the selected one, and lets the user
 * choose a quantity and buy it. getList loads the list through commonModel, decrypts it and
 * preselects the first item. The adapter's click callback fills the same fields (waresId, content,
 * htmls and the detail views) for whichever item is tapped, so the panel and the later purchase
 * always follow the most recent selection. pay sends waresId with the current waresCount to
 * buyWares. commonModel must be injected through setupActivityComponent before getList or pay can
 * run.
 */
package com.um.qianqian.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.adapter.MyMallAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.MessageDialog;
import com.um.qianqian.dialog.ImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DummyKeystrokeBottomMarginUtils;
import com.um.qianqian.utils.GoRechargeManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.view.RoundImageViewUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DaojuKaActivity extends MyBaseArmActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.wide)
    TextView wide;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.img_bg)
    RoundImageViewUtil imgBg;
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.txt_desc_content)
    TextView txtDescContent;
    @BindView(R.id.txt_day)
    TextView txtDay;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_zs)
    TextView txtZs;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.gz)
    TextView gz;
    /**
     * Quantity to buy; the jian click keeps it at 1 or more, while the jia click raises it with no
     * upper check.
     */
    int waresCount = 1;
    MyMallAdapter adpater;
    MessageDialog backDialog;
    /**
     * htmls holds the ware title, which the gz dialog shows; content holds the ware content, which
     * is rendered as HTML in txtDescContent.
     */
    String htmls, content;
    /**
     * Id sent to buyWares; it is set from the first listed item, then replaced whenever an item is
     * tapped.
     */
    int waresId;
    ImageDialog imageDialog;
    String dialogGifName;
    String dialogGiftTitle;
    String imgstr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a fresh CommonModule and injects commonModel, which
        // every network call in this activity uses.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_daojuka;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        // Lets a long description scroll inside its own TextView instead of growing the layout.
        txtDescContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Takes the starting quantity from the layout's text in num; a non-numeric text here would
        // throw NumberFormatException.
        waresCount = Integer.parseInt(num.getText().toString());
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        list.setLayoutManager(manager);
        // Copies the tapped item into the same fields getList fills for the first item, so gz, pay
        // and the detail views now refer to this item.
        adpater = new MyMallAdapter(getApplicationContext(), new MyMallAdapter.OnMallItemClickListener() {
            @Override
            public void OnBpItemClickListener(MyMallBean.DataDTO.ListDTO info, String img, boolean type) {
                Glide.with(getApplicationContext()).load(info.getWaresImage()).into(imgBg);
                Log.d("道具卡", "OnBpItemClickListener: "+new Gson().toJson(info));
                waresId = info.getWaresId();
                content = info.getWaresContent();
                imgstr=info.getWaresImage();
                htmls = info.getWaresTitle();
                dialogGifName = info.getWaresName();
                dialogGiftTitle = info.getWaresTitle();
                txtName.setText(info.getWaresName());
                txtDescContent.setText(Html.fromHtml(content));
                txtDay.setText("购买后" + info.getValidDay() + "天内可用");
                Log.d("滚动滚动", " " + content+";名称---"+info.getWaresName()+";使用期限---"+ info.getValidDay());
                // txtZs is shown only when whereUse is exactly 1; any other value hides it.
                if (info.getWhereUse() == 1) {
                    txtZs.setVisibility(View.VISIBLE);
                } else {
                    txtZs.setVisibility(View.GONE);
                }
            }
        });
        list.setAdapter(adpater);
        // Loads the list with step 1 as soon as the grid is wired up.
        getList(1);
    }

    @OnClick({R.id.gz, R.id.wide, R.id.jian, R.id.jia, R.id.pay, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gz:
                // When needShowIdAuthDialog returns true, the click stops here and no dialog
                // opens.
                if (needShowIdAuthDialog(false)) {
                    return;
                }
                // Dismisses any earlier dialog before the field is replaced, so only one rules
                // dialog is ever open.
                if (backDialog != null) {
                    backDialog.dismiss();
                }
                // htmls stays empty until a list has loaded or an item with a title is chosen; in
                // that case the click does nothing.
                if (!TextUtils.isEmpty(htmls)) {
                    Log.d("规则说明", "onClick: "+htmls );
                    backDialog = new MessageDialog(this, "规则说明", htmls,
                            R.style.Theme_Dialog_Scale, new MessageDialog.MessageDialogListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the ok button closes the dialog, and setCancelable(false) below
                            // stops the back key from closing it.
                            if (v.getId() == R.id.ok) {
                                backDialog.dismiss();
                            }
                        }
                    });
                    backDialog.setCancelable(false);
                    backDialog.show();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                Intent intent = new Intent(this, MyPackageActivity.class);
                // Opens MyPackageActivity with extra "type" set to 1.
                intent.putExtra("type", 1);
                ArmsUtils.startActivity(intent);

                break;
            case R.id.jian:
                // Keeps the quantity at 1 or more: 2 becomes 1, but at 1 the click is ignored.
                if (waresCount > 1) {
                    waresCount--;
                    num.setText("" + waresCount);
                }
                break;
            case R.id.jia:
                waresCount++;
                num.setText("" + waresCount);
                break;
            case R.id.pay:
                // Same gate as gz: purchase is skipped when needShowIdAuthDialog returns true.
                if (needShowIdAuthDialog(false)) {
                    return;
                }


                // Buys the currently selected ware in the quantity shown.
                pay(waresCount);

                break;
        }
    }

    private void getList(int step) {
        // step is passed as the fourth argument of shopItemList; RxUtils.loading wraps the request
        // together with this activity.
        RxUtils.loading(commonModel.shopItemList(1, 1, 0, step, 10), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A response without data leaves the panel and the grid as they were.
                        if ((null == baseBean.getData())) {
                            return;
                        }
                        // The data field is an encrypted string; after AESHelper decrypts it, it
                        // is wrapped as {"code":1,"data":...} so MyMallBean can parse it, and that
                        // wrapper is what supplies the code checked below.
                        MyMallBean info = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", MyMallBean.class);

                        if (info.getCode() == 1) {
                            // A non-empty list preselects item 0 and enables pay, giving it the
                            // jb_btn background.
                            if ((null != info.getData().getList() && info.getData().getList().size() > 0)) {
                                waresId = info.getData().getList().get(0).getWaresId();
                                content = info.getData().getList().get(0).getWaresContent();
                                txtDescContent.setText(Html.fromHtml(content));
                                txtName.setText(info.getData().getList().get(0).getWaresName());
                                htmls = info.getData().getList().get(0).getWaresTitle();
                                imgstr=info.getData().getList().get(0).getWaresImage();
                                txtDay.setText("购买后" + info.getData().getList().get(0).getValidDay() + "天内可用");
                                dialogGifName = info.getData().getList().get(0).getWaresName();
                                dialogGiftTitle = info.getData().getList().get(0).getWaresTitle();
                                adpater.setData(info.getData().getList());
                                Glide.with(getApplicationContext()).load(info.getData().getList().get(0).getWaresImage()).into(imgBg);
                                pay.setBackgroundResource(R.drawable.jb_btn);
                                Log.d("测试大师兄", ";名称---"+info.getData().getList().get(0).getWaresName()+";使用期限---"+ info.getData().getList().get(0).getValidDay());
                                pay.setEnabled(true);
                                pay.setText("能量购买");
                                if (info.getData().getList().get(0).getWhereUse() == 1) {
                                    txtZs.setVisibility(View.VISIBLE);
                                } else {
                                    txtZs.setVisibility(View.GONE);
                                }

                            } else {
                                // An empty list disables pay, clears the grid and hides txtZs; num
                                // then shows a label instead of a number.
                                pay.setBackgroundResource(R.drawable.bg66);
                                pay.setText("暂不可获取");
                                pay.setEnabled(false);
                                num.setText("可获取数：0");
                                adpater.setData(new ArrayList<>());
                                txtZs.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * num here is the quantity, which shadows the num view field inside this method.
     */
    private void pay(int num) {
        RxUtils.loading(commonModel.buyWares(waresId, num), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast(e.getMessage());
                        // A non-empty error message is also passed to GoRechargeManager together
                        // with commonModel and this activity.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            GoRechargeManager.getInstance(DaojuKaActivity.this).goToRechargeActivity(e.getMessage(), commonModel, DaojuKaActivity.this);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success only the server message is toasted; the list and the quantity
                        // are not reloaded.
                        toast(baseBean.getMessage());
                    }
                });
    }
}
