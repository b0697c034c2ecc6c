/*
 * Shows one gift's picture, name, type and date in a centered dialog. A caller constructs an
 * instance and calls build() to create the dialog that is actually shown. It then fills that
 * dialog through setGiftInfo and shows it, and show() sizes the window to 95% of the screen width.
 * The picture is loaded through Glide, and no load starts when the URL is null or empty.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;

/**
 * 礼物详情
 */
public class GiftWallDialog extends Dialog{

    private ImageView img_gift;
    private TextView txt_gift_name;
    private ImageView img_close;

    private Context context;
    /**
     * Holds the dialog most recently created by build(); the close button's click handler
     * dismisses this dialog.
     */
    private GiftWallDialog dialog = null;

    private TextView txt_gift_type;
    private TextView txt_date;

    private OnBtnClickListener listener;

    public interface OnBtnClickListener {
        void onBtnClick(int id);
    }

    public GiftWallDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Returns a second, newly built dialog, not this one. Its views are kept by both this instance
     * and the returned dialog, so setGiftInfo on either writes into the dialog this instance built
     * last, and it fails if build() was never called.
     */
    public GiftWallDialog build() {
        dialog = new GiftWallDialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.gift_wall_dialog);
        dialog.img_gift = img_gift = dialog.findViewById(R.id.img_gift);
        dialog.txt_gift_name = txt_gift_name = dialog.findViewById(R.id.txt_gift_name);
        dialog.txt_gift_type = txt_gift_type = dialog.findViewById(R.id.txt_gift_type);
        dialog.txt_date = txt_date = dialog.findViewById(R.id.txt_date);
        dialog.img_close = img_close = dialog.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * The listener applies to this instance only.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public GiftWallDialog setGiftInfo(String giftName, String type, String date, String imgUrl) {

        // Null and empty strings both become empty text, so passing null clears a field instead of
        // leaving an earlier value in it.
        txt_gift_name.setText(TextUtils.isEmpty(giftName)?"":giftName);
        txt_gift_type.setText(TextUtils.isEmpty(type)?"":type);
        txt_date.setText(TextUtils.isEmpty(date)?"":date);

        // An empty or null URL starts no load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).into(img_gift);
        }
        // Returns this for chaining; when called on the dialog returned by build(), that is the
        // dialog to show.
        return this;
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), so they are applied on top of the
        // window as it was shown.
        super.show();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;

        //设置窗口相关属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER; //可设置dialog的弹出位置
        // Example: a screen 1080 pixels wide gives (int)(1080 * 0.95) = 1026 pixels; the cast
        // truncates any fraction.
        params.width = (int) (screenW * 0.95); //宽度为屏幕的95%
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度默认

        getWindow().getDecorView().setPadding(0, 0, 0, 0); //使内容撑满整个dialog
        getWindow().setAttributes(params);
    }
}
