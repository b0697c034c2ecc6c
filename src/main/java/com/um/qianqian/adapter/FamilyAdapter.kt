/*
 * Renders family entries in a BaseQuickAdapter list: name, leader line, avatar and member count.
 * Taps go back to one registered listener. Taps on the row and on the join button are forwarded
 * separately, each with the tapped item, so the host decides what to open or request. With no
 * listener bound, taps do nothing.
 */
package com.um.qianqian.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.um.qianqian.base.BaseViewHolder
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.um.qianqian.R
import com.um.qianqian.bean.FamilyItem

class FamilyAdapter(context: Context?, layoutResId: Int, familyList: List<FamilyItem>?) : BaseQuickAdapter<FamilyItem, BaseViewHolder>(layoutResId, familyList) {
    var clickListener: OnFamilyClickListener? = null
    var appContext: Context? = context
    var familyList: List<FamilyItem>? = familyList

    override fun convert(helper: BaseViewHolder, item: FamilyItem?) {
        // The item must not be null; the later lines then use it without further checks.
        helper.setText(R.id.tv_family_name, item!!.name)
        helper.setText(R.id.tv_family_leader, "会长：" + item.nickname)
        val sdv: ImageView = helper.getView(R.id.img_family_head)
        // The avatar is loaded through the app component's image loader. The same resource is used
        // as placeholder and error image, so a missing or failing url still shows a head picture.
        ArmsUtils.obtainAppComponentFromContext(appContext).imageLoader()
                .loadImage(appContext, ImageConfigImpl.builder()
                        .url(item.image)
                        .placeholder(R.mipmap.no_tou)
                        .imageView(sdv)
                        .errorPic(R.mipmap.no_tou)
                        .build())
        helper.setText(R.id.tv_family_count, item.num)

        // Only an is_show of exactly 1 takes the first branch; any other value, including null,
        // takes the second.
        if (item.is_show == 1) {
            helper.setGone(R.id.tv_apply_join, true)
        } else {
            helper.setGone(R.id.tv_apply_join, false)
        }

        // Listeners are reattached on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView<View>(R.id.item_root_family).setOnClickListener { view -> onItemClick(item, view) }
        helper.getView<View>(R.id.tv_apply_join).setOnClickListener { view -> onApplyClick(item, view) }
    }

    private fun onItemClick(item: FamilyItem, view: View) {
        clickListener?.onItemClick(item)
    }

    private fun onApplyClick(item: FamilyItem, view: View) {
        clickListener?.onApplyClick(item)
    }

    interface OnFamilyClickListener {
        fun onItemClick(item: FamilyItem)
        fun onApplyClick(item: FamilyItem)
    }

    fun bindClickListener(clickListener: OnFamilyClickListener) {
        this.clickListener = clickListener
    }
}
