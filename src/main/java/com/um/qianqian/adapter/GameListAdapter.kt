/*
 * Shows games in a vlayout list with a name, a logo and an approval-count label, and passes row
 * taps to one bound listener. The label is derived from the string audit_num. If it is empty, or
 * parses to zero, the second visibility call applies; any other number is written into the label
 * text. A tap reaches the listener only when a listener is bound and the bean is not null.
 */
package com.um.qianqian.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.um.qianqian.R
import com.um.qianqian.base.BaseViewHolder
import com.um.qianqian.base.ListDelegateAdapter
import com.um.qianqian.bean.GameItemBean

class GameListAdapter(context: Context?, layoutResId: Int, data: List<GameItemBean>?, layoutHelper: LayoutHelper?) : ListDelegateAdapter<GameItemBean, BaseViewHolder>(layoutResId, data, layoutHelper) {
    var clickListener: OnGameClickListener? = null
    var appContext: Context? = context

    override fun convert(helper: BaseViewHolder?, bean: GameItemBean?) {
        if (helper == null) return
        helper.setItemCharSequence(R.id.tv_game_name, bean?.name)
        // The status view is reset first, so every recycled row starts from the same state before
        // audit_num is examined.
        helper.setItemInvisible(R.id.tv_game_status, true)
        if (!TextUtils.isEmpty(bean!!.audit_num)) {
            val numValue = bean.audit_num!!
            // audit_num must be a decimal integer string, because parseInt throws on anything
            // else. For example, "3" gives 3 and the label reads 已通过3个, while "0" takes the zero
            // branch.
            val num = Integer.parseInt(numValue)
            if (num == 0) {
                helper.setItemVisible(R.id.tv_game_status, false)
            } else {
                helper.setItemCharSequence(R.id.tv_game_status, "已通过" + bean.audit_num + "个")
            }
        } else {
            helper.setItemVisible(R.id.tv_game_status, false)
        }

        val imageView: ImageView = helper.getView(R.id.img_game_logo)
        val root: View = helper.getView(R.id.item_root_game)
        // The lambda captures the bean bound at this moment, so a recycled row reports the game it
        // currently displays.
        root.setOnClickListener { onGameClick(bean, it) }

        // The logo uses the same resource as placeholder and as error image, so a failed or absent
        // url still fills the view.
        ArmsUtils.obtainAppComponentFromContext(appContext).imageLoader()
                .loadImage(appContext, ImageConfigImpl.builder()
                        .url(bean.image)
                        .placeholder(R.mipmap.no_tu)
                        .imageView(imageView)
                        .errorPic(R.mipmap.no_tu)
                        .build())
    }

    private fun onGameClick(bean: GameItemBean?, view: View) {
        clickListener?.let {
            if (bean != null) {
                it.onGameClick(bean)
            }
        }
    }

    interface OnGameClickListener {
        fun onGameClick(bean: GameItemBean)
    }

    fun bindClickListener(clickListener: OnGameClickListener) {
        this.clickListener = clickListener
    }
}
