/*
 * Decodes a gift chat message in two stages. First the custom payload parses as NewGiftBean. Its
 * data.giftDataNew string is itself a JSON list, which is wrapped and parsed as SendUsersBean. The
 * first gift record supplies name, count, sender name and sender ID, while the outer payload
 * supplies text, showImg and businessID. onProcessMessage has to run before onGetDisplayString,
 * because the preview reads the fields it sets.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.NewGiftBean;
import com.tencent.qcloud.tuikit.tuichat.bean.SendUsersBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.JsonUtil;

import java.util.HashMap;

public class CustomGiftMessageBean extends TUIMessageBean {
    private int count;
    private String name;
    private String showImg;
    private String text;
    private String senderUserName;
    private String send_id;

    public String getGiftDataNew() {
        return giftDataNew;
    }

    public void setGiftDataNew(String giftDataNew) {
        this.giftDataNew = giftDataNew;
    }

    private String giftDataNew;

    public String getSend_id() {
        return send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }



    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    private String businessID;

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShow_img() {
        return showImg;
    }

    public void setShow_img(String show_img) {
        this.showImg = show_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Kept only when parsing throws JsonSyntaxException. A successful parse overwrites it with
        // the text key, or with null if that key is missing.
        text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        String cutomData = new String(v2TIMMessage.getCustomElem().getData());
        HashMap<String, Object> map = null;
        try {
            // The same text is parsed twice: once into a raw map for text and businessID, and once
            // into NewGiftBean for the nested data fields.
            map = new Gson().fromJson(cutomData, HashMap.class);
            Gson gson = new Gson();
            NewGiftBean newGiftBean = JsonUtil.parseJSON(cutomData, NewGiftBean.class);
            String toJson = gson.toJson(newGiftBean);

            Log.d("C2CChatPresenter","onProcessMessage:toJson---> "+toJson);
            if (map != null) {
                text = (String)map.get("text");
                // The payload needs a data object here, because getData is dereferenced directly.
                showImg = newGiftBean.getData().getShow_img();
                businessID = ( String) map.get("businessID");
                giftDataNew = newGiftBean.getData().getGiftDataNew();
                // Wrap the gift list so it parses as a SendUsersBean
                String sentMap ="{"+"\""+"code"+"\""+":1,"+"\""+"data"+"\""+":"+giftDataNew+"}";

                // For giftDataNew [{"name":"Rose","sendCount":3,"senderUserId":1024}], the wrapper
                // becomes {"code":1,"data":[...]} and yields one DataBean. A null giftDataNew
                // produces "data":null instead, so getData returns null and the block below is
                // skipped.
                SendUsersBean sendUsersBean = JsonUtil.parseJSON(sentMap, SendUsersBean.class);

                String sendUsers = new Gson().toJson(sendUsersBean);
                Log.d("C2CChatPresenter","onProcessMessage:toJson---> "+sendUsers);
                // Only the first record is used, and any further records in the list are ignored.
                if (sendUsersBean.getData() != null&&sendUsersBean.getData().size() > 0){
                    name = sendUsersBean.getData().get(0).getName();
                    count = sendUsersBean.getData().get(0).getSendCount();
                    // Appending an empty string turns a missing sender name into the text null.
                    // Below, the same append turns the int sender ID into decimal text, so 1024
                    // becomes "1024".
                    senderUserName = sendUsersBean.getData().get(0).getSenderName()+"";
                    send_id = sendUsersBean.getData().get(0).getSenderUserId()+"";
                }

            }
        } catch (JsonSyntaxException e) {

        }
        // Runs after success or a JsonSyntaxException, so extra receives either the payload's text
        // or the default.
        this.setExtra(text);
    }

    /**
     * Builds the preview from the sender ID, a fixed Chinese phrase, the gift name, a
     * multiplication sign and the count, then a fixed literal suffix. With the example above,
     * sender 1024 sending 3 Rose gives 1024, the phrase, Rose×3 and then the suffix.
     */
    @Override
    public String onGetDisplayString() {
        return getSend_id()+"赠送了您"+getName()+"×"+getCount()+"a1c2b3";
    }
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
