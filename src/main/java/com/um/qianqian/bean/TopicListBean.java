/*
 * Holds one response for a topic page as plain mutable objects. The outer status wrapper (code,
 * message, success) wraps a DataBean, which carries the topic's header in TopicInfoBean and a page
 * of posts as DynamicListBean items, each with its author in UserBean. No method computes
 * anything: every getter returns the stored field and every setter overwrites it, so data is
 * reached top-down, as in getData().getDynamicList().get(i).getUser(). Fields never set stay null
 * for boxed and reference types and 0 for int ones.
 */
package com.um.qianqian.bean;

import java.util.List;

public class TopicListBean {

    /**
     * Boxed Integer and Boolean can be null, so unboxing getCode() or getSuccess() into a
     * primitive throws NullPointerException when the value was never set.
     */
    private Integer code;
    /**
     * May be null; nothing here guards access to the nested topic info or post list.
     */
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

    /**
     * Static nested, so it can be created without an enclosing TopicListBean instance.
     */
    public static class DataBean {

        /**
         * Only stored; nothing in this class relates offset to the size of dynamicList.
         */
        private Integer offset;
        private TopicInfoBean topicInfo;
        /**
         * The setter stores the given list reference and the getter hands back that same
         * reference, so changes made through it show in this bean.
         */
        private List<DynamicListBean> dynamicList;

        public List<DynamicListBean> getDynamicList() {
            return dynamicList;
        }

        public void setDynamicList(List<DynamicListBean> dynamicList) {
            this.dynamicList = dynamicList;
        }

        public Integer getOffset() {
            return offset;
        }

        public TopicInfoBean getTopicInfo() {
            return topicInfo;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }

        public void setTopicInfo(TopicInfoBean topicInfo) {
            this.topicInfo = topicInfo;
        }

        /**
         * Mixes primitives (id, user_id, is_follow, is_collect) with boxed Integers, so when
         * unset, id reads as 0 while praise or talk_num reads as null.
         */
        public static class DynamicListBean {


            private int id;
            private int user_id;
            /**
             * image and images are independent fields; setting one leaves the other unchanged.
             */
            private String image;
            private String content;
            /**
             * praise and praise_num are separate fields with their own accessors, and neither
             * setter updates the other.
             */
            private Integer praise;
            /**
             * Kept as a String while TopicInfoBean keeps topicId as an Integer, so comparing the
             * two needs a conversion.
             */
            private String topics_id;
            private String city;// 城市
            private int is_follow;
            private String addtime;// 添加时间
            private String remind_user;// 提醒用户
            /**
             * Boxed, so code that does arithmetic on it must handle null first.
             */
            private Integer talk_num;// 评论数量
            private List<String> images; // 图片URL

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public Integer getPraise() {
                return praise;
            }

            public void setPraise(Integer praise) {
                this.praise = praise;
            }

            /**
             * Reads praise_num, which is declared further down; Java allows a method body to use a
             * field declared later in the class.
             */
            public Integer getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(Integer praise_num) {
                this.praise_num = praise_num;
            }

            /**
             * Boxed, unlike the int is_follow and is_collect, so an unset value reads as null
             * rather than 0.
             */
            private Integer is_praise;// 是否点赞
            private Integer praise_num;// 点赞数量
            private String video;
            private UserBean user;

            public Integer getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(Integer is_praise) {
                this.is_praise = is_praise;
            }

            /**
             * Primitive int, so it cannot be null and reads 0 when unset.
             */
            private int is_collect;// 是否收藏

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }


            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getImage() {
                return image;
            }

            public String getContent() {
                return content;
            }

            public String getTopics_id() {
                return topics_id;
            }

            public String getCity() {
                return city;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getRemind_user() {
                return remind_user;
            }

            public Integer getTalk_num() {
                return talk_num;
            }

            public String getVideo() {
                return video;
            }

            public UserBean getUser() {
                return user;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTopics_id(String topics_id) {
                this.topics_id = topics_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setRemind_user(String remind_user) {
                this.remind_user = remind_user;
            }

            public void setTalk_num(Integer talk_num) {
                this.talk_num = talk_num;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Static nested like its enclosing classes; sex is boxed and may be null.
             */
            public static class UserBean {

                private String headFrame;
                private String headimgurl;
                private String nickname;
                private Integer sex;

                public String getHeadFrame() {
                    return headFrame;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public String getNickname() {
                    return nickname;
                }

                public Integer getSex() {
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

                public void setSex(Integer sex) {
                    this.sex = sex;
                }
            }
        }

        /**
         * Static nested; holds the topic's own header data, separate from the posts in
         * dynamicList.
         */
        public static class TopicInfoBean {

            /**
             * Typed as Object, so any value can be stored; callers must check the runtime type
             * before casting, for example to String.
             */
            private Object bgImageUrl;
            private Integer count;
            private String imgUrl;
            /**
             * Boxed flag; reads null when unset, so a plain int comparison would need a null check
             * first.
             */
            private Integer isFocus;
            private Integer praiseCount;
            private String title;
            private Integer topicId;

            public Object getBgImageUrl() {
                return bgImageUrl;
            }

            public Integer getCount() {
                return count;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public Integer getIsFocus() {
                return isFocus;
            }

            public Integer getPraiseCount() {
                return praiseCount;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTopicId() {
                return topicId;
            }

            public void setBgImageUrl(Object bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIsFocus(Integer isFocus) {
                this.isFocus = isFocus;
            }

            public void setPraiseCount(Integer praiseCount) {
                this.praiseCount = praiseCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTopicId(Integer topicId) {
                this.topicId = topicId;
            }
        }
    }
}
