/*
 * Shows a fixed recharge protocol page in the layout's WebView, hides the ll container and keeps
 * every link the user follows in that same view. The title comes from the "title" extra and falls
 * back to "详情" when that extra is absent.
 */
package com.um.qianqian.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;

public class BaseWebActivity2 extends MyBaseArmActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.agvll)
    LinearLayout ll;
    @BindView(R.id.wv_view)
    WebView mWebView;
    private String url;
    private String title;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ll.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        url= getIntent().getStringExtra("url");
        title= getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so a missing extra also gets the
        // fallback title.
        if(TextUtils.isEmpty(title)){
            setTitle("详情");
        }else {
            setTitle(title);
        }

        mWebView.loadUrl("http://protocol.example/index/index/recharge_protocol");

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked URL in view and returning true keeps navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * Nothing is injected here, because the activity uses no model.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
