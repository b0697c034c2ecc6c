/*
 * Holds a skill-detail response: a status code, a message and one SkillDetailInfo payload.
 */
package com.um.qianqian.bean

data class GetSkillDetailInfoResult(
    var code: Int,
    var data: SkillDetailInfo,
    var message: String)
