package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;

/**
 * 道具购买对话框
 */
public class VisitorPropsDialog extends Dialog {
    /**
     * build() fills this with a second dialog. The builder instance itself is never given a
     * content view.
     */
    private VisitorPropsDialog dialog = null;

    private Context context;

   /**
    * The view fields and the callback are held by both the builder and the dialog that build()
    * returns, so bind() works on either instance.
    */
   private ImageView    propsImage;

   private TextView descText;

   private TextView okButton;

   private TextView cancelButton;

   private TextView timeText;

   private  ButtonClickListener clickCallback;


    public VisitorPropsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * Always uses the MyDialog theme, whatever theme this instance was created with.
     */
    public VisitorPropsDialog build() {

        dialog = new VisitorPropsDialog(context,R.style.MyDialog);
        dialog.setContentView(R.layout.visitor_dialog);


        dialog.propsImage = propsImage=dialog.findViewById(R.id.img_props);
        dialog.descText = descText =dialog.findViewById(R.id.txt_desc);
        dialog.timeText = timeText=dialog.findViewById(R.id.txt_time);
        dialog.cancelButton = cancelButton=dialog.findViewById(R.id.txt_cannel);
        dialog.okButton = okButton=dialog.findViewById(R.id.txt_ok);
        dialog.clickCallback = clickCallback;
        // Cancel only dismisses and never calls the callback.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok dismisses first, then reports 2 whatever mode bind() was given.
                dialog.dismiss();
                if (dialog.clickCallback!=null){
                    dialog.clickCallback.onBtnClick(2);
                }
            }
        });


        return dialog;
    }


    public void setCallback(ButtonClickListener clickListener){
        clickCallback=clickListener;
        if (dialog != null) {
            dialog.clickCallback = clickListener;
        }
    }



    /**
     * Must be called after build(), or the views are null. Mode 1 shows the time with a
     * confirm label. Any other mode hides the time and uses a purchase label. Null text shows as
     * empty. url loads into the props image; until it loads, or with no url, no_tu shows.
     */
    public VisitorPropsDialog bind(String desc, String time, String url,int mode) {

        descText.setText(TextUtils.isEmpty(desc) ? "" : desc);

        timeText.setText(TextUtils.isEmpty(time) ? "" : time);

        Glide.with(context).load(url).placeholder(R.mipmap.no_tu).into(propsImage);

        if (mode==1){
            okButton.setText("确认");
            timeText.setVisibility(View.VISIBLE);
        }else {
            okButton.setText("购买");
            timeText.setVisibility(View.GONE);
        }




        return this;
    }

    @Override
    public void show() {

        super.show();
        // Attributes are applied after super.show(). For example, a 1080px-wide screen gives a
        // width of 1026.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int w = dm.widthPixels;

        int h = dm.heightPixels;

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.CENTER;

        params.width = (int) (w * 0.95);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Zero decor padding keeps the theme's window padding from shrinking the 95% width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setAttributes(params);
    }

    public interface ButtonClickListener {


        void onBtnClick(int mode);


    }


}
