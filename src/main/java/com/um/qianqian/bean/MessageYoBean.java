package com.um.qianqian.bean;

public class MessageYoBean {

    public static class DataBean {

        public static class CommentBean {

            private String headimgurl;
            private String nickname;
            private String content;
            private int is_reply;
            private String created_at;
            private String image;
            private String audio_time;
            private String audio;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public int getIs_reply() {
                return is_reply;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getImage() {
                return image;
            }

            public String getAudio_time() {
                return audio_time;
            }

            public String getAudio() {
                return audio;
            }
        }
    }
}
