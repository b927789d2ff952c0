/*
 * Tests the category fragment inside OrtherActivity, opened with a ClassBean extra as the app
 * does. With subcategories it shows their grid, and a click passes cid and subcid on to
 * CommodityGridActivity. Without subcategories the grid is gone, and the hot list and the "like"
 * grid load from Backend's api paths. The tests also check load-more paging, a refresh that
 * reloads page one, and the toasts and reopened paging for an unknown category.
 */
package com.nornero.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.jiameng.AppTest;
import com.jiameng.R;
import com.nornero.activity.OrtherActivity;
import com.nornero.bean.ClassBean;
import com.nornero.bean.SmallClassBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taokeshop.activity.CommodityDetailActivity;
import com.taokeshop.activity.CommodityGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrtherFragmentTest extends AppTest {
    private OrtherActivity activity;
    private View root;

    /** Opens the category page as the app does, for category cid with the given subcategories. */
    private void open(String cid, SmallClassBean... children) {
        ClassBean category = new ClassBean();
        category.cid = cid;
        category.children = new ArrayList<>(Arrays.asList(children));
        activity = Robolectric.buildActivity(OrtherActivity.class, new Intent().putExtra("classBean", category)).setup().get();
        // The fragment is the activity's first one, and its view is the root that count and the
        // assertions search.
        root = activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private int count(int id) {
        View view = root.findViewById(id);
        // Counts the rows of a list by id, whether it is a GridView or a RecyclerView.
        return view instanceof GridView ? ((GridView) view).getAdapter().getCount() : ((RecyclerView) view).getAdapter().getItemCount();
    }

    @Test
    public void subcategoryGridOpensItsItems() throws Exception {
        SmallClassBean phones = new SmallClassBean();
        phones.cid = "11";
        phones.parent_cid = "10";
        phones.class_name = "手机";
        open("10", phones);
        assertEquals(View.VISIBLE, root.findViewById(R.id.classificationLayout).getVisibility());
        GridView grid = root.findViewById(R.id.classificationView);
        assertEquals("手机", text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.class_name)));
        // The click only records the started intent, so the test then builds the grid activity
        // from it and waits for the eight items it loads for cid 10 and subcid 11.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("10", intent.getStringExtra("cid"));
        assertEquals("11", intent.getStringExtra("subcid"));
        GridView items = Robolectric.buildActivity(CommodityGridActivity.class, intent).setup().get().findViewById(R.id.commodity_grid);
        await(() -> items.getAdapter().getCount() == 8);
    }

    @Test
    public void hotItemOpensItsDetail() throws Exception {
        open("10");
        // With no subcategories the subcategory layout is gone.
        assertEquals(View.GONE, root.findViewById(R.id.classificationLayout).getVisibility());
        RecyclerView hot = root.findViewById(R.id.recommendView);
        // The click needs a laid-out first row, not just three items in the adapter.
        await(() -> count(R.id.recommendView) == 3 && hot.findViewHolderForAdapterPosition(0) != null);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("item_id"));
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        await(() -> text(detail.findViewById(R.id.nowPriceText)).equals("付现金￥10.9"));
        // The title carries the same two-space lead that TextViewHelper.setLeftImage puts before a
        // title for its icon.
        assertEquals("  手机1", text(detail.findViewById(R.id.title_text)));
    }

    @Test
    public void likeGridPagesAndARefreshAsksBothListsForPageOneAgain() throws Exception {
        open("10");
        SmartRefreshLayout refreshLayout = root.findViewById(R.id.refresh_layout);
        await(() -> count(R.id.likeView) == 10 && count(R.id.recommendView) == 3);
        // Positive unconsumed dy is a drag past the end, which the stub turns into one load-more;
        // page two brings the grid from 10 to 12.
        refreshLayout.onNestedScroll(refreshLayout, 0, 0, 0, 40);
        await(() -> count(R.id.likeView) == 12);
        // A load-more never shows the refresh spinner.
        assertFalse(refreshLayout.isRefreshing());
        refreshLayout.autoRefresh();
        // Back to 10, not 22, which shows that a refresh replaces the like list with page one
        // instead of appending to it.
        await(() -> count(R.id.likeView) == 10 && count(R.id.recommendView) == 3);
    }

    @Test
    public void errorAnswerShowsItsMsgAndReopensPaging() throws Exception {
        // No item has cid 99, so Backend answers 404 with "分类不存在" to both lists' requests, giving
        // two toasts, and the refresh ends.
        open("99");
        SmartRefreshLayout refreshLayout = root.findViewById(R.id.refresh_layout);
        await(() -> ShadowToast.shownToastCount() == 2 && !refreshLayout.isRefreshing());
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());
        // The error also ends the load, so another drag sends a new request and a third toast
        // follows.
        refreshLayout.onNestedScroll(refreshLayout, 0, 0, 0, 40);
        await(() -> ShadowToast.shownToastCount() == 3);
    }
}
