package com.um.qianqian.bean;

import java.util.List;

public class MyDaoJuBean {

    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {

        private List<DataDTO.DataListDTO> dataList;

        public List<DataDTO.DataListDTO> getDataList() {
            return dataList;
        }

        public static class DataListDTO {

            private String waresName;
            private String waresImage;
            private int currencyType;
            private int userWaresId;
            private int expireTime;
            private Double waresPrice;
            private String waresCount;
            private String waresId;

            public String getWaresName() {
                return waresName;
            }

            public void setWaresName(String waresName) {
                this.waresName = waresName;
            }

            public String getWaresImage() {
                return waresImage;
            }

            public void setWaresImage(String waresImage) {
                this.waresImage = waresImage;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(int currencyType) {
                this.currencyType = currencyType;
            }

            public int getUserWaresId() {
                return userWaresId;
            }

            public void setUserWaresId(int userWaresId) {
                this.userWaresId = userWaresId;
            }

            public int getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public Double getWaresPrice() {
                return waresPrice;
            }

            public void setWaresPrice(Double waresPrice) {
                this.waresPrice = waresPrice;
            }

            public String getWaresCount() {
                return waresCount;
            }

            public void setWaresCount(String waresCount) {
                this.waresCount = waresCount;
            }

            public void setWaresId(String waresId) {
                this.waresId = waresId;
            }
        }
    }
}
