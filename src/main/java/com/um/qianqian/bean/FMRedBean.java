package com.um.qianqian.bean;

import java.util.List;

public class FMRedBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.CallListBean callList;

        public DataBean.CallListBean getCallList() {
            return callList;
        }

        public static class CallListBean {

            private DataBean.CallListBean.DataBean1 data;

            public DataBean.CallListBean.DataBean1 getData() {
                return data;
            }

            public static class DataBean1 {

                private List<DataBean.CallListBean.DataBean1.RequestListBean> requestList;

                public List<DataBean.CallListBean.DataBean1.RequestListBean> getRequestList() {
                    return requestList;
                }

                public static class RequestListBean {

                    private String callTime;
                    private String callerId;
                    private String callerInfo;
                    private String createTime;
                    private String linkDuration;
                    private String micLinkId;
                    private String roomId;
                    private String status;
                    private String updateTime;
                    private String userId;
                    private String beginTime;

                    public String getCallTime() {
                        return callTime;
                    }

                    public String getCallerId() {
                        return callerId;
                    }

                    public String getCallerInfo() {
                        return callerInfo;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getLinkDuration() {
                        return linkDuration;
                    }

                    public String getMicLinkId() {
                        return micLinkId;
                    }

                    public String getRoomId() {
                        return roomId;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getBeginTime() {
                        return beginTime;
                    }
                }
            }
        }
    }
}
