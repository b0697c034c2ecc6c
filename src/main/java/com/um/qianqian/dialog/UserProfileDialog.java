/*
 * Shows a user's profile card with a background card image, nickname, uid, follow and fan counts,
 * signature and a horizontal skill list. An action bar below changes depending on whether the card
 * is the viewer's own. The constructor stores the user and the viewer's context strings. onCreate
 * inflates the layout, sizes the window, then initViews fills every view and attaches the click
 * handlers. source picks which action bar shows, and relation, identity and the shown user's type
 * decide whether the room-management entry appears. Most handlers dismiss the dialog and record an
 * event code through BuryingPointUtils.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.adapter.SkillCardAdapter;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

/**
 * 个人详情弹窗
 */
public class UserProfileDialog extends Dialog {

    private Context context;

    private OtherUser user;

    private int mode;

    private String source;  //own：自己的资料卡

    private String relation;

    private String identity;
    /**
     * source and relation are compared with equals() on the value itself, so both must be
     * non-null. identity must be non-null only when relation is the captain role. user.getData()
     * must be non-null.
     */
    public UserProfileDialog(Context context, OtherUser mOtherUser, int mode, String source, String relation, String identity) {
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
        this.mode=mode;
        this.user=mOtherUser;
        this.source=source;
        this.relation=relation;
        this.identity=identity;
    }

    private void initViews() {
        ImageView imageView=findViewById(R.id.img1);

        TextView name_txt=findViewById(R.id.textName);

        TextView uid_txt=findViewById(R.id.yonghuId);
        TextView uid_txt2=findViewById(R.id.yonghuId2);
        TextView uid_txt3=findViewById(R.id.yonghuId3);
        LinearLayout copy_box=findViewById(R.id.copy_box);
        TextView signature_txt=findViewById(R.id.tv_xignqu);


      RecyclerView skillList= findViewById(R.id.list);

        View view_admin_dashang=(LinearLayout) findViewById(R.id.view_admin_dashang);
        View view_admin_Home=(LinearLayout) findViewById(R.id.view_admin_Home);

        View view_admin_liaotian=(LinearLayout) findViewById(R.id.view_admin_liaotian);
        View view_admin_guanzhu=(LinearLayout) findViewById(R.id.view_admin_guanzhu);
        TextView tv_admin_guanzhu=findViewById(R.id.tv_admin_guanzhu);
        TextView tv_adamin_jvbao=findViewById(R.id.tv_adamin_jvbao);
        View lin_view=findViewById(R.id.own_box);
    View other_box=findViewById(R.id.other_box);
        TextView xiamai=findViewById(R.id.xiamai);
        TextView kaimai=findViewById(R.id.kaimai);

        TextView tv_roomadmin_guanli=findViewById(R.id.tv_roomadmin_guanli);

        ImageView bg=findViewById(R.id.bg);
        // Only a non-empty card URL is loaded; otherwise bg keeps the layout's background.
        // getChatCard() must not return null here.
        if (!user.getData().getChatCard().equals("")){
            Glide.with(context).load(user.getData().getChatCard()).into(bg);

        }

        if (source.equals("own")){  //自己的资料卡显示自己的操作栏

            lin_view.setVisibility(View.VISIBLE);
            other_box.setVisibility(View.GONE);

        }else {

            lin_view.setVisibility(View.GONE);
            other_box.setVisibility(View.VISIBLE);

        }

        xiamai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                BuryingPointUtils.buryingPoint("D033");
            }
        });

        kaimai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The entry is hidden when any of these holds: the viewer is a visitor or guest, or a
        // captain whose identity is not ROOM_TYPE_16. It is also hidden when the shown user is an
        // ACE and the viewer is host or admin, when the shown user is an admin and the viewer is
        // host, or on the viewer's own card. Example: a host viewing a user who is neither ACE nor
        // admin sees it, but the same host viewing an admin does not.
        if (relation.equals(RoomType2.ROLE_VISITOR)||
                (relation.equals(RoomType2.ROLE_CAPTAIN)&&!identity.equals(RoomType2.ROOM_TYPE_16))||relation.equals(RoomType2.ROLE_GUEST)||
                (user.getData().getUserType().equals(RoomType2.ROLE_ACE)&&
                        (relation.equals(RoomType2.ROLE_HOST)||relation.equals(RoomType2.ROLE_ADMIN)))||
                (user.getData().getUserType().equals(RoomType2.ROLE_ADMIN)&&relation.equals(RoomType2.ROLE_HOST))
                ||source.equals("own")){

            tv_roomadmin_guanli.setVisibility(View.GONE);

        }else {
            tv_roomadmin_guanli.setVisibility(View.VISIBLE);
        }

        name_txt.setText(user.getData().getNickname());
        // Appending "" makes this call use the CharSequence overload; an int passed directly would
        // be looked up as a string resource id.
        uid_txt.setText(user.getData().getUid()+"");
        // Each count gets the follow or fan label appended, so a count of 12 shows as 12关注.
        uid_txt2.setText(user.getData().getFollows_num()+"关注");
        uid_txt3.setText(user.getData().getFans_num()+"粉丝");
        //复制
        copy_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager =
                        (ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the uid becomes the clip's text; the fixed first argument is the clip's
                // label.
                ClipData clipData = ClipData.newPlainText("HSFAppDemoClip", user.getData().getUid() + "");
                clipboardManager.setPrimaryClip(clipData);
            }
        });

        signature_txt.setText(user.getData().getSignature());

        skillList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });

        SkillCardAdapter adapter = new SkillCardAdapter(context);

        skillList.setAdapter(adapter);

        adapter.setData(user.getData().getSkillList());
        view_admin_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BuryingPointUtils.buryingPoint("D017");
            }
        });

        view_admin_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            BuryingPointUtils.buryingPoint("D018");
            dismiss();
            }
        });

        view_admin_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BuryingPointUtils.buryingPoint("D019");
                // The chat is opened with getId(), not the uid shown on the card, together with
                // the nickname. The dialog closes first.
                IntentUtils.toTXmessageAcvity(context,user.getData().getId()+"",user.getData().getNickname());
            }
        });

        view_admin_guanzhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BuryingPointUtils.buryingPoint("D015");
                // The follow state is read from the button's current label at tap time.
                if (TextUtils.equals("关注",tv_admin_guanzhu.getText().toString())){

                    dismiss();

                }else {

                    dismiss();

                }

            }
        });

        tv_adamin_jvbao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BuryingPointUtils.buryingPoint("D036");
                dismiss();

            }
        });

        tv_roomadmin_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();


            }
        });

    }
    private void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Outside taps do not close the card. setCancelable is left at its default, so a back
        // press still can.
        setCanceledOnTouchOutside(false);
        lp.width = d.widthPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_child_model);
        // Window sizing runs before the views are filled; neither step reads anything the other
        // sets.
        initWindow();
        initViews();
    }
}
