package com.um.qianqian.bean;

public class MeYiDuiBean {

    public static class DataBean {

        private String audio_time;
        private boolean play;
        private String audio;
        private String nickname;
        private String headimgurl;
        private String content;
        private int praise_num;
        private int is_praise;
        private String forward_num;
        private String talk_num;
        private int is_collect;
        private int sex;
        private String addtime;
        private String image;
        private String tags_str;

        public String getAudio_time() {
            return audio_time;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public String getAudio() {
            return audio;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public String getForward_num() {
            return forward_num;
        }

        public String getTalk_num() {
            return talk_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getSex() {
            return sex;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getImage() {
            return image;
        }

        public String getTags_str() {
            return tags_str;
        }
    }
}
