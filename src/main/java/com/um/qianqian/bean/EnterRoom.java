/*
 * Holds the result of entering a room as a tree of plain mutable objects. An outer status record
 * has a code, a message and a success flag, plus one nested data object with room settings, the
 * owner, several user lists, medal details, worn frames and timing values. Every type only stores
 * and returns values and never validates, copies or computes, so whatever code fills the tree
 * decides what is present. Every nested type is a static member class and every type implements
 * Serializable, so the whole tree can go through Java serialization as one object graph, provided
 * the Object-typed fields hold serializable values.
 */
package com.um.qianqian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler's public no-argument one is used and every field
 * starts at its Java default (0, false or null) until a setter runs. No serialVersionUID is
 * declared, so Java serialization computes one from the class's members; adding, removing or
 * retyping a member changes it, and earlier serialized copies then fail to read back with an
 * InvalidClassException.
 */
public class EnterRoom implements Serializable {

    /**
     * Plain int with no range check; a fresh instance reports 0, so a code of 0 cannot be told
     * apart from one that was never assigned.
     */
    private int code;
    /**
     * Single nested payload that stays null until setData is called, so any caller going through
     * getData() must handle null before reading a list or sub-object.
     */
    private DataBean data;
    /**
     * Stored exactly as given, so it may be null or empty.
     */
    private String message;
    /**
     * Defaults to false, so a freshly built instance reads as unsuccessful; nothing links this
     * flag to code, so the two can disagree and a caller must choose which one it relies on.
     */
    private boolean success;


    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it are seen by every
     * holder of this EnterRoom.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reports only the stored flag and looks at neither code nor data, so true can arrive together
     * with a null payload.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's reference; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it needs no enclosing EnterRoom instance and can be created on its
     * own. It must stay Serializable, because serializing the outer object walks into this one,
     * and a member that is not serializable would raise NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Like every list in this class, this one starts null rather than empty and is kept by
         * reference. An absent list and an empty one are therefore different states, and iterating
         * getAdmin() on a fresh instance throws NullPointerException.
         */
        private List<AdminBean> admin;

        private List<FmFansGuardRankUsersBean> fmFansGuardRankUsers;

        private List<GuestBean> guest;

        private List<HostBean> host;

        /**
         * The only single-user object here. It uses OwnerBean, whose fields differ from the list
         * entry beans, so owner data can only be placed into a user list by copying field by
         * field.
         */
        private OwnerBean owner;
        private List<RanksBean> ranks;

        /**
         * Room settings sit behind this reference, which is null until set, so reading any of its
         * flags needs a null guard on getRoomInfo() first.
         */
        private RoomInfoBean roomInfo;

        private UserMedalInfoBean userMedalInfo;
        private UsingWareBean usingWare;


        /**
         * currentTime, drivingStartTime and expireTime are long, while OwnerBean.expiretime is
         * int, so the two expiry fields do not share a range. A long such as 3,000,000,000 fits
         * here but cannot be passed to OwnerBean.setExpiretime without a narrowing cast.
         */
        private long currentTime;
        private long drivingStartTime;
        private long expireTime;
        /**
         * forbiddenInd, keepInd and needPassInd are primitive booleans, so a value never set reads
         * as false, not as unknown.
         */
        private boolean forbiddenInd;
        private boolean keepInd;
        private List<MemberListBean> memberList;
        private boolean needPassInd;
        /**
         * Free-form String with no restriction on content; each user entry bean also carries its
         * own userType, and nothing keeps the two in step.
         */
        private String userType;
        private List<WaitsBean> waits;

        /**
         * Getters in this class return the stored collections themselves. Adding or removing
         * entries through a returned list changes this bean, and any other holder of the same list
         * sees the change.
         */
        public List<AdminBean> getAdmin() {
            return admin;
        }

        /**
         * Returns 0 on an instance where setCurrentTime was never called; nothing here
         * distinguishes that from a real 0.
         */
        public long getCurrentTime() {
            return currentTime;
        }

