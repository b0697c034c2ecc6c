package com.um.qianqian.bean;

import java.util.List;

public class FmRequest {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.RequestListBean> requestList;
        private DataBean.LinkingItemBean linkingItem;

        public List<DataBean.RequestListBean> getRequestList() {
            return requestList;
        }

        public DataBean.LinkingItemBean getLinkingItem() {
            return linkingItem;
        }

        public static class RequestListBean {

            private DataBean.RequestListBean.CallerInfoBean callerInfo;
            private int userId;
            private String micLinkId;
            private int status;
            private String beginTime;
            private int callerId;

            public DataBean.RequestListBean.CallerInfoBean getCallerInfo() {
                return callerInfo;
            }

            public int getUserId() {
                return userId;
            }

            public String getMicLinkId() {
                return micLinkId;
            }

            public int getStatus() {
                return status;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public int getCallerId() {
                return callerId;
            }

            public static class CallerInfoBean {

                private String headImgUrl;
                private String nickname;
                private String voiceFrame;

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getVoiceFrame() {
                    return voiceFrame;
                }
            }
        }

        public static class LinkingItemBean {

            private String beginTime;
            private String micLinkId;

            public String getBeginTime() {
                return beginTime;
            }

            public String getMicLinkId() {
                return micLinkId;
            }
        }
    }
}
