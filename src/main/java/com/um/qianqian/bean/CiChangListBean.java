/*
 * Three-level response model: an outer code and message wrap a data object holding income, pay and
 * a page of records, and that page's ListDTO carries the paging counters and the record list.
 * Every numeric field is a boxed type, so each is null until set, and unboxing such a null getter
 * result into an int or double throws NullPointerException.
 */
package com.um.qianqian.bean;

import java.util.List;

public class CiChangListBean {

    /**
     * Integer rather than int, so a missing code reads as null instead of 0; compare with equals,
     * or unbox only after a null check.
     */
    private Integer code;
    private String message;
    private DataDTO data;
    public void setCode(Integer code) {
        this.code = code;
    }
    public Integer getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private ListDTO list;
        /**
         * income is a Double and pay an Integer; adding them unboxes both and yields a double, for
         * example 12.5 plus 3 gives 15.5, and it throws if either is null.
         */
        private Double income;
        private Integer pay;
        public void setList(ListDTO list) {
            this.list = list;
        }
        public ListDTO getList() {
            return list;
        }

        public void setIncome(Double income) {
            this.income = income;
        }
        public Double getIncome() {
            return income;
        }

        public void setPay(Integer pay) {
            this.pay = pay;
        }
        public Integer getPay() {
            return pay;
        }

        public static class ListDTO {

            /**
             * The paging counters are independent fields: nothing checks that current_page stays
             * within last_page or that data holds at most per_page rows.
             */
            private Integer current_page;
            /**
             * Rows of the current page; null until setData runs.
             */
            private List<DataBean> data;
            private Integer last_page;
            private Integer per_page;
            private Integer total;
            public void setCurrent_page(Integer current_page) {
                this.current_page = current_page;
            }
            public Integer getCurrent_page() {
                return current_page;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }
            public List<DataBean> getData() {
                return data;
            }

            public void setLast_page(Integer last_page) {
                this.last_page = last_page;
            }
            public Integer getLast_page() {
                return last_page;
            }

            public void setPer_page(Integer per_page) {
                this.per_page = per_page;
            }
            public Integer getPer_page() {
                return per_page;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }
            public Integer getTotal() {
                return total;
            }

            /**
             * One record row. Field names stay in snake_case, and a mapper that matches keys by
             * field name would stop filling any field that is renamed.
             */
            public static class DataBean {

                private Integer id;
                private Integer user_id;
                private Integer get_type;
                /**
                 * get_nums and now_nums are held as text while addtime is an Integer, so any
                 * arithmetic on get_nums or now_nums needs parsing first.
                 */
                private String get_nums;
                private String now_nums;
                private Integer addtime;
                /**
                 * addtime_text is a separate string beside addtime; setting one never updates the
                 * other.
                 */
                private String addtime_text;
                private String memo;
                private String fuhao;
                public void setId(Integer id) {
                    this.id = id;
                }
                public Integer getId() {
                    return id;
                }

                public void setUser_id(Integer user_id) {
                    this.user_id = user_id;
                }
                public Integer getUser_id() {
                    return user_id;
                }

                public void setGet_type(Integer get_type) {
                    this.get_type = get_type;
                }
                public Integer getGet_type() {
                    return get_type;
                }

                public void setGet_nums(String get_nums) {
                    this.get_nums = get_nums;
                }
                public String getGet_nums() {
                    return get_nums;
                }

                public void setNow_nums(String now_nums) {
                    this.now_nums = now_nums;
                }
                public String getNow_nums() {
                    return now_nums;
                }

                public void setAddtime(Integer addtime) {
                    this.addtime = addtime;
                }
                public Integer getAddtime() {
                    return addtime;
                }

                public void setAddtime_text(String addtime_text) {
                    this.addtime_text = addtime_text;
                }
                public String getAddtime_text() {
                    return addtime_text;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }
                public String getMemo() {
                    return memo;
                }

                public void setFuhao(String fuhao) {
                    this.fuhao = fuhao;
                }
                public String getFuhao() {
                    return fuhao;
                }

            }
        }
    }
}
