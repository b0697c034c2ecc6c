/*
 * Shows a web page in a full-screen dialog with a title bar, a progress bar and a back button that
 * closes it. The constructor only stores the URL, the colors and the icon choice. onCreate
 * inflates the layout, applies these values and wires the WebView so that page titles and load
 * progress drive the title text and the progress bar.
 */
package cc.quicklogin.sdk.ui;

import app.login.util.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quicklogin.sdk.R;

/**
 * 隐私提示内容弹框
 */
public class PrivacyDialog extends Dialog {

    private String url;
    private int backgroundColor;
    private Drawable icon;
    private String drawableName;
    private int titleColor;
    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private ImageView backButton;
    private RelativeLayout privacyLayout;

    /**
     * Either icon or drawableName supplies the back button image; a non-null icon is used and the
     * name is then ignored.
     */
    public PrivacyDialog(Context context, String url, int backgroundColor, String drawableName, Drawable icon, int titleColor) {
        super(context);
        this.url = url;
        this.backgroundColor = backgroundColor;
        this.drawableName = drawableName;
        this.icon = icon;
        this.titleColor = titleColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.title);
        // Both color arguments go through ResourceUtils.getColor2 before being applied, here for
        // the title and below for the layout background.
        titleView.setTextColor(ResourceUtils.getColor2(getContext(), titleColor));
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.back);
        privacyLayout = findViewById(R.id.privacy_rl);
        privacyLayout.setBackgroundColor(ResourceUtils.getColor2(getContext(), backgroundColor));
        if (icon != null) {
            backButton.setImageDrawable(icon);
        } else {
            Resources resources = getContext().getResources();
            // Looks up the drawable by name in the host app's package; getIdentifier returns 0
            // when no such drawable exists.
            int resId = resources.getIdentifier(drawableName, "drawable", getContext().getPackageName());
            backButton.setImageResource(resId);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link inside this WebView and returns true, so navigation
                // stays in the dialog instead of handing off to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress reaches 100 and shown again with the current
                // value for any lower progress, such as when a new link starts loading.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title text follows each page's title as the WebView reports it.
                titleView.setText(title);
            }
        });
        Window window = getWindow();
        // Set after setContentView so the window fills the screen and only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   //设置窗体背景透明
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
