package com.um.qianqian.bean

import com.bigkoo.pickerview.model.IPickerViewData

class PaiDanTimeBean : IPickerViewData {
    var id: String? = ""
    var name: String? = ""
    var unit: String? = ""

    /**
     * Name and unit join with no separator; a null part counts as empty, so "null" never prints.
     */
    override fun getPickerViewText(): String {
        return (name ?: "") + (unit ?: "")
    }
}
