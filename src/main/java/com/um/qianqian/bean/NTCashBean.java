/*
 * Pairs the base response type NewBaseBean with a typed DataDTO payload that holds an id, a title,
 * a status string, three int times and a list of week id strings. Callers reach the payload
 * through getData, which this class overrides with a narrower return type.
 */
package com.um.qianqian.bean;

import java.util.List;

public class NTCashBean extends NewBaseBean{

    /**
     * Declared on this class; the override of getData reads this field.
     */
    private DataDTO data;


    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Java allows the narrower return type DataDTO here only because NewBaseBean's getData returns
     * a supertype of it.
     */
    @Override
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int id;
        private String title;
        /**
         * Unlike the numeric fields, status is a String, and no set of values is enforced.
         */
        private String status;
        private int create_time;
        private int end_time;
        private int start_time;
        /**
         * Ids are kept as strings; nothing parses them or checks for duplicates.
         */
        private List<String> week_ids;

        public int getCreate_time() {
            return create_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public int getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getWeek_ids() {
            return week_ids;
        }


        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeek_ids(List<String> week_ids) {
            this.week_ids = week_ids;
        }
    }
}
