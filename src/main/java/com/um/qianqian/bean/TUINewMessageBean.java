/*
 * Describes a chat message as a nested object tree. The outer bean holds an id, time, status, read
 * flags, a download status and display text, and wraps a V2TIMMessageBean. That wrapper holds a
 * MessageBean carrying sender and receiver ids, a group id, times, a sequence, receipt counts,
 * profile text and a list of base elements. Every class in the tree implements Serializable, so
 * the whole tree can go through Java object serialization. Data moves only through getters and
 * setters: no method computes or checks anything, and nothing keeps the outer and inner read flags
 * in step.
 */
package com.um.qianqian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole graph only because each nested type below also implements it.
 * Writing an instance whose graph holds a non-serializable object throws NotSerializableException.
 */
public class TUINewMessageBean implements Serializable {

    private String id;
    /**
     * An int, so it holds values only up to 2147483647; a larger time value cannot be stored
     * without a wider type.
     */
    private int msgTime;
    private String extra;
    private int status;
    /**
     * Its boolean getter is isIsGroup, so bean-based tools see the property as isGroup, keeping
     * the is prefix in the key.
     */
    private boolean isGroup;
    private boolean peerRead;
    /**
     * peerRead and read here are independent of isPeerRead and isSelfRead inside MessageBean;
     * setting one does not change the other.
     */
    private boolean read;
    /**
     * Null until set. Reaching the message fields takes two hops, getV2TIMMessage().getMessage(),
     * and either hop can return null.
     */
    private V2TIMMessageBean v2TIMMessage;
    /**
     * A plain int with no named values in this class; 0 until a setter or parser changes it.
     */
    private int downloadStatus;
    /**
     * Display text held apart from textContent in the base elements; no code here copies one into
     * the other.
     */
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
     * A single-field wrapper that adds one level of nesting, so the path to the message fields
     * runs through v2TIMMessage and then message.
     */
    public static class V2TIMMessageBean implements Serializable {
        private MessageBean message;

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        /**
         * Message record in which strings default to null and numbers and flags to zero or false,
         * so an unset field cannot be told apart from a real zero or false.
         */
        public static class MessageBean implements Serializable {
                private int messageType;
                private int priority;
                private String groupID;
                private String receiverUserID;
                private String nameCard;
                private int clientTime;
                private String senderUserID;
                private String msgID;
                /**
                 * random and the two tiny ids are longs, so they hold values beyond the int range
                 * used by the time, sequence and count fields.
                 */
                private long random;
                private String cloudCustomString;
                private boolean excludedFromLastMessage;
                private int lifeTime;
                private long receiverTinyID;
                private boolean excludedFromUnreadCount;
                /**
                 * serverTime and clientTime are kept side by side, and neither is derived from the
                 * other here.
                 */
                private int serverTime;
                private int seq;
                private int localCustomNumber;
                private String localCustomString;
                private int messageStatus;
                /**
                 * These flags bind through is-prefixed getters such as isIsPeerRead, so they
                 * appear as isPeerRead, isMessageSender, isForward and isSelfRead.
                 */
                private boolean isPeerRead;
                private String friendRemark;
                private int platform;
                private boolean isMessageSender;
                private String faceUrl;
                private long senderTinyID;
                private boolean isForward;
                private boolean hasSentReceipt;
                private boolean isSelfRead;
                private String nickName;
                private boolean needReadReceipt;
                /**
                 * The receipt counts are plain ints with no link to needReadReceipt, and nothing
                 * here checks that they are non-negative.
                 */
                private int receiptReadCount;
                private int receiptUnreadCount;
                /**
                 * An ordered element list in which each element pairs an int elementType with
                 * textContent; textContent may be null.
                 */
                private List<MessageBaseElementsBean> messageBaseElements;
                /**
                 * Raw wildcard lists whose elements read back as Object; under Java serialization
                 * each element must itself be Serializable.
                 */
                private List<?> targetGroupMemberList;
                private List<?> messageGroupAtInfoList;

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

                /**
                 * Returns the stored list itself, so changes made through it show up in this bean.
                 */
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

                /**
                 * The parameter is named forward rather than isForward, so the assignment reaches
                 * the field without this. The property stays isForward because the getter is
                 * isIsForward.
                 */
                public void setIsForward(boolean forward) {
                    isForward = forward;
                }

                public void setIsMessageSender(boolean messageSender) {
                    isMessageSender = messageSender;
                }

                public void setIsPeerRead(boolean peerRead) {
                    isPeerRead = peerRead;
                }

                public void setIsSelfRead(boolean selfRead) {
                    isSelfRead = selfRead;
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

                /**
                 * Stores the caller's list by reference, so later changes to that list are seen
                 * here.
                 */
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
                 * One piece of message content; its position in messageBaseElements is the only
                 * ordering kept.
                 */
                public static class MessageBaseElementsBean implements Serializable {
                    private String textContent;
                    /**
                     * An int tag with no named values in this class; it reads 0 when unset.
                     */
                    private int elementType;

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
