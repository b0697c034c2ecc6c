/*
 * Defines a custom instant-message payload with six string fields and serializes it two ways.
 * encode and the byte[] constructor carry it as a UTF-8 JSON object, while writeToParcel, CREATOR
 * and the Parcel constructor carry it as a Parcel. obtain builds an outgoing instance in one call.
 * The JSON path is keyed by field name, so order does not matter there, but the Parcel path only
 * works if fields are read back in exactly the order they were written.
 */
package com.um.qianqian.utils.im.custommsg;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"type", "1"
 * "roomId", "56455455",
 * "nickname" ,    "嘻嘻"
 * "headimgurl" ,   "..."
 * "userid" ,   "123456"
 * "targetId" ,   "654321"
 * }
 **/

@MessageTag(value = "JY:MSG", flag = 16)
@SuppressLint("ParcelCreator")
public class VoiceAnswerMsg extends MessageContent {
    /**
     * Fields are public and can be set directly or through the setters; any field left null is
     * dropped by encode, and a key absent on decode leaves its field null.
     */
    public String roomId;//房间号
    public String type;
    public String nickname;//接收方昵称
    public String headimgurl;//接收方头像
    public String targetId;
    public String userid;

    public VoiceAnswerMsg() {

    }

    /**
     * The argument order (type, roomId, nickname, headimgurl, targetId, userid) differs from the
     * Parcel field order, so check positions when adding or reordering parameters.
     */
    public static VoiceAnswerMsg obtain(String type, String roomId, String nickname, String headimgurl, String targetId, String userid) {
        VoiceAnswerMsg model = new VoiceAnswerMsg();
        model.type = type;
        model.roomId = roomId;
        model.nickname = nickname;
        model.headimgurl = headimgurl;
        model.targetId = targetId;
        model.userid = userid;
        return model;
    }

    @Override
    public byte[] encode() {
        // putOpt skips null values, so a field that was never set is absent from the JSON rather
        // than written as a null entry.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("type", getType());
            jsonObject.putOpt("roomId", getRoomId());
            jsonObject.putOpt("nickname", getNickname());
            jsonObject.putOpt("headimgurl", getHeadimgurl());
            jsonObject.putOpt("targetId", getTargetId());
            jsonObject.putOpt("userid", getUserid());
            // For example, obtain("1", "56455455", ...) yields the UTF-8 bytes of a JSON object
            // holding "type":"1" and "roomId":"56455455" plus the other non-null fields.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Reached only when one of the calls above throws; the caller then gets null instead of
        // bytes.
        return null;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is roomId, type, nickname, headimgurl, targetId, userid; the Parcel
        // constructor reads in this same sequence, so adding or moving a field means changing both
        // places.
        ParcelUtils.writeToParcel(parcel, getRoomId());
        ParcelUtils.writeToParcel(parcel, getType());
        ParcelUtils.writeToParcel(parcel, getNickname());
        ParcelUtils.writeToParcel(parcel, getHeadimgurl());
        ParcelUtils.writeToParcel(parcel, getTargetId());
        ParcelUtils.writeToParcel(parcel, getUserid());
    }

    public static final Parcelable.Creator<VoiceAnswerMsg> CREATOR = new Parcelable.Creator<VoiceAnswerMsg>() {
        @Override
        public VoiceAnswerMsg createFromParcel(Parcel parcel) {
            return new VoiceAnswerMsg(parcel);
        }

        @Override
        public VoiceAnswerMsg[] newArray(int i) {
            return new VoiceAnswerMsg[i];
        }
    };

    /**
     * Reads back in the order writeToParcel wrote, because a Parcel has no keys; a mismatch would
     * shift every later value into the wrong field.
     */
    public VoiceAnswerMsg(Parcel parcel) {
        setRoomId(ParcelUtils.readFromParcel(parcel));
        setType(ParcelUtils.readFromParcel(parcel));
        setNickname(ParcelUtils.readFromParcel(parcel));
        setHeadimgurl(ParcelUtils.readFromParcel(parcel));
        setTargetId(ParcelUtils.readFromParcel(parcel));
        setUserid(ParcelUtils.readFromParcel(parcel));
    }

    /**
     * Rebuilds a message from the bytes that encode produced.
     */
    public VoiceAnswerMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            // has() guards each key, so a missing key leaves its field null instead of setting it
            // from optString's fallback value.
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optString("roomId"));
            if (jsonObj.has("nickname"))
                setNickname(jsonObj.optString("nickname"));
            if (jsonObj.has("headimgurl"))
                setHeadimgurl(jsonObj.optString("headimgurl"));
            if (jsonObj.has("targetId"))
                setTargetId(jsonObj.optString("targetId"));
            if (jsonObj.has("userid"))
                setUserid(jsonObj.optString("userid"));

        } catch (Exception e) {
            // Every failure comes from building the string or parsing the JSON, which happen
            // before any setter runs, so on error the message is still created with all fields
            // null.
            e.printStackTrace();
        }
    }
}
