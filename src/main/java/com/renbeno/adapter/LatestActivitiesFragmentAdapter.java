/*
 * Binds each ActivityBean to an item_latest_activities_fragment row through BaseQuickAdapter. Each
 * row gets a fixed default head icon, the bean's image loaded by Glide, its title in two places
 * and its created time. Taps on the row root and on the image are registered as child clicks, so
 * they arrive through BaseQuickAdapter's item-child click callback.
 */
package com.renbeno.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.bean.ActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;

import java.util.List;

/**
 * 最新消息列表适配器
 */

public class LatestActivitiesFragmentAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public LatestActivitiesFragmentAdapter(@Nullable List<ActivityBean> data) {
        super(R.layout.item_latest_activities_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean bean) {
        // The head image is always the bundled default drawable, whatever the bean holds.
        Glide.with(mContext).load(R.drawable.dynamics_default_icon).into((ImageView) helper.getView(com.jmwnts.juhuishangcheng.R.id.headImage));
        Glide.with(mContext).load(bean.img).into((ImageView) helper.getView(com.jmwnts.juhuishangcheng.R.id.imageView));
        helper.setText(com.jmwnts.juhuishangcheng.R.id.titleText, bean.title);
        // nameText shows the same title as titleText, not a separate name field.
        helper.setText(R.id.nameText, bean.title);
        helper.setText(R.id.timeText, bean.created);
        helper.addOnClickListener(R.id.rootLayout);
        helper.addOnClickListener(com.jmwnts.juhuishangcheng.R.id.imageView);
    }
}
