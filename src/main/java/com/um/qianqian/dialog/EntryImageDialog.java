/*
 * Shows a confirm/cancel dialog with a remote image, an HTML-formatted name and HTML-formatted
 * content, and an optional custom label on the confirm button. The constructor only stores the
 * texts, the URL and the callback. onCreate inflates the layout, then initViews finds and fills
 * the views, initWindow stretches the window to screen width, and bindClickListeners routes both
 * buttons to this dialog's onClick. onClick passes the tapped view to the caller's ClickListener,
 * which tells the buttons apart by that view.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;

public class EntryImageDialog extends Dialog implements View.OnClickListener {

    private ClickListener clickListener;

    private Context context;

    private TextView okButton;

    private TextView cancelButton;
    private ImageView imageView;

    private TextView contentText;
    String name;
    private String okText;

    String content;
    private TextView nameText;

    String imageUrl;
    /**
     * clickListener must be non-null, because onClick calls it without a check.
     */
    public EntryImageDialog(Context context, String name, String content,String okText,String imageUrl, int theme, ClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.content=content;
        this.name=name;
           this.imageUrl=imageUrl;
        this.clickListener=clickListener;
        this.okText=okText;
    }

    private void bindClickListeners() {
                okButton.setOnClickListener(this);
                cancelButton.setOnClickListener(this);

    }

    private void initViews() {
                okButton = (TextView) findViewById(R.id.ok);
                // A null or empty okText keeps the label from the layout.
                if (!TextUtils.isEmpty(okText)) {
                    okButton.setText(okText);
                }
                cancelButton = (TextView) findViewById(R.id.cancel);

        imageView=findViewById(R.id.img);
        // Glide loads the image asynchronously, so it appears only once the download finishes.
        Glide.with(getContext()).load(imageUrl).into(imageView);

                nameText=findViewById(R.id.name);
                if (!TextUtils.isEmpty(name)) {
                    // name is parsed as HTML, so tags in it render as styled text; a null or empty
                    // name leaves the layout's text in place.
                    nameText.setText(Html.fromHtml(name));
                }
                contentText=findViewById(R.id.content);
                if (!TextUtils.isEmpty(content)) {
                    contentText.setText(Html.fromHtml(content));
                }
    }

    private void initWindow() {
                Window dialogWindow = getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
                lp.width = d.widthPixels;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
    }

    /**
     * Returns null until onCreate has run initViews.
     */
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
    }

    public interface ClickListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_ru_chang_img);
        // initViews must run before bindClickListeners, because the button fields stay null until
        // they are found here.
        initViews();
        initWindow();
        bindClickListeners();

    }
}
