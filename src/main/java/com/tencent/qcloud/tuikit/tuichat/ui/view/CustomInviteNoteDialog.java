/*
 * Shows a full-width, centered dialog that hosts a WebView loading a remote invite page. The
 * caller's token goes into the page address, and the CustomInviteNoteBean is handed to the page as
 * JSON once loading finishes. The constructor inflates the layout, then wires the views and the
 * WebView, sizes the window and registers the close button, in that order. The page calls back
 * through the JsInterface object exposed as androidJS, and its unionHandle may show a toast before
 * closing the dialog. Closing through the close button first detaches and destroys the WebView via
 * releaseWebViews, which leaves mWebView null.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteNoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomInviteNoteDialog extends Dialog implements View.OnClickListener {

    private String mToken;
    private CustomInviteNoteBean mCustomInviteNoteBean;
    private Context context;
    private ImageView mIvClose;
    private WebView mWebView;

    public CustomInviteNoteDialog(@NonNull Context context, CustomInviteNoteBean customInviteNoteBean, String token) {
        super(context, R.style.CustomInviteNoteTheme);
        // Must run before initUI, because findViewById only finds views after this layout is set.
        setContentView(R.layout.custom_invite_note_dialog);
        this.context = context;
        mCustomInviteNoteBean = customInviteNoteBean;
        mToken = token;

        // initUI also configures the WebView and calls loadUrl, so the page starts loading inside
        // the constructor, before the dialog is shown.
        initUI();
        initValue();
        initData();

    }

    private void initData() {
        mIvClose.setOnClickListener(this);
    }

    private void initUI() {
        mIvClose = findViewById(R.id.iv_close_custom_invite_note);
        mWebView = findViewById(R.id.wb_close_custom_invite_note);
        initWebView();
    }

    private void initValue() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen's full pixel width taken from the display metrics; the height is
        // left as the theme defines it.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");

        mWebView.setHorizontalScrollBarEnabled(false); //水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示


        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setInitialScale(39);
        mWebView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDisplayZoomControls(false);


        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染等级
        mWebView.getSettings().setDomStorageEnabled(true);

        //清除缓存
        mWebView.clearCache(true);
        // With LOAD_NO_CACHE and the app cache turned off, each open fetches the page from the
        // network rather than reusing a stored copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAppCacheEnabled(false);

        mWebView.getSettings().setNeedInitialFocus(true);
        // The token is placed after the hash, so by the URL standard it stays in the fragment read
        // by the page's scripts and is not sent in the HTTP request.
        String webUrl = "https://chat.example/#/invite?type=3&token=" + mToken;

        // The page's scripts reach this object under the name androidJS.
        mWebView.addJavascriptInterface(new JsInterface(), "androidJS");

        mWebView.loadUrl(webUrl);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许在安全的链接（HTTPS）页面中加载非安全的链接（HTTP）上的图片、媒体等被动资源
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page load. It serializes the bean afresh and passes the
                // JSON text as a literal argument to the page's global getInfo function, and the
                // empty callback discards whatever that returns.
                String data = JsonUtil.toJson(mCustomInviteNoteBean);
                Log.d("公会邀请", "onPageFinished:--- json" + data);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("getInfo(" + data + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Logs the fixed page base address rather than the failed request's URL,
                    // followed by the response's reason phrase and status code.
                    Log.d("公会邀请", "onReceivedHttpError: url---" + "https://chat.example/#/invite");
                    Log.d("公会邀请", "onReceivedHttpError: errorResponse:" + errorResponse.getReasonPhrase() + "," + errorResponse.getStatusCode());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("公会邀请", "shouldOverrideUrlLoading: url---" + url);
                // Returning true tells the WebView not to navigate by itself, so any link or
                // redirect reported here is only logged and the current page stays.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
                Log.d("公会邀请", "onReceivedSslError: ");
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_custom_invite_note) {
            if (mWebView != null) {
                // Releasing before dismiss stops the page and removes the WebView from the view
                // tree while the dialog is still attached.
                releaseWebViews();
            }
            dismiss();
        }
    }


    public class JsInterface {
        //供js调用的java方法
        @JavascriptInterface
        public void unionHandle(String jsonData) {
            Log.d("公会邀请", "unionHandle jsonData:" + jsonData);
            // Input that is not JSON is ignored and leaves the dialog open.
            if (JsonUtil.isJson(jsonData)) {
                try {
                    //解析json信息
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // getString throws JSONException when either key is missing, which skips the
                    // toasts and the dismiss below, so the dialog stays open. For example,
                    // {"key":"showToast","value":"Hi"} shows Hi and then closes.
                    String value = jsonObject.getString("value");
                    String key = jsonObject.getString("key");

                    if (!TextUtils.isEmpty(value)) {
                        if (key.equals("showToast")) {
                            ToastUtil.toastShortMessage(value);
                        }
                    }

                    if (!TextUtils.isEmpty(value)) {
                        if (key.equals("sendSystemNotice")) {
                            // For sendSystemNotice, value must itself be a JSON object string with
                            // a notice field; {"notice":"Joined"} shows Joined, and any other
                            // value throws before dismiss.
                            jsonObject = new JSONObject(jsonObject.getString("value"));
                            String notice = jsonObject.getString("notice");
                            ToastUtil.toastShortMessage(notice);
                        }
                    }

                    // Reached for any parsed message that has both key and value, including
                    // unknown keys or an empty value. Every such call closes the dialog, and it
                    // does so without releasing the WebView.
                    dismiss();
                } catch (JSONException exception) {

                }

            }

        }
    }

    /**
     * 销毁WebView
     */
    public synchronized void releaseWebViews() {
        // Detaching from the parent first means destroy runs on a WebView no longer in the view
        // tree. Nulling the field afterwards, even if IllegalArgumentException was thrown, makes
        // later calls do nothing. The method is synchronized on the dialog instance.
        if (mWebView != null) {
            try {
                if (mWebView.getParent() != null) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            } catch (IllegalArgumentException e) {
            }
            mWebView = null;
        }
    }
}
