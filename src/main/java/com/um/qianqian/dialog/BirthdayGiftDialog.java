/*
 * Birthday gift popup: a full-width, centered dialog that greets the user by nickname, shows an
 * underlined sentence with the gift price and gift name, and offers a button that reports the
 * claim to a listener. All view setup runs in onCreate, so nothing is built until the dialog is
 * first created or shown. The listener is read at click time and can be set at any point before
 * then.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.bean.UserBean;

public class BirthdayGiftDialog extends Dialog {

    private Context context;
    private TextView giftButton;
    private TextView usernameView;
    private TextView contentView;
    private UserBean.DataBean userData;
    /**
     * When null, the gift button does nothing and the dialog stays open.
     */
    private OnReceiveGiftListener listener;

    public interface OnReceiveGiftListener {

        void onReceiveGift();

    }

    public BirthdayGiftDialog(Context context, UserBean.DataBean userData) {
        // Only the theme is applied here; size and position are set later in setupWindow.
        super(context, R.style.AboutBirthdayTheme);
        this.context = context;
        this.userData = userData;
    }

    public void setGiftListener(OnReceiveGiftListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_layout);
        // Runs after setContentView so the attributes apply to the window holding the layout;
        // findViews must also follow it or findViewById returns null.
        setupWindow();
        findViews();
        setupListeners();
        fillContent();

    }

    private void setupListeners() {

        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only after a listener has been notified.
                if (listener != null) {
                    listener.onReceiveGift();
                    dismiss();
                }
            }
        });

    }

    private void findViews() {
        giftButton = (TextView) findViewById(R.id.tv_receive_birthday_gift);
        usernameView = (TextView) findViewById(R.id.tv_receive_birthday_username);
        contentView = (TextView) findViewById(R.id.tv_receive_birthday_content);
    }

    private void setupWindow() {

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();

        // Outside taps and back both close the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        wl.gravity = Gravity.CENTER;

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Removing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Changes to wl take effect only once passed back here.
        dialogWindow.setAttributes(wl);

    }

    private void fillContent() {
        // With null userData the text views keep their layout contents.
        if (userData != null) {
            usernameView.setText("亲爱的 " + userData.getNickname());
            // Price and name are joined directly between the two string resources with no
            // separator; the whole sentence is then wrapped in u tags so Html.fromHtml underlines
            // it.
            String content = context.getResources().getString(R.string.gift_happy_birthday)
                    + userData.getBirthdayGiftPrice()
                    + userData.getBirthdayGiftName()
                    + context.getResources().getString(R.string.gift_happy_birthday_content);
            String html = "<u>" + content + "</u>";
            contentView.setText(Html.fromHtml(html));
        }

    }

}
