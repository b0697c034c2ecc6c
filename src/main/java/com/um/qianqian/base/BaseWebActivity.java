/*
 * Shows a web page whose address and title arrive as intent extras, and lets the page's JavaScript
 * drive native navigation. initData reads the extras and configures the layout's WebView. It then
 * has AgentWeb load the address inside ll, with the session token and user id appended as query
 * parameters. Both the WebView and AgentWeb expose a JsBridge under the name androidJS. The bridge
 * posts tab-switch events and opens activities; jumpToChatroom and jumpToRecharge rely on
 * commonModel, which setupActivityComponent assigns.
 */
package com.um.qianqian.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.mine.InviteFriendsActivity;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.MainFragmentChangeEvent;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.sensors.BuryingPointUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class BaseWebActivity extends MyBaseArmActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.agvll)
    LinearLayout ll;
    @BindView(R.id.wv_view)
    WebView webView;
    @Inject
    CommonModel commonModel;
    /**
     * Raw page address from the "url" extra; initData adds the session query string to it and
     * keeps this field unchanged.
     */
    private String url;
    private String title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_base_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        setTitle(title);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //开启js支持
        webView.getSettings().setJavaScriptEnabled(true);
        //支持本地存储
        webView.getSettings().setDomStorageEnabled(true);
        // Clearing the cache, using LOAD_NO_CACHE and turning off the app cache make every load in
        // this view fetch fresh content instead of a stored copy.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        // Each JsBridge method marked @JavascriptInterface becomes callable from page script as
        // androidJS.methodName(...).
        webView.addJavascriptInterface(new JsBridge(), "androidJS");
        String loadUrl = url + "?token=" + LoginSession.getToken2() + "&device=android" + "&userId=" + LoginSession.getLoginData().getUserId() +
                    "&level=0";

        Log.d("loadUrl", "initData: loadUrl--->"+url);
        // AgentWeb hosts the page inside ll at full width and height, shows its default progress
        // indicator, and registers a second JsBridge instance under the same androidJS name before
        // loading loadUrl.
        AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .addJavascriptInterface("androidJS", new JsBridge())
                .createAgentWeb()
                .ready()
                .go(loadUrl);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // commonModel is built here from the repository manager rather than injected.
        // jumpToChatroom and jumpToRecharge read it, so it has to be set before page script calls
        // either one.
        commonModel = new CommonModel(appComponent.repositoryManager());
    }

    /**
     * Receives calls from page JavaScript. The tab methods post a MainFragmentChangeEvent with a
     * tab index and then start MainActivity; jumpToTabChatroom and jumpToTabSquare both use index
     * 1. EventBus.post delivers only to subscribers that are already registered, so the event
     * takes effect only if a listener exists when it is posted.
     */
    public class JsBridge {

        @JavascriptInterface
        public void jumpToChatroom(int roomId) {
            // Passes the room id and the current user id as strings, an empty third argument,
            // commonModel, 1 and the user's head image URL to the inherited enterData.
            enterData(roomId+"", LoginSession.getLoginData().getUserId()+"", "", commonModel ,1, LoginSession.getLoginData().getHeadimgurl());

        }

        @JavascriptInterface
        public void jumpToTab() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(3));
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabChatroom() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(1));
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabMsg() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(2));
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabSquare() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(1));
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabCards() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(0));
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toChatRoom() {
            // Starts MainActivity without posting a tab event, so no tab index is chosen from
            // here.
            Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void jumpToMyMission() {
            Intent intent = new Intent(BaseWebActivity.this, TaskCenterActivity.class);
            startActivity(intent);

        }
        @JavascriptInterface
        public void jumpToWallet() {
            Intent intent = new Intent(BaseWebActivity.this, MoneyActivity.class);
            startActivity(intent);
        }

        /**
         * 跳转至车队
         *
         * @param teamId int 车队id
         */
        @JavascriptInterface
        public void jumpToCar(int teamId) {
            toast("进入指定车队");

        }


        @JavascriptInterface
        public void callNativeRecharge() {
            Intent intent = new Intent(BaseWebActivity.this, NengLiangActivity.class);
            // The same empty activityId extra is sent by the type-3 branch of jumpToRecharge.
            intent.putExtra("activityId", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToInvite(){
            Intent intent = new Intent(BaseWebActivity.this, InviteFriendsActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToRecharge(){
            // The F003 point is recorded before the recharge configuration is requested, so it is
            // recorded even when the request fails.
            BuryingPointUtils.buryingPoint("F003");
            RxUtils.loading(commonModel.getRechargeConfig())
                    .subscribe(new ErrorHandleSubscriber<NewPayBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            // super.onError passes the failure to mErrorHandler; disDialogLoding
                            // is called after it.
                            super.onError(t);
                            disDialogLoding();
                        }
                        @Override
                        public void onNext(NewPayBean info) {
                            Gson gson = new Gson();
                            // The whole response is serialized to JSON only for the debug log.
                            Log.d("杉德支付",gson.toJson(info));

                            switch (info.getData().getRechargePageType()){
                                case 2:
                                    Intent intent = new Intent(BaseWebActivity.this, PayWebViewActivity.class);
                                    String loadUrl = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
                                    intent.putExtra("url","https://h5.example/#/pages/h5_recharge/index"+loadUrl);
                                    intent.putExtra("title", "打赏");
                                    startActivity(intent);
                                    break;
                                case 3:
                                    Intent intent2 = new Intent(BaseWebActivity.this, NengLiangActivity.class);
                                    intent2.putExtra("activityId", "");
                                    startActivity(intent2);
                                    break;
                            }
                        }
                    });

        }



    }

}
