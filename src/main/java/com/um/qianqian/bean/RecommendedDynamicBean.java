package com.um.qianqian.bean;

public class RecommendedDynamicBean {

    public static class DataBean {

        private boolean play;
        private int is_room;
        private String nickname;
        private String headimgurl;
        private String content;
        private int praise_num;
        private int is_praise;
        private String talk_num;
        private int sex;
        private String audio_time;
        private String currentTime;
        private String audio;
        private String image;
        private String tags_str;
        private String addtime;
        private int is_collect;
        private int forward_num;

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public int getIs_room() {
            return is_room;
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

        public String getTalk_num() {
            return talk_num;
        }

        public int getSex() {
            return sex;
        }

        public String getAudio_time() {
            return audio_time;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getAudio() {
            return audio;
        }

        public String getImage() {
            return image;
        }

        public String getTags_str() {
            return tags_str;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getForward_num() {
            return forward_num;
        }

        public void setForward_num(int forward_num) {
            this.forward_num = forward_num;
        }
    }
}
