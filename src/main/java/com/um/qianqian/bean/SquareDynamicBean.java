/*
 * Models a response envelope for a list of posts: a numeric code, a Boolean success flag, a
 * message and a data block. DataBean pairs an offset with a list of ListBean entries. Each entry
 * holds a post's text, city, media, counters, follow and praise flags, and a nested UserBean for
 * its author. Fields are plain and unvalidated, so any check on code or success falls to the
 * caller.
 */
package com.um.qianqian.bean;

import java.util.List;

public class SquareDynamicBean {
    private DataBean data;
    /**
     * Boxed, so an absent success key leaves null, while code as a primitive reads 0 when absent.
     * Unboxing success into a boolean without a null check throws NullPointerException.
     */
    private Boolean success;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(int code) {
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
         * A plain int beside the list; a missing key reads 0, the same as an explicit 0.
         */
        private int offset;
        /**
         * Null when the key is absent and possibly empty when present; iterating it needs to
         * handle both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public static class ListBean {
            /**
             * Snake_case names such as is_follow and talk_num line up with JSON keys through
             * getter and setter names of the same form, so renaming a field or accessor changes
             * the key it binds to.
             */
            private String addtime;
            private String city;
            private String content;
            private int id;
            /**
             * Both a single image string and an images list are kept; nothing in this class ties
             * one to the other.
             */
            private String image;
            /**
             * These flags are ints rather than booleans, so whatever number arrives is stored
             * unchanged and callers compare it against their own values.
             */
            private int is_follow;
            private int is_praise;
            /**
             * praise and praise_num are separate fields with no link between them in this class.
             */
            private int praise;
            private int praise_num;
            private String remind_user;
            private int talk_num;
            /**
             * Held as a String, not an int, so the value passes through as text without numeric
             * parsing.
             */
            private String topics_id;
            /**
             * Null when an entry carries no user object, so reading the nickname or avatar through
             * it needs a check.
             */
            private UserBean user;
            private int user_id;
            private String video;
            private List<String> images;

            public String getAddtime() {
                return addtime;
            }

            public String getCity() {
                return city;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public List<String> getImages() {
                return images;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public int getPraise() {
                return praise;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public String getRemind_user() {
                return remind_user;
            }

            public int getTalk_num() {
                return talk_num;
            }

            public String getTopics_id() {
                return topics_id;
            }

            public UserBean getUser() {
                return user;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getVideo() {
                return video;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public void setRemind_user(String remind_user) {
                this.remind_user = remind_user;
            }

            public void setTalk_num(int talk_num) {
                this.talk_num = talk_num;
            }

            public void setTopics_id(String topics_id) {
                this.topics_id = topics_id;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public static class UserBean {
                private String headFrame;
                private String headimgurl;
                private String nickname;
                /**
                 * An int code with no mapping in this class; 0 is also what a missing key yields.
                 */
                private int sex;

                public String getHeadFrame() {
                    return headFrame;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getSex() {
                    return sex;
                }

                public void setHeadFrame(String headFrame) {
                    this.headFrame = headFrame;
                }

                public void setHeadimgurl(String headimgurl) {
                    this.headimgurl = headimgurl;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }
            }
        }
    }
}
