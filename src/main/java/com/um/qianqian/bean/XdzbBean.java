/*
 * Mutable response holder nested four levels deep: the top level carries code, message, success
 * and data; data holds a list of QualifiedWaresVoListBean groups, each with an int waresType and
 * its own list of QualifiedWaresListBean items. Every level is filled only through setters and
 * read back through getters, with no validation or copying, so callers get back the same list
 * instances they stored. Any field never set stays null, or 0 for the int fields.
 */
package com.um.qianqian.bean;

import java.util.List;

public class XdzbBean {

    /**
     * code and success are wrapper types, so each is null when absent; unboxing getCode() into an
     * int or getSuccess() straight into a condition throws NullPointerException in that case.
     */
    private Integer code;
    private DataBean data;
    private String message;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the Boolean as stored, so null (never set) stays distinct from false.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * Null until setQualifiedWaresVoList runs, so iterating it without a null check fails on a
         * DataBean that never received a list.
         */
        private List<QualifiedWaresVoListBean> qualifiedWaresVoList;

        public List<QualifiedWaresVoListBean> getQualifiedWaresVoList() {
            return qualifiedWaresVoList;
        }

        public void setQualifiedWaresVoList(List<QualifiedWaresVoListBean> qualifiedWaresVoList) {
            this.qualifiedWaresVoList = qualifiedWaresVoList;
        }

        public static class QualifiedWaresVoListBean {
            /**
             * Despite sharing its name with the outer field, this list holds
             * QualifiedWaresListBean items, not further groups.
             */
            private List<QualifiedWaresListBean> qualifiedWaresVoList;
            /**
             * Stored as int while the setter takes Integer, so setWaresType(null) throws
             * NullPointerException on unboxing, and the getter returns 0 when never set.
             */
            private int waresType;

            public List<QualifiedWaresListBean> getQualifiedWaresVoList() {
                return qualifiedWaresVoList;
            }

            public int getWaresType() {
                return waresType;
            }

            public void setQualifiedWaresVoList(List<QualifiedWaresListBean> qualifiedWaresVoList) {
                this.qualifiedWaresVoList = qualifiedWaresVoList;
            }

            public void setWaresType(Integer waresType) {
                this.waresType = waresType;
            }

            public static class QualifiedWaresListBean {

                /**
                 * The seven Object-typed fields (addTime, expireTime, isHave, useFlag,
                 * userWaresId, waresCount, waresStatus) accept a value of any runtime type, so
                 * readers must check the type before casting; a mismatched cast throws
                 * ClassCastException.
                 */
                private Object addTime;
                private int currencyType;
                private Object expireTime;
                private Object isHave;
                private Object useFlag;
                private Object userWaresId;
                /**
                 * validDay, waresLevel and whereUse are stored as int even though their accessors
                 * use Integer, so they can never hold null and default to 0.
                 */
                private int validDay;
                /**
                 * Each String field here (waresBackground, waresContent, waresIcon, waresImage,
                 * waresImagePC, waresName, waresTitle) is stored as given and stays null until
                 * set.
                 */
                private String waresBackground;
                private String waresContent;
                private Object waresCount;
                private String waresIcon;
                /**
                 * waresId and waresPrice, like currencyType, use plain int on both getter and
                 * setter, so they read 0 when never set.
                 */
                private int waresId;
                private String waresImage;
                private String waresImagePC;
                private int waresLevel;
                private String waresName;
                private int waresPrice;
                private Object waresStatus;
                private String waresTitle;
                private int whereUse;

                public Object getAddTime() {
                    return addTime;
                }

                public int getCurrencyType() {
                    return currencyType;
                }

                public Object getExpireTime() {
                    return expireTime;
                }

                public Object getIsHave() {
                    return isHave;
                }

                public Object getUseFlag() {
                    return useFlag;
                }

                public Object getUserWaresId() {
                    return userWaresId;
                }

                /**
                 * Autoboxes the int field, so the result is 0 rather than null when validDay was
                 * never set.
                 */
                public Integer getValidDay() {
                    return validDay;
                }

                public String getWaresBackground() {
                    return waresBackground;
                }

                public String getWaresContent() {
                    return waresContent;
                }

                public Object getWaresCount() {
                    return waresCount;
                }

                public String getWaresIcon() {
                    return waresIcon;
                }

                public int getWaresId() {
                    return waresId;
                }

                public String getWaresImage() {
                    return waresImage;
                }

                public String getWaresImagePC() {
                    return waresImagePC;
                }

                public Integer getWaresLevel() {
                    return waresLevel;
                }

                public String getWaresName() {
                    return waresName;
                }

                public int getWaresPrice() {
                    return waresPrice;
                }

                public Object getWaresStatus() {
                    return waresStatus;
                }

                public String getWaresTitle() {
                    return waresTitle;
                }

                public Integer getWhereUse() {
                    return whereUse;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public void setCurrencyType(int currencyType) {
                    this.currencyType = currencyType;
                }

                public void setExpireTime(Object expireTime) {
                    this.expireTime = expireTime;
                }

                public void setIsHave(Object isHave) {
                    this.isHave = isHave;
                }

                public void setUseFlag(Object useFlag) {
                    this.useFlag = useFlag;
                }

                public void setUserWaresId(Object userWaresId) {
                    this.userWaresId = userWaresId;
                }

                /**
                 * Unboxes its argument, so a null validDay throws NullPointerException before any
                 * assignment.
                 */
                public void setValidDay(Integer validDay) {
                    this.validDay = validDay;
                }

                public void setWaresBackground(String waresBackground) {
                    this.waresBackground = waresBackground;
                }

                public void setWaresContent(String waresContent) {
                    this.waresContent = waresContent;
                }

                public void setWaresCount(Object waresCount) {
                    this.waresCount = waresCount;
                }

                public void setWaresIcon(String waresIcon) {
                    this.waresIcon = waresIcon;
                }

                public void setWaresId(int waresId) {
                    this.waresId = waresId;
                }

                public void setWaresImage(String waresImage) {
                    this.waresImage = waresImage;
                }

                public void setWaresImagePC(String waresImagePC) {
                    this.waresImagePC = waresImagePC;
                }

                /**
                 * Same unboxing rule: a null argument throws NullPointerException and the stored
                 * level stays unchanged.
                 */
                public void setWaresLevel(Integer waresLevel) {
                    this.waresLevel = waresLevel;
                }

                public void setWaresName(String waresName) {
                    this.waresName = waresName;
                }

                public void setWaresPrice(int waresPrice) {
                    this.waresPrice = waresPrice;
                }

                public void setWaresStatus(Object waresStatus) {
                    this.waresStatus = waresStatus;
                }

                public void setWaresTitle(String waresTitle) {
                    this.waresTitle = waresTitle;
                }

                /**
                 * The stored whereUse changes only for a non-null argument; null throws on
                 * unboxing.
                 */
                public void setWhereUse(Integer whereUse) {
                    this.whereUse = whereUse;
                }
            }
        }
    }
}
