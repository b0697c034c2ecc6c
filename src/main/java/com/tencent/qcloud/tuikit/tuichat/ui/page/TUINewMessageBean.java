/*
 * A plain mutable data holder for one chat message, nested three levels deep. The outer bean keeps
 * summary fields such as text, status and read flags, V2TIMMessageBean wraps a single MessageBean,
 * MessageBean carries sender, receiver, group, timing, receipt and element data, and
 * MessageBaseElementsBean holds one element's type and text. No method does more than read or
 * write its own field, so nothing validates, copies or keeps the summary fields consistent with
 * the nested message. Every field keeps Java's default (null, 0 or false) until its setter is
 * called.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import java.util.List;

public class TUINewMessageBean {

    /**
     * Stays null on a fresh instance, so a chain such as getV2TIMMessage().getMessage() throws
     * NullPointerException unless this was set first.
     */
    private V2TIMMessageBean v2TIMMessage;
    /**
     * Any int is accepted; no constants for its values are defined here.
     */
    private int downloadStatus;
    private String extra;
    private String id;
    private boolean isGroup;
    /**
     * Stored as a 32-bit int, like clientTime and serverTime in MessageBean.
     */
    private int msgTime;
    /**
     * Kept apart from MessageBean's isPeerRead; setting one never updates the other.
     */
    private boolean peerRead;
    /**
     * Likewise independent of MessageBean's isSelfRead.
     */
    private boolean read;
    private int status;
    private String text;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public int getMsgTime() {
        return msgTime;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public V2TIMMessageBean getV2TIMMessage() {
        return v2TIMMessage;
    }

    /**
     * The getter keeps the doubled prefix because the field is named isGroup; its matching setter
     * is setIsGroup.
     */
    public boolean isIsGroup() {
        return isGroup;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isRead() {
        return read;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setMsgTime(int msgTime) {
        this.msgTime = msgTime;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setV2TIMMessage(V2TIMMessageBean v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /**
     * Wrapper whose only content is one MessageBean; getMessage() returns null until setMessage is
     * called.
     */
    public static class V2TIMMessageBean {

        private MessageBean message;

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        /**
         * Holds per-message metadata. The two tiny IDs and random are long, while clientTime,
         * serverTime, seq, lifeTime and the counters are int, so values beyond the int range
         * cannot be stored in the latter.
         */
        public static class MessageBean {

            private int clientTime;
            private String cloudCustomString;
            private boolean excludedFromLastMessage;
            private boolean excludedFromUnreadCount;
            private String faceUrl;
            private String friendRemark;
            private String groupID;
            private boolean hasSentReceipt;
            private boolean isForward;
            private boolean isMessageSender;
            private boolean isPeerRead;
            private boolean isSelfRead;
            private int lifeTime;
            private int localCustomNumber;
            private String localCustomString;
            private int messageStatus;
            private int messageType;
            private String msgID;
            private String nameCard;
            private boolean needReadReceipt;
            private String nickName;
            private int platform;
            private int priority;
            private long random;
            /**
             * The read and unread receipt counts are set independently; nothing checks that they
             * add up to any total.
             */
            private int receiptReadCount;
            private int receiptUnreadCount;
            private long receiverTinyID;
            private String receiverUserID;
            private long senderTinyID;
            private String senderUserID;
            private int seq;
            private int serverTime;
            /**
             * Stored by reference: setMessageBaseElements keeps the caller's list and
             * getMessageBaseElements returns that same object, so a change made through either
             * side shows up in the bean.
             */
            private List<MessageBaseElementsBean> messageBaseElements;
            /**
             * Declared with a wildcard element type, so callers can read entries only as Object
             * and cannot add anything but null without a cast.
             */
            private List<?> messageGroupAtInfoList;
            /**
             * Has the same wildcard typing and by-reference storage as the list above.
             */
            private List<?> targetGroupMemberList;

            public int getClientTime() {
                return clientTime;
            }

            public String getCloudCustomString() {
                return cloudCustomString;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getFriendRemark() {
                return friendRemark;
            }

            public String getGroupID() {
                return groupID;
            }

            public int getLifeTime() {
                return lifeTime;
            }

            public int getLocalCustomNumber() {
                return localCustomNumber;
            }

            public String getLocalCustomString() {
                return localCustomString;
            }

            public List<MessageBaseElementsBean> getMessageBaseElements() {
                return messageBaseElements;
            }

            public List<?> getMessageGroupAtInfoList() {
                return messageGroupAtInfoList;
            }

            public int getMessageStatus() {
                return messageStatus;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getMsgID() {
                return msgID;
            }

            public String getNameCard() {
                return nameCard;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPlatform() {
                return platform;
            }

            public int getPriority() {
                return priority;
            }

            public long getRandom() {
                return random;
            }

            public int getReceiptReadCount() {
                return receiptReadCount;
            }

            public int getReceiptUnreadCount() {
                return receiptUnreadCount;
            }

            public long getReceiverTinyID() {
                return receiverTinyID;
            }

            public String getReceiverUserID() {
                return receiverUserID;
            }

            public long getSenderTinyID() {
                return senderTinyID;
            }

            public String getSenderUserID() {
                return senderUserID;
            }

            public int getSeq() {
                return seq;
            }

            public int getServerTime() {
                return serverTime;
            }

            public List<?> getTargetGroupMemberList() {
                return targetGroupMemberList;
            }

            public boolean isExcludedFromLastMessage() {
                return excludedFromLastMessage;
            }

            public boolean isExcludedFromUnreadCount() {
                return excludedFromUnreadCount;
            }

            /**
             * Like the getters below, this keeps the field's own is/has prefix after the added
             * "is".
             */
            public boolean isHasSentReceipt() {
                return hasSentReceipt;
            }

            public boolean isIsForward() {
                return isForward;
            }

            public boolean isIsMessageSender() {
                return isMessageSender;
            }

            public boolean isIsPeerRead() {
                return isPeerRead;
            }

            public boolean isIsSelfRead() {
                return isSelfRead;
            }

            public boolean isNeedReadReceipt() {
                return needReadReceipt;
            }

            public void setClientTime(int clientTime) {
                this.clientTime = clientTime;
            }

            public void setCloudCustomString(String cloudCustomString) {
                this.cloudCustomString = cloudCustomString;
            }

            public void setExcludedFromLastMessage(boolean excludedFromLastMessage) {
                this.excludedFromLastMessage = excludedFromLastMessage;
            }

            public void setExcludedFromUnreadCount(boolean excludedFromUnreadCount) {
                this.excludedFromUnreadCount = excludedFromUnreadCount;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setHasSentReceipt(boolean hasSentReceipt) {
                this.hasSentReceipt = hasSentReceipt;
            }

            public void setIsForward(boolean isForward) {
                this.isForward = isForward;
            }

            public void setIsMessageSender(boolean isMessageSender) {
                this.isMessageSender = isMessageSender;
            }

            public void setIsPeerRead(boolean isPeerRead) {
                this.isPeerRead = isPeerRead;
            }

            public void setIsSelfRead(boolean isSelfRead) {
                this.isSelfRead = isSelfRead;
            }

            public void setLifeTime(int lifeTime) {
                this.lifeTime = lifeTime;
            }

            public void setLocalCustomNumber(int localCustomNumber) {
                this.localCustomNumber = localCustomNumber;
            }

            public void setLocalCustomString(String localCustomString) {
                this.localCustomString = localCustomString;
            }

            public void setMessageBaseElements(List<MessageBaseElementsBean> messageBaseElements) {
                this.messageBaseElements = messageBaseElements;
            }

            public void setMessageGroupAtInfoList(List<?> messageGroupAtInfoList) {
                this.messageGroupAtInfoList = messageGroupAtInfoList;
            }

            public void setMessageStatus(int messageStatus) {
                this.messageStatus = messageStatus;
            }

            public void setMessageType(int messageType) {
                this.messageType = messageType;
            }

            public void setMsgID(String msgID) {
                this.msgID = msgID;
            }

            public void setNameCard(String nameCard) {
                this.nameCard = nameCard;
            }

            public void setNeedReadReceipt(boolean needReadReceipt) {
                this.needReadReceipt = needReadReceipt;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setRandom(long random) {
                this.random = random;
            }

            public void setReceiptReadCount(int receiptReadCount) {
                this.receiptReadCount = receiptReadCount;
            }

            public void setReceiptUnreadCount(int receiptUnreadCount) {
                this.receiptUnreadCount = receiptUnreadCount;
            }

            public void setReceiverTinyID(long receiverTinyID) {
                this.receiverTinyID = receiverTinyID;
            }

            public void setReceiverUserID(String receiverUserID) {
                this.receiverUserID = receiverUserID;
            }

            public void setSenderTinyID(long senderTinyID) {
                this.senderTinyID = senderTinyID;
            }

            public void setSenderUserID(String senderUserID) {
                this.senderUserID = senderUserID;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setServerTime(int serverTime) {
                this.serverTime = serverTime;
            }

            public void setTargetGroupMemberList(List<?> targetGroupMemberList) {
                this.targetGroupMemberList = targetGroupMemberList;
            }

            /**
             * One body element: an integer type code plus its text. textContent stays null unless
             * it is set.
             */
            public static class MessageBaseElementsBean {

                private int elementType;
                private String textContent;

                public int getElementType() {
                    return elementType;
                }

                public String getTextContent() {
                    return textContent;
                }

                public void setElementType(int elementType) {
                    this.elementType = elementType;
                }

                public void setTextContent(String textContent) {
                    this.textContent = textContent;
                }
            }
        }
    }
}
