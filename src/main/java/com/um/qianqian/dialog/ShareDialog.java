/*
 * Builds and shows a share sheet anchored to the bottom of the screen. The instance the caller
 * creates acts as a builder: buildDialog makes a second ShareDialog in the MyDialog style, wires
 * its buttons and returns it for showing. Each button dismisses the sheet; lyt_pyq reports 1 and
 * lyt_wxhy reports 2 to the listener, and cancel only dismisses. show() resizes the window after
 * it is shown.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.um.qianqian.R;

public class ShareDialog extends Dialog{

    private ShareDialog dialog = null;
    private Context context = null;
    private LinearLayout wxHyLayout = null;
    private LinearLayout wxPyqLayout = null;
    private TextView txtCancel = null;
    private ShareListener shareListener = null;

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Each call creates a new dialog, and the builder's view fields then point at that one. The
     * listener set so far is copied into it.
     */
    public ShareDialog buildDialog() {
        dialog = new ShareDialog(context, R.style.MyDialog);
        dialog.shareListener = shareListener;
        dialog.setContentView(R.layout.invite_dialog);

        wxPyqLayout = dialog.findViewById(R.id.lyt_pyq);
        txtCancel = dialog.findViewById(R.id.txt_cancel);
        wxHyLayout = dialog.findViewById(R.id.lyt_wxhy);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        wxPyqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the callback, so the listener runs with the sheet
                // already closing. No listener means the click only dismisses.
                dialog.dismiss();
                if(dialog.shareListener != null){
                    dialog.shareListener.onBtnClick(1);
                }
            }
        });
        wxHyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(dialog.shareListener != null){
                    dialog.shareListener.onBtnClick(2);
                }
            }
        });
        return dialog;
    }

    /**
     * The listener is kept on this dialog and passed to the dialog built from it. It is read at
     * click time and can be set after buildDialog.
     */
    public void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
        if(dialog != null){
            dialog.shareListener = shareListener;
        }
    }

    public interface ShareListener{
        void onBtnClick(int btnType);
    }

    @Override
    public void show() {
        // The attributes are set after super.show, once the window exists, so they override the
        // style's defaults.
        super.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full screen width and content height, with bottom gravity.
        lp.width = screenWidth * 1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clears the decor view padding so the sheet reaches both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
