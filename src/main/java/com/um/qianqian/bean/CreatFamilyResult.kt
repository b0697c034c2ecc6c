/*
 * Response wrapper whose data field carries a CreateFamilySuccess alongside code and message.
 */
package com.um.qianqian.bean

data class CreatFamilyResult(var code:Int,var data:CreateFamilySuccess, var message:String ) {

}
