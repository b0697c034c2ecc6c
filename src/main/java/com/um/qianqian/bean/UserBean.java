package com.um.qianqian.bean;

import java.util.List;

public class UserBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String headimgurl;
        private String nickname;
        private String birthdayGiftPrice;
        private String birthdayGiftName;
        private String birthdayGiftCount;
        private String birthday;
        private int sex;
        private int is_idcard;
        private String ta_labels;
        private String my_labels;
        private String city;
        private String signature;
        private int tall;
        private String[] my_labels_arr;
        private String[] ta_labels_arr;
        private List<DataBean.ImglistBean> imglist;
        private String my_voice;
        private String android_version;
        private String android_url;
        private int status;
        private int is_newpd;
        private int is_neworder;
        private int is_newpack;
        private String birthdayNotice;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBirthdayGiftPrice() {
            return birthdayGiftPrice;
        }

        public String getBirthdayGiftName() {
            return birthdayGiftName;
        }

        public String getBirthdayGiftCount() {
            return birthdayGiftCount;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public int getIs_idcard() {
            return is_idcard;
        }

        public String getTa_labels() {
            return ta_labels;
        }

        public String getMy_labels() {
            return my_labels;
        }

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public int getTall() {
            return tall;
        }

        public String[] getMy_labels_arr() {
            return my_labels_arr;
        }

        public String[] getTa_labels_arr() {
            return ta_labels_arr;
        }

        public List<DataBean.ImglistBean> getImglist() {
            return imglist;
        }

        public String getMy_voice() {
            return my_voice;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_newpd() {
            return is_newpd;
        }

        public int getIs_neworder() {
            return is_neworder;
        }

        public int getIs_newpack() {
            return is_newpack;
        }

        public String getBirthdayNotice() {
            return birthdayNotice;
        }

        public static class ImglistBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
