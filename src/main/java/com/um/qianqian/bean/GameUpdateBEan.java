/*
 * Holds a result with a numeric code, a message, a nullable success flag and one nested DataDTO
 * describing a game profile: nickname, images, skill ids and names, and paired id strings and text
 * lists. No method transforms data. Each accessor reads or overwrites one field, and list setters
 * keep the caller's reference. Callers must null-check getData and getSuccess before use.
 */
package com.um.qianqian.bean;

import java.util.List;

public class GameUpdateBEan {

    private int code;
    private DataDTO data;
    private String message;
    /**
     * A Boolean wrapper rather than a primitive, so it can hold null; unboxing getSuccess() into a
     * boolean throws NullPointerException when it was never set.
     */
    private Boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named getSuccess rather than isSuccess because the type is the Boolean wrapper; JavaBeans
     * reserves the is prefix for primitive boolean.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Each gm_*_ids field is a single String, while the matching text fields are List<String>. No
     * code here splits the ids or keeps the two in step, so a list's size need not match the id
     * string's contents.
     */
    public static class DataDTO {
        private String game_nickname;
        private String gm_area_ids;
        private String gm_hero_ids;
        private String gm_mode_ids;
        private String gm_position_ids;
        private String gm_style_ids;
        /**
         * id, skill_id, skill_level_id and status are ints that read 0 until set; a 0 cannot be
         * told apart from an unset value.
         */
        private int id;
        private String image;
        private String image_2;
        private int skill_id;
        private int skill_level_id;
        private String skill_level_name;
        private String skill_name;
        private int status;
        /**
         * gmHeroText and gmModeText use camelCase while the other three text lists use
         * underscores; each accessor follows its own field's spelling.
         */
        private List<String> gmHeroText;
        private List<String> gmModeText;
        private List<String> gm_area_text;
        private List<String> gm_position_text;
        private List<String> gm_style_text;

        public String getGame_nickname() {
            return game_nickname;
        }

        public void setGame_nickname(String game_nickname) {
            this.game_nickname = game_nickname;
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

        public String getGm_mode_ids() {
            return gm_mode_ids;
        }

        public void setGm_mode_ids(String gm_mode_ids) {
            this.gm_mode_ids = gm_mode_ids;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_2() {
            return image_2;
        }

        public void setImage_2(String image_2) {
            this.image_2 = image_2;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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
}
