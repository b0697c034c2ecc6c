// Stand-in for Tencent IM's V2TIMGroupManager (the cloud IM SDK is not served): group member lists from V2TIMManager's in-memory cloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    private static final int PAGE = 50;

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<String> members = V2TIMManager.groups.get(groupID);
        if (members == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "no group " + groupID);
            return;
        }
        List<String> all = new ArrayList<>(members);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + PAGE);
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        result.memberInfoList = new ArrayList<>();
        for (String id : all.subList(from, to)) {
            V2TIMUserFullInfo p = V2TIMManager.profile(id);
            V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
            m.userID = id;
            m.nickName = p.nickName;
            m.faceUrl = p.faceUrl;
            result.memberInfoList.add(m);
        }
        result.nextSeq = to >= all.size() ? 0 : to;
        callback.onSuccess(result);
    }
}
