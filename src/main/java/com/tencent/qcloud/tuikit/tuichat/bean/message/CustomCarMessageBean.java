/*
 * Turns a custom chat message with a JSON payload into a card holding text, title, cover, content,
 * a jump link and a business ID. onProcessMessage decodes the payload into a map, copies those
 * keys into fields and then passes text to setExtra. The conversation preview is a fixed label,
 * and replies quote the message through CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.util.HashMap;

public class CustomCarMessageBean extends TUIMessageBean {

    private String title;

    private String text;

    private String cover;

    private String businessID;

    private String content;
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // If the payload is not valid JSON, the catch below leaves text at this localized
        // unsupported-message string.
        text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        // Decodes the custom element's bytes with the platform default charset, which is UTF-8 on
        // Android.
        String cutomData = new String(v2TIMMessage.getCustomElem().getData());
        HashMap<String, Object> map = null;
        try {
            map = new Gson().fromJson(cutomData, HashMap.class);
            // Serializes the raw string a second time only for the log line, so the log shows it
            // quoted and escaped.
            String toJson = new Gson().toJson(cutomData);
            Log.d("C2CChatPresenter","onProcessMessage:toJson---> "+toJson);
            // Each key is cast to String. A missing key sets its field to null, and for text that
            // replaces the default set above.
            if (map != null) {
                text = (String)map.get("text");
                title = (String) map.get("title");
                cover = (String) map.get("cover");
                content = (String) map.get("content");
                jumpUrl = (String) map.get("jumpUrl");
               businessID = ( String) map.get("businessID");
            }
        } catch (JsonSyntaxException e) {

        }
        // Reached after both a successful parse and a JsonSyntaxException, so extra receives
        // either the payload's text or the default.
        this.setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return "车票活动";
    }
}
