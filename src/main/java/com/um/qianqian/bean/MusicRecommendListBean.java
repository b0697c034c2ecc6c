package com.um.qianqian.bean;

import java.util.List;

public class MusicRecommendListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> dataList;
        private String totalCount;

        public List<DataBean.DataListBean> getDataList() {
            return dataList;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public static class DataListBean {

            private int musicId;
            private String musicName;
            private String singer;
            private int playFlag;
            private int recommendFlag;
            private int likeFlag;
            private String musicUrl;

            public int getMusicId() {
                return musicId;
            }

            public String getMusicName() {
                return musicName;
            }

            public String getSinger() {
                return singer;
            }

            public void setPlayFlag(int playFlag) {
                this.playFlag = playFlag;
            }

            public int getRecommendFlag() {
                return recommendFlag;
            }

            public void setRecommendFlag(int recommendFlag) {
                this.recommendFlag = recommendFlag;
            }

            public int getLikeFlag() {
                return likeFlag;
            }

            public void setLikeFlag(int likeFlag) {
                this.likeFlag = likeFlag;
            }

            public String getMusicUrl() {
                return musicUrl;
            }
        }
    }
}
