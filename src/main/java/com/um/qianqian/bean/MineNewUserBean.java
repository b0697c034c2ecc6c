/*
 * Holds a response tree whose envelope carries a code, a message, a success flag and one DataBean;
 * the DataBean groups a UserInfoBean, lists of GiftsBean, RoomInfoBean, SkilllistBean and ImgList
 * entries, a signature string, several ints and a few untyped Object values. All types are static
 * nested classes with implicit no-argument constructors and paired getters and setters, so a tree
 * can be created empty and filled field by field in any order. No method checks, copies or derives
 * a value: setters keep the reference given and getters return it unchanged. ImgList alone
 * implements Serializable; the outer class and the other nested types do not.
 */
package com.um.qianqian.bean;

import java.io.Serializable;
import java.util.List;

public class MineNewUserBean {

    /**
     * Primitive, so an unset code reads as 0, the same as a stored 0.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * Boxed, so getSuccess returns null until set and unboxing it straight into a boolean throws
     * NullPointerException.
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
     * Static nested container; its list fields start null rather than empty, so each one needs a
     * null check before iteration.
     */
    public static class DataBean {

        private UserInfoBean userInfo;
        /**
         * Separate from UserInfoBean.isOnline; setting one leaves the other unchanged, so the two
         * values can disagree.
         */
        private int isOnline;
        private int roomId;
        /**
         * Typed as Object like glory, so the stored value keeps its runtime type and needs a type
         * check and cast before use.
         */
        private Object cplist;
        /**
         * Kept apart from signature: setting the string does not change this int, and setting this
         * int does not change the string.
         */
        private int is_signature;
        /**
         * gifts and gifts_send share the GiftsBean element type but are independent references; if
         * the same list object is set into both, a change made through one getter shows through
         * the other.
         */
        private List<GiftsBean> gifts;
        private List<GiftsBean> gifts_send;
        /**
         * Holds any number of RoomInfoBean entries, zero included; an unset value is null.
         */
        private List<RoomInfoBean> room_info;
        private Object glory;
        private List<SkilllistBean> skilllist;
        /**
         * Its ImgList elements can pass through Java serialization one by one even though DataBean
         * itself does not implement Serializable.
         */
        private List<ImgList> imglist;
        private String signature;

        /**
         * Returns the nested record itself, so setters called on the result change this DataBean's
         * user data directly.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getRoomId() {
            return roomId;
        }

        public Object getCplist() {
            return cplist;
        }

        public int getIs_signature() {
            return is_signature;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that sorts or removes entries
         * changes what every later caller sees.
         */
        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public List<GiftsBean> getGifts_send() {
            return gifts_send;
        }

        public List<RoomInfoBean> getRoom_info() {
            return room_info;
        }

        public Object getGlory() {
            return glory;
        }

        public List<SkilllistBean> getSkilllist() {
            return skilllist;
        }

        public List<ImgList> getImglist() {
            return imglist;
        }

        public String getSignature() {
            return signature;
        }

        /**
         * Replaces the whole nested record; passing null clears it, after which getUserInfo
         * returns null.
         */
        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setCplist(Object cplist) {
            this.cplist = cplist;
        }

