/*
 * Holds a nested data record: a top-level wrapper with a numeric code, a message and one DataBean,
 * which groups a UserInfoBean with lists of gifts, rooms, skills and plain strings. Every numeric
 * field is a boxed Integer, so each can be null when no value was set, and unboxing a null into an
 * int throws a NullPointerException. Accessors store and return references directly, with no
 * checks, so a list read from a getter is the same list the holder keeps. The gifts, gifts_send
 * and imglist lists share the GiftsBean type, so one item shape serves all three.
 */
package com.um.qianqian.bean;

import java.util.List;

public class MainCenterUserBean {


    /**
     * Integer rather than int, so a missing code reads as null; a test like code == 1 unboxes and
     * throws on null, while Integer.valueOf(1).equals(code) returns false instead.
     */
    private Integer code;
    /**
     * Null until set, and userInfo inside it can be null too, so a read like
     * getData().getUserInfo().getNickname() has two null steps to guard.
     */
    private DataBean data;
    /**
     * Stored beside code with no link between them; nothing here derives one from the other.
     */
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups one UserInfoBean with several lists and scalar fields; no field depends on another,
     * so an empty or null roomList says nothing about roomId.
     */
    public static class DataBean {

        private UserInfoBean userInfo;
        /**
         * cplist and glory hold raw strings rather than objects, so their entries carry no typed
         * fields of their own.
         */
        private List<String> cplist;
        /**
         * gifts, gifts_send and imglist all use GiftsBean, so code that handles items of one list
         * can handle items of the other two the same way.
         */
        private List<GiftsBean> gifts;
        private List<GiftsBean> gifts_send;
        private List<String> glory;
        private List<GiftsBean> imglist;
        private List<RoomListBean> roomList;
        /**
         * UserInfoBean has its own isOnline field; the two copies are never synced here, so they
         * can disagree.
         */
        private Integer isOnline;
        /**
         * Null when never set, like every list in this class, so code iterating it must check for
         * null rather than rely on an empty list.
         */
        private List<SkilllistBean> skilllist;
        private String signature;
        /**
         * Boxed like isOnline, so reading it as an int must check for null first.
         */
        private Integer is_signature;
        /**
         * Integer here, while MaiXuListBean.SeatListBean and MainEvent keep roomId as a String;
         * passing it on with String.valueOf turns a null into the four-letter text "null" rather
         * than failing.
         */
        private Integer roomId;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<String> getCplist() {
            return cplist;
        }

