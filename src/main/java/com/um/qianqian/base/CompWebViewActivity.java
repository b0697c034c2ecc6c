package com.um.qianqian.base;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;

/**
 * 网页（活动、任务页）：extras "url"（调用方已带上 token）和 "title"。
 * 与 BaseWebActivity 同一布局和 androidJS 接口，但 url 原样加载，commonModel 经注入可用。
 */
public class CompWebViewActivity extends BaseWebActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        setTitle(title);
        toolbarTitle.setText(title);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new JsBridge(), "androidJS");
        AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .addJavascriptInterface("androidJS", new JsBridge())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
