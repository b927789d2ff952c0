package com.jiameng.lib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The views of one CommonAdapter row.
 */
public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        return convertView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    /** Loads the image at the url into the ImageView id. */
    public void setImageResource(int id, String url) {
        Glide.with(convertView.getContext()).load(url).into((ImageView) getView(id));
    }
}
