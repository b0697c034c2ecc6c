/*
 * Holds a result made of a numeric code, a message, a success flag and one nested DataBean, which
 * carries a profile-style record with a WeekDataBean and a list of SchemaListBean entries. No
 * method here computes anything: each getter returns its field as last stored and each setter
 * overwrites it. There is no required call order. Until a setter runs, ints and booleans read as 0
 * and false, and object and list fields read as null. Readers should therefore null-check getData,
 * then getWeekData or getSchemaList, before going deeper.
 */
package com.um.qianqian.bean;

import java.util.List;

public class FmShBean {

    private int code;
    /**
     * Stays null until setData is called, so chained calls such as getData().getNickname() throw
     * NullPointerException on an unfilled instance.
     */
    private DataBean data;
    private String message;
    /**
     * Independent of code: nothing here derives one from the other, so a caller must test each as
     * needed.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without any enclosing FmShBean
     * instance.
     */
    public static class DataBean {

        private String guardEndDate;
        private String headImgUrl;
        private String nickname;
        private int rankIndex;
        private int restGuardDays;
        private WeekDataBean weekData;
        /**
         * Typed as List<?>, so elements come back as Object and a reader must cast them; no
         * element type is enforced here.
         */
        private List<?> privilegeList;
        /**
         * The setter keeps the caller's list reference without copying it, so later changes to
         * that list show through getSchemaList.
         */
        private List<SchemaListBean> schemaList;

        public String getGuardEndDate() {
            return guardEndDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRankIndex() {
            return rankIndex;
        }

        public int getRestGuardDays() {
            return restGuardDays;
        }

        public WeekDataBean getWeekData() {
            return weekData;
        }

        public List<?> getPrivilegeList() {
            return privilegeList;
        }

        public List<SchemaListBean> getSchemaList() {
            return schemaList;
        }

        public void setGuardEndDate(String guardEndDate) {
            this.guardEndDate = guardEndDate;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRankIndex(int rankIndex) {
            this.rankIndex = rankIndex;
        }

        public void setRestGuardDays(int restGuardDays) {
            this.restGuardDays = restGuardDays;
        }

        public void setWeekData(WeekDataBean weekData) {
            this.weekData = weekData;
        }

        public void setPrivilegeList(List<?> privilegeList) {
            this.privilegeList = privilegeList;
        }

        public void setSchemaList(List<SchemaListBean> schemaList) {
            this.schemaList = schemaList;
        }

        /**
         * anchorUid is an int while guardCount and guardVal are longs, so code that combines them
         * must not narrow the longs to int.
         */
        public static class WeekDataBean {

            private int anchorUid;
            private long guardCount;
            private long guardVal;

            public int getAnchorUid() {
                return anchorUid;
            }

            public long getGuardCount() {
                return guardCount;
            }

            public long getGuardVal() {
                return guardVal;
            }

            public void setAnchorUid(int anchorUid) {
                this.anchorUid = anchorUid;
            }

            public void setGuardCount(long guardCount) {
                this.guardCount = guardCount;
            }

            public void setGuardVal(long guardVal) {
                this.guardVal = guardVal;
            }
        }

        /**
         * sort is only stored; no method here orders schemaList by it, and guardEndDate stays an
         * unparsed String.
         */
        public static class SchemaListBean {

            private int days;
            private String guardEndDate;
            private int price;
            private int schemaId;
            private int sort;

            public int getDays() {
                return days;
            }

            public String getGuardEndDate() {
                return guardEndDate;
            }

            public int getPrice() {
                return price;
            }

            public int getSchemaId() {
                return schemaId;
            }

            public int getSort() {
                return sort;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setGuardEndDate(String guardEndDate) {
                this.guardEndDate = guardEndDate;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSchemaId(int schemaId) {
                this.schemaId = schemaId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
