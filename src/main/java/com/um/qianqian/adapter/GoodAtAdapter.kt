/*
 * Turns a game's good-at positions into radio buttons in a vlayout list. Each button mirrors and
 * toggles its item's checked flag, 1 for checked and 0 for unchecked. A click flips only that
 * item, so any number of positions may be checked together, and a posted refresh then redraws all
 * rows from the shared items.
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
import com.um.qianqian.bean.GameGoodAtPositionItem

class GoodAtAdapter(context: Context?, layoutResId: Int, data: List<GameGoodAtPositionItem>?, layoutHelper: LayoutHelper?, gameType: Int) : ListDelegateAdapter<GameGoodAtPositionItem, BaseViewHolder>(layoutResId, data, layoutHelper) {
    var appContext: Context? = context
    var itemList: List<GameGoodAtPositionItem>? = data
    var checkedListener: OnGoodAtCheckedListener? = null
    var gameType = gameType

    override fun convert(holder: BaseViewHolder?, item: GameGoodAtPositionItem?) {
        if (holder == null) return
        holder.setItemCharSequence(R.id.radio_area, item?.name)

        val radioArea: RadioButton = holder.getView(R.id.radio_area)
        // Checked state is reapplied from the model on every bind, so recycled buttons never keep
        // a stale check. The item must not be null.
        radioArea.isChecked = item!!.checked == 1

        radioArea.setOnClickListener { view ->
            onItemClick(item, view)
        }
    }

    private fun onItemClick(item: GameGoodAtPositionItem, view: View) {
        if (item.checked == 1) {
            item.checked = 0
        } else {
            item.checked = 1
        }

        // Posting defers notifyDataSetChanged until after the click handler returns, instead of
        // rebinding rows while the button is still dispatching its click.
        Handler().post {
            notifyChanged()
        }
    }

    interface OnGoodAtCheckedListener {
        fun onChecked(position: Int)
    }

    /**
     * 绑定点击事件
     */
    fun bindCheckedListener(onCheckedListener: OnGoodAtCheckedListener) {
        checkedListener = onCheckedListener
    }

    private fun notifyChanged() {
        notifyDataSetChanged()
    }
}
