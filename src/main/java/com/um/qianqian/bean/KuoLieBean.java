package com.um.qianqian.bean;

import java.util.List;

public class KuoLieBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String roomId;
        private int userId;
        private String headimgurl;
        private String inRoomId;
        private String city;
        private String constellation;
        private String tall;
        private String myLabels;
        private String nickname;
        private int isRoom;
        private boolean play;
        private String audioTime;
        private String currentTime;
        private String audio;
        private int sex;
        private String roomTypeName;
        private String roomName;
        private String roomSlogan;
        private String roomType;
        private int openUserInfo;
        private int tagType;
        private String content;
        private String image;
        private int roomStatus;

        public int getId() {
            return id;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getUserId() {
            return userId;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getInRoomId() {
            return inRoomId;
        }

        public String getCity() {
            return city;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getTall() {
            return tall;
        }

        public String getMyLabels() {
            return myLabels;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsRoom() {
            return isRoom;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public String getAudioTime() {
            return audioTime;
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

        public int getSex() {
            return sex;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomSlogan() {
            return roomSlogan;
        }

        public String getRoomType() {
            return roomType;
        }

        public int getOpenUserInfo() {
            return openUserInfo;
        }

        public int getTagType() {
            return tagType;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getRoomStatus() {
            return roomStatus;
        }
    }
}