        public long getDrivingStartTime() {
            return drivingStartTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public List<FmFansGuardRankUsersBean> getFmFansGuardRankUsers() {
            return fmFansGuardRankUsers;
        }

        public List<GuestBean> getGuest() {
            return guest;
        }

        public List<HostBean> getHost() {
            return host;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public UserMedalInfoBean getUserMedalInfo() {
            return userMedalInfo;
        }

        public String getUserType() {
            return userType;
        }

        public UsingWareBean getUsingWare() {
            return usingWare;
        }

        public List<WaitsBean> getWaits() {
            return waits;
        }

        public boolean isForbiddenInd() {
            return forbiddenInd;
        }

        public boolean isKeepInd() {
            return keepInd;
        }

        public boolean isNeedPassInd() {
            return needPassInd;
        }

        /**
         * Setters store the caller's list without copying or null checks. Later changes the caller
         * makes to that list show up here, and null replaces any earlier list.
         */
        public void setAdmin(List<AdminBean> admin) {
            this.admin = admin;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setDrivingStartTime(long drivingStartTime) {
            this.drivingStartTime = drivingStartTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setFmFansGuardRankUsers(List<FmFansGuardRankUsersBean> fmFansGuardRankUsers) {
            this.fmFansGuardRankUsers = fmFansGuardRankUsers;
        }

        public void setForbiddenInd(boolean forbiddenInd) {
            this.forbiddenInd = forbiddenInd;
        }

        public void setGuest(List<GuestBean> guest) {
            this.guest = guest;
        }

        public void setHost(List<HostBean> host) {
            this.host = host;
        }

        public void setKeepInd(boolean keepInd) {
            this.keepInd = keepInd;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        public void setNeedPassInd(boolean needPassInd) {
            this.needPassInd = needPassInd;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public void setRanks(List<RanksBean> ranks) {
            this.ranks = ranks;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public void setUserMedalInfo(UserMedalInfoBean userMedalInfo) {
            this.userMedalInfo = userMedalInfo;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUsingWare(UsingWareBean usingWare) {
            this.usingWare = usingWare;
        }

        public void setWaits(List<WaitsBean> waits) {
            this.waits = waits;
        }

        /**
         * AdminBean, GuestBean, HostBean, MemberListBean, RanksBean and WaitsBean declare the same
         * eight fields with the same types, yet they share no supertype. Code that treats them
         * alike must be written per type or use reflection, and a change to one shape is not
         * carried to the others.
         */
        public static class AdminBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            /**
             * Declared as Object, so any value can be stored and reading it needs a cast or
             * instanceof check. For serialization the held value must itself be Serializable. It
             * sits beside the int userId, and the two are never compared.
             */
            private Object uid;
            /**
             * Primitive, so an entry whose id was never set reads as 0.
             */
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            /**
             * Boolean getter with the is prefix, following JavaBeans naming, so bean-based tools
             * see a property named onlineInd.
             */
            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            /**
             * Accepts any object, including one that is not serializable; that would only fail
             * later, when the enclosing EnterRoom is serialized.
             */
            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Holds a single headImgUrl string. It is spelled headImgUrl here but headimgurl in the
         * user entry beans, so one accessor name cannot serve both. Entries have no id, so equal
         * entries in the list cannot be told apart.
         */
        public static class FmFansGuardRankUsersBean implements Serializable{
            private String headImgUrl;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }
        }

        /**
         * Same shape as AdminBean. None of these classes overrides equals or hashCode, so two
         * entries with identical fields are still unequal, and List.contains or a HashSet will not
         * find repeated users by content.
         */
        public static class GuestBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            private Object uid;
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Same fields as AdminBean and GuestBean, but an instance of one cannot be added to a list
         * typed for another, because the generic list types differ.
         */
        public static class HostBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            private Object uid;
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Same eight fields again; a List<MemberListBean> keeps entries in insertion order and
         * allows the same user to appear more than once.
         */
        public static class MemberListBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            private Object uid;
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Wider user record than the list entry beans. Its uid is an int, and it also has its own
         * int id and a String user_id, so one user can carry three identifiers whose relation the
         * code never checks. Field names mix snake_case and camelCase, and the getters follow them
         * as written, such as getIs_room and getRy_token.
         */
        public static class OwnerBean implements Serializable{
            private String birthday;
            private String city;
            private String created_at;
            /**
             * createtime is a long while created_at and updated_at are Strings, so this class
             * keeps two time representations with no conversion between them.
             */
            private long createtime;
            /**
             * int, so it holds at most 2,147,483,647; casting a long of 2,147,483,648 to pass into
             * setExpiretime wraps it to -2,147,483,648.
             */
            private int expiretime;
            private String headimgurl;
            private int id;
            /**
             * introduction, openid, ry_token, ry_uid and token are typed Object. They accept any
             * value and return it uncast, and each must be Serializable when the tree is
             * serialized.
             */
            private Object introduction;
            /**
             * A String here, whereas the list entry beans use a boolean onlineInd. Its getter is
             * therefore getIsOnline, and tests on it must compare text.
             */
            private String isOnline;
            private int is_room;
            private int level;
            /**
             * magnetic and star are doubles, so arithmetic on them can carry binary rounding error
             * (0.1 + 0.2 yields 0.30000000000000004); compare with a tolerance rather than ==.
             */
            private double magnetic;
            private int mizuan;
            private String nickname;
            private Object openid;
            private String pass;
            private String phone;
            private String realName;
            private int role;
            private Object ry_token;
            private Object ry_uid;
            private int sex;
            private double star;
            private int status;
            private Object token;
            /**
             * int here but Object in the list entry beans, so a uid read from an entry needs
             * converting before it can be compared with this one.
             */
            private int uid;
            private String updated_at;
            /**
             * A String, unlike the int id and uid beside it; no code here parses or cross-checks
             * it.
             */
            private String user_id;

            public String getBirthday() {
                return birthday;
            }

            public String getCity() {
                return city;
            }

            public String getCreated_at() {
                return created_at;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getExpiretime() {
                return expiretime;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getId() {
                return id;
            }

            public Object getIntroduction() {
                return introduction;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public int getIs_room() {
                return is_room;
            }

            public int getLevel() {
                return level;
            }

            public double getMagnetic() {
                return magnetic;
            }

            public int getMizuan() {
                return mizuan;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getOpenid() {
                return openid;
            }

            public String getPass() {
                return pass;
            }

            public String getPhone() {
                return phone;
            }

            public String getRealName() {
                return realName;
            }

            public int getRole() {
                return role;
            }

            public Object getRy_token() {
                return ry_token;
            }

            public Object getRy_uid() {
                return ry_uid;
            }

            public int getSex() {
                return sex;
            }

            public double getStar() {
                return star;
            }

            public int getStatus() {
                return status;
            }

            public Object getToken() {
                return token;
            }

            public int getUid() {
                return uid;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setExpiretime(int expiretime) {
                this.expiretime = expiretime;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(Object introduction) {
                this.introduction = introduction;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public void setIs_room(int is_room) {
                this.is_room = is_room;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMagnetic(double magnetic) {
                this.magnetic = magnetic;
            }

            public void setMizuan(int mizuan) {
                this.mizuan = mizuan;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOpenid(Object openid) {
                this.openid = openid;
            }

            public void setPass(String pass) {
                this.pass = pass;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setRy_token(Object ry_token) {
                this.ry_token = ry_token;
            }

            public void setRy_uid(Object ry_uid) {
                this.ry_uid = ry_uid;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStar(double star) {
                this.star = star;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Entries keep list order exactly as supplied. Nothing in this class sorts by level or any
         * other value, so any rank order comes from whoever builds the list.
         */
        public static class RanksBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            private Object uid;
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Flat record of room settings: boolean flags end in Ind and use is getters, while several
         * ids and states are Strings. Its hasMedal, medalImg, medalLevel and medalName repeat
         * names from UserMedalInfoBean but are separate values with no link between them.
         */
        public static class RoomInfoBean implements Serializable{
            /**
             * Every Ind flag is a primitive boolean, so all of them read false on a new instance,
             * and a flag never assigned is indistinguishable from one set to false.
             */
            private boolean afkInd;
            private String backgroundImg;
            private boolean closeGiftEffectInd;
            private boolean closeHeadsetInd;
            private String createdAt;
            private boolean freeMicInd;
            private String hasMedal;
            /**
             * hot, ranking, microphone and roomBackground are plain ints with no bounds; a
             * negative value is stored unchanged.
             */
            private int hot;
            private int id;
            private String medalImg;
            private String medalLevel;
            private String medalName;
            private boolean micLinkSwitchInd;
            private int microphone;
            /**
             * passwordInd and roomPass are independent; setting one leaves the other alone, so
             * true can appear with a null roomPass, or false with text present.
             */
            private boolean passwordInd;
            private boolean pkInd;
            private String pkMode;
            private boolean playNumInd;
            private boolean popularInd;
            private boolean prohibitSoundInd;
            private int ranking;
            private boolean recommendInd;
            private int roomBackground;
            private String roomClass;
            private String roomCover;
            /**
             * roomId, roomUid and roomPid are Strings while id and uid are ints, so the room has
             * several identifiers of mixed types and no mapping between them here.
             */
            private String roomId;
            private String roomIntro;
            private String roomName;
            private String roomPass;
            private String roomPid;
            private boolean roomPrivacyInd;
            private String roomStatus;
            private String roomType;
            private String roomUid;
            private String roomWelcome;
            private boolean screenTabooInd;
            private boolean secretChatInd;
            private boolean superUidInd;
            /**
             * topStartDate and topEndDate are Strings, not date types, so ordering them or
             * comparing them with DataBean.currentTime requires parsing them first.
             */
            private String topEndDate;
            private boolean topInd;
            private String topStartDate;
            private int uid;
            private String updatedAt;
            private boolean weekStarInd;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getHasMedal() {
                return hasMedal;
            }

            public int getHot() {
                return hot;
            }

            public int getId() {
                return id;
            }

            public String getMedalImg() {
                return medalImg;
            }

            public String getMedalLevel() {
                return medalLevel;
            }

            public String getMedalName() {
                return medalName;
            }

            public int getMicrophone() {
                return microphone;
            }

            public String getPkMode() {
                return pkMode;
            }

            public int getRanking() {
                return ranking;
            }

            public int getRoomBackground() {
                return roomBackground;
            }

            public String getRoomClass() {
                return roomClass;
            }

            public String getRoomCover() {
                return roomCover;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomIntro() {
                return roomIntro;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomPass() {
                return roomPass;
            }

            public String getRoomPid() {
                return roomPid;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public String getRoomType() {
                return roomType;
            }

            public String getRoomUid() {
                return roomUid;
            }

            public String getRoomWelcome() {
                return roomWelcome;
            }

            public String getTopEndDate() {
                return topEndDate;
            }

            public String getTopStartDate() {
                return topStartDate;
            }

            public int getUid() {
                return uid;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public boolean isAfkInd() {
                return afkInd;
            }

            public boolean isCloseGiftEffectInd() {
                return closeGiftEffectInd;
            }

            public boolean isCloseHeadsetInd() {
                return closeHeadsetInd;
            }

            public boolean isFreeMicInd() {
                return freeMicInd;
            }

            public boolean isMicLinkSwitchInd() {
                return micLinkSwitchInd;
            }

            public boolean isPasswordInd() {
                return passwordInd;
            }

            public boolean isPkInd() {
                return pkInd;
            }

            public boolean isPlayNumInd() {
                return playNumInd;
            }

            public boolean isPopularInd() {
                return popularInd;
            }

            public boolean isProhibitSoundInd() {
                return prohibitSoundInd;
            }

            public boolean isRecommendInd() {
                return recommendInd;
            }

            public boolean isRoomPrivacyInd() {
                return roomPrivacyInd;
            }

            public boolean isScreenTabooInd() {
                return screenTabooInd;
            }

            public boolean isSecretChatInd() {
                return secretChatInd;
            }

            public boolean isSuperUidInd() {
                return superUidInd;
            }

            public boolean isTopInd() {
                return topInd;
            }

            public boolean isWeekStarInd() {
                return weekStarInd;
            }

            /**
             * Setters here take the value as given with no cross-field updates; for example,
             * setPkInd(false) leaves pkMode unchanged.
             */
            public void setAfkInd(boolean afkInd) {
                this.afkInd = afkInd;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCloseGiftEffectInd(boolean closeGiftEffectInd) {
                this.closeGiftEffectInd = closeGiftEffectInd;
            }

            public void setCloseHeadsetInd(boolean closeHeadsetInd) {
                this.closeHeadsetInd = closeHeadsetInd;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setFreeMicInd(boolean freeMicInd) {
                this.freeMicInd = freeMicInd;
            }

            public void setHasMedal(String hasMedal) {
                this.hasMedal = hasMedal;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMedalImg(String medalImg) {
                this.medalImg = medalImg;
            }

            public void setMedalLevel(String medalLevel) {
                this.medalLevel = medalLevel;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public void setMicLinkSwitchInd(boolean micLinkSwitchInd) {
                this.micLinkSwitchInd = micLinkSwitchInd;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public void setPasswordInd(boolean passwordInd) {
                this.passwordInd = passwordInd;
            }

            public void setPkInd(boolean pkInd) {
                this.pkInd = pkInd;
            }

            public void setPkMode(String pkMode) {
                this.pkMode = pkMode;
            }

            public void setPlayNumInd(boolean playNumInd) {
                this.playNumInd = playNumInd;
            }

            public void setPopularInd(boolean popularInd) {
                this.popularInd = popularInd;
            }

            public void setProhibitSoundInd(boolean prohibitSoundInd) {
                this.prohibitSoundInd = prohibitSoundInd;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public void setRecommendInd(boolean recommendInd) {
                this.recommendInd = recommendInd;
            }

            public void setRoomBackground(int roomBackground) {
                this.roomBackground = roomBackground;
            }

            public void setRoomClass(String roomClass) {
                this.roomClass = roomClass;
            }

            public void setRoomCover(String roomCover) {
                this.roomCover = roomCover;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setRoomIntro(String roomIntro) {
                this.roomIntro = roomIntro;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public void setRoomPass(String roomPass) {
                this.roomPass = roomPass;
            }

            public void setRoomPid(String roomPid) {
                this.roomPid = roomPid;
            }

            public void setRoomPrivacyInd(boolean roomPrivacyInd) {
                this.roomPrivacyInd = roomPrivacyInd;
            }

            public void setRoomStatus(String roomStatus) {
                this.roomStatus = roomStatus;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }

            public void setRoomUid(String roomUid) {
                this.roomUid = roomUid;
            }

            public void setRoomWelcome(String roomWelcome) {
                this.roomWelcome = roomWelcome;
            }

            public void setScreenTabooInd(boolean screenTabooInd) {
                this.screenTabooInd = screenTabooInd;
            }

            public void setSecretChatInd(boolean secretChatInd) {
                this.secretChatInd = secretChatInd;
            }

            public void setSuperUidInd(boolean superUidInd) {
                this.superUidInd = superUidInd;
            }

            public void setTopEndDate(String topEndDate) {
                this.topEndDate = topEndDate;
            }

            public void setTopInd(boolean topInd) {
                this.topInd = topInd;
            }

            public void setTopStartDate(String topStartDate) {
                this.topStartDate = topStartDate;
            }

            /**
             * Takes int, unlike the Object-typed setUid in the list entry beans.
             */
            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setWeekStarInd(boolean weekStarInd) {
                this.weekStarInd = weekStarInd;
            }
        }

        /**
         * Medal details keyed by one int userId. hasMedal and medalLevel are Strings, so nothing
         * checks them as flags or numbers. This userId is not checked against any user list.
         */
        public static class UserMedalInfoBean implements Serializable{
            private String guardEnterRoomEffect;
            /**
             * Same name as RoomInfoBean.hasMedal but a separate field; updating one does not touch
             * the other.
             */
            private String hasMedal;
            private String medalImg;
            private String medalLevel;
            private String medalName;
            private int userId;

            public String getGuardEnterRoomEffect() {
                return guardEnterRoomEffect;
            }

            public String getHasMedal() {
                return hasMedal;
            }

            public String getMedalImg() {
                return medalImg;
            }

            public String getMedalLevel() {
                return medalLevel;
            }

            public String getMedalName() {
                return medalName;
            }

            public int getUserId() {
                return userId;
            }

            public void setGuardEnterRoomEffect(String guardEnterRoomEffect) {
                this.guardEnterRoomEffect = guardEnterRoomEffect;
            }

            public void setHasMedal(String hasMedal) {
                this.hasMedal = hasMedal;
            }

            public void setMedalImg(String medalImg) {
                this.medalImg = medalImg;
            }

            public void setMedalLevel(String medalLevel) {
                this.medalLevel = medalLevel;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Three frame values kept as Strings, each of which may be null independently of the
         * others.
         */
        public static class UsingWareBean implements Serializable{
            private String headFrame;
            private String micFrame;
            private String micVoiceFrame;

            public String getHeadFrame() {
                return headFrame;
            }

            public String getMicFrame() {
                return micFrame;
            }

            public String getMicVoiceFrame() {
                return micVoiceFrame;
            }

            public void setHeadFrame(String headFrame) {
                this.headFrame = headFrame;
            }

            public void setMicFrame(String micFrame) {
                this.micFrame = micFrame;
            }

            public void setMicVoiceFrame(String micVoiceFrame) {
                this.micVoiceFrame = micVoiceFrame;
            }
        }

        /**
         * Same eight-field shape as the other user entry beans. As a DataBean list it keeps
         * insertion order and accepts duplicates, since List imposes neither uniqueness nor
         * sorting.
         */
        public static class WaitsBean implements Serializable{
            private String headimgurl;
            private int level;
            private String nickname;
            private boolean onlineInd;
            private int sex;
            /**
             * Object-typed like the other entry beans' uid, so a value stored here must be cast on
             * read and must be serializable when the tree is written.
             */
            private Object uid;
            private int userId;
            private String userType;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isOnlineInd() {
                return onlineInd;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOnlineInd(boolean onlineInd) {
                this.onlineInd = onlineInd;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            /**
             * Accepts any object, including null. Code comparing this uid with OwnerBean.getUid()
             * or RoomInfoBean.getUid(), both ints, must check its runtime type first.
             */
            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
