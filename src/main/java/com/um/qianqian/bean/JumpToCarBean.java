package com.um.qianqian.bean;

public class JumpToCarBean {

    private String roomId;
    private String gameTeamId;

    public String getRoomId() {
        return roomId;
    }

    public String getGameTeamId() {
        return gameTeamId;
    }
}
