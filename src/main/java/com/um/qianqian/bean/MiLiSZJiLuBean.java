package com.um.qianqian.bean;

import java.util.List;

public class MiLiSZJiLuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String num;
        private String user_name;
        private String skill_name;
        private String finishtime;
        private String real_price;
        private String addtime;
        private String total_price;
        private String headimgurl;

        public String getNum() {
            return num;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
