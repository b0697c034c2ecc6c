package com.um.qianqian.bean;

import java.util.List;

public class HotBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String roomId;
        private String uid;
        private String roomCover;
        private String roomName;
        private String roomIntro;
        private long hot;
        private String roomType;
        private List<DataBean.MicListBean> micList;
        private String cateImg;

        public String getRoomId() {
            return roomId;
        }

        public String getUid() {
            return uid;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomIntro() {
            return roomIntro;
        }

        public long getHot() {
            return hot;
        }

        public String getRoomType() {
            return roomType;
        }

        public List<DataBean.MicListBean> getMicList() {
            return micList;
        }

        public String getCateImg() {
            return cateImg;
        }

        public static class MicListBean {

            private String headImgUrl;
            private boolean micEnabled;
            private int userId;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public boolean isMicEnabled() {
                return micEnabled;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
