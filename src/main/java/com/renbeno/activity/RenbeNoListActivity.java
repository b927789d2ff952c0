/*
 * Shows a tabbed list of merchant categories. onCreate inflates the layout, binds the back row,
 * then posts the cached account and password to the need5/class endpoint. When the reply has
 * errcode 0 and a non-empty list, the categories replace titleList. Each category then gets its
 * own MerchantItemFragment, seeded with that category's id, as one page of a ViewPager whose tabs
 * are drawn by the TabLayout. The request callback and the adapter share titleList, so tab titles
 * and pages stay in the same order.
 */
package com.renbeno.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.jiameng.R;
import com.jiameng.data.cache.UserDataCache;
import com.jiameng.lib.http.HttpCallBackListener;
import com.jiameng.lib.http.HttpRequest;
import com.jiameng.lib.http.HttpResult;
import com.renbeno.adapter.MerchantTabLayoutAdapter;
import com.renbeno.bean.ClassBean;
import com.renbeno.fragment.MerchantItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近的商家列表界面
 */

public class RenbeNoListActivity extends FragmentActivity implements View.OnClickListener {
    private LinearLayout back_layout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Categories from the server, cleared and refilled on each successful reply. It is handed to
     * the adapter as the tab titles, so entry i names page i.
     */
    private List<ClassBean> titleList = new ArrayList<>();
    /**
     * Holds only the last fragment built in addTabLayoutData; every page's fragment is kept in the
     * list given to the adapter.
     */
    private MerchantItemFragment merchantItemFragment;
    private MerchantTabLayoutAdapter merchantTabLayoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_businesses_list);
        // initView must run before setListener, since the listener is attached to the back_layout
        // found there. initData comes last because its reply uses viewPager and tabLayout.
        initView();
        setListener();
        initData();
    }

    private void initView() {
        back_layout = this.findView(R.id.back_layout);
        tabLayout = this.findView(R.id.nearby_businesses_list_tab_layout);
        viewPager = this.findView(R.id.nearby_businesses_list_view_pager);
    }

    private void setListener() {
        back_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back row is registered with this listener, so any other view passed here does
        // nothing.
        if (view == back_layout) {
            finish();
        }
    }

    // 初始化数据
    private void initData() {
        requestClass();
    }

    // 分类列表
    private void requestClass() {
        Map<String, String> map = new HashMap<>();
        map.put("username", UserDataCache.getSingle().getAccount());
        map.put("password", UserDataCache.getSingle().getPassword());
        // The reply is parsed as a list of ClassBean. On a nonzero errcode the callback leaves
        // titleList and the pager untouched.
        HttpRequest.getSingle().post("need5/class", map, ClassBean.class, new HttpCallBackListener<List<ClassBean>>() {
            @Override
            public void onBack(HttpResult<List<ClassBean>> result) {
                if (result.errcode == 0) {
                    titleList.clear();
                    titleList.addAll(result.data);
                    // An empty list builds no adapter, so the screen shows no tabs or pages.
                    if (titleList!=null && titleList.size()>0)
                        addTabLayoutData(titleList);
                }
            }
        });
    }

    private void addTabLayoutData(List<ClassBean> classBeanList) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Builds one fragment per category. For example, three categories give three fragments
        // carrying the ids of items 0, 1 and 2, passed through transmitData before any fragment is
        // attached.
        for (int i=0; i<classBeanList.size(); i++) {
            merchantItemFragment = new MerchantItemFragment();
            Map map = new HashMap<>();
            map.put("id", classBeanList.get(i).id);
            merchantItemFragment.transmitData(map);
            fragmentList.add(merchantItemFragment);
        }
        merchantTabLayoutAdapter = new MerchantTabLayoutAdapter(getSupportFragmentManager(), titleList, fragmentList);
        // Keeps one page on each side of the visible one alive, so neighbouring tabs are not
        // rebuilt on a single swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(merchantTabLayoutAdapter);
        // Tabs are generated from the adapter's pages, so this call must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0); // 设置默认选择第一个
        merchantTabLayoutAdapter.notifyDataSetChanged();
    }

    /**
     * The caller's declared type picks V, and a mismatch fails with
     * ClassCastException at the assignment.
     */
    protected <V extends View>  V findView(int id) {
        return findViewById(id);
    }
}
