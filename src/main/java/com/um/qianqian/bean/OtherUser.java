/*
 * Holds one user-profile response: an OtherUser wrapper with a status code, a message and a
 * success flag around a nested DataBean of profile values, which in turn holds lists of
 * ImgListBean and SkillListBean records. The classes contain no logic, since each getter returns
 * its field and each setter overwrites it. A caller fills an instance through the setters and then
 * reads it back through the getters. Nothing is checked, derived or kept consistent between
 * fields. Until set, numeric fields read as zero, success reads as false, and strings, lists and
 * the data object read as null.
 */
package com.um.qianqian.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts at
 * its language default until a setter runs.
 */
public class OtherUser {

    /**
     * The code is a plain int with no range or value check, and nothing ties it to success, so the
     * two can disagree and a caller must decide which one it trusts.
     */
    private int code;
    /**
     * Stays null until setData is called, so any reader must check getData() for null before
     * reaching into the profile fields.
     */
    private DataBean data;
    private String message;
    /**
     * A boolean field defaults to false, so an instance whose success was never set reads as
     * unsuccessful rather than unknown.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held reference itself, so changes made through the returned DataBean are seen by
     * every later getData() caller.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as-is; passing null clears the profile, and the caller keeps a
     * live link to the same object.
     */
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
     * The "is" prefix is the JavaBeans form for a boolean property, so introspection reports this
     * property as "success" with this getter and setSuccess as its pair.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, DataBean can be built on its own as new OtherUser.DataBean()
     * with no enclosing OtherUser instance.
     */
    public static class DataBean {

        /**
         * The age is stored as given, with no lower or upper bound, so negative or zero values are
         * kept unchanged.
         */
        private int age;
        private String androidChatBubble;
        private String android_url;
        /**
         * android_version and ios_version are separate ints with no link between them, and setting
         * one leaves the other at its previous value or 0.
         */
        private int android_version;
        private String badge;
        private String birthday;
        private String chatBubble;
        private String chatCard;
        private String city;
        private String constellation;
        private String email;
        private String entryEffect;
        /**
         * exp_value, fans_num, follows_num, foot_num and visitor_num are plain ints that only hold
         * what the setter was given and never increment themselves.
         */
        private int exp_value;
        private int fabu;
        private int family_id;
        private int fans_num;
        private int follows_num;
        private int foot_num;
        private String gold_img;
        private int gold_level;
        private String headFrame;
        private String headFrameSlogans;
        private String headimgurl;
        private int hz_level;
        /**
         * id and uid are two independent ints, neither computed from the other, so code that needs
         * a user key must pick one explicitly.
         */
        private int id;
        /**
         * im_switch is a String while ios_switch is an int, so the two switch-like values cannot
         * be compared without conversion.
         */
        private String im_switch;
        private int ios_release;
        private int ios_switch;
        private String ios_url;
        private int ios_version;
        /**
         * The flag-like fields from isGod down to is_union are ints, not booleans, so any int
         * value is accepted and kept, and a reader must choose how to test them, for example value
         * == 1 versus value != 0.
         */
        private int isGod;
        private int isOnline;
        private int is_family_show;
        private int is_follow;
        private int is_idcard;
        private int is_neworder;
        private int is_newpd;
        /**
         * is_sign is a String while the neighbouring is_signature is an int, so the two are read
         * and compared differently and neither is parsed from the other.
         */
        private String is_sign;
        private int is_signature;
        private int is_union;
        private String micFrame;
        private String micFrameSlogans;
        /**
         * mizuan, star and tall are doubles that default to 0.0, and binary floating point cannot
         * hold every decimal fraction exactly, so a value such as 0.1 is stored only
         * approximately.
         */
        private double mizuan;
        /**
         * my_labels holds a single String and my_labels_arr a separate list, and nothing splits or
         * joins one into the other, so updating one leaves the other stale.
         */
        private String my_labels;
        private String my_voice;
        private String nick_color;
        private String nickname;
        private String nicknameWidget;
        private String pingfen;
        private String ry_uid;
        private String sex;
        private String signature;
        /**
         * spsrc is typed Object, so it can hold a value of any type, and a caller must check it
         * with instanceof before casting or risk a ClassCastException.
         */
        private Object spsrc;
        private double star;
        private String star_img;
        private int star_level;
        private int status;
        /**
         * ta_labels and ta_labels_arr are independent in the same way as my_labels and
         * my_labels_arr.
         */
        private String ta_labels;
        private double tall;
        private int uid;
        private String userType;
        private String vip_img;
        private int vip_level;
        private String vip_name;
        private int visitor_num;
        /**
         * The four list fields start as null, not empty, so iterating one that was never set
         * throws a NullPointerException.
         */
        private List<ImgListBean> imgList;
        private List<SkillListBean> skillList;
        private List<String> my_labels_arr;
        private List<String> ta_labels_arr;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAndroidChatBubble() {
            return androidChatBubble;
        }

