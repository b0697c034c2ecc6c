package com.um.qianqian.bean;

import java.util.List;

public class Rank {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.OtherBean> other;
        private List<DataBean.TopBean> top;
        private List<DataBean.UserBean> user;

        public List<DataBean.OtherBean> getOther() {
            return other;
        }

        public List<DataBean.TopBean> getTop() {
            return top;
        }

        public List<DataBean.UserBean> getUser() {
            return user;
        }

        public static class OtherBean {

            private boolean bg;
            private String gold_img;
            private String stars_img;
            private String nickname;
            private String exp;
            private String vip_img;
            private String headimgurl;
            private String sex;

            public boolean isBg() {
                return bg;
            }

            public void setBg(boolean bg) {
                this.bg = bg;
            }

            public String getGold_img() {
                return gold_img;
            }

            public String getStars_img() {
                return stars_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getExp() {
                return exp;
            }

            public String getVip_img() {
                return vip_img;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getSex() {
                return sex;
            }
        }

        public static class TopBean {

            private String nickname;
            private String headimgurl;
            private String exp;
            private String sex;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getExp() {
                return exp;
            }

            public String getSex() {
                return sex;
            }
        }

        public static class UserBean {

            private String sort;
            private String nickname;
            private String exp;
            private String gold_img;
            private String stars_img;
            private String headimgurl;

            public String getSort() {
                return sort;
            }

            public String getNickname() {
                return nickname;
            }

            public String getExp() {
                return exp;
            }

            public String getGold_img() {
                return gold_img;
            }

            public String getStars_img() {
                return stars_img;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }
        }
    }
}
