/*
 * Binds CommodityOfStoreBean items to item_optimization_commodity rows, showing a Glide image, the
 * name, the description and a price line built from balance and money. The price line lists each
 * amount that is neither "0" nor "0.0". When both amounts qualify, they are joined with two
 * spaces, deduction first.
 */
package com.renbeno.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;
import com.renbeno.bean.CommodityOfStoreBean;

import java.util.List;

/**
 * 商品适配器
 */

public class OptimizationCommodityAdapter extends BaseQuickAdapter<CommodityOfStoreBean, BaseViewHolder> {

    public OptimizationCommodityAdapter(@Nullable List<CommodityOfStoreBean> data) {
        super(R.layout.item_optimization_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityOfStoreBean bean) {
        Glide.with(mContext).load(bean.img).into((ImageView) helper.getView(com.jmwnts.juhuishangcheng.R.id.imageView));
        helper.setText(com.jmwnts.juhuishangcheng.R.id.titleText, bean.name);
        // Starts empty, so an item whose amounts are both zero shows a blank price line.
        String jiFenText = "";
        // Zero is matched only as the exact strings 0 and 0.0. A value such as 0.00 counts as
        // non-zero and is shown.
        if (!"0".equals(bean.balance) && !"0.0".equals(bean.balance)) {
            jiFenText = "可抵扣：" + bean.balance;
        }
        // For example, balance 5 and money 10 give 可抵扣：5  付现金：10, and balance 0 with money 10
        // gives 付现金：10. Money 0 leaves the balance text unchanged.
        if (!"0".equals(bean.money) && !"0.0".equals(bean.money))
            if (!TextUtils.isEmpty(jiFenText))
                jiFenText += "  付现金：" + bean.money;
            else
                jiFenText = "付现金：" + bean.money;
        else
            jiFenText = "" + jiFenText;
        helper.setText(R.id.newPrice, jiFenText);
        helper.setText(R.id.describeText, bean.desc);
    }
}