        public void setAndroidChatBubble(String androidChatBubble) {
            this.androidChatBubble = androidChatBubble;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public int getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(int android_version) {
            this.android_version = android_version;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getChatBubble() {
            return chatBubble;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public String getChatCard() {
            return chatCard;
        }

        public void setChatCard(String chatCard) {
            this.chatCard = chatCard;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEntryEffect() {
            return entryEffect;
        }

        public void setEntryEffect(String entryEffect) {
            this.entryEffect = entryEffect;
        }

        public int getExp_value() {
            return exp_value;
        }

        public void setExp_value(int exp_value) {
            this.exp_value = exp_value;
        }

        public int getFabu() {
            return fabu;
        }

        public void setFabu(int fabu) {
            this.fabu = fabu;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getFollows_num() {
            return follows_num;
        }

        public void setFollows_num(int follows_num) {
            this.follows_num = follows_num;
        }

        public int getFoot_num() {
            return foot_num;
        }

        public void setFoot_num(int foot_num) {
            this.foot_num = foot_num;
        }

        public String getGold_img() {
            return gold_img;
        }

        public void setGold_img(String gold_img) {
            this.gold_img = gold_img;
        }

        public int getGold_level() {
            return gold_level;
        }

        public void setGold_level(int gold_level) {
            this.gold_level = gold_level;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public String getHeadFrameSlogans() {
            return headFrameSlogans;
        }

        public void setHeadFrameSlogans(String headFrameSlogans) {
            this.headFrameSlogans = headFrameSlogans;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getHz_level() {
            return hz_level;
        }

        public void setHz_level(int hz_level) {
            this.hz_level = hz_level;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIm_switch() {
            return im_switch;
        }

        public void setIm_switch(String im_switch) {
            this.im_switch = im_switch;
        }

        public int getIos_release() {
            return ios_release;
        }

        public void setIos_release(int ios_release) {
            this.ios_release = ios_release;
        }

        public int getIos_switch() {
            return ios_switch;
        }

        public void setIos_switch(int ios_switch) {
            this.ios_switch = ios_switch;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public int getIos_version() {
            return ios_version;
        }

        public void setIos_version(int ios_version) {
            this.ios_version = ios_version;
        }

        /**
         * The accessor uses the "get" prefix because isGod is an int, and the JavaBeans "is" form
         * applies only to boolean properties.
         */
        public int getIsGod() {
            return isGod;
        }

        public void setIsGod(int isGod) {
            this.isGod = isGod;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getIs_family_show() {
            return is_family_show;
        }

        public void setIs_family_show(int is_family_show) {
            this.is_family_show = is_family_show;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_idcard() {
            return is_idcard;
        }

        public void setIs_idcard(int is_idcard) {
            this.is_idcard = is_idcard;
        }

        public int getIs_neworder() {
            return is_neworder;
        }

        public void setIs_neworder(int is_neworder) {
            this.is_neworder = is_neworder;
        }

        public int getIs_newpd() {
            return is_newpd;
        }

        public void setIs_newpd(int is_newpd) {
            this.is_newpd = is_newpd;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public int getIs_signature() {
            return is_signature;
        }

        public void setIs_signature(int is_signature) {
            this.is_signature = is_signature;
        }

        public int getIs_union() {
            return is_union;
        }

        public void setIs_union(int is_union) {
            this.is_union = is_union;
        }

        public String getMicFrame() {
            return micFrame;
        }

        public void setMicFrame(String micFrame) {
            this.micFrame = micFrame;
        }

        public String getMicFrameSlogans() {
            return micFrameSlogans;
        }

        public void setMicFrameSlogans(String micFrameSlogans) {
            this.micFrameSlogans = micFrameSlogans;
        }

        public double getMizuan() {
            return mizuan;
        }

        public void setMizuan(double mizuan) {
            this.mizuan = mizuan;
        }

        public String getMy_labels() {
            return my_labels;
        }

        public void setMy_labels(String my_labels) {
            this.my_labels = my_labels;
        }

        public String getMy_voice() {
            return my_voice;
        }

        public void setMy_voice(String my_voice) {
            this.my_voice = my_voice;
        }

        public String getNick_color() {
            return nick_color;
        }

        public void setNick_color(String nick_color) {
            this.nick_color = nick_color;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNicknameWidget() {
            return nicknameWidget;
        }

        public void setNicknameWidget(String nicknameWidget) {
            this.nicknameWidget = nicknameWidget;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Returns whatever object was stored, without conversion, so the runtime type depends
         * entirely on the last setSpsrc call.
         */
        public Object getSpsrc() {
            return spsrc;
        }

        public void setSpsrc(Object spsrc) {
            this.spsrc = spsrc;
        }

        public double getStar() {
            return star;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public String getStar_img() {
            return star_img;
        }

        public void setStar_img(String star_img) {
            this.star_img = star_img;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTa_labels() {
            return ta_labels;
        }

        public void setTa_labels(String ta_labels) {
            this.ta_labels = ta_labels;
        }

        public double getTall() {
            return tall;
        }

        public void setTall(double tall) {
            this.tall = tall;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getVip_img() {
            return vip_img;
        }

        public void setVip_img(String vip_img) {
            this.vip_img = vip_img;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public int getVisitor_num() {
            return visitor_num;
        }

        public void setVisitor_num(int visitor_num) {
            this.visitor_num = visitor_num;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's images directly.
         */
        public List<ImgListBean> getImgList() {
            return imgList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list appear here too.
         */
        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public List<SkillListBean> getSkillList() {
            return skillList;
        }

        public void setSkillList(List<SkillListBean> skillList) {
            this.skillList = skillList;
        }

        /**
         * Returns the stored list itself and does not rebuild it from my_labels, so it reflects
         * only what setMy_labels_arr last received.
         */
        public List<String> getMy_labels_arr() {
            return my_labels_arr;
        }

        /**
         * Replaces the list without touching my_labels, so both must be set when they are meant to
         * agree.
         */
        public void setMy_labels_arr(List<String> my_labels_arr) {
            this.my_labels_arr = my_labels_arr;
        }

        public List<String> getTa_labels_arr() {
            return ta_labels_arr;
        }

        public void setTa_labels_arr(List<String> ta_labels_arr) {
            this.ta_labels_arr = ta_labels_arr;
        }

        /**
         * Holds one skill entry of a profile; as a static nested class it can be created on its
         * own as new OtherUser.DataBean.SkillListBean().
         */
        public static class SkillListBean {
            private String example_image;
            private String gameBgImg;
            private String gameIcon;
            /**
             * The four gm_*_ids Strings are kept apart from the gm_*_text lists, and nothing
             * parses the ids or fills the text lists from them, so each side must be set on its
             * own.
             */
            private String gm_area_ids;
            private String gm_hero_ids;
            private String gm_position_ids;
            private String gm_style_ids;
            /**
             * id, skill_id, skill_level_id and user_id are four independent ints, and none is
             * derived from or checked against another.
             */
            private int id;
            private String nickname;
            private String skill_area_name;
            private String skill_big_image;
            /**
             * skill_game_type is a String, not a number, so it is compared with equals rather than
             * ==.
             */
            private String skill_game_type;
            private int skill_id;
            private String skill_image;
            private int skill_level_id;
            private String skill_level_name;
            private String skill_name;
            private String skill_two_image;
            private int status;
            private int user_id;
            /**
             * Field names mix camelCase and snake_case, and each accessor repeats its field name
             * exactly, giving getGmHeroText beside getGm_area_text, so renaming a field also means
             * renaming its accessors.
             */
            private List<String> gmHeroText;
            private List<String> gmModeText;
            private List<String> gm_area_text;
            private List<String> gm_position_text;
            private List<String> gm_style_text;

            public String getExample_image() {
                return example_image;
            }

            public void setExample_image(String example_image) {
                this.example_image = example_image;
            }

            public String getGameBgImg() {
                return gameBgImg;
            }

            public void setGameBgImg(String gameBgImg) {
                this.gameBgImg = gameBgImg;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGm_area_ids() {
                return gm_area_ids;
            }

            public void setGm_area_ids(String gm_area_ids) {
                this.gm_area_ids = gm_area_ids;
            }

            public String getGm_hero_ids() {
                return gm_hero_ids;
            }

            public void setGm_hero_ids(String gm_hero_ids) {
                this.gm_hero_ids = gm_hero_ids;
            }

            public String getGm_position_ids() {
                return gm_position_ids;
            }

            public void setGm_position_ids(String gm_position_ids) {
                this.gm_position_ids = gm_position_ids;
            }

            public String getGm_style_ids() {
                return gm_style_ids;
            }

            public void setGm_style_ids(String gm_style_ids) {
                this.gm_style_ids = gm_style_ids;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

            public int getSkill_id() {
                return skill_id;
            }

            public void setSkill_id(int skill_id) {
                this.skill_id = skill_id;
            }

            public String getSkill_image() {
                return skill_image;
            }

            public void setSkill_image(String skill_image) {
                this.skill_image = skill_image;
            }

            public int getSkill_level_id() {
                return skill_level_id;
            }

            public void setSkill_level_id(int skill_level_id) {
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Returns the held list reference, which is null until setGmHeroText runs.
             */
            public List<String> getGmHeroText() {
                return gmHeroText;
            }

            public void setGmHeroText(List<String> gmHeroText) {
                this.gmHeroText = gmHeroText;
            }

            public List<String> getGmModeText() {
                return gmModeText;
            }

            public void setGmModeText(List<String> gmModeText) {
                this.gmModeText = gmModeText;
            }

            public List<String> getGm_area_text() {
                return gm_area_text;
            }

            /**
             * Stores the list as given, and passing null brings the field back to its unset state.
             */
            public void setGm_area_text(List<String> gm_area_text) {
                this.gm_area_text = gm_area_text;
            }

            public List<String> getGm_position_text() {
                return gm_position_text;
            }

            public void setGm_position_text(List<String> gm_position_text) {
                this.gm_position_text = gm_position_text;
            }

            public List<String> getGm_style_text() {
                return gm_style_text;
            }

            public void setGm_style_text(List<String> gm_style_text) {
                this.gm_style_text = gm_style_text;
            }
        }

        /**
         * Wraps a single String for one entry of imgList; img stays null until setImg runs.
         */
        public static class ImgListBean {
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
