/*
 * Binds MyGameSkillItemBean rows in a vlayout list through ListDelegateAdapter and the given
 * LayoutHelper. A row whose isAddSkill() is true switches to the add-skill layout. Any other row
 * shows the game name, an order-taking status taken from is_open, a price line, and a game image
 * loaded with no_tu as placeholder and error image. Clicks on the row root and on the status image
 * go through onRootClick and onStatusClick to one shared OnSkillClickListener, and they do nothing
 * while none is set.
 */
package com.um.qianqian.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.um.qianqian.R
import com.um.qianqian.base.BaseViewHolder
import com.um.qianqian.base.ListDelegateAdapter
import com.um.qianqian.bean.MyGameSkillItemBean

class GameSkillAdapter(context: Context?, layoutResId: Int, data: List<MyGameSkillItemBean>?, layoutHelper: LayoutHelper?):ListDelegateAdapter<MyGameSkillItemBean, BaseViewHolder>(layoutResId,data,layoutHelper) {




    private var context: Context? = null

    private var clickListener: OnSkillClickListener? = null

    init {
        this.context = context
    }

    fun getContext() = context

    fun setContext(context: Context?) {
        this.context = context
    }


    override fun convert(helper: BaseViewHolder?, item: MyGameSkillItemBean?) {

        // A null holder leaves the row unbound.
        if(helper == null){
            return
        }
        // Both views are looked up before branching because the status image gets a click listener
        // for every row type.
        var statusImg = helper.getView<ImageView>(R.id.img_jiedan_status)
        var gameImg = helper.getView<ImageView>(R.id.img_my_game)


        // item!! throws on a null item.
        if(item!!.isAddSkill()){
            helper.setItemVisible(R.id.layout_add_skill,true)
            helper.setItemInvisible(R.id.img_my_game,false)
            helper.setItemInvisible(R.id.tv_game_name,false)
            helper.setItemInvisible(R.id.tv_game_value,false)
            helper.setItemInvisible(R.id.view_line,false)
            helper.setItemInvisible(R.id.tv_jiedan_status,false)
            helper.setItemVisible(R.id.img_jiedan_status,false)
        }else{
            helper.setItemVisible(R.id.layout_add_skill,false)
            helper.setItemInvisible(R.id.img_my_game,true)
            helper.setItemInvisible(R.id.tv_game_name,true)
            helper.setItemInvisible(R.id.tv_game_value,true)
            helper.setItemInvisible(R.id.view_line,true)
            helper.setItemInvisible(R.id.tv_jiedan_status,true)
            helper.setItemVisible(R.id.img_jiedan_status,true)

           helper.setItemCharSequence(R.id.tv_game_name,item.name)
            // Only a leading "1" or "0" sets the status. Any other value leaves the text and
            // selection from whatever item this recycled row showed before.
            if(item.is_open.startsWith("1")){
                helper.setItemCharSequence(R.id.tv_jiedan_status,"接单中")
                statusImg.isSelected = true
            }else if(item.is_open.startsWith("0")){
                helper.setItemCharSequence(R.id.tv_jiedan_status,"未接单")
                statusImg.isSelected = false
            }

            // For an Int price of 30 and unit "h", this reads "30鲸鱼币/h".
            helper.setItemCharSequence(R.id.tv_game_value,item.price.toString()+"鲸鱼币"+"/"+item.unit)

            ArmsUtils.obtainAppComponentFromContext(context)
                    .imageLoader()
                    .loadImage(context, ImageConfigImpl.builder().url(item.image)
                            .placeholder(R.mipmap.no_tu)
                            .imageView(gameImg)
                            .errorPic(R.mipmap.no_tu).build())
        }

        //点击回调
        helper.getView<View>(R.id.item_root_game).setOnClickListener {
            // Add-skill rows also route root clicks here, so the listener receives those items
            // too.
            onRootClick(this,item,it)
        }

        statusImg.setOnClickListener {
            onStatusClick(this,item,it)
        }
    }


    /**
     * Shares its field with setOnSkillClickListener, so the last write wins.
     */
    var setClickListener: OnSkillClickListener?
        get() {
            return clickListener
        }
        set(value) {
            clickListener = value
        }

    fun setOnSkillClickListener(clickListener: OnSkillClickListener) {
        this.clickListener = clickListener
    }


    private fun onRootClick(adapter: GameSkillAdapter,info:MyGameSkillItemBean,view:View){
        adapter.clickListener?.let{
            adapter.clickListener?.onSkillClick(info)
        }
    }


    private fun onStatusClick(adapter: GameSkillAdapter,info:MyGameSkillItemBean,view: View){
        adapter.clickListener?.let{
            adapter.clickListener?.onStatusClick(info)
        }
    }

    /**
     * 点击监听事件
     */
    interface OnSkillClickListener {
        /**
         * Called for clicks on the row root, add-skill rows included.
         */
        fun onSkillClick(item: MyGameSkillItemBean)

        /**
         * Called for clicks on the status image of any row.
         */
        fun onStatusClick(item: MyGameSkillItemBean)
    }





}
