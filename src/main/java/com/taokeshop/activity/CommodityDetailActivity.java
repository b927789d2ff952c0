/*
 * Shows one taoke item: it posts the item_id extra to the tk_url api/item endpoint with the diy4
 * and diy5 strings, and on errcode 200 fills the image, a title with its type icon, and the cash
 * price. Any other errcode shows the message as a toast and leaves the views empty.
 */
package com.taokeshop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jiameng.R;
import com.jiameng.activity.BaseActivity;
import com.taokeshop.bean.ItemBean;
import com.taokeshop.utils.TextViewHelper;
import com.utils.ToastHelper;

import java.util.HashMap;

import baselibrary.karision.com.baselibrary.dao.INetListenner;
import baselibrary.karision.com.baselibrary.http.HttpUtils;
import baselibrary.karision.com.baselibrary.model.HttpResultNew;
import baselibrary.karision.com.baselibrary.model.IBaseModel;

/**
 * 商品详情 of the item in the extra item_id.
 */
public class CommodityDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        addBackListener();
        setMidTitle("商品详情");
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", getIntent().getStringExtra("item_id"));
        HttpUtils.post(getString(R.string.diy4), getString(R.string.diy5), getString(R.string.tk_url) + "api/item", map, this, ItemBean.class, new INetListenner() {
            @Override
            public void onResult(IBaseModel iBaseModel) {
                HttpResultNew httpResultNew = (HttpResultNew) iBaseModel;
                // Success here is 200, unlike the 0 of HttpRequest.post; a network failure arrives
                // as -1 with a message.
                if (httpResultNew.getErrcode() != 200) {
                    ToastHelper.INSTANCE.shortToast(context, httpResultNew.getMsg());
                    return;
                }
                // The cast holds because ItemBean.class was passed as the data type and a
                // non-array data becomes one ItemBean.
                ItemBean item = (ItemBean) httpResultNew.getData();
                Glide.with(context).load(item.getMaster_image()).into((ImageView) findViewById(R.id.image_view));
                ((TextView) findViewById(R.id.title_text)).setText(TextViewHelper.setLeftImage(context, item.getItem_type(), item.getTitle()));
                ((TextView) findViewById(R.id.nowPriceText)).setText("付现金￥" + item.getEnd_price());
            }
        }, 1, true);
    }
}
