/*
 * Binds MzacctProductBean items to item_merchant_commodity rows. Glide loads the thumbnail, and
 * the name, current price, struck-through old price and description are set as text. Each price
 * carries a Chinese label, for example max_price 9.9 shows as 现价：9.9.
 */
package com.renbeno.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;
import com.renbeno.bean.MzacctProductBean;

import java.util.List;

/**
 * 商家优惠商品列表适配器
 */

public class MerchantCommodityAdapter extends BaseQuickAdapter<MzacctProductBean, BaseViewHolder> {

    public MerchantCommodityAdapter(@Nullable List<MzacctProductBean> data) {
        super(R.layout.item_merchant_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MzacctProductBean bean) {
        Glide.with(mContext).load(bean.product_thumb).into((ImageView) helper.getView(R.id.merchant_commodity_image));
        helper.setText(R.id.merchant_commodity_name, bean.name);
        helper.setText(R.id.merchant_commodity_max_price, "现价：" + bean.max_price);
        TextView oldTextView = helper.getView(R.id.merchant_commodity_old_price);
        // The flags are assigned on every bind, so a recycled row always keeps the strike-through.
        // setFlags replaces any other paint flags the TextView had.
        oldTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //设置中划线并加清晰
        // A null old_price shows as the text null, because Java string concatenation converts it.
        oldTextView.setText("原价：" + bean.old_price);
        helper.setText(R.id.merchant_commodity_describe, bean.dec);
    }
}
