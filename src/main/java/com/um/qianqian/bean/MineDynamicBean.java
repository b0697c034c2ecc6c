/*
 * Holds a three-level response tree: an outer envelope with a numeric code, a message, a success
 * flag and one DataBean, which in turn carries an offset, an untyped tops value and a list of
 * ListBean entries, each with its own UserBean. Every type is a static nested class with an
 * implicit no-argument constructor and paired getters and setters, so a tree can be created empty
 * and filled one field at a time in any order. No method checks, copies or derives a value; each
 * getter returns exactly what was last stored.
 */
package com.um.qianqian.bean;

import java.util.List;

public class MineDynamicBean{

    /**
     * Primitive, so an unset code reads as 0 and callers cannot tell an absent code from a stored
     * 0.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * Boxed Boolean, so getSuccess returns null until setSuccess is called; unboxing that into a
     * boolean, as in an if test, throws NullPointerException.
     */
    private Boolean success;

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

    /**
     * Static nested, so it can be created without an instance of the outer class.
     */
    public static class DataBean {

        /**
         * Stored and returned as given; nothing in this class relates it to the size or contents
         * of list.
         */
        private int offset;
        /**
         * Typed as Object, so whatever is stored keeps its runtime type and callers must check and
         * cast it before use.
         */
        private Object tops;
        /**
         * setList keeps the caller's list reference and getList hands back that same reference, so
         * adding to or clearing the returned list changes this bean; an unset list is null, not
         * empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public Object getTops() {
            return tops;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setTops(Object tops) {
            this.tops = tops;
        }

        /**
         * One entry of the list; the count fields such as talk_num and praise_num are plain ints
         * with no bounds check, and is_praise, praise and is_follow read as 0 when never set.
         */
        public static class ListBean {

            private int id;
            private String content;
            private int user_id;
            private String topics_id;
            private String addtime;
            private String remind_user;
            private String city;
            private String video;
            private int talk_num;
            private int praise_num;
            private String image;
            private int is_praise;
            private int praise;
            private int is_follow;
            /**
             * Null until setUser is called, so readers must null-check before reaching headimgurl
             * or nickname.
             */
            private UserBean user;
            /**
             * Kept beside the single image string as a separate field; setting one never updates
             * the other.
             */
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getTopics_id() {
                return topics_id;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getRemind_user() {
                return remind_user;
            }

            public String getCity() {
                return city;
            }

            public String getVideo() {
                return video;
            }

            public int getTalk_num() {
                return talk_num;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public String getImage() {
                return image;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public int getPraise() {
                return praise;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public UserBean getUser() {
                return user;
            }

            public List<String> getImages() {
                return images;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setTopics_id(String topics_id) {
                this.topics_id = topics_id;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setRemind_user(String remind_user) {
                this.remind_user = remind_user;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setTalk_num(int talk_num) {
                this.talk_num = talk_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            /**
             * Static, so an entry's user can be built on its own; sex is an int defaulting to 0,
             * so an unset value cannot be told apart from a stored 0.
             */
            public static class UserBean {

                private String headimgurl;
                private String nickname;
                private int sex;

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getSex() {
                    return sex;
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
