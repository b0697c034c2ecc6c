package com.um.qianqian.bean;

public class MyPersonalCebterTwoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.UserInfoBean userInfo;
        private java.util.List<GiftsBean> gifts;
        private java.util.List<GloryBean> glory;

        public DataBean.UserInfoBean getUserInfo() {
            return userInfo;
        }

        public java.util.List<GiftsBean> getGifts() {
            return gifts;
        }

        public java.util.List<GloryBean> getGlory() {
            return glory;
        }

        public static class GiftsBean {

            private String giftName;
            private String sum;
            private String img;

            public String getGiftName() {
                return giftName;
            }

            public String getSum() {
                return sum;
            }

            public String getImg() {
                return img;
            }
        }

        public static class GloryBean {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }

        public static class RoomInfoBean {

            private String room_name;
            private String numid;
            private int is_afk;
            private String room_cover;

            public String getRoom_name() {
                return room_name;
            }

            public String getNumid() {
                return numid;
            }

            public int getIs_afk() {
                return is_afk;
            }

            public String getRoom_cover() {
                return room_cover;
            }
        }

        public static class SkilllistBean {

            private int user_id;
            private String skill_name;
            private String level_name;
            private String score;
            private String num;
            private String price;
            private String unit;
            private String img_1;
            private String img_2;

            public int getUser_id() {
                return user_id;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getScore() {
                return score;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getImg_1() {
                return img_1;
            }

            public String getImg_2() {
                return img_2;
            }
        }

        public static class UserInfoBean {

            private String nickname;
            private String headimgurl;
            private String id;
            private String city;
            private String signature;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getId() {
                return id;
            }

            public String getCity() {
                return city;
            }

            public String getSignature() {
                return signature;
            }
        }
    }
}
