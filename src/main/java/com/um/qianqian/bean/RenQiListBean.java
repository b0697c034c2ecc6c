/*
 * Holds a result in three levels: a top level with a code, a message and a data node; a data node
 * with income and pay values plus a page object; and a page object with page counters and a list
 * of entry rows. Each class only stores and returns what its setters received. None of them checks
 * values, sets defaults or derives anything. A caller reads it from the top through getData(),
 * getList() and then getData() again, and must handle null at each level.
 */
package com.um.qianqian.bean;

import java.util.List;

public class RenQiListBean {

    /**
     * Boxed Integer, so it stays null until setCode runs; unboxing it into an int before that
     * throws NullPointerException.
     */
    private Integer code;
    /**
     * Null until setData is called, so code reaching into getData().getList() needs a null check
     * at every step.
     */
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
        private Integer income;
        /**
         * Only the paging wrapper; the rows themselves sit one level deeper, in ListDTO.data.
         */
        private ListDTO list;
        private Integer pay;

        public Integer getIncome() {
            return income;
        }

        public ListDTO getList() {
            return list;
        }

        public Integer getPay() {
            return pay;
        }

        public void setIncome(Integer income) {
            this.income = income;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        public void setPay(Integer pay) {
            this.pay = pay;
        }

        /**
         * All page counters are boxed Integers and nothing ties them together, so current_page can
         * exceed last_page, or total can differ from the list size, if that is how they were set.
         */
        public static class ListDTO {
            private Integer current_page;
            /**
             * The setter stores the caller's List reference itself, so later changes to that list
             * show through getData(); null and an empty list are both possible and are not the
             * same case.
             */
            private List<DataBean> data;
            private Integer last_page;
            private Integer per_page;
            private Integer total;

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
             * One row of the list; get_nums and now_nums are String while addtime, get_type, id
             * and user_id are Integer, so any numeric use of the two String fields leaves parsing
             * and bad text to the caller.
             */
            public static class DataBean {
                /**
                 * addtime and addtime_text are separate fields; setting one never updates the
                 * other.
                 */
                private Integer addtime;
                private String addtime_text;
                private String fuhao;
                private String get_nums;
                private Integer get_type;
                private Integer id;
                private String memo;
                private String now_nums;
                private Integer user_id;

                public Integer getAddtime() {
                    return addtime;
                }

                public String getAddtime_text() {
                    return addtime_text;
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
