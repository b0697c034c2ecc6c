/*
 * Models a paged list response: the top level holds code, message and data, data holds a single
 * ListDTO, and ListDTO holds the paging numbers plus a list of record entries. Every value is
 * stored and returned as given, with no computing or checking.
 */
package com.um.qianqian.bean;

import java.util.List;

public class NlListBean {

    /**
     * Boxed, so it is null when absent; unboxing a null throws NullPointerException.
     */
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * The only path to the paging data, so getData().getList() needs a null check at each
         * step.
         */
        private ListDTO list;

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        /**
         * Holds one page of records plus its paging numbers; nothing checks that current_page is
         * at most last_page or that data has no more than per_page entries.
         */
        public static class ListDTO {

            private Integer current_page;
            private Integer last_page;
            private Integer per_page;
            /**
             * Kept apart from the list; a total of 45 with a per_page of 20 does not mean this
             * page's list holds 20 entries.
             */
            private Integer total;
            private List<DataBean> data;

            public Integer getCurrent_page() {
                return current_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public Integer getLast_page() {
                return last_page;
            }

            public Integer getPer_page() {
                return per_page;
            }

            public Integer getTotal() {
                return total;
            }

            public void setCurrent_page(Integer current_page) {
                this.current_page = current_page;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setLast_page(Integer last_page) {
                this.last_page = last_page;
            }

            public void setPer_page(Integer per_page) {
                this.per_page = per_page;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            /**
             * One record entry, with an int-style time kept beside a text form and several
             * amount-like strings.
             */
            public static class DataBean {
                private String addtime_text;
                private Integer get_type;
                /**
                 * The Integer addtime and the String addtime_text are stored separately; neither
                 * is derived from the other.
                 */
                private Integer addtime;
                private String memo;
                private Integer id;
                private Integer user_id;
                private String content;
                /**
                 * The following fields are strings, so a caller doing arithmetic must parse them,
                 * and Integer.parseInt on a non-numeric value throws NumberFormatException.
                 */
                private String fuhao;
                private String get_nums;
                private String now_nums;

                public Integer getAddtime() {
                    return addtime;
                }

                public String getAddtime_text() {
                    return addtime_text;
                }

                public String getContent() {
                    return content;
                }

                public String getFuhao() {
                    return fuhao;
                }

                public String getGet_nums() {
                    return get_nums;
                }

                public Integer getGet_type() {
                    return get_type;
                }

                public Integer getId() {
                    return id;
                }

                public String getMemo() {
                    return memo;
                }

                public String getNow_nums() {
                    return now_nums;
                }

                public Integer getUser_id() {
                    return user_id;
                }

                public void setAddtime(Integer addtime) {
                    this.addtime = addtime;
                }

                public void setAddtime_text(String addtime_text) {
                    this.addtime_text = addtime_text;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFuhao(String fuhao) {
                    this.fuhao = fuhao;
                }

                public void setGet_nums(String get_nums) {
                    this.get_nums = get_nums;
                }

                public void setGet_type(Integer get_type) {
                    this.get_type = get_type;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public void setNow_nums(String now_nums) {
                    this.now_nums = now_nums;
                }

                public void setUser_id(Integer user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
