/*
 * Binds CouponBean items to item_merchant_coupon rows with a Glide-loaded image, a title and a
 * description. The detail and receive buttons are registered as child views. Their taps therefore
 * reach the item-child click callback of BaseQuickAdapter separately from a whole-row click.
 */
package com.renbeno.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;
import com.renbeno.bean.CouponBean;

import java.util.List;

/**
 * 商家优惠券列表适配器
 */

public class MerchantCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public MerchantCouponAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_merchant_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean bean) {
        Glide.with(mContext).load(bean.img_url)
                .into((ImageView) helper.getView(R.id.merchant_coupon_image));
        helper.setText(R.id.merchant_coupon_title, bean.title);
        helper.setText(R.id.merchant_coupon_content, bean.dec);
        helper.addOnClickListener(R.id.merchant_coupon_detail);
        helper.addOnClickListener(R.id.merchant_coupon_receive);
    }
}
