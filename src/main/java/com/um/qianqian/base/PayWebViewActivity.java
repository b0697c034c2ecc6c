/*
 * Hosts a WebView that loads the URL and title passed in the launching Intent. The page's
 * JavaScript can call a bridge named "androidJS" to open native screens, enter chat rooms or start
 * a share, and links using the Alipay or WeChat schemes are handed to the installed app. Sharing
 * runs from the H5CallNativeShare bridge call through fetchInviteConfig to showShareDialog, which
 * turns the server's invite data into a UMWeb shared through Umeng. Long-pressing an image loads
 * it with Glide and saves it to the photo album. Dagger supplies commonModel, which is used for
 * network requests, chat room entry and share callbacks.
 */
package com.um.qianqian.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.mine.InviteFriendsActivity;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.adapter.DialogAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.DialogBean;
import com.um.qianqian.bean.InviteConfigBean;
import com.um.qianqian.bean.JumpToCarBean;
import com.um.qianqian.bean.MainFragmentChangeEvent;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ImageSaveUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class PayWebViewActivity extends MyBaseArmActivity {

    /**
     * Assigned in initUI. onKeyDown and showShareDialog dereference it, so both rely on initUI
     * having run.
     */
    private WebView webView;
    /**
     * Holds the URL of the image most recently long-pressed.
     */
    private String lastImageUrl;
    /**
     * Filled in by the inject call in setupActivityComponent. It stays null until that call runs.
     */
    @Inject
    CommonModel commonModel;
    /**
     * A new popup is created each time showShareDialog runs.
     */
    LayoutPopup shareDialog;
    /**
     * Cleared at the start of each showShareDialog call, so repeated shares keep exactly four
     * entries.
     */
    List<DialogBean> shareItems = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a new CommonModule, then injects this
        // activity's @Inject fields.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain the view with id wv_view, because initUI looks it up by
        // that id.
        return R.layout.activity_coupon_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initUI();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and sets the system navigation bar to the white colour
        // resource.
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    public class JsInterface {
        @JavascriptInterface
        public void jumpToInvite() {
            Intent intent = new Intent(PayWebViewActivity.this, InviteFriendsActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTab() {
            // Each tab method posts a MainFragmentChangeEvent with its own index before starting
            // MainActivity: 4 here, 3 in jumpToTabMsg, 2 in jumpToTabChatroom, 1 in
            // jumpToTabSquare and 0 in jumpToTabCards.
            EventBus.getDefault().post(new MainFragmentChangeEvent(4));
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToMyMission() {
            Intent intent = new Intent(PayWebViewActivity.this, TaskCenterActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void callNativeRecharge() {
            Intent intent = new Intent(PayWebViewActivity.this, NengLiangActivity.class);
            // Passes an empty activityId extra to the NengLiangActivity screen.
            intent.putExtra("activityId","");
            startActivity(intent);
        }


        @JavascriptInterface
        public void H5CallNativeShare() {
            Log.d("====sgm", "H5CallNativeShare: Native分享");
            // The share sheet appears only after the invite-config request succeeds, so nothing is
            // shown right away.
            fetchInviteConfig();
        }

        @JavascriptInterface
        public void jumpToTabMsg() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(3));
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabChatroom() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(2));
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            // Only this method and jumpToTabCards also add a "fragmentIndex" extra. Its value
            // matches the index in the event.
            intent.putExtra("fragmentIndex", 2);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabCards() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(0));
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            intent.putExtra("fragmentIndex", 0);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToTabSquare() {
            EventBus.getDefault().post(new MainFragmentChangeEvent(1));
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToChatroom(int chatroomId) {
            // The numeric id becomes a string. The user id and avatar come from the first stored
            // LoginData row, or from a blank LoginData when no row exists.
            enterData(chatroomId + "", LoginSession.getLoginData().getUserId() + "", "", commonModel, 1, LoginSession.getLoginData().getHeadimgurl());
        }

        @JavascriptInterface
        public void toChatRoom() {
            Intent intent = new Intent(PayWebViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToWallet() {
            Intent intent = new Intent(PayWebViewActivity.this, MoneyActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpToRecharge(String paramsQuery) {
            Intent intent = new Intent(PayWebViewActivity.this, PayWebViewActivity.class);

            // Builds the query from the static token and the stored user id. For example, token
            // "abc" and user id 7 give "?token=abc&userId=7". The paramsQuery argument from the
            // page does not appear in the result.
            String paramsQuery2 = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
            // Opens a new instance of this activity on the recharge page, so that page gets the
            // same bridge and WebView settings.
            String url = "https://h5.payapp.example/#/pages/h5_recharge/index" + paramsQuery2;
            intent.putExtra("url", url);
            intent.putExtra("title", "打赏");

            startActivity(intent);

        }

        @JavascriptInterface
        public void jumpToCar(String jsonData) {
            Log.d("====sgm", "jumpToCar---> jsonData:" + jsonData);
            // A null or empty payload is ignored before the fast-click check is reached.
            if (!TextUtils.isEmpty(jsonData)) {

                if (!MyUtil.isFastClick(3000)) return;

                // Surrounding whitespace is trimmed before the JSON is parsed. The bean's room id
                // and game team id are passed to enterH5Data together with the stored user id and
                // avatar.
                JumpToCarBean carBean = JsonUtil.parseJSON(jsonData.trim(), JumpToCarBean.class);
                Log.d("current_pos", "initData: 进入车队房间--roomId-" + carBean.getRoomId() + ";GameTeamId--" + carBean.getGameTeamId());
                enterH5Data(carBean.getRoomId(), true, carBean.getGameTeamId(), LoginSession.getLoginData().getUserId() + "", "", commonModel, 1, LoginSession.getLoginData().getHeadimgurl());
            }
        }
    }

    private void initUI() {
        webView = findViewById(R.id.wv_view);
        // The interface is registered before loadUrl so that the first page loaded can already
        // reach androidJS.
        webView.addJavascriptInterface(new JsInterface(), "androidJS");//和js交互


        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);//水平
        webView.setVerticalScrollBarEnabled(false);//垂直
        webSettings.setJavaScriptEnabled(true);

        // Sets the initial scale in percent. Wide viewport and overview mode below then fit the
        // page to the screen width.
        webView.setInitialScale(39);

        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮

        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

        //适应内容大小
        webSettings.setLoadWithOverviewMode(true);

        //设置webview的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置localStorage的属性生效
        webSettings.setDomStorageEnabled(true);

        //不使用缓存
        webView.clearCache(true);
        // Together with clearCache(true) above, this makes every resource come from the network
        // instead of a local cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);


        //webview可以获得焦点
        webSettings.setNeedInitialFocus(true);

        // Loads the "url" extra. The title comes from the "title" extra and is null when that
        // extra is missing.
        webView.loadUrl(getIntent().getStringExtra("url"));
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some HTTP resources load inside HTTPS pages. The setting is
            // only applied on API 21 and newer.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //兼容模式
        }

        // Downloads are not saved inside the app. Each download URL is opened in another app with
        // ACTION_VIEW.
        webView.setDownloadListener(new BrowserDownloadListener());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // WebResourceRequest.getUrl needs API 21, so the logging is skipped on older
                // devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d("H5交互", "onReceivedHttpError: url---" + request.getUrl().getPath());

                    Log.d("H5交互", "onReceivedHttpError: errorResponse:" + errorResponse.getReasonPhrase() + "," + errorResponse.getStatusCode());
                }


            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载（默认实现会取消）
                super.onReceivedSslError(view, handler, error);
                Log.d("====sgm", "onReceivedSslError: ");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("快捷支付", url);

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    if (url.startsWith("alipays:")) {//支付宝
                        if (!checkAliPayInstalled(getApplicationContext())) {
                            ToastUtil.showToast(getApplicationContext(), "请先安装支付宝客户端");

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } else if (url.startsWith("weixin:")) {//微信
                        if (!isWeChatInstalled(getApplicationContext())) {
                            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                    return true;
                }
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);


            }

        });

        // Always returns false, so the WebView's default long-press handling still runs after this
        // listener.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                Log.d("====sgm", "onLongClick:用户长按保存-- ");
                WebView webView1 = (WebView) v;
                WebView.HitTestResult hitTestResult = webView1.getHitTestResult();

                if (hitTestResult == null) {
                    return false;
                }

                int value = hitTestResult.getType();
                // 0 is HitTestResult.UNKNOWN_TYPE, which means there is nothing under the press to
                // act on.
                if (value == 0) {
                    return false;
                }

                // 长按图片时保存到相册
                if (value == WebView.HitTestResult.IMAGE_TYPE) {
                    // 获取图片的下载地址
                    lastImageUrl = hitTestResult.getExtra();
                    Log.d("====sgm", "onLongClick: imgUrl--->" + lastImageUrl);
                    if (!TextUtils.isEmpty(lastImageUrl)) {
                        // Only plain images (IMAGE_TYPE) are saved. Images wrapped in links report
                        // a different hit type and are skipped.
                        saveImage(lastImageUrl);
                    }

                }
                return false;
            }
        });


    }


    private void saveImage(String url) {

        // Glide loads the bitmap asynchronously and saves it as a PNG once it is ready. If the
        // load fails, nothing is saved and no message is shown.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageSaveUtil.saveAlbum(PayWebViewActivity.this, resource, Bitmap.CompressFormat.PNG, 100, false);
            }
        });


    }


    /**
     * Walks the list of installed packages and looks for the WeChat package name. A null list
     * counts as not installed.
     */
    public static boolean isWeChatInstalled(Context context){
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equals(packageName))
                    return true;
            }
        }
        return false;
    }


    private void fetchInviteConfig() {

        // RxUtils.loading ties the request to this activity, and errors go to mErrorHandler. The
        // dialog opens only when the response code is 1 and data is non-null. Any other response
        // does nothing.
        RxUtils.loading(commonModel.inviteConfig(), this)
                .subscribe(new ErrorHandleSubscriber<InviteConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(InviteConfigBean inviteConfigBean) {

                        if (inviteConfigBean.getCode()==1) {
                            if(inviteConfigBean.getData()!=null) {
                                showShareDialog(inviteConfigBean.getData());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike the WeChat check, this asks the package manager whether any activity can handle an
     * alipays: URI, and returns true when one resolves.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView's history. The activity's default back handling
        // runs only when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ignores the user agent, MIME type and length, and hands the URL to whichever app handles
     * ACTION_VIEW. If no app can handle the URI, startActivity throws ActivityNotFoundException.
     */
    private class BrowserDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the popup at the bottom of the WebView and then fills its horizontal list. The four
     * items are added in the same order as the switch positions 0 to 3. All four share targets use
     * the same UMWeb, built from the invite data's jump URL, title, image and content.
     */
    private void showShareDialog(InviteConfigBean.DataBean inviteConfigBean) {
        shareItems.clear();

        shareDialog = new LayoutPopup(this, R.layout.dialog_share);


        shareDialog.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        View view = shareDialog.getContentView();

        ImageView mIvClose = view.findViewById(R.id.iv_close);

        RecyclerView mRecyclerView = view.findViewById(R.id.sharelist);


        shareItems.add(new DialogBean("微信好友", R.mipmap.share_wx02));
        shareItems.add(new DialogBean("朋友圈", R.mipmap.share_wx03));
        shareItems.add(new DialogBean("QQ", R.mipmap.share_qq04));
        shareItems.add(new DialogBean("QQ空间", R.mipmap.share_qq05));


        //水平线性布局 设置 recyclerview 布局方式为线性布局
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);

        //横向滚动
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给recyclerview加上布局管理器
        mRecyclerView.setLayoutManager(layoutmanager);


        DialogAdapter dialogAdapter = new DialogAdapter(R.layout.share_dialog, shareItems);
        //给recyclerview 加上adapter
        mRecyclerView.setAdapter(dialogAdapter);

        // The share object is final in effect, so the item-click listener below can capture it.
        UMWeb web = new UMWeb(inviteConfigBean.getJumpUrl());
        web.setTitle(inviteConfigBean.getTitle());//标题
        UMImage umImage = new UMImage(this, inviteConfigBean.getImg());

        web.setThumb(umImage);  //缩略图
        web.setDescription(inviteConfigBean.getContent());


        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        //        分享
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each case shares to one platform through a RoomHelper listener labelled with
                // that platform, then closes the popup right after starting the share. Positions
                // outside 0 to 3 do nothing.
                switch (position) {

                    case 0:


                        new ShareAction(PayWebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(RoomHelper.getUMShareListener(PayWebViewActivity.this, commonModel, PayWebViewActivity.this, mErrorHandler, "", "微信")).share();
                        shareDialog.dismiss();
                        break;
                    case 1:
                        new ShareAction(PayWebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(RoomHelper.getUMShareListener(PayWebViewActivity.this, commonModel, PayWebViewActivity.this, mErrorHandler, "", "微信朋友圈")).share();
                        shareDialog.dismiss();
                        break;
                    case 2:
                        new ShareAction(PayWebViewActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(RoomHelper.getUMShareListener(PayWebViewActivity.this, commonModel, PayWebViewActivity.this, mErrorHandler, "", "QQ")).share();
                        shareDialog.dismiss();
                        break;

                    case 3:
                        new ShareAction(PayWebViewActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(RoomHelper.getUMShareListener(PayWebViewActivity.this, commonModel, PayWebViewActivity.this, mErrorHandler, "", "QQ空间")).share();
                        shareDialog.dismiss();
                        break;

                }
            }
        });
    }







}
