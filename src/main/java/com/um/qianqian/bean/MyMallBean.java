package com.um.qianqian.bean;

import java.util.List;

public class MyMallBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO.ListDTO> list;
        private String totalCount;

        public List<DataDTO.ListDTO> getList() {
            return list;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public static class ListDTO {

            private String waresImage;
            private String waresName;
            private String waresTitle;
            private int waresId;
            private String waresPrice;
            private int currencyType;
            private int selectedImageResId;
            private int expireTime;
            private int waresType;
            private String waresContent;
            private String validDay;
            private int whereUse;
            private String waresBackground;

            public String getWaresImage() {
                return waresImage;
            }

            public String getWaresName() {
                return waresName;
            }

            public String getWaresTitle() {
                return waresTitle;
            }

            public int getWaresId() {
                return waresId;
            }

            public String getWaresPrice() {
                return waresPrice;
            }

            public int getCurrencyType() {
                return currencyType;
            }

            public int getSelectedImageResId() {
                return selectedImageResId;
            }

            public void setSelectedImageResId(int selectedImageResId) {
                this.selectedImageResId = selectedImageResId;
            }

            public int getExpireTime() {
                return expireTime;
            }

            public int getWaresType() {
                return waresType;
            }

            public String getWaresContent() {
                return waresContent;
            }

            public String getValidDay() {
                return validDay;
            }

            public int getWhereUse() {
                return whereUse;
            }

            public String getWaresBackground() {
                return waresBackground;
            }
        }
    }
}
