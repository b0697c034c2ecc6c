/*
 * Holds three strings, gh_id, path and scheme_code, through plain getters and setters with no
 * checks, so any of them may be null.
 */
package com.um.qianqian.bean;

public class NewWx {

    private String gh_id;
    private String path;
    private String scheme_code;

    public String getGh_id() {
        return gh_id;
    }

    public String getPath() {
        return path;
    }

    public String getScheme_code() {
        return scheme_code;
    }

    public void setGh_id(String gh_id) {
        this.gh_id = gh_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScheme_code(String scheme_code) {
        this.scheme_code = scheme_code;
    }
}
