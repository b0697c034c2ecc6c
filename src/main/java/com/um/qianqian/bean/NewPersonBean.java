/*
 * Models a sign-in response with fastjson's JSONField, mapping each field to the JSON key named in
 * its annotation: a top-level code, message, success flag and DataDTO, which holds a sign-in flag
 * and a list of per-entry sign-in records. All numbers and the flag are boxed types, so a missing
 * key leaves null.
 */
package com.um.qianqian.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class NewPersonBean {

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
     * Implements Serializable, but the outer class does not, so only this payload can go through
     * Java serialization on its own.
     */
    public static class DataDTO implements Serializable {

        @JSONField(name = "signInFlag")
        private Integer signInFlag;
        @JSONField(name = "userSignInVoList")
        private List<UserSignInVoListDTO> userSignInVoList;

        public Integer getSignInFlag() {
            return signInFlag;
        }

        public List<UserSignInVoListDTO> getUserSignInVoList() {
            return userSignInVoList;
        }

        public void setSignInFlag(Integer signInFlag) {
            this.signInFlag = signInFlag;
        }

        public void setUserSignInVoList(List<UserSignInVoListDTO> userSignInVoList) {
            this.userSignInVoList = userSignInVoList;
        }

        /**
         * One sign-in entry; its signInFlag is separate from the one on DataDTO, and nothing ties
         * them together.
         */
        public static class UserSignInVoListDTO implements Serializable {

            /**
             * The award fields are stored as given; nothing limits them to particular values.
             */
            @JSONField(name = "awardCount")
            private Integer awardCount;
            @JSONField(name = "awardType")
            private Integer awardType;
            @JSONField(name = "signDays")
            private Integer signDays;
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