        public void setCplist(List<String> cplist) {
            this.cplist = cplist;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public List<GiftsBean> getGifts_send() {
            return gifts_send;
        }

        public void setGifts_send(List<GiftsBean> gifts_send) {
            this.gifts_send = gifts_send;
        }

        public List<String> getGlory() {
            return glory;
        }

        public void setGlory(List<String> glory) {
            this.glory = glory;
        }

        public List<GiftsBean> getImglist() {
            return imglist;
        }

        public void setImglist(List<GiftsBean> imglist) {
            this.imglist = imglist;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        public Integer getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(Integer isOnline) {
            this.isOnline = isOnline;
        }

        public List<SkilllistBean> getSkilllist() {
            return skilllist;
        }

        public void setSkilllist(List<SkilllistBean> skilllist) {
            this.skilllist = skilllist;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public Integer getIs_signature() {
            return is_signature;
        }

        public void setIs_signature(Integer is_signature) {
            this.is_signature = is_signature;
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        /**
         * A flat record of one user's fields; each is filled on its own, and nothing here computes
         * age from birthday or any count from a list, so related fields can disagree.
         */
        public static class UserInfoBean {

            /**
             * Stored as given; birthday is a free String beside it, and no date parsing or age
             * check happens in this class.
             */
            private Integer age;
            private String city;
            private String constellation;
            private Integer exp_value;
            private Integer fabu;
            private Integer fans_num;
            private Integer follows_num;
            private Integer foot_num;
            private String gold_img;
            /**
             * Each level sits apart from its image string; setting gold_level to 3 leaves gold_img
             * unchanged, so both must be set together to stay consistent, and the same holds for
             * star_level with star_img and vip_level with vip_img.
             */
            private Integer gold_level;
            private String headimgurl;
            private Integer hz_level;
            private Integer id;
            /**
             * Flags kept as Integer, not boolean, so a check like is_follow == 1 unboxes and
             * throws when the value is null.
             */
            private Integer is_follow;
            private Integer is_idcard;
            private String mizuan;
            /**
             * my_labels and ta_labels are two separate lists of the same element type; either may
             * be null rather than empty when never set.
             */
            private List<String> my_labels;
            private String nickname;
            private String pingfen;
            private String ry_uid;
            private Integer sex;
            private String spsrc;
            private String star_img;
            private Integer star_level;
            private List<String> ta_labels;
            private Integer tall;
            private String vip_img;
            private Integer vip_level;
            private Integer visitor_num;
            /**
             * Independent of DataBean.isOnline; setting one leaves the other as it was.
             */
            private Integer isOnline;
            private String birthday;
            private String star;
            private String vip_name;
            private String my_voice;

            /**
             * These getters and setters appear in a different order from the field list above;
             * order has no effect on behaviour.
             */
            public String getVip_name() {
                return vip_name;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public String getMy_voice() {
                return my_voice;
            }

            public void setMy_voice(String my_voice) {
                this.my_voice = my_voice;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public Integer getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(Integer isOnline) {
                this.isOnline = isOnline;
            }

            public Integer getAge() {
                return age;
            }

            public void setAge(Integer age) {
                this.age = age;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public Integer getExp_value() {
                return exp_value;
            }

            public void setExp_value(Integer exp_value) {
                this.exp_value = exp_value;
            }

            public Integer getFabu() {
                return fabu;
            }

            public void setFabu(Integer fabu) {
                this.fabu = fabu;
            }

            public Integer getFans_num() {
                return fans_num;
            }

            public void setFans_num(Integer fans_num) {
                this.fans_num = fans_num;
            }

            public Integer getFollows_num() {
                return follows_num;
            }

            public void setFollows_num(Integer follows_num) {
                this.follows_num = follows_num;
            }

            public Integer getFoot_num() {
                return foot_num;
            }

            public void setFoot_num(Integer foot_num) {
                this.foot_num = foot_num;
            }

            public String getGold_img() {
                return gold_img;
            }

            public void setGold_img(String gold_img) {
                this.gold_img = gold_img;
            }

            public Integer getGold_level() {
                return gold_level;
            }

            public void setGold_level(Integer gold_level) {
                this.gold_level = gold_level;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public Integer getHz_level() {
                return hz_level;
            }

            public void setHz_level(Integer hz_level) {
                this.hz_level = hz_level;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(Integer is_follow) {
                this.is_follow = is_follow;
            }

            public Integer getIs_idcard() {
                return is_idcard;
            }

            public void setIs_idcard(Integer is_idcard) {
                this.is_idcard = is_idcard;
            }

            public String getMizuan() {
                return mizuan;
            }

            public void setMizuan(String mizuan) {
                this.mizuan = mizuan;
            }

            public List<String> getMy_labels() {
                return my_labels;
            }

            public void setMy_labels(List<String> my_labels) {
                this.my_labels = my_labels;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPingfen() {
                return pingfen;
            }

            public void setPingfen(String pingfen) {
                this.pingfen = pingfen;
            }

            public String getRy_uid() {
                return ry_uid;
            }

            public void setRy_uid(String ry_uid) {
                this.ry_uid = ry_uid;
            }

            public Integer getSex() {
                return sex;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public String getSpsrc() {
                return spsrc;
            }

            public void setSpsrc(String spsrc) {
                this.spsrc = spsrc;
            }

            public String getStar_img() {
                return star_img;
            }

            public void setStar_img(String star_img) {
                this.star_img = star_img;
            }

            public Integer getStar_level() {
                return star_level;
            }

            public void setStar_level(Integer star_level) {
                this.star_level = star_level;
            }

            public List<String> getTa_labels() {
                return ta_labels;
            }

            public void setTa_labels(List<String> ta_labels) {
                this.ta_labels = ta_labels;
            }

            public Integer getTall() {
                return tall;
            }

            public void setTall(Integer tall) {
                this.tall = tall;
            }

            public String getVip_img() {
                return vip_img;
            }

            public void setVip_img(String vip_img) {
                this.vip_img = vip_img;
            }

            public Integer getVip_level() {
                return vip_level;
            }

            public void setVip_level(Integer vip_level) {
                this.vip_level = vip_level;
            }

            public Integer getVisitor_num() {
                return visitor_num;
            }

            public void setVisitor_num(Integer visitor_num) {
                this.visitor_num = visitor_num;
            }
        }

        /**
         * The item shape shared by the gifts, gifts_send and imglist lists of DataBean; giftId is
         * boxed, so using it as an int key throws when it is null.
         */
        public static class GiftsBean {

            private Integer giftId;
            /**
             * show_img and img are two separate strings; neither falls back to the other when
             * unset, so each can be null on its own.
             */
            private String show_img;
            private String img;
            private String giftName;

            public Integer getGiftId() {
                return giftId;
            }

            public void setGiftId(Integer giftId) {
                this.giftId = giftId;
            }

            public String getShow_img() {
                return show_img;
            }

            public void setShow_img(String show_img) {
                this.show_img = show_img;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }
        }

        /**
         * One room entry; numid is a String while uid and the other numbers are Integer, so
         * identifiers of both kinds appear in the same record.
         */
        public static class RoomListBean {

            /**
             * Stored with no ordering, so sorting roomList by hot with a natural-order comparator
             * throws once any entry holds null.
             */
            private Integer hot;
            private Integer is_afk;
            private String numid;
            private Integer role;
            private String room_cover;
            private String room_name;
            private Integer uid;

            public Integer getHot() {
                return hot;
            }

            public void setHot(Integer hot) {
                this.hot = hot;
            }

            public Integer getIs_afk() {
                return is_afk;
            }

            public void setIs_afk(Integer is_afk) {
                this.is_afk = is_afk;
            }

            public String getNumid() {
                return numid;
            }

            public void setNumid(String numid) {
                this.numid = numid;
            }

            public Integer getRole() {
                return role;
            }

            public void setRole(Integer role) {
                this.role = role;
            }

            public String getRoom_cover() {
                return room_cover;
            }

            public void setRoom_cover(String room_cover) {
                this.room_cover = room_cover;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }
        }

        /**
         * One skill entry; id, skill_id, skill_level_id and user_id are four separate Integer
         * fields, and nothing checks that they match each other.
         */
        public static class SkilllistBean {

            /**
             * example_image, skill_big_image, skill_image and skill_two_image are kept
             * independently; none is derived from another, so any of them can be null while the
             * rest are set.
             */
            private String example_image;
            /**
             * Holds a single Integer, not a list, so only one value fits here.
             */
            private Integer gm_area_ids;
            private Integer id;
            private String skill_area_name;
            private String skill_big_image;
            private String skill_game_type;
            private Integer skill_id;
            private String skill_image;
            private Integer skill_level_id;
            private String skill_level_name;
            private String skill_name;
            private String skill_two_image;
            private Integer user_id;

            public String getExample_image() {
                return example_image;
            }

            public void setExample_image(String example_image) {
                this.example_image = example_image;
            }

            public Integer getGm_area_ids() {
                return gm_area_ids;
            }

            public void setGm_area_ids(Integer gm_area_ids) {
                this.gm_area_ids = gm_area_ids;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getSkill_area_name() {
                return skill_area_name;
            }

            public void setSkill_area_name(String skill_area_name) {
                this.skill_area_name = skill_area_name;
            }

            public String getSkill_big_image() {
                return skill_big_image;
            }

            public void setSkill_big_image(String skill_big_image) {
                this.skill_big_image = skill_big_image;
            }

            public String getSkill_game_type() {
                return skill_game_type;
            }

            public void setSkill_game_type(String skill_game_type) {
                this.skill_game_type = skill_game_type;
            }

            public Integer getSkill_id() {
                return skill_id;
            }

            public void setSkill_id(Integer skill_id) {
                this.skill_id = skill_id;
            }

            public String getSkill_image() {
                return skill_image;
            }

            public void setSkill_image(String skill_image) {
                this.skill_image = skill_image;
            }

            public Integer getSkill_level_id() {
                return skill_level_id;
            }

            public void setSkill_level_id(Integer skill_level_id) {
                this.skill_level_id = skill_level_id;
            }

            public String getSkill_level_name() {
                return skill_level_name;
            }

            public void setSkill_level_name(String skill_level_name) {
                this.skill_level_name = skill_level_name;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public void setSkill_name(String skill_name) {
                this.skill_name = skill_name;
            }

            public String getSkill_two_image() {
                return skill_two_image;
            }

            public void setSkill_two_image(String skill_two_image) {
                this.skill_two_image = skill_two_image;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }
        }
    }
}
