/*
 * Turns IM group members plus server microphone and online-user data into a display list ordered
 * by a numeric status on each MessageConversationBean. initSort wraps members with status 0,
 * sortMicrophone sets status 1 for members on a microphone, and sortByAdminOnLine maps that flag
 * and the server user type to a rank and sorts ascending. The later methods change the passed
 * beans in place, and each builds on the status left by the one before. Server user IDs are
 * matched as strings by concatenating them with an empty string.
 */
package com.um.qianqian.utils;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.um.qianqian.bean.GetOnlineUserResult;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.Microphone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RoomSortManager {

    public static RoomSortManager getInstance() {
        return new RoomSortManager();
    }

    /**
     * Returns the rank of the first listed user whose type is Ace (2), Admin (3) or Host (4),
     * passing over users of other types; an empty list or no such user gives 0.
     */
    private int getStatus(List<GetOnlineUserResult.DataBean.UserBean> userBeans) {
        for (GetOnlineUserResult.DataBean.UserBean userBean : userBeans) {
            Log.d("麦位排序", "sortByAdminOnLine:type---" + userBean.getUserType());
            if (userBean.getUserType().equals("Ace")) {
                return 2;
            }
            if (userBean.getUserType().equals("Admin")) {
                return 3;
            }
            if (userBean.getUserType().equals("Host")) {
                return 4;
            }
            Log.d("麦位排序", "sortByAdminOnLine:type---" + userBean.getUserType());
        }
        return 0;
    }

    /**
     * Sorts the given list in place by ascending status and returns that same list;
     * Collections.sort is stable, so beans with equal status keep their prior relative order.
     */
    private List<MessageConversationBean> listSorting(List<MessageConversationBean> list) {
        Collections.sort(list, new Comparator<MessageConversationBean>() {
            @Override
            public int compare(MessageConversationBean user1, MessageConversationBean user2) {
                return Integer.compare(user1.getUserStatus(), user2.getUserStatus());//按状态升序
            }
        });
        return list;
    }

    /**
     * Returns a new list holding the first occurrence of each element in the original order,
     * judged by the elements' equals and hashCode; the input list is left unchanged. For [a, b, a,
     * c] the result is [a, b, c].
     */
    private List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * @param list V2TIMGroupMemberFullInfo
     * @return 本地排序
     */
    public List<MessageConversationBean> initSort(List<V2TIMGroupMemberFullInfo> list) {
        List<MessageConversationBean> conversationBeans = new ArrayList<>();//返回值
        // A null or empty member list gives an empty result; otherwise each member becomes one
        // bean with status 0 (off microphone), in input order.
        if (list != null && list.size() > 0) {
            Log.d("麦位排序", "initSort:IM在线人数--->" + list.size());
            for (V2TIMGroupMemberFullInfo v2TIMConversation : list) {

                Log.d("麦位排序", "initSort:IM在房间用户--->" + v2TIMConversation.getNickName() + ";userId---" + v2TIMConversation.getUserID());
                conversationBeans.add(new MessageConversationBean(v2TIMConversation, 0));
            }
        }
        return conversationBeans;
    }

    /****
     * @param imConversationList V2TIMConversation list
     * @return 根据状态排序后的list
     */
    public List<MessageConversationBean> sortByAdminOnLine(GetOnlineUserResult.DataBean bean, List<MessageConversationBean> imConversationList) {
        int status = 0;
        List<MessageConversationBean> conversationBeanList = new ArrayList<>();//返回值
        // Without online-user data no bean is added, so the method returns an empty list rather
        // than the unsorted input.
        if (bean.getUser() != null && bean.getUser().size() > 0) {
            List<GetOnlineUserResult.DataBean.UserBean> userBeans = bean.getUser();
            Log.d("麦位排序", "sortByAdminOnLine:用户状态--->size---" + userBeans.size());
            for (GetOnlineUserResult.DataBean.UserBean userBean : userBeans) {
                Log.d("麦位排序", "sortByAdminOnLine:用户身份标识--userType-" + userBean.getUserType()
                        + ";username--" + userBean.getNickname() + ";userId---" + userBean.getUserId());
            }
            if (userBeans.size() > 0) {
                for (MessageConversationBean item : imConversationList) {
                    // Each bean starts at this value, which stays when no online user matches its
                    // ID, or, off microphone, when the matched type is not Ace, Admin or Host;
                    // being larger than every assigned rank, such beans sort last.
                    status = 39321;//初始化状态
                    // Status 1 comes from sortMicrophone. Matched on-mic users rank 2 to 5 and
                    // ranked off-mic users 6 to 8, so an on-mic ordinary user (5) sorts before an
                    // off-mic Ace (6).
                    if (item.getUserStatus() == 1) {//在麦上
                        // The loop does not stop at the first match, so if a user ID appears twice
                        // in the online list the last matching entry sets the rank.
                        for (GetOnlineUserResult.DataBean.UserBean userBean : userBeans) {
                            if (item.getV2TIMConversation().getUserID().equals(userBean.getUserId() + "")) {//在线，还要注意身份标识
                                Log.d("麦位排序", "sortByAdminOnLine:type---" + userBean.getUserType());
                                if (userBean.getUserType().equals("Ace")) {
                                    status = 2;
                                } else if (userBean.getUserType().equals("Admin")) {
                                    status = 3;
                                } else if (userBean.getUserType().equals("Host")) {
                                    status = 4;
                                } else {
                                    status = 5;
                                }
                                Log.d("麦位排序", "sortByAdminOnLine:在麦上，还要区分是不是管理" + userBean.getUserType());
                            }
                        }
                        item.setUserStatus(status);
                    } else {
                        for (GetOnlineUserResult.DataBean.UserBean userBean : userBeans) {
                            if (item.getV2TIMConversation().getUserID().equals(userBean.getUserId() + "")) {//在线，还要注意身份标识
                                Log.d("麦位排序", "sortByAdminOnLine:type---" + userBean.getUserType());
                                if (userBean.getUserType().equals("Ace")) {
                                    status = 6;
                                } else if (userBean.getUserType().equals("Admin")) {
                                    status = 7;
                                } else if (userBean.getUserType().equals("Host")) {
                                    status = 8;
                                }
                                Log.d("麦位排序", "sortByAdminOnLine:不在麦上type---" + userBean.getUserType());
                            }
                        }
                        item.setUserStatus(status);
                    }
                    conversationBeanList.add(item);
                }
            }
        }
        List newList = removeDuplicateWithOrder(conversationBeanList);//去重复
        Log.d("麦位排序", "sortByAdminOnLine:用户状态-withOrder--size---" + newList.size());
        for (Object item : newList) {
            Log.d("麦位排序", "sortByAdminOnLine:用户状态--->status---" + ((MessageConversationBean) item).getUserStatus());
        }
        // Ascending status order: beans with statuses 4, 39321, 2 come out as 2, 4, 39321.
        return listSorting(newList);//排序
    }


    /***
     * @param imConversationList
     * @param dataBean
     * @return
     * 去重后的列表，在麦上的用户状态为1，其余为0
     */
    public List<MessageConversationBean> sortMicrophone(List<MessageConversationBean> imConversationList, List<Microphone.DataBean> dataBean) {
        List<MessageConversationBean> conversationBeanList = new ArrayList<>();
        List<MessageConversationBean> conversationBeans = new ArrayList<>();//在麦上的用户
        // When the input list is null or there is no microphone data, nothing is changed and the
        // input reference, possibly null, is returned as is.
        if (imConversationList != null && dataBean != null && dataBean.size() > 0) {
            Log.d("麦位排序", "initSort:在麦上人数--->" + dataBean.size());
            for (MessageConversationBean item : imConversationList) {
                // Each bean is added once per microphone entry and its status is rewritten on each
                // one, so after this loop it reflects only the last entry; e.g. with entries for
                // users A and B, bean A is set to 1, then to 0 when B is checked.
                for (Microphone.DataBean microphone : dataBean) {//判读用户是否在麦上
                    if ((microphone.getUserId() + "").equals(item.getV2TIMConversation().getUserID())) {
                        Log.d("麦位排序", "sortMicrophone:用户在麦上--->" + microphone.getNickname() + ";userId--" + microphone.getUserId());
                        item.setUserStatus(1);
                        conversationBeans.add(item);
                    } else {
                        item.setUserStatus(0);
                    }
                    conversationBeanList.add(item);
                }
            }
            Log.d("麦位排序", "sortMicrophone:过滤前用户在麦上--->size---" + conversationBeanList.size());
            imConversationList = removeDuplicateWithOrder(conversationBeanList);//去重复
            Log.d("麦位排序", "sortMicrophone:过滤后用户在麦上--->size---" + imConversationList.size());
            for (MessageConversationBean item : imConversationList) {
                // Sets status 1 again for each bean whose user ID matches a recorded on-mic bean,
                // so the final result is 1 on microphone and 0 otherwise.
                if (conversationBeans.size() > 0) {//代表有在麦上的用户
                    for (MessageConversationBean conversationBean : conversationBeans) {
                        if (conversationBean.getV2TIMConversation().getUserID().equals(item.getV2TIMConversation().getUserID())) {
                            item.setUserStatus(1);
                        }
                    }
                }

            }
            for (Object item : imConversationList) {
                Log.d("麦位排序", "sortMicrophone:用户在麦上--->status---" + ((MessageConversationBean) item).getUserStatus());
            }
        }


        return imConversationList;
    }

}
