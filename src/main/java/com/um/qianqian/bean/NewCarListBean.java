/*
 * Models a car-list response as three nested levels: the top object holds cmdId and a DataBean,
 * DataBean holds a total and a list of CarListBean, and each CarListBean holds its own list of
 * UserListBean members. Every class only stores and returns its fields, with no checks and no
 * derived values. Counts and ids that repeat across levels are never reconciled, so callers must
 * not assume they agree.
 */
package com.um.qianqian.bean;

import java.util.List;

public class NewCarListBean {

    /**
     * May be null when unset; callers reach the car list through it, so getData().getCarList()
     * needs a null check at both steps.
     */
    private DataBean data;
    private String cmdId;

    public DataBean getData() {
        return data;
    }

    public String getCmdId() {
        return cmdId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public static class DataBean {

        /**
         * A separate int that is never compared with carList.size(); it can exceed the size of the
         * list, for example when the list holds only some of the entries.
         */
        private int total;
        /**
         * The getter hands back this reference itself, not a copy.
         */
        private List<CarListBean> carList;

        public List<CarListBean> getCarList() {
            return carList;
        }

        public int getTotal() {
            return total;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One car with its game, room and server details, its owner userId and its member list.
         */
        public static class CarListBean {

            private String cheName;
            /**
             * The int status is separate from the String roomStatus below; the class does not
             * relate the two.
             */
            private int status;
            private String updatedAt;
            private int id;
            /**
             * Both an int id and a String carId are kept; neither is derived from the other.
             */
            private String carId;
            private int driveFlag;
            /**
             * The getter is named isHasPassInd, so bean-style tools see the property as
             * hasPassInd.
             */
            private boolean hasPassInd;
            /**
             * Stored on its own and never checked against userList.size(); a car may report 3
             * passengers while the list holds a different number.
             */
            private int passengerNum;
            private int userId;
            private String gamePattern;
            private String gameIconUrl;
            private String gameType;
            private String gameName;
            private String server;
            private String roomStatus;
            private String level;
            /**
             * Dates here stay strings and are never parsed, so any comparison or formatting is up
             * to the caller.
             */
            private String banExpiredDate;
            private String createdAt;
            private String position;
            private String roomId;
            /**
             * Null until set; each element repeats carId and roomId, and those copies are not
             * checked against this car's values.
             */
            private List<UserListBean> userList;

            public String getCheName() {
                return cheName;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public int getId() {
                return id;
            }

            public String getCarId() {
                return carId;
            }

            public int getDriveFlag() {
                return driveFlag;
            }

            public boolean isHasPassInd() {
                return hasPassInd;
            }

            public int getPassengerNum() {
                return passengerNum;
            }

            public int getUserId() {
                return userId;
            }

            public String getGamePattern() {
                return gamePattern;
            }

            public String getGameIconUrl() {
                return gameIconUrl;
            }

            public String getGameType() {
                return gameType;
            }

            public String getGameName() {
                return gameName;
            }

            public String getServer() {
                return server;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getLevel() {
                return level;
            }

            public String getBanExpiredDate() {
                return banExpiredDate;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getPosition() {
                return position;
            }

            public String getRoomId() {
                return roomId;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setCheName(String cheName) {
                this.cheName = cheName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setDriveFlag(int driveFlag) {
                this.driveFlag = driveFlag;
            }

            public void setHasPassInd(boolean hasPassInd) {
                this.hasPassInd = hasPassInd;
            }

            public void setPassengerNum(int passengerNum) {
                this.passengerNum = passengerNum;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setGamePattern(String gamePattern) {
                this.gamePattern = gamePattern;
            }

            public void setGameIconUrl(String gameIconUrl) {
                this.gameIconUrl = gameIconUrl;
            }

            public void setGameType(String gameType) {
                this.gameType = gameType;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setRoomStatus(String roomStatus) {
                this.roomStatus = roomStatus;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setBanExpiredDate(String banExpiredDate) {
                this.banExpiredDate = banExpiredDate;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            /**
             * One member of a car, with its own copies of carId and roomId.
             */
            public static class UserListBean {

                private String name;
                private String header;
                private String carId;
                private String roomId;
                private int userId;
                /**
                 * An int captain marker kept next to the boolean captainInd; no code keeps them in
                 * step, so one can say captain while the other does not.
                 */
                private int isCaptain;
                private boolean captainInd;
                private int id;

                public String getCarId() {
                    return carId;
                }

                public String getHeader() {
                    return header;
                }

                public int getId() {
                    return id;
                }

                public int getIsCaptain() {
                    return isCaptain;
                }

                public String getName() {
                    return name;
                }

                public String getRoomId() {
                    return roomId;
                }

                public int getUserId() {
                    return userId;
                }

                public void setCarId(String carId) {
                    this.carId = carId;
                }

                public void setHeader(String header) {
                    this.header = header;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsCaptain(int isCaptain) {
                    this.isCaptain = isCaptain;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                /**
                 * The is-prefix getter makes the bean property name captainInd.
                 */
                public boolean isCaptainInd() {
                    return captainInd;
                }

                public void setCaptainInd(boolean captainInd) {
                    this.captainInd = captainInd;
                }
            }
        }
    }
}
