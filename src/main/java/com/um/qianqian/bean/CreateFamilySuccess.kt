/*
 * Holds a single family_id string, used as CreatFamilyResult's data payload.
 */
package com.um.qianqian.bean

data class CreateFamilySuccess(var family_id:String) {

}
