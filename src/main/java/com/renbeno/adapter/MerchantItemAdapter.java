/*
 * Binds NewMzacctListBean items to item_merchant_item rows, showing logo, name, popularity,
 * opening hours, address and distance. The coupon strip appears only when the bean has at least
 * one coupon, and then shows just the first coupon's dec text. Each row's MyTextView gets the
 * bean's leb text and is initialised with the window manager of the activity held in
 * RenbeNoActivity.renbeNoActivity. It then starts scrolling, so binding depends on that static
 * field being set.
 */
package com.renbeno.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jiameng.R;
import com.jiameng.activity.view.textview.MyTextView;
import com.renbeno.activity.RenbeNoActivity;
import com.renbeno.bean.NewMzacctListBean;

import java.util.List;

/**
 * 附近商家列表适配器
 */

public class MerchantItemAdapter extends BaseQuickAdapter<NewMzacctListBean, BaseViewHolder> {

    public MerchantItemAdapter(@Nullable List<NewMzacctListBean> data) {
        super(R.layout.item_merchant_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMzacctListBean bean) {
        Glide.with(mContext).load(bean.brand_ico).into((ImageView) helper.getView(R.id.merchant_image));
        helper.setText(R.id.merchant_name, bean.appname);
        helper.setText(R.id.merchant_hot, bean.popularity); //热度
        // Hours read as start-end, for example 08:00 and 22:00 give 营业时间  08:00-22:00.
        helper.setText(R.id.merchant_time, "营业时间  " + bean.start_time + "-" + bean.end_time);
        helper.setText(R.id.merchant_describe, bean.address);
        helper.setText(R.id.distance_text, bean.distance);
        LinearLayout couponLayout = helper.getView(R.id.coupon_layout);
        // Both branches set visibility because rows are recycled. Without the GONE branch, a row
        // reused for a merchant with no coupon would keep the previous merchant's coupon visible.
        if (bean.coupon!=null && bean.coupon.size()>0) {
            couponLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.coupon_content, bean.coupon.get(0).dec);
        } else
            couponLayout.setVisibility(View.GONE);
        MyTextView ledText = helper.getView(R.id.ledText);
        ledText.setText(bean.leb);
        // The static RenbeNoActivity.renbeNoActivity must hold an activity
        // whenever rows bind, or this call throws NullPointerException.
        ledText.init(RenbeNoActivity.renbeNoActivity.getWindowManager());
        // Scrolling is started again on every bind, including when a recycled row is reused for
        // another merchant.
        ledText.startScroll();
    }
}
