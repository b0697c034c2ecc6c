/*
 * Response holding a status code, a mutable UserAddItem list and a message.
 */
package com.um.qianqian.bean

data class AddFamilyUserResult(var code:Int,var data:MutableList<UserAddItem>,var message:String) {



}
