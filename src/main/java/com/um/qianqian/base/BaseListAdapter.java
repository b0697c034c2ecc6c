/*
 * Base adapter that backs a list widget with a generic item list. getItems creates the list on
 * first use so callers can fill it, and getCount treats a still-null list as empty.
 */
package com.um.qianqian.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {

    @Override
    public int getCount() {
        return this.items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public List<T> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }

        return this.items;
    }

    /**
     * Public and lazily created by getItems, so it may be null until that first call.
     */
    public List<T> items;
}
