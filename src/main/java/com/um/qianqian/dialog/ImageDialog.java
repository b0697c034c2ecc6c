/*
 * Full-width, centered dialog showing an image loaded from a URL, a name, HTML content and two
 * buttons. onCreate sets the dailog_img layout; then initViews finds and fills the views,
 * setupWindow sizes the window and bindListeners wires the buttons. Both clicks go to the
 * ButtonClickListener given at construction, and the dialog does not dismiss itself on a click.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;

public class ImageDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ButtonClickListener clickListener;
    String imageUrl;
    private TextView okButton;
    private TextView cancelButton;
    ImageView image;
    private TextView nameText;
    private TextView contentText;

    String name;
    String contentHtml;
    private String okText;

    public ImageDialog(Context context, String name, String content, String buttonText, String url, int theme, ButtonClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.contentHtml = content;
        this.name = name;
        this.imageUrl = url;
        this.clickListener = clickListener;
        this.okText = buttonText;
    }



    private void bindListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initViews() {
        okButton = findViewById(R.id.ok);
        // An empty or null button text keeps the label from the layout.
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        cancelButton = findViewById(R.id.cancel);
        image = findViewById(R.id.img);
        // Glide loads asynchronously, so the image may appear after the dialog is already showing.
        Glide.with(getContext()).load(imageUrl).into(image);
        nameText = findViewById(R.id.name);
        nameText.setText(name);
        contentText = findViewById(R.id.content);
        // Content is parsed as HTML, so tags render as styling; empty content keeps the layout's
        // text.
        if (!TextUtils.isEmpty(contentHtml)) {
            contentText.setText(Html.fromHtml(contentHtml));
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full display width in pixels; height is left as the window already has it.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The listener tells the two buttons apart by view id.
        clickListener.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_img);
        initViews();
        setupWindow();
        bindListeners();
    }


    public interface ButtonClickListener {
        void onClick(View v);
    }
}
