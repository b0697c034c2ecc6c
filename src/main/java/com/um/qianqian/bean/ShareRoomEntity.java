/*
 * Holds a message from one user id to another, with a type string and a contents payload, for
 * mapping to and from JSON through fastjson. ContentsBean carries four text fields whose JSON keys
 * are pinned by annotations. The nested Data class describes a room by business id, cover, id,
 * name, version, pid and uid. Data is not the type of any field here, so a room description
 * reaches ContentsBean only as text in its Data string.
 */
package com.um.qianqian.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareRoomEntity {
    /**
     * Stays null until set or parsed, so reading fields through it needs a null check first.
     */
    private ContentsBean contents;
    /**
     * Boxed Integer ids can be null, so an absent key stays distinguishable from user id 0.
     */
    private Integer fromUserId;
    private String msgType;
    private Integer toUserId;

    public ContentsBean getContents() {
        return contents;
    }

    public Integer getFromUserId() {
        return fromUserId;
    }

    public String getMsgType() {
        return msgType;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public static class ContentsBean {
        /**
         * A String with no annotation, unlike its siblings, so its JSON key comes from the
         * library's default naming of getData and setData rather than a pinned name.
         */
        private String Data;
        /**
         * Pinning the key to "Desc" keeps the capital letter that a getter-derived name would
         * lowercase; Ext and Sound are pinned the same way.
         */
        @JSONField(name = "Desc")
        private String Desc;
        @JSONField(name = "Ext")
        private String ext;
        @JSONField(name = "Sound")
        private String sound;

        public String getData() {
            return Data;
        }

        public String getDesc() {
            return Desc;
        }

        public String getExt() {
            return ext;
        }

        public String getSound() {
            return sound;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        /**
         * Room description with every value held as text; roomId is a String here, while the user
         * ids on the outer class are Integer.
         */
        public static class Data {
            @JSONField(name = "businessID")
            private String businessID;
            @JSONField(name = "roomCover")
            private String roomCover;
            @JSONField(name = "roomId")
            private String roomId;
            @JSONField(name = "roomName")
            private String roomName;
            @JSONField(name = "version")
            private String version;
            @JSONField(name = "roomPid")
            private String roomPid;
            @JSONField(name = "roomUid")
            private String roomUid;

            /**
             * Leaves roomUid and roomPid null. Only the six-argument form sets roomUid, and
             * roomPid is set only through setRoomPid.
             */
            public Data(String businessID, String roomCover, String roomId, String roomName, String version) {
                this.businessID = businessID;
                this.roomCover = roomCover;
                this.roomId = roomId;
                this.roomName = roomName;
                this.version = version;
            }

            public Data(String businessID, String roomCover, String roomId, String roomName, String version,
                    String roomUid) {
                this.businessID = businessID;
                this.roomCover = roomCover;
                this.roomId = roomId;
                this.roomName = roomName;
                this.version = version;
                this.roomUid = roomUid;
            }

            /**
             * An empty instance for a parser to fill through the setters.
             */
            public Data() {}

            public String getBusinessID() {
                return businessID;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomPid() {
                return roomPid;
            }

            public String getRoomUid() {
                return roomUid;
            }

            public String getVersion() {
                return version;
            }

            public void setBusinessID(String businessID) {
                this.businessID = businessID;
            }

            public void setRoomCover(String roomCover) {
                this.roomCover = roomCover;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setRoomPid(String roomPid) {
                this.roomPid = roomPid;
            }

            public void setRoomUid(String roomUid) {
                this.roomUid = roomUid;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
