/*
 * Lists one class's merchants: transmitData stores the class id in the arguments, and onCreateView
 * builds a RecyclerView, posts the signed-in account and password with that class_id to
 * need5/mzacctlist and, on errcode 0, swaps the answer into the adapter's list. transmitData must
 * be called before the fragment is shown, since getArguments is read without a check.
 */
package com.renbeno.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jiameng.data.cache.UserDataCache;
import com.jiameng.lib.http.HttpCallBackListener;
import com.jiameng.lib.http.HttpRequest;
import com.jiameng.lib.http.HttpResult;
import com.jiameng.lib.util.ToastUtil;
import com.renbeno.adapter.MerchantItemAdapter;
import com.renbeno.bean.NewMzacctListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The merchants of one class, listed through MerchantItemAdapter.
 */
public class MerchantItemFragment extends Fragment {
    /**
     * Shared with the adapter by reference and changed in place, so the adapter sees each update.
     */
    private final List<NewMzacctListBean> merchantList = new ArrayList<>();

    /** Takes the class id from map's "id"; kept in the arguments so that it outlives a restore. */
    public void transmitData(Map map) {
        Bundle arguments = new Bundle();
        // String.valueOf turns a missing id into the text null rather than a Java null.
        arguments.putString("id", String.valueOf(map.get("id")));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final MerchantItemAdapter adapter = new MerchantItemAdapter(merchantList);
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("username", UserDataCache.getSingle().getAccount());
        map.put("password", UserDataCache.getSingle().getPassword());
        map.put("class_id", getArguments().getString("id"));
        // The array in data arrives as a List of NewMzacctListBean through toData; a new request
        // runs each time the view is recreated.
        HttpRequest.getSingle().post("need5/mzacctlist", map, NewMzacctListBean.class, new HttpCallBackListener<List<NewMzacctListBean>>() {
            @Override
            public void onBack(HttpResult<List<NewMzacctListBean>> result) {
                if (result.errcode == 0) {
                    merchantList.clear();
                    merchantList.addAll(result.data);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(result.errmsg);
                }
            }
        });
        return recyclerView;
    }
}
