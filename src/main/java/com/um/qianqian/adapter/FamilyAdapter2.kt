/*
 * Binds each MyFamilyItem to a list row: the name and count text, a head image loaded through the
 * app component's image loader with no_tou as both placeholder and error image, and a click on the
 * row root passed to an optional OnItemClickListener2. The stored context is what feeds image
 * loading, so it should be set before rows bind. getFamilyList and setFamilyList touch only this
 * class's own field, not the list given to the base adapter.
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
import com.um.qianqian.bean.MyFamilyItem

class FamilyAdapter2(context: Context?, layoutResId: Int, data: List<MyFamilyItem>?) :
    BaseQuickAdapter<MyFamilyItem, BaseViewHolder>(layoutResId, data) {

    private var data: List<MyFamilyItem>? = null;

    private var context: Context? = null

    private var clickListener: OnItemClickListener2? = null

    interface OnItemClickListener2 {
        fun onItemClick(info: MyFamilyItem)
    }

    fun getContext() = context

    fun getFamilyList() = data


    init {
        this.context = context
        this.data = data
    }


    fun setContext(context: Context?) {
        this.context = context
    }

    fun setFamilyList(data: List<MyFamilyItem>?) {
        this.data = data
    }

    override fun convert(helper: BaseViewHolder, item: MyFamilyItem?) {
        // item!! throws when the base adapter passes a null item.
        helper.setText(R.id.tv_family_name,item!!.name)

        var img = helper.getView<ImageView>(R.id.img_family_head)
        ArmsUtils.obtainAppComponentFromContext(context)
            .imageLoader()
            .loadImage(
                context,
                ImageConfigImpl.builder().url(item.image)
                    .placeholder(R.mipmap.no_tou)
                    .imageView(img)
                    .errorPic(R.mipmap.no_tou).build()
            )

        helper.setText(R.id.tv_family_count,item.num)

        // Rebinding a recycled row replaces its listener, so a click always carries the item the
        // row currently shows.
        helper.getView<View>(R.id.layout_order_root).setOnClickListener {
            onItemClick(this, item, it)
        }
    }

    /**
     * Writes the same field as setOnFamilyClickListener, so whichever runs last wins.
     */
    var setClickListener: OnItemClickListener2?
        get() {
            return clickListener
        }
        set(value) {
            clickListener = value
        }

    fun setOnFamilyClickListener(clickListener: OnItemClickListener2) {
        this.clickListener = clickListener
    }

    private fun onItemClick(adapter: FamilyAdapter2, info: MyFamilyItem, view: View) {

        // With no listener set, a click does nothing.
        adapter.clickListener?.let {
            adapter.clickListener?.onItemClick(info)
        }
    }

}
