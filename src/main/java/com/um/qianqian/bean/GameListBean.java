/*
 * Holds a result with a numeric code, a message and a list of DataBean entries, each describing
 * one game item with names, image strings, timing ints and flags. Accessors only read or overwrite
 * fields, with no validation or copying. A missing list reads as null rather than empty, so loops
 * over getData need a null check first.
 */
package com.um.qianqian.bean;

import java.util.List;

public class GameListBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; an empty list and an unset list are different states that
     * callers must handle separately.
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

    /**
     * Getter and setter names mirror each field's spelling exactly, underscores included
     * (getBig_image, getIs_level), so renaming a field means renaming its accessors to match.
     */
    public static class DataBean {

        private String big_image;
        /**
         * createtime and updatetime are ints, not longs, and are stored as given with no unit
         * conversion.
         */
        private int createtime;
        private String example_image;
        private String explain;
        private String gameIcon;
        private String gameNameImg;
        private int game_type;
        private int id;
        private String image;
        private int is_level;
        private String name;
        private String requirement;
        /**
         * status is a String here, so comparisons must use equals rather than numeric tests.
         */
        private String status;
        private String two_image;
        private int updatetime;
        /**
         * weigh is only stored; nothing in this class sorts by it.
         */
        private int weigh;
        /**
         * Boolean field whose accessors are isAddCurrentCard and setAddCurrentCard. Under
         * JavaBeans naming both map to a property called addCurrentCard, while the field itself is
         * named isAddCurrentCard. Tools that read fields directly see a different name from tools
         * that use accessors. It reads false until set.
         */
        private boolean isAddCurrentCard;

        public boolean isAddCurrentCard() {
            return isAddCurrentCard;
        }

        /**
         * Assigns without this. because the parameter name addCurrentCard differs from the field
         * name isAddCurrentCard.
         */
        public void setAddCurrentCard(boolean addCurrentCard) {
            isAddCurrentCard = addCurrentCard;
        }

        public String getBig_image() {
            return big_image;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getExample_image() {
            return example_image;
        }

        public String getExplain() {
            return explain;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameNameImg() {
            return gameNameImg;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_level() {
            return is_level;
        }

        public String getName() {
            return name;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getStatus() {
            return status;
        }

        public String getTwo_image() {
            return two_image;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setBig_image(String big_image) {
            this.big_image = big_image;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setExample_image(String example_image) {
            this.example_image = example_image;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public void setGameNameImg(String gameNameImg) {
            this.gameNameImg = gameNameImg;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_level(int is_level) {
            this.is_level = is_level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTwo_image(String two_image) {
            this.two_image = two_image;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }
    }
}
