/*
 * Extends NewBaseBean with an order payload: getData is overridden to return an ArrayList of
 * DataBean rows, each holding a game name, id, money, num, start time and user name. Every row
 * field is a String, stored and returned as given.
 */
package com.um.qianqian.bean;

import java.util.ArrayList;

/**
 * description : 订单详情bean
 */

public class OrderInfoBean extends NewBaseBean{

    /**
     * Typed as ArrayList rather than List, so any value passed to setData must be an ArrayList.
     */
    private ArrayList<DataBean> data;

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * The override compiles only because NewBaseBean's getData return type is a supertype of this
     * ArrayList type.
     */
    @Override
    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String game_name;
        private String id;
        /**
         * Money and num are strings, so a caller must parse them before doing any arithmetic.
         */
        private String money;
        private String num;
        /**
         * A start time held as text; nothing parses or validates it.
         */
        private String start_time;
        private String user_name;

        public String getGame_name() {
            return game_name;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
