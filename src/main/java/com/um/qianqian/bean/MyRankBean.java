package com.um.qianqian.bean;

import java.util.List;

public class MyRankBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String headImgUrl;
        private int rankIndex;
        private int lastRankDiff;
        private String signature;
        private String nickName;
        private List<DataDTO.RankListDTO> rankList;
        private long endRankTimeStamp;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getRankIndex() {
            return rankIndex;
        }

        public int getLastRankDiff() {
            return lastRankDiff;
        }

        public String getSignature() {
            return signature;
        }

        public String getNickName() {
            return nickName;
        }

        public List<DataDTO.RankListDTO> getRankList() {
            return rankList;
        }

        public long getEndRankTimeStamp() {
            return endRankTimeStamp;
        }

        public static class RankListDTO {

            private String headImgUrl;
            private String nickName;
            private String levelName;
            private String levelImg;
            private int rankIndex;
            private int lastRankDiff;
            private String signature;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getLevelImg() {
                return levelImg;
            }

            public int getRankIndex() {
                return rankIndex;
            }

            public int getLastRankDiff() {
                return lastRankDiff;
            }

            public String getSignature() {
                return signature;
            }
        }
    }
}
