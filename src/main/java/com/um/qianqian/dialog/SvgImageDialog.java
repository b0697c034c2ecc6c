/*
 * Shows a confirm/cancel dialog with an SVGA animation, an HTML-formatted name and an
 * HTML-formatted title; the title text comes from the constructor's content argument. onCreate
 * inflates the layout, then initViews finds each view and fills it through the public setters.
 * initWindow then stretches the window to screen width, and both buttons are bound to one
 * forwarding onClick. setTitle, setName and setSvg can update the dialog later, but only after
 * onCreate has assigned the views.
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
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.utils.SvgaUtils;

public class SvgImageDialog extends Dialog implements View.OnClickListener {

    private ClickListener clickListener;

    private Context context;

    private TextView okButton;

    private TextView cancelButton;
    private TextView nameText;
    String name ;
    private String okText;
    private TextView titleText;
    String content ;

    SVGAImageView svgImage;
    String svgUrl ;
    /**
     * content becomes the title text. clickListener must be non-null, because onClick calls it
     * without a check.
     */
    public SvgImageDialog(Context context, String name, String content, String okText, String svgUrl, int theme,ClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.content=content;
        this.name=name;
           this.svgUrl=svgUrl;
        this.clickListener=clickListener;
        this.okText=okText;
    }

    private void bindClickListeners() {
                okButton.setOnClickListener(this);
                cancelButton.setOnClickListener(this);

    }

    private void initViews() {
                okButton = (TextView) findViewById(R.id.ok);
                if (!TextUtils.isEmpty(okText)) {
                    okButton.setText(okText);
                }
                cancelButton = (TextView) findViewById(R.id.cancel);


        svgImage=findViewById(R.id.svg_img);
        // svgImage must be assigned before setSvg runs, and likewise nameText before setName and
        // titleText before setTitle.
        setSvg(svgUrl);
                nameText=findViewById(R.id.name);
                setName(name);
                titleText=findViewById(R.id.title);
                setTitle(content);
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
     * A String argument resolves to this overload rather than Dialog.setTitle(CharSequence), so
     * the text goes into titleText, not the window title. A null or empty title keeps the current
     * text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(Html.fromHtml(title));
        }
    }
    public void setName(String name) {
        // A null or empty name leaves the current text unchanged instead of clearing it.
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(Html.fromHtml(name));
        }
    }



    public void setSvg(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty url clears the view by setting resource id 0, which removes any
            // drawable.
            svgImage.setImageResource(0);
        } else {
            // Loading and playing the animation for a non-empty url is left to
            // SvgaUtils.initAnimator.
            SvgaUtils.initAnimator(context,svgImage, url);
        }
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
        setContentView(R.layout.dialog_svg_img);
        initViews();
        initWindow();
        bindClickListeners();
    }
}
