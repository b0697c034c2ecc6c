/*
 * Abstract data source for a flow layout of tags: subclasses build each tag's view from its item,
 * and the listener registered within the package is told whenever notifyDataSetChanged is called.
 */
package com.um.qianqian.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T>
{
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;


    public TagAdapter(List<T> datas)
    {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas)
    {
        // The array's elements are copied into a new ArrayList, so later writes to the array are
        // not seen here.
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    interface OnDataChangedListener
    {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener)
    {
        mOnDataChangedListener = listener;
    }

    public int getCount()
    {
        // A null list counts as zero tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position)
    {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Expects setOnDataChangedListener to have been called; the change goes straight to that
     * listener.
     */
    public void notifyDataSetChanged()
    {
        mOnDataChangedListener.onChanged();
    }

}
