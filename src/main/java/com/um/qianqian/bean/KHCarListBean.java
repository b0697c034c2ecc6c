package com.um.qianqian.bean;

import java.util.List;

public class KHCarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        private String carId;
        private boolean hasPassInd;
        private String cheName;
        private String server;
        private String position;
        private String level;
        private String gamePattern;
        private int driveFlag;
        private String gameIconUrl;
        private String gameName;
        private List<DataBean.UserListBean> userList;

        public int getUserId() {
            return userId;
        }

        public String getCarId() {
            return carId;
        }

        public boolean isHasPassInd() {
            return hasPassInd;
        }

        public String getCheName() {
            return cheName;
        }

        public String getServer() {
            return server;
        }

        public String getPosition() {
            return position;
        }

        public String getLevel() {
            return level;
        }

        public String getGamePattern() {
            return gamePattern;
        }

        public int getDriveFlag() {
            return driveFlag;
        }

        public String getGameIconUrl() {
            return gameIconUrl;
        }

        public String getGameName() {
            return gameName;
        }

        public List<DataBean.UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            private boolean captainInd;
            private int userId;
            private String header;
            private String name;
            private String carId;

            public boolean isCaptainInd() {
                return captainInd;
            }

            public int getUserId() {
                return userId;
            }

            public String getHeader() {
                return header;
            }

            public String getName() {
                return name;
            }

            public String getCarId() {
                return carId;
            }
        }
    }
}
