/*
 * Collects the settings for a car team: server, position, level, passenger number, game type, car
 * name and game pattern, all held as strings. An instance can be built in full through the
 * seven-argument constructor, or built empty and filled by the setters.
 */
package com.um.qianqian.bean;

public class CreateCarTeamBean {
    private String server;// 区服
    private String position;// 位置
    private String level;// 等级
    /**
     * Kept as text, so counting passengers means parsing this value first.
     */
    private String passengerNum;// 乘客数量
    private String gameType;
    private String carName;// 车名称
    private String gamePattern;// 游戏模式

    /**
     * All seven parameters are String, so passing them in the wrong order still compiles; the
     * order must stay server, position, level, passengerNum, gameType, carName, gamePattern.
     */
    public CreateCarTeamBean(String server, String position, String level, String passengerNum, String gameType, String carName, String gamePattern) {
        this.server = server;
        this.position = position;
        this.level = level;
        this.passengerNum = passengerNum;
        this.gameType = gameType;
        this.carName = carName;
        this.gamePattern = gamePattern;
    }

    public String getCarName() {
        return carName;
    }

    public String getGamePattern() {
        return gamePattern;
    }

    public String getGameType() {
        return gameType;
    }

    public String getLevel() {
        return level;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public String getPosition() {
        return position;
    }

    public String getServer() {
        return server;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setGamePattern(String gamePattern) {
        this.gamePattern = gamePattern;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPassengerNum(String passengerNum) {
        this.passengerNum = passengerNum;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setServer(String server) {
        this.server = server;
    }
    /**
     * Leaves every field null until the setters run.
     */
    public CreateCarTeamBean(){

    }
}
