/*
 * Maps a JSON response with code, message, success and one data object through fastjson's
 * @JSONField names. The data object carries an overall signInFlag plus a list of records, each
 * with its own signInFlag, day count, sign-in id, and award count and type. All numbers are boxed
 * Integers, so absent keys read as null, and the list is null rather than empty when its key is
 * missing.
 */
package com.um.qianqian.bean.task;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 签到展示bean
 */
public class SignInDisplayBean {

    @JSONField(name = "code")
    private Integer code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
    private String message;
    @JSONField(name = "success")
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns Boolean, not boolean, so a missing success key yields null; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Static and Serializable, so a DataDTO and its nested records can go through Java
     * serialization, provided the list implementation is serializable too.
     */
    public static class DataDTO implements Serializable {

        @JSONField(name = "signInFlag")
        private Integer signInFlag;
        @JSONField(name = "userSignInVoList")
        private List<UserSignInVoListDTO> userSignInVoList;

        public Integer getSignInFlag() {
            return signInFlag;
        }

        /**
         * Returns the list itself, not a copy, so callers that modify it change this object's
         * state.
         */
        public List<UserSignInVoListDTO> getUserSignInVoList() {
            return userSignInVoList;
        }

        public void setSignInFlag(Integer signInFlag) {
            this.signInFlag = signInFlag;
        }

        public void setUserSignInVoList(List<UserSignInVoListDTO> userSignInVoList) {
            this.userSignInVoList = userSignInVoList;
        }

        public static class UserSignInVoListDTO implements Serializable {

            @JSONField(name = "awardCount")
            private Integer awardCount;
            @JSONField(name = "awardType")
            private Integer awardType;
            @JSONField(name = "signDays")
            private Integer signDays;
            /**
             * This uses the same JSON key as DataDTO's signInFlag, but it is read for each record,
             * so every list entry keeps its own value apart from the top-level one.
             */
            @JSONField(name = "signInFlag")
            private Integer signInFlag;
            @JSONField(name = "signInId")
            private Integer signInId;

            public Integer getAwardCount() {
                return awardCount;
            }

            public Integer getAwardType() {
                return awardType;
            }

            public Integer getSignDays() {
                return signDays;
            }

            public Integer getSignInFlag() {
                return signInFlag;
            }

            public Integer getSignInId() {
                return signInId;
            }

            public void setAwardCount(Integer awardCount) {
                this.awardCount = awardCount;
            }

            public void setAwardType(Integer awardType) {
                this.awardType = awardType;
            }

            public void setSignDays(Integer signDays) {
                this.signDays = signDays;
            }

            public void setSignInFlag(Integer signInFlag) {
                this.signInFlag = signInFlag;
            }

            public void setSignInId(Integer signInId) {
                this.signInId = signInId;
            }
        }
    }
}
