/*
 * Holds a paged group-member result: nextSeq plus a list of entries, each wrapping a
 * GroupMemberInfoBean with the member's group, user, role, mute and read details. Gson's
 * SerializedName annotation pins one key, TAG; every other key binds under its field name. All
 * classes here only store and return values.
 */
package com.um.qianqian.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewOnlineBean {

    /**
     * An int cursor kept beside the list; this class does not use it to fetch anything.
     */
    private int nextSeq;
    /**
     * The getter returns this list reference, or null if it was never set.
     */
    private List<V2TIMGroupMemberFullInfoListBean> v2TIMGroupMemberFullInfoList;

    public int getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfoListBean> getV2TIMGroupMemberFullInfoList() {
        return v2TIMGroupMemberFullInfoList;
    }

    public void setNextSeq(int nextSeq) {
        this.nextSeq = nextSeq;
    }

    public void setV2TIMGroupMemberFullInfoList(List<V2TIMGroupMemberFullInfoListBean> v2TIMGroupMemberFullInfoList) {
        this.v2TIMGroupMemberFullInfoList = v2TIMGroupMemberFullInfoList;
    }

    public static class V2TIMGroupMemberFullInfoListBean {

        private GroupMemberInfoBean groupMemberInfo;
        /**
         * An int with no range checks; it defaults to 0.
         */
        private int modifyFlag;
        /**
         * Gson reads and writes this field under the JSON key TAG, while the Java field keeps the
         * name tAG and its accessors are getTAG and setTAG.
         */
        @SerializedName("TAG")
        private String tAG;

        public GroupMemberInfoBean getGroupMemberInfo() {
            return groupMemberInfo;
        }

        public int getModifyFlag() {
            return modifyFlag;
        }

        public String getTAG() {
            return tAG;
        }

        public void setGroupMemberInfo(GroupMemberInfoBean groupMemberInfo) {
            this.groupMemberInfo = groupMemberInfo;
        }

        public void setModifyFlag(int modifyFlag) {
            this.modifyFlag = modifyFlag;
        }

        public void setTAG(String tAG) {
            this.tAG = tAG;
        }

        /**
         * A member record; the two fields declared after the nested CustomInfoBean belong to this
         * class just like those above it.
         */
        public static class GroupMemberInfoBean {

            /**
             * Times are held as int, so values above 2147483647 cannot be stored.
             */
            private int joinTime;
            private CustomInfoBean customInfo;
            private String faceUrl;
            private String groupID;
            private int role;
            private int shutUpTime;
            private String userID;
            private String friendRemark;
            private String nickname;
            private String nameCard;

            public int getJoinTime() {
                return joinTime;
            }

            public CustomInfoBean getCustomInfo() {
                return customInfo;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getGroupID() {
                return groupID;
            }

            public int getRole() {
                return role;
            }

            public int getShutUpTime() {
                return shutUpTime;
            }

            public String getUserID() {
                return userID;
            }

            public String getFriendRemark() {
                return friendRemark;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNameCard() {
                return nameCard;
            }

            public void setJoinTime(int joinTime) {
                this.joinTime = joinTime;
            }

            public void setCustomInfo(CustomInfoBean customInfo) {
                this.customInfo = customInfo;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setShutUpTime(int shutUpTime) {
                this.shutUpTime = shutUpTime;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setNameCard(String nameCard) {
                this.nameCard = nameCard;
            }

            /**
             * Has no fields, so Gson fills it as an empty object and drops any keys inside it.
             */
            public static class CustomInfoBean {
            }

            /**
             * Field order in the source has no effect on how values are bound or read.
             */
            private int messageReceiveOption;

            public int getMessageReceiveOption() {
                return messageReceiveOption;
            }

            public void setMessageReceiveOption(int messageReceiveOption) {
                this.messageReceiveOption = messageReceiveOption;
            }

            private int messageReadSequence;

            public int getMessageReadSequence() {
                return messageReadSequence;
            }

            public void setMessageReadSequence(int messageReadSequence) {
                this.messageReadSequence = messageReadSequence;
            }
        }
    }
}