        public void setIs_signature(int is_signature) {
            this.is_signature = is_signature;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public void setGifts_send(List<GiftsBean> gifts_send) {
            this.gifts_send = gifts_send;
        }

        public void setRoom_info(List<RoomInfoBean> room_info) {
            this.room_info = room_info;
        }

        public void setGlory(Object glory) {
            this.glory = glory;
        }

        public void setSkilllist(List<SkilllistBean> skilllist) {
            this.skilllist = skilllist;
        }

        public void setImglist(List<ImgList> imglist) {
            this.imglist = imglist;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Flat profile record: every count and level field is a primitive int defaulting to 0,
         * while the String, Object, Boolean and array fields default to null, so an absent value
         * reads differently depending on the field's type.
         */
        public static class UserInfoBean {

            /**
             * uid and id are two separate ints; nothing here keeps them equal or derives one from
             * the other.
             */
            private int uid;
            private String nickname;
            private int sex;
            private int age;
            private int tall;
            private String birthday;
            private String city;
            private int id;
            private String headimgurl;
            private String vip_img;
            private String gold_img;
            private String star_img;
            /**
             * Independent of DataBean.isOnline; both default to 0 and are set separately.
             */
            private int isOnline;
            private int follows_num;
            private int foot_num;
            private int fans_num;
            private int fabu;
            private int visitor_num;
            private String my_voice;
            private int gold_level;
            private int vip_level;
            private int star_level;
            /**
             * Stored as given alongside the level ints; no method here computes a level from this
             * value or the reverse.
             */
            private int exp_value;
            /**
             * Held as Strings rather than numbers, so any arithmetic on mizuan or pingfen needs
             * parsing first, and parsing can fail on text that is not numeric.
             */
            private String mizuan;
            private String pingfen;
            private String constellation;
            private String headFrame;
            private String headFrameSlogans;
            private int is_follow;
            /**
             * Typed as Object, so the stored value keeps its runtime type and callers must check
             * and cast it before use.
             */
            private Object ry_uid;
            private String star;
            private String vip_name;
            private int hz_level;
            private int userStatus;
            private int is_idcard;
            private String spsrc;
            /**
             * Boxed, so getSignInFlag returns null until set; unboxing it directly throws
             * NullPointerException.
             */
            private Boolean signInFlag;
            /**
             * Both arrays are stored and returned by reference, so writing into the array from
             * getMy_labels or getTa_labels changes this bean; neither array is copied or checked
             * for null entries.
             */
            private String[] my_labels;
            private String[] ta_labels;

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public int getTall() {
                return tall;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCity() {
                return city;
            }

            public int getId() {
                return id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getVip_img() {
                return vip_img;
            }

            public String getGold_img() {
                return gold_img;
            }

            public String getStar_img() {
                return star_img;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public int getFollows_num() {
                return follows_num;
            }

            public int getFoot_num() {
                return foot_num;
            }

            public int getFans_num() {
                return fans_num;
            }

            public int getFabu() {
                return fabu;
            }

            public int getVisitor_num() {
                return visitor_num;
            }

            public String getMy_voice() {
                return my_voice;
            }

            public int getGold_level() {
                return gold_level;
            }

            public int getVip_level() {
                return vip_level;
            }

            public int getStar_level() {
                return star_level;
            }

            public int getExp_value() {
                return exp_value;
            }

            public String getMizuan() {
                return mizuan;
            }

            public String getPingfen() {
                return pingfen;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getHeadFrame() {
                return headFrame;
            }

            public String getHeadFrameSlogans() {
                return headFrameSlogans;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public Object getRy_uid() {
                return ry_uid;
            }

            public String getStar() {
                return star;
            }

            public String getVip_name() {
                return vip_name;
            }

            public int getHz_level() {
                return hz_level;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public int getIs_idcard() {
                return is_idcard;
            }

            public String getSpsrc() {
                return spsrc;
            }

            public Boolean getSignInFlag() {
                return signInFlag;
            }

            public String[] getMy_labels() {
                return my_labels;
            }

            public String[] getTa_labels() {
                return ta_labels;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setTall(int tall) {
                this.tall = tall;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setVip_img(String vip_img) {
                this.vip_img = vip_img;
            }

            public void setGold_img(String gold_img) {
                this.gold_img = gold_img;
            }

            public void setStar_img(String star_img) {
                this.star_img = star_img;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public void setFollows_num(int follows_num) {
                this.follows_num = follows_num;
            }

            public void setFoot_num(int foot_num) {
                this.foot_num = foot_num;
            }

            public void setFans_num(int fans_num) {
                this.fans_num = fans_num;
            }

            public void setFabu(int fabu) {
                this.fabu = fabu;
            }

            public void setVisitor_num(int visitor_num) {
                this.visitor_num = visitor_num;
            }

            public void setMy_voice(String my_voice) {
                this.my_voice = my_voice;
            }

            public void setGold_level(int gold_level) {
                this.gold_level = gold_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            public void setStar_level(int star_level) {
                this.star_level = star_level;
            }

            public void setExp_value(int exp_value) {
                this.exp_value = exp_value;
            }

            public void setMizuan(String mizuan) {
                this.mizuan = mizuan;
            }

            public void setPingfen(String pingfen) {
                this.pingfen = pingfen;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public void setHeadFrame(String headFrame) {
                this.headFrame = headFrame;
            }

            public void setHeadFrameSlogans(String headFrameSlogans) {
                this.headFrameSlogans = headFrameSlogans;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setRy_uid(Object ry_uid) {
                this.ry_uid = ry_uid;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public void setHz_level(int hz_level) {
                this.hz_level = hz_level;
            }

            public void setUserStatus(int userStatus) {
                this.userStatus = userStatus;
            }

            public void setIs_idcard(int is_idcard) {
                this.is_idcard = is_idcard;
            }

            public void setSpsrc(String spsrc) {
                this.spsrc = spsrc;
            }

            public void setSignInFlag(Boolean signInFlag) {
                this.signInFlag = signInFlag;
            }

            public void setMy_labels(String[] my_labels) {
                this.my_labels = my_labels;
            }

            public void setTa_labels(String[] ta_labels) {
                this.ta_labels = ta_labels;
            }
        }

        /**
         * One skill entry; each gm_*_ids field is a single String while its text counterpart is a
         * list, and nothing here parses the id strings or keeps their element counts in step with
         * the text lists.
         */
        public static class SkilllistBean {

            private int id;
            private int user_id;
            private String skill_big_image;
            private String skill_image;
            private String skill_two_image;
            private int skill_id;
            private String skill_name;
            private String skill_level_name;
            private int skill_level_id;
            private int status;
            private String example_image;
            /**
             * Typed as Object, so the stored value keeps its runtime type and must be cast by
             * readers.
             */
            private Object skill_area_name;
            private String gm_position_ids;
            private String gm_style_ids;
            private String gm_hero_ids;
            private String gm_area_ids;
            private String gm_mode_ids;
            private String gameBgImg;
            private String gameIcon;
            private String skill_game_type;
            private String nickname;
            private String gameNameImg;

            /**
             * Wildcard List<?> elements can be read only as Object, and the setter accepts a list
             * of any element type, so readers must check element types before use; gm_style_text
             * and gm_area_text behave the same way.
             */
            private List<?> gm_position_text;

            private List<?> gm_style_text;

            private List<?> gm_area_text;

            /**
             * Declared List<String>, unlike the three wildcard text lists, so its accessors give
             * String elements without casting; gmHeroText works the same.
             */
            private List<String> gmModeText;

            private List<String> gmHeroText;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getSkill_big_image() {
                return skill_big_image;
            }

            public String getSkill_image() {
                return skill_image;
            }

            public String getSkill_two_image() {
                return skill_two_image;
            }

            public int getSkill_id() {
                return skill_id;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public String getSkill_level_name() {
                return skill_level_name;
            }

            public int getSkill_level_id() {
                return skill_level_id;
            }

            public int getStatus() {
                return status;
            }

            public String getExample_image() {
                return example_image;
            }

            public Object getSkill_area_name() {
                return skill_area_name;
            }

            public String getGm_position_ids() {
                return gm_position_ids;
            }

            public String getGm_style_ids() {
                return gm_style_ids;
            }

            public String getGm_hero_ids() {
                return gm_hero_ids;
            }

            public String getGm_area_ids() {
                return gm_area_ids;
            }

            public String getGm_mode_ids() {
                return gm_mode_ids;
            }

            public String getGameBgImg() {
                return gameBgImg;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public String getSkill_game_type() {
                return skill_game_type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getGameNameImg() {
                return gameNameImg;
            }

            public List<?> getGm_position_text() {
                return gm_position_text;
            }

            public List<?> getGm_style_text() {
                return gm_style_text;
            }

            public List<?> getGm_area_text() {
                return gm_area_text;
            }

            public List<String> getGmModeText() {
                return gmModeText;
            }

            public List<String> getGmHeroText() {
                return gmHeroText;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setSkill_big_image(String skill_big_image) {
                this.skill_big_image = skill_big_image;
            }

            public void setSkill_image(String skill_image) {
                this.skill_image = skill_image;
            }

            public void setSkill_two_image(String skill_two_image) {
                this.skill_two_image = skill_two_image;
            }

            public void setSkill_id(int skill_id) {
                this.skill_id = skill_id;
            }

            public void setSkill_name(String skill_name) {
                this.skill_name = skill_name;
            }

            public void setSkill_level_name(String skill_level_name) {
                this.skill_level_name = skill_level_name;
            }

            public void setSkill_level_id(int skill_level_id) {
                this.skill_level_id = skill_level_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setExample_image(String example_image) {
                this.example_image = example_image;
            }

            public void setSkill_area_name(Object skill_area_name) {
                this.skill_area_name = skill_area_name;
            }

            public void setGm_position_ids(String gm_position_ids) {
                this.gm_position_ids = gm_position_ids;
            }

            public void setGm_style_ids(String gm_style_ids) {
                this.gm_style_ids = gm_style_ids;
            }

            public void setGm_hero_ids(String gm_hero_ids) {
                this.gm_hero_ids = gm_hero_ids;
            }

            public void setGm_area_ids(String gm_area_ids) {
                this.gm_area_ids = gm_area_ids;
            }

            public void setGm_mode_ids(String gm_mode_ids) {
                this.gm_mode_ids = gm_mode_ids;
            }

            public void setGameBgImg(String gameBgImg) {
                this.gameBgImg = gameBgImg;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public void setSkill_game_type(String skill_game_type) {
                this.skill_game_type = skill_game_type;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setGameNameImg(String gameNameImg) {
                this.gameNameImg = gameNameImg;
            }

            public void setGm_position_text(List<?> gm_position_text) {
                this.gm_position_text = gm_position_text;
            }

            public void setGm_style_text(List<?> gm_style_text) {
                this.gm_style_text = gm_style_text;
            }

            public void setGm_area_text(List<?> gm_area_text) {
                this.gm_area_text = gm_area_text;
            }

            public void setGmModeText(List<String> gmModeText) {
                this.gmModeText = gmModeText;
            }

            public void setGmHeroText(List<String> gmHeroText) {
                this.gmHeroText = gmHeroText;
            }
        }


        /**
         * Element type for both gift lists of DataBean; giftId is a String while sum is an int
         * that reads 0 when never set.
         */
        public static class GiftsBean {

            private String giftId;
            private String img;
            private String giftName;
            private int sum;
            private String show_img;

            public String getGiftId() {
                return giftId;
            }

            public String getImg() {
                return img;
            }

            public String getGiftName() {
                return giftName;
            }

            public int getSum() {
                return sum;
            }

            public String getShow_img() {
                return show_img;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public void setShow_img(String show_img) {
                this.show_img = show_img;
            }
        }

        /**
         * uid is an int while roomUid and numid are Strings; nothing here converts between them or
         * links them.
         */
        public static class RoomInfoBean {

            private int uid;
            private String room_name;
            private String room_cover;
            private int hot;
            private String roomUid;
            private String numid;
            /**
             * Plain ints with no range check; role and is_afk read 0 when never set.
             */
            private int role;
            private int is_afk;

            public int getUid() {
                return uid;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getRoom_cover() {
                return room_cover;
            }

            public int getHot() {
                return hot;
            }

            public String getRoomUid() {
                return roomUid;
            }

            public String getNumid() {
                return numid;
            }

            public int getRole() {
                return role;
            }

            public int getIs_afk() {
                return is_afk;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public void setRoom_cover(String room_cover) {
                this.room_cover = room_cover;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setRoomUid(String roomUid) {
                this.roomUid = roomUid;
            }

            public void setNumid(String numid) {
                this.numid = numid;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setIs_afk(int is_afk) {
                this.is_afk = is_afk;
            }
        }

        /**
         * The only Serializable type in this tree; it declares no serialVersionUID, so the JVM
         * computes one from the class shape and changing its fields can stop previously serialized
         * instances from being read back.
         */
        public static class ImgList implements Serializable {

            /**
             * Null until setImg is called.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
