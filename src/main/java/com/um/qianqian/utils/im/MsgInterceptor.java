package com.um.qianqian.utils.im;

import android.util.Log;

import com.um.qianqian.utils.im.custommsg.VoiceAnswerMsg;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MsgInterceptor implements MessageInterceptor {
    public MsgInterceptor(ReceivedListener listener) {
        this.receivedListener = listener;
    }

    public interface ReceivedListener {
        void receiveListener(String type, String roomId);
    }

    public ReceivedListener receivedListener;

    /**
     * 消息接受前拦截器。
     *
     * @param message       接收到的消息实体。
     * @param left          剩余未拉取消息数目。
     * @param hasPackage    是否在服务器端还存在未下载的消息包。
     * @param offline       消息是否离线消息。
     * @return 返回 true 拦截该消息，不进行处理；
     * 返回 false 继续对消息进行处理。
     */
    @Override
    public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof VoiceAnswerMsg) {
            VoiceAnswerMsg voiceCallMsg = (VoiceAnswerMsg) messageContent;
            Log.i("wxy", "interceptReceivedMessage: " + voiceCallMsg.getType());
            String roomId = voiceCallMsg.getRoomId();
            String type = voiceCallMsg.getType();
            receivedListener.receiveListener(type, roomId);
            return true;

        } else {
            return false;
        }
    }

    /**
     * 发送消息前拦截器。
     *
     * @param message       发送的消息实体。
     * @return 返回 true 拦截该消息，不进行处理；
     * 返回 false 继续对消息进行处理。
     */
    @Override
    public boolean interceptOnSendMessage(Message message) {
        return false;
    }

    /**
     * 发送消息完成拦截器。
     *
     * @param message       发送的消息实体。
     * @return 返回 true 拦截该消息，不进行处理；
     * 返回 false 继续对消息进行处理。
     */
    @Override
    public boolean interceptOnSentMessage(Message message) {

        return false;
    }
}
