package com.um.qianqian.bean

import OooOOOO.OooO0O0.OooO0O0.OooO00o as IPickerViewData

class PaiDanTimeBean : IPickerViewData {
    var id: String? = ""
    var name: String? = ""
    var unit: String? = ""

    /**
     * Name and unit join with no separator; empty defaults keep a null from printing as "null".
     */
    override fun getPickerViewText(): String {
        return name + unit
    }
}
