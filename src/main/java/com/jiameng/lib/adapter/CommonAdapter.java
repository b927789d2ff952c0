/*
 * Base list adapter that serves items from the given list by index, inflating layoutId only when
 * no recycled row is offered and then calling convert with a new ViewHolder and the item. The list
 * is kept by reference, so callers change it and call notifyDataSetChanged to refresh, as
 * CommodityGridActivity does.
 */
package com.jiameng.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter of layoutId rows; convert binds one item.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    private final List<T> list;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        convert(new ViewHolder(convertView), getItem(position));
        return convertView;
    }

    public abstract void convert(ViewHolder holder, T t);
}
