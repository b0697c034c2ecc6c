// Stand-in for Tencent IM's V2TIMGroupMemberFullInfo (the cloud IM SDK is not served): a listed group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
}
