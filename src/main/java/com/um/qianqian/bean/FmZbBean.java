package com.um.qianqian.bean;

import java.util.List;

public class FmZbBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<DataBean.TaskListBean> taskList;

        public String getName() {
            return name;
        }

        public List<DataBean.TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean {

            private String name;
            private String rewardValue;
            private int rewardType;
            private int currProcessValue;
            private int targetValue;

            public String getName() {
                return name;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public int getRewardType() {
                return rewardType;
            }

            public int getCurrProcessValue() {
                return currProcessValue;
            }

            public int getTargetValue() {
                return targetValue;
            }
        }
    }
}
