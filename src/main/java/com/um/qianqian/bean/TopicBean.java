/*
 * Models a response with a code, a message and a list of topic entries. Each entry gives a count,
 * a tag name, tags text, a talk count and an image URL.
 */
package com.um.qianqian.bean;

import java.util.List;

public class TopicBean {
    private int code;
    private String message;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * num and talk_num are separate ints that both read 0 when their keys are missing.
         */
        private int num;
        /**
         * Snake_case names bind to keys of the same form through the getters and setters, so
         * renaming either side changes the binding.
         */
        private String tag_name;
        private String tags;
        private int talk_num;
        private String topic_img;

        public int getNum() {
            return num;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTags() {
            return tags;
        }

        public int getTalk_num() {
            return talk_num;
        }

        public String getTopic_img() {
            return topic_img;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTalk_num(int talk_num) {
            this.talk_num = talk_num;
        }

        public void setTopic_img(String topic_img) {
            this.topic_img = topic_img;
        }
    }
}
