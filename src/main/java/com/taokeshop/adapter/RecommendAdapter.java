/*
 * BaseQuickAdapter over ItemBean rows using item_commodity_grid_s: each row loads the master image
 * with Glide, shows the title prefixed by TextViewHelper's type icon, and a ￥ price from
 * end_price.
 */
package com.taokeshop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;
import com.taokeshop.bean.ItemBean;
import com.taokeshop.utils.TextViewHelper;

import java.util.List;

/**
 * 热卖商品: image, title and price of each item.
 */
public class RecommendAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {
    public RecommendAdapter(List<ItemBean> data) {
        super(R.layout.item_commodity_grid_s, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        Glide.with(mContext).load(item.getMaster_image()).into((ImageView) helper.getView(R.id.image_view));
        helper.setText(R.id.title_text, TextViewHelper.setLeftImage(mContext, item.getItem_type(), item.getTitle()));
        // Unlike the grid and detail screens, the price has no 付现金 prefix.
        helper.setText(R.id.nowPriceText, "￥" + item.getEnd_price());
    }
}
