/*
 * Groups FamilyUser entries into two separate mutable lists: admin_list and user_list.
 */
package com.um.qianqian.bean

data class RoomUserList(
    var admin_list: MutableList<FamilyUser>,
    var user_list: MutableList<FamilyUser>
)
