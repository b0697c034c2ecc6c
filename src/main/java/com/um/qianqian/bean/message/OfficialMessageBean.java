package com.um.qianqian.bean.message;

import java.io.Serializable;
import java.util.List;

public class OfficialMessageBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String img;
        private String created_at;
        private String title;
        private String abstractText;
        private String url;
        private int isDetails;
        private String id;
        private String content;

        public String getImg() {
            return img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractText() {
            return abstractText;
        }

        public String getUrl() {
            return url;
        }

        public int getIsDetails() {
            return isDetails;
        }

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
