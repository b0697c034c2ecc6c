/*
 * Pairs a list of PushBean.DataBean push entries with a mutable list of User objects.
 */
package com.um.qianqian.bean

data class GiftResult(var push: List<PushBean.DataBean>, var users: MutableList<User>)
