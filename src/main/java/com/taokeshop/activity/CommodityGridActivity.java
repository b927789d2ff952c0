/*
 * Shows the first page of a subcategory's items: it sets up a grid backed by the items list,
 * requests page 1 of 20 for the cid and subcid extras from tk_url api/items, and on errcode 200
 * appends the answer's items and refreshes. Tapping a cell opens CommodityDetailActivity with that
 * item's id.
 */
package com.taokeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jiameng.R;
import com.jiameng.activity.BaseActivity;
import com.jiameng.lib.adapter.CommonAdapter;
import com.jiameng.lib.adapter.ViewHolder;
import com.taokeshop.bean.ItemBean;
import com.taokeshop.bean.ItemsBean;
import com.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import baselibrary.karision.com.baselibrary.dao.INetListenner;
import baselibrary.karision.com.baselibrary.http.HttpUtils;
import baselibrary.karision.com.baselibrary.model.HttpResultNew;
import baselibrary.karision.com.baselibrary.model.IBaseModel;

/**
 * The items of one subcategory (extras cid and subcid) in a grid; a click opens the item.
 */
public class CommodityGridActivity extends BaseActivity {
    /**
     * Shared with the adapter and the click handler, so grid positions map straight to entries.
     */
    private final List<ItemBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_grid);
        addBackListener();
        setMidTitle("商品列表");
        GridView gridView = findViewById(R.id.commodity_grid);
        // Rows reuse item_commodity_grid_s, the layout RecommendAdapter uses, but show the plain
        // title without the type icon.
        final CommonAdapter<ItemBean> adapter = new CommonAdapter<ItemBean>(this, items, R.layout.item_commodity_grid_s) {
            @Override
            public void convert(ViewHolder holder, ItemBean item) {
                holder.setImageResource(R.id.image_view, item.getMaster_image());
                holder.setText(R.id.title_text, item.getTitle());
                holder.setText(R.id.nowPriceText, "付现金￥" + item.getEnd_price());
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // index is the grid position, which equals the list index because the adapter
                // serves items in order.
                startActivity(new Intent(context, CommodityDetailActivity.class).putExtra("item_id", items.get(index).getItem_id()));
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", getIntent().getStringExtra("cid"));
        map.put("subcid", getIntent().getStringExtra("subcid"));
        // Only page 1 is fetched; no later page is requested here.
        map.put("page", "1");
        map.put("pagesize", "20");
        HttpUtils.post(getString(R.string.diy4), getString(R.string.diy5), getString(R.string.tk_url) + "api/items", map, this, ItemsBean.class, new INetListenner() {
            @Override
            public void onResult(IBaseModel iBaseModel) {
                HttpResultNew httpResultNew = (HttpResultNew) iBaseModel;
                if (httpResultNew.getErrcode() == 200) {
                    // data is an ItemsBean object, not an array, so toData returns one object
                    // whose item list is appended here.
                    items.addAll(((ItemsBean) httpResultNew.getData()).getItem());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.INSTANCE.shortToast(context, httpResultNew.getMsg());
                }
            }
        }, 1, true);
    }
}
