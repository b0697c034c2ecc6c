package com.um.qianqian.bean;

import java.util.List;

public class FangJianInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.RoomInfoBean roomInfo;

        public DataBean.RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public static class RoomInfoBean {

            private long hot;
            private int onlineCount;
            private String medalChangeUserId;
            private String medalImg;
            private String medalLevel;
            private String medalName;
            private String roomId;
            private String roomName;
            private String roomIntro;
            private String roomWelcome;
            private boolean screenTabooInd;
            private boolean freeMicInd;
            private boolean micLinkSwitchInd;
            private boolean roomPrivacyInd;
            private String roomCover;
            private String roomPass;
            private boolean pkInd;
            private boolean forbiddenInd;
            private int forbiddenUserId;
            private long expireTime;
            private String backgroundImg;
            private List<DataBean.RoomInfoBean.FmFansGuardRankUsersBean> fmFansGuardRankUsers;

            public long getHot() {
                return hot;
            }

            public int getOnlineCount() {
                return onlineCount;
            }

            public String getMedalChangeUserId() {
                return medalChangeUserId;
            }

            public String getMedalImg() {
                return medalImg;
            }

            public String getMedalLevel() {
                return medalLevel;
            }

            public String getMedalName() {
                return medalName;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomIntro() {
                return roomIntro;
            }

            public String getRoomWelcome() {
                return roomWelcome;
            }

            public boolean isScreenTabooInd() {
                return screenTabooInd;
            }

            public boolean isFreeMicInd() {
                return freeMicInd;
            }

            public boolean isMicLinkSwitchInd() {
                return micLinkSwitchInd;
            }

            public boolean isRoomPrivacyInd() {
                return roomPrivacyInd;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public String getRoomPass() {
                return roomPass;
            }

            public boolean isPkInd() {
                return pkInd;
            }

            public boolean isForbiddenInd() {
                return forbiddenInd;
            }

            public int getForbiddenUserId() {
                return forbiddenUserId;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public List<DataBean.RoomInfoBean.FmFansGuardRankUsersBean> getFmFansGuardRankUsers() {
                return fmFansGuardRankUsers;
            }

            public static class FmFansGuardRankUsersBean {

                private String headImgUrl;

                public String getHeadImgUrl() {
                    return headImgUrl;
                }
            }
        }
    }
}
