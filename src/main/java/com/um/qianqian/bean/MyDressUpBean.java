package com.um.qianqian.bean;

import java.util.List;

public class MyDressUpBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO.DataListDTO> dataList;

        public List<DataDTO.DataListDTO> getDataList() {
            return dataList;
        }

        public static class DataListDTO {

            private String waresImage;
            private String customizedSlogans;
            private String waresName;
            private int validDay;
            private Long expireTime;
            private int waresStatus;
            private boolean useFlag;
            private int waresId;
            private int userWaresId;
            private int isHave;
            private int selectedImageResId;
            private int waresType;

            public String getWaresImage() {
                return waresImage;
            }

            public String getCustomizedSlogans() {
                return customizedSlogans;
            }

            public String getWaresName() {
                return waresName;
            }

            public int getValidDay() {
                return validDay;
            }

            public Long getExpireTime() {
                return expireTime;
            }

            public int getWaresStatus() {
                return waresStatus;
            }

            public boolean isUseFlag() {
                return useFlag;
            }

            public int getWaresId() {
                return waresId;
            }

            public int getUserWaresId() {
                return userWaresId;
            }

            public int getIsHave() {
                return isHave;
            }

            public int getSelectedImageResId() {
                return selectedImageResId;
            }

            public void setSelectedImageResId(int selectedImageResId) {
                this.selectedImageResId = selectedImageResId;
            }

            public int getWaresType() {
                return waresType;
            }
        }
    }
}
