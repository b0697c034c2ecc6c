/*
 * Response wrapper with an integer code, a message and a nested data object holding a numid, a
 * room id and a uid.
 */
package com.um.qianqian.bean;

public class CreateRoomBran {

    private int code;
    private String message;
    private getdata data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public getdata getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(getdata data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * CreateRoomBran and must be created as outer.new getdata(). Its fields are public as well as
     * exposed through the accessors.
     */
    public class getdata{
        public String numid;
        public String roomId;
        public int uid;


        public String getNumid() {
            return numid;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getUid() {
            return uid;
        }

        public void setNumid(String numid) {
            this.numid = numid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
