/*
 * Presents price options as radio buttons in a vlayout list. A click leaves only the tapped option
 * checked through each item's checked flag. The click clears every flag in the shared list, sets
 * the tapped one, posts a redraw, and reports the selected index to the bound listener, if any.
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
import com.um.qianqian.bean.GamePriceItem

class PriceAdapter(context: Context?, layoutResId: Int, data: List<GamePriceItem>?, layoutHelper: LayoutHelper?, gameType: Int) : ListDelegateAdapter<GamePriceItem, BaseViewHolder>(layoutResId, data, layoutHelper) {
    var appContext: Context? = context
    var itemList: List<GamePriceItem>? = data
    var checkedListener: OnPriceCheckedListener? = null
    var gameType = gameType

    override fun convert(holder: BaseViewHolder?, item: GamePriceItem?) {
        if (holder == null) return
        // The label joins price and unit, so price 10 with unit 局 reads 10鲸鱼币/局. The item must not
        // be null.
        holder.setItemCharSequence(R.id.radio_price, item!!.price + "鲸鱼币/" + item.unit)

        val radioArea: RadioButton = holder.getView(R.id.radio_price)
        radioArea.isChecked = item.checked == 1

        radioArea.setOnClickListener { view ->
            onPriceClick(item, view)
        }
    }

    private fun onPriceClick(item: GamePriceItem, view: View) {
        // Tapping the option that is already checked returns early, so no refresh or callback
        // fires.
        if (item.checked == 1) return
        for (segItem in itemList!!) {
            segItem.checked = 0
        }
        item.checked = 1

        // The redraw is posted so it runs after this handler, while the listener below is called
        // right away.
        Handler().post {
            notifyChanged()
        }

        checkedListener?.let {
            // The search finds the item just set to 1, since all others were cleared, and 0 is the
            // fallback. For example, tapping the third of five options reports 2.
            var position = 0
            for (index in 0 until itemList!!.size) {
                if (itemList!![index].checked == 1) {
                    position = index
                    break
                }
            }
            it.onPriceSelected(position)
        }
    }

    interface OnPriceCheckedListener {
        fun onPriceSelected(position: Int)
    }

    /**
     * 绑定点击事件
     */
    fun bindCheckedListener(onCheckedListener: OnPriceCheckedListener) {
        checkedListener = onCheckedListener
    }

    private fun notifyChanged() {
        notifyDataSetChanged()
    }
}
