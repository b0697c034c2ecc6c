/*
 * Holds one record of room and person details behind a wrapper with an int code, a success flag, a
 * message and a DataBean. Both classes only store and return values, with no checks, so success
 * and code are set independently and nothing here keeps them in agreement. Both implement
 * Serializable without declaring serialVersionUID, so Java computes the version from the class
 * shape, and adding, removing or retyping a field makes previously serialized copies fail to read.
 */
package com.um.qianqian.bean;

import java.io.Serializable;

public class RoomIsBean implements Serializable {

    private int code;
    /**
     * Null until setData runs; the field can be serialized because DataBean is itself
     * Serializable.
     */
    private DataBean data;
    /**
     * Set separately from code, so a caller reading only isSuccess sees nothing of what code
     * holds, and the reverse.
     */
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Room fields and person fields such as nickname, age and sex sit side by side in one flat
     * object with no nesting.
     */
    public static class DataBean implements Serializable{

        private String ryUid;
        private int tagType;
        private String roomId;
        private int sort;
        private String image;
        private String roomName;
        private String roomSlogan;
        private String audio;
        private String city;
        private String roomTypeName;
        private int id;
        private String headimgurl;
        private String content;
        /**
         * Held as an int, so a time value stored here is limited to the int range, at most
         * 2147483647.
         */
        private int addtime;
        private int isRoom;
        private int openUserInfo;
        private String myLabels;
        /**
         * Kept as a String, so it is never checked as a number.
         */
        private String tall;
        /**
         * sex, age, status and roomStatus are ints whose codes are neither defined nor checked
         * here, and an unset field also reads as 0, so a real value of 0 cannot be told apart from
         * a missing one.
         */
        private int sex;
        private int age;
        private String roomCover;
        private String constellation;
        /**
         * roomType and roomTypeName are two separate Strings; neither is derived from the other.
         */
        private String roomType;
        private String nickname;
        private int updateTime;
        /**
         * userId is an int while ryUid is a String; the bean does not relate the two.
         */
        private int userId;
        private int status;
        private int roomStatus;
        private int audioTime;

        public String getRyUid() {
            return ryUid;
        }

        public int getTagType() {
            return tagType;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSort() {
            return sort;
        }

        public String getImage() {
            return image;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomSlogan() {
            return roomSlogan;
        }

        public String getAudio() {
            return audio;
        }

        public String getCity() {
            return city;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public int getId() {
            return id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public int getAddtime() {
            return addtime;
        }

        public int getIsRoom() {
            return isRoom;
        }

        public int getOpenUserInfo() {
            return openUserInfo;
        }

        public String getMyLabels() {
            return myLabels;
        }

        public String getTall() {
            return tall;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public void setRyUid(String ryUid) {
            this.ryUid = ryUid;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomSlogan(String roomSlogan) {
            this.roomSlogan = roomSlogan;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public void setIsRoom(int isRoom) {
            this.isRoom = isRoom;
        }

        public void setOpenUserInfo(int openUserInfo) {
            this.openUserInfo = openUserInfo;
        }

        public void setMyLabels(String myLabels) {
            this.myLabels = myLabels;
        }

        public void setTall(String tall) {
            this.tall = tall;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setRoomCover(String roomCover) {
            this.roomCover = roomCover;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        /**
         * Values go in unchecked, so a negative audioTime is stored as given.
         */
        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }
    }
}
