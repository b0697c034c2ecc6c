/*
 * Serializable response holder for a paged list: the top level carries code, message and data;
 * data adds int pay and income values beside a ListBean, which holds page counters and a list of
 * DataBean1 entries. Every class in the chain implements Serializable, so a whole instance can be
 * written with Java serialization as long as the List implementation it holds is serializable too.
 */
package com.um.qianqian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field here or in a nested class breaks reading of previously serialized
 * instances.
 */
public class XingYuanListBean implements Serializable {

    /**
     * code is a primitive int, so a missing code reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private ListBean list;
        /**
         * pay and income are stored beside the list, not computed from its entries; nothing here
         * keeps them consistent with data.
         */
        private int pay;
        private int income;

        public ListBean getList() {
            return list;
        }

        public int getPay() {
            return pay;
        }

        public int getIncome() {
            return income;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public static class ListBean implements Serializable {

            /**
             * The four counters are stored independently of data, so data.size() need not match
             * per_page or total, and nothing checks current_page against last_page.
             */
            private int total;
            private int per_page;
            private int current_page;
            private int last_page;
            /**
             * Null until setData runs; an empty list and a missing one are distinct states callers
             * must both handle.
             */
            private List<DataBean1> data;

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean1> getData() {
                return data;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<DataBean1> data) {
                this.data = data;
            }

            /**
             * Distinct from the enclosing DataBean despite the similar name; get_nums and now_nums
             * are Strings, so any arithmetic needs parsing and can throw NumberFormatException.
             */
            public static class DataBean1 implements Serializable {

                private int id;
                private int user_id;
                private int get_type;
                private String fuhao;
                private String get_nums;
                private String memo;
                /**
                 * addtime is an int while addtime_text is a separate String; neither is derived
                 * from the other, so setting one leaves the other unchanged.
                 */
                private int addtime;
                private String addtime_text;
                private String now_nums;

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setGet_type(int get_type) {
                    this.get_type = get_type;
                }

                public int getGet_type() {
                    return get_type;
                }

                public void setFuhao(String fuhao) {
                    this.fuhao = fuhao;
                }

                public String getFuhao() {
                    return fuhao;
                }

                public void setGet_nums(String get_nums) {
                    this.get_nums = get_nums;
                }

                public String getGet_nums() {
                    return get_nums;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public String getMemo() {
                    return memo;
                }

                public void setAddtime(int addtime) {
                    this.addtime = addtime;
                }

                public int getAddtime() {
                    return addtime;
                }

                public void setAddtime_text(String addtime_text) {
                    this.addtime_text = addtime_text;
                }

                public String getAddtime_text() {
                    return addtime_text;
                }

                public void setNow_nums(String now_nums) {
                    this.now_nums = now_nums;
                }

                public String getNow_nums() {
                    return now_nums;
                }

            }
        }
    }
}
