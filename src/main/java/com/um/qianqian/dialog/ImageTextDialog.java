/*
 * Shows a dialog built from the dialog_rank layout, with HTML-formatted text, one of two title
 * images picked by a flag, and an OK button. onCreate sets the layout, binds the views and text,
 * sizes the window and then picks the image and wires the button. OK clicks go straight to the
 * caller's listener.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.um.qianqian.R;

public class ImageTextDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView okButton;
    private TextView contentText;
    String content;
    private ImageView titleImage;
    private boolean useAltImage;
    private OkClickListener listener;

    /**
     * A true flag selects the bd2_desc image and false selects bd1_desc.
     */
    public ImageTextDialog(Context context, boolean flag, String content, int themeResId, OkClickListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.useAltImage = flag;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_rank);
        initViews();
        setWindowProperties();
        bindImage();
    }

    private void bindImage() {
        okButton.setOnClickListener(this);
        if (useAltImage) {
            titleImage.setBackgroundResource(R.mipmap.bd2_desc);
        } else {
            titleImage.setBackgroundResource(R.mipmap.bd1_desc);
        }
    }

    private void initViews() {
        okButton = findViewById(R.id.ok);
        titleImage = findViewById(R.id.img_title);
        contentText = findViewById(R.id.content);
        // Html.fromHtml renders tags in the content, so the caller can pass formatted text.
        contentText.setText(Html.fromHtml(content));
    }

    private void setWindowProperties() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width and is centered.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The dialog does not dismiss itself here, so the listener decides whether to close it. A
        // null listener throws on click.
        listener.onClick(v);
    }

    public interface OkClickListener {
        public void onClick(View v);
    }
}
