package com.um.qianqian.bean;

import java.util.List;

public class KHGameParamsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ServerListBean> serverList;
        private List<DataBean.PositionListBean> positionList;
        private List<DataBean.LevelListBean> levelList;
        private List<DataBean.PatternListBean> patternList;

        public List<DataBean.ServerListBean> getServerList() {
            return serverList;
        }

        public List<DataBean.PositionListBean> getPositionList() {
            return positionList;
        }

        public List<DataBean.LevelListBean> getLevelList() {
            return levelList;
        }

        public List<DataBean.PatternListBean> getPatternList() {
            return patternList;
        }

        public static class LevelListBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PatternListBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PositionListBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ServerListBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
