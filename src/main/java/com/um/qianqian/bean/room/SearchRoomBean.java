package com.um.qianqian.bean.room;

import java.util.List;

public class SearchRoomBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.UserListBean> userList;
        private List<DataBean.RoomListBean> roomList;

        public List<DataBean.UserListBean> getUserList() {
            return userList;
        }

        public List<DataBean.RoomListBean> getRoomList() {
            return roomList;
        }

        public static class RoomListBean {

            private String userId;
            private String roomId;
            private String roomTypeName;
            private String roomName;
            private String roomUid;
            private String num;
            private String roomCover;

            public String getUserId() {
                return userId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomUid() {
                return roomUid;
            }

            public String getNum() {
                return num;
            }

            public String getRoomCover() {
                return roomCover;
            }
        }

        public static class UserListBean {

            private int subscribeInd;
            private int userId;
            private String nickname;
            private String uid;
            private String headimgurl;
            private int sex;

            public int getSubscribeInd() {
                return subscribeInd;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
