/*
 * Shows two rankings for an anchor, guards and fan guard value, as tabs over two RecyclerViews,
 * and lets the anchor rename the medal. The constructor binds views, sets up both adapters and
 * loads the guard tab first. Each tab click restyles the headers, swaps which list is visible and
 * fetches that tab's data. Both fetches decrypt the response and wrap it as a JSON object with
 * code 1 before parsing it into FmPmBean. The edit button opens a NameInputDialog through nested
 * listeners, which send the new name and update the title if the server accepts it.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GuardRankAdapter;
import com.um.qianqian.adapter.GuardCountAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FmPmBean;
import com.um.qianqian.dialog.NameInputDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuardRankPopup2 extends PopupWindow {
    private View rootView;

    private Activity activity;
    private CommonModel model;
    public RxErrorHandler errorHandler;
    /**
     * anchorId is used both to query the two rankings and to decide whether the edit button is
     * shown; roomId is used only for the medal rename.
     */
    private String anchorId,roomId,title;

    private LinearLayout liTvBox1;
    private TextView tvTextRight;
    TextView nameText;
    private LinearLayout liTvBox2;
    private TextView liTvText1;
    private TextView liTvTip1;

    private ImageView back;
    private RecyclerView list,list2;

    private GuardRankAdapter adapter_xz;
    private GuardCountAdapter adapter_pm;

    private LinearLayout no_data,name_box;

    private TextView text1,text2,text3,text5;
    NameInputDialog editNameDialog;

    private TextView tip1;
    private TextView tip2;

    private TextView bianji;

    /**
     * Every view is bound here and the first guard-rank request starts before any click listener
     * is set. The activity must be a MyBaseArmActivity because dismiss casts it back.
     */
    public GuardRankPopup2(MyBaseArmActivity activity, String roomId, String title, CommonModel model, RxErrorHandler errorHandler, String anchorId) {
        super(activity);
        this.activity = activity;
        this.model = model;
        this.errorHandler = errorHandler;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.title = title;
        rootView = LayoutInflater.from(activity).inflate(R.layout.item_fm_xz, null);
        back = rootView.findViewById(R.id.back);
        list = rootView.findViewById(R.id.list);
        list2 = rootView.findViewById(R.id.list2);
        no_data = rootView.findViewById(R.id.no_data);
        name_box = rootView.findViewById(R.id.name_box);
        liTvBox1 = rootView.findViewById(R.id.li1_box);
        liTvBox2 = rootView.findViewById(R.id.li2_box);
        nameText = rootView.findViewById(R.id.name);
        liTvText1 = rootView.findViewById(R.id.text1);
        tip1 = rootView.findViewById(R.id.tip1);
        tvTextRight = rootView.findViewById(R.id.text2);
        tip2 = rootView.findViewById(R.id.tip2);
        text3 = rootView.findViewById(R.id.text3);
        text5 = rootView.findViewById(R.id.text5);
        bianji = rootView.findViewById(R.id.bianji);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置窗口宽高
        // The height is a fixed 1600 pixels, not a layout constant, so the visible height depends
        // on screen density.
        setHeight(1600);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Alpha is kept at 1 and FLAG_DIM_BEHIND is added, so the system dims what lies behind the
        // window; dismiss resets alpha but does not clear the flag.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The edit button appears only when anchorId equals the logged-in user's id turned into a
        // string, for example anchorId "1001" with user id 1001.
        if (anchorId.equals(LoginSession.getLoginData().getUserId() + "")){
            bianji.setVisibility(View.VISIBLE);
        }else {
            bianji.setVisibility(View.GONE);
        }
        list2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // item clicks are ignored in this popup
        adapter_pm = new GuardCountAdapter(activity, new GuardCountAdapter.GuardClickListener() {
            @Override
            public void onItemClick(FmPmBean.DataBean bean, String text, boolean selected) {
            }
        },"2");
        list2.setAdapter(adapter_pm);

        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter_xz = new GuardRankAdapter(activity, new GuardRankAdapter.RankClickListener() {
            @Override
            public void onItemClick(FmPmBean.DataBean bean, String text, boolean selected) {
            }
        });
        list.setAdapter(adapter_xz);

        nameText.setText(title);

        // Loads the guard tab, which matches the default layout where list is the tab in use.
        loadData();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Guard tab: highlights the left header, shows its tip, sets the column titles to guardian
        // and guard days, shows list, hides list2 and reloads the data on every tap.
        liTvBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liTvText1.setTextColor(Color.parseColor("#ffffff"));
                tip1.setVisibility(View.VISIBLE);
                tvTextRight.setTextColor(Color.parseColor("#50ffffff"));
                tip2.setVisibility(View.INVISIBLE);
                text3.setText("守护人");
                text5.setText("守护天数");
                list2.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                loadData();
            }
        });
        // Fan tab: reverses the highlighting, sets the column titles to fan list and guard value,
        // shows list2 and fetches the fan ranking each time.
        liTvBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liTvText1.setTextColor(Color.parseColor("#50ffffff"));
                tip1.setVisibility(View.INVISIBLE);
                tvTextRight.setTextColor(Color.parseColor("#ffffff"));
                tip2.setVisibility(View.VISIBLE);
                text3.setText("粉丝榜");
                text5.setText("守护值");
                list2.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                loadPData();
            }
        });

        //编辑勋章
        bianji.setOnClickListener(new OpenMedalNameDialogListener(this, activity, model, roomId,
                errorHandler));
    }

    /**
     * Fetches the guard ranking for anchorId; a null data field leaves the view unchanged, with no
     * empty state shown.
     */
    private void loadData(){
        RxUtils.loading(model.getGuardRank(anchorId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.getData()==null){
                            return;
                        }   //解密
                        String item = baseBean.getData().toString();
                        String result = AESHelper.decryptString(item);
                        // The decrypted text is placed under "data" with code set to 1, so the
                        // parsed bean always carries code 1 when parsing succeeds and the check
                        // below only guards against the parse result.
                        String newDevice = "{\"code\":1,\"data\":" + result + "}";
                        FmPmBean bean = JsonUtil.parseJSON(newDevice, FmPmBean.class);
                        if (bean.getCode() == 1) {
                            // no_data is shared by both tabs, so an empty result here hides list
                            // and shows the empty view, and a later non-empty result hides that
                            // view again.
                            if(bean.getData()!=null && bean.getData().size()>0){
                                no_data.setVisibility(View.GONE);
                                list.setVisibility(View.VISIBLE);
                                adapter_xz.setData(bean.getData());
                            }else {
                                no_data.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Same decrypt, wrap and parse path as loadData, but it calls getFansGuardRank and fills list2
     * through adapter_pm.
     */
    private void loadPData(){
        RxUtils.loading(model.getFansGuardRank(anchorId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.getData()==null){
                            return;
                        }   //解密
                        String item = baseBean.getData().toString();
                        String result = AESHelper.decryptString(item);
                        String newDevice = "{\"code\":1,\"data\":" + result + "}";
                        FmPmBean bean = JsonUtil.parseJSON(newDevice, FmPmBean.class);
                        if (bean.getCode() == 1) {
                            if(bean.getData()!=null && bean.getData().size()>0){
                                no_data.setVisibility(View.GONE);
                                list2.setVisibility(View.VISIBLE);
                                adapter_pm.setData(bean.getData());
                            }else {
                                no_data.setVisibility(View.VISIBLE);
                                list2.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * super.dismiss runs first, then the activity window alpha is set back to 1 through the
     * MyBaseArmActivity cast.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity activity1 = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams params = activity1.getWindow().getAttributes();
        params.alpha = 1f;
        activity1.getWindow().setAttributes(params);
    }

    /**
     * Holds its own references to the popup, activity, model, room id and handler, so the nested
     * dialog listener and subscriber reach them through openListener and not through the outer
     * instance.
     */
    class OpenMedalNameDialogListener implements View.OnClickListener{

        private GuardRankPopup2 popup;
        private MyBaseArmActivity activity;
        private CommonModel model;
        private String roomId;
        private RxErrorHandler errorHandler;

        OpenMedalNameDialogListener(GuardRankPopup2 popup, MyBaseArmActivity activity, CommonModel model,
                                          String roomId, RxErrorHandler errorHandler ){
            this.popup = popup;
            this.activity = activity;
            this.model = model;
            this.roomId = roomId;
            this.errorHandler = errorHandler;
        }

        @Override
        public void onClick(View v) {
            // A new dialog is made on each tap and stored on the popup, because the confirm
            // listener later finds the input field and dismisses the dialog through that field.
            popup.editNameDialog = new NameInputDialog(activity, R.style.Theme_Dialog_Scale, new MedalNameDialogListener(this));
            popup.editNameDialog.setCancelable(false);
            popup.editNameDialog.show();
        }

        class MedalNameDialogListener implements NameInputDialog.ConfirmListener {

            private OpenMedalNameDialogListener openListener;

            MedalNameDialogListener(OpenMedalNameDialogListener openListener){
                this.openListener = openListener;
            }

            @Override
            public void onClick(View view) {
                // Handles the dialog's two buttons: cannel closes it, ok sends the name; any other
                // id is ignored.
                switch (view.getId()){
                    case R.id.cannel:
                        openListener.popup.editNameDialog.dismiss();
                        break;
                    case R.id.ok:
                        EditText editText = openListener.popup.editNameDialog.findViewById(R.id.name);
                        String name = editText.getText().toString().trim();
                        // A name that is blank after trimming just closes the dialog, and no
                        // request is sent.
                        if(TextUtils.isEmpty(name)){
                            openListener.popup.editNameDialog.dismiss();
                            return;
                        }
                        // The request sends the untrimmed text, while the emptiness check above
                        // used the trimmed text.
                        RxUtils.loading(openListener.model.editMedal(openListener.roomId, editText.getText().toString()))
                                .subscribe(new MedalNameSubscriber(this, openListener.errorHandler, editText));
                        // The dialog closes right after the request is subscribed, before any
                        // response comes back.
                        openListener.popup.editNameDialog.dismiss();
                        break;
                }
            }

            /**
             * Keeps the EditText so that the text typed can be copied into the popup's title once
             * the request succeeds.
             */
            class MedalNameSubscriber extends ErrorHandleSubscriber<BaseBean>{

                private MedalNameDialogListener dialogListener;
                private EditText editText;

                MedalNameSubscriber(MedalNameDialogListener dialogListener, RxErrorHandler errorHandler, EditText editText){
                    super(errorHandler);
                    this.dialogListener = dialogListener;
                    this.editText = editText;
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    Log.d("编辑勋章名称", new Gson().toJson(baseBean));
                    // The title changes only when the response code is 1; other codes are logged
                    // and then ignored.
                    if(baseBean.getCode() == 1){
                        dialogListener.openListener.popup.nameText.setText(editText.getText().toString());
                    }
                }
            }
        }
    }
}
