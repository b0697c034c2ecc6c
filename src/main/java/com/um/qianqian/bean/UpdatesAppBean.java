package com.um.qianqian.bean;

public class UpdatesAppBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isForce;
        private int versionNo;
        private String versionName;
        private String versionText;
        private String downloadUrl;

        public int getIsForce() {
            return isForce;
        }

        public int getVersionNo() {
            return versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionText() {
            return versionText;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
