package com.um.qianqian.bean;

import java.util.List;

public class EmojiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String emojiGif;
        private String name;
        private String emoji;

        public String getEmojiGif() {
            return emojiGif;
        }

        public String getName() {
            return name;
        }

        public String getEmoji() {
            return emoji;
        }
    }
}
