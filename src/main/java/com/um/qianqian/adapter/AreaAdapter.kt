/*
 * Turns a list of game areas into radio buttons inside a vlayout-managed list. Each button shows
 * and toggles its item's checked flag, where 1 is checked and 0 unchecked. A click changes only
 * its own item, so several areas can be checked at once, and a full refresh then redraws every row
 * from the model.
 */
package com.um.qianqian.adapter

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.RadioButton
import com.alibaba.android.vlayout.LayoutHelper
import com.um.qianqian.R
import com.um.qianqian.base.BaseViewHolder
import com.um.qianqian.base.ListDelegateAdapter
import com.um.qianqian.bean.GameAreaItem

class AreaAdapter(context: Context?, layoutResId: Int, data: List<GameAreaItem>?, layoutHelper: LayoutHelper?, gameType: Int) : ListDelegateAdapter<GameAreaItem, BaseViewHolder>(layoutResId, data, layoutHelper) {
    var appContext: Context? = context
    var itemList: List<GameAreaItem>? = data
    var checkedListener: OnAreaCheckedListener? = null
    var gameType = gameType

    override fun convert(holder: BaseViewHolder?, item: GameAreaItem?) {
        if (holder == null) return
        holder.setItemCharSequence(R.id.radio_area, item?.name)

        val radioArea: RadioButton = holder.getView(R.id.radio_area)
        // The button state is set from the model on every bind, so a recycled view never keeps
        // another row's check. The item must not be null here.
        radioArea.isChecked = item!!.checked == 1

        radioArea.setOnClickListener { view ->
            onAreaClick(item, view)
        }
    }

    private fun onAreaClick(item: GameAreaItem, view: View) {
        if (item.checked == 1) {
            item.checked = 0
        } else {
            item.checked = 1
        }

        // The refresh is posted rather than run inline, so rebinding happens after the current
        // click handler has returned.
        Handler().post {
            notifyChanged()
        }
    }

    interface OnAreaCheckedListener {
        fun onAreaSelected(items: ArrayList<GameAreaItem>)
    }

    /**
     * 绑定点击事件
     */
    fun bindCheckedListener(onCheckedListener: OnAreaCheckedListener) {
        checkedListener = onCheckedListener
    }

    private fun notifyChanged() {
        notifyDataSetChanged()
    }
}
