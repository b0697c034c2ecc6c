package com.um.qianqian.bean.message;

public class MiniOfficeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.SystemBean system;
        private DataBean.ActivityBean activity;
        private DataBean.OfficialBean official;

        public DataBean.SystemBean getSystem() {
            return system;
        }

        public DataBean.ActivityBean getActivity() {
            return activity;
        }

        public DataBean.OfficialBean getOfficial() {
            return official;
        }

        public static class SystemBean {

            private int unread;
            private String img;
            private String name;
            private String title;
            private String created_at;

            public int getUnread() {
                return unread;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        public static class ActivityBean {

            private int unread;
            private String img;
            private String name;
            private String title;
            private String created_at;

            public int getUnread() {
                return unread;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        public static class OfficialBean {

            private int unread;
            private String img;
            private String name;
            private String title;
            private String created_at;

            public int getUnread() {
                return unread;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
