/*
 * Holds one user entry with a String id, nickname, headimgurl and an is_follow value, as mutable
 * properties without logic. Unlike the room bean, it is not Serializable.
 */
package com.um.qianqian.bean;

public class RecommendUser {

    private String id;
    private String nickname;
    private String headimgurl;
    /**
     * is_follow is a primitive int, so it reads 0 when never set and can never be null.
     */
    private int is_follow;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
