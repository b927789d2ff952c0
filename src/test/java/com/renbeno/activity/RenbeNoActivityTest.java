/*
 * Tests the merchant module. RenbeNoActivity is built only to capture the intent it starts, and
 * RenbeNoListActivity is launched from that intent. The first tab's fragment, whose view is the
 * RecyclerView, is awaited until it has two merchant rows. The tests check the tab titles, the row
 * fields, the back button and the coupon block.
 */
package com.renbeno.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jiameng.AppTest;
import com.jiameng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RenbeNoActivityTest extends AppTest {
    private RenbeNoListActivity list;

    /** Enters the module as the app does and waits for the first tab's two merchants. */
    private RecyclerView firstTab() throws Exception {
        RenbeNoActivity entry = Robolectric.buildActivity(RenbeNoActivity.class).setup().get();
        // Robolectric records the started intent but does not launch it, so the list screen is
        // built from the intent by hand.
        list = Robolectric.buildActivity(RenbeNoListActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // The tab fragments appear only after asynchronous loading.
        await(() -> list.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView rows = (RecyclerView) list.getSupportFragmentManager().getFragments().get(0).getView();
        // Row 1 being laid out means both merchants are bound.
        await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        return rows;
    }

    @Test
    public void listShowsOneTabPerClassAndItsMerchants() throws Exception {
        RecyclerView rows = firstTab();
        TabLayout tabs = list.findViewById(R.id.nearby_businesses_list_tab_layout);
        // One tab per class, titled by class name, in the order given.
        assertEquals(2, tabs.getTabCount());
        assertEquals("美食", tabs.getTabAt(0).getText().toString());
        assertEquals("酒店", tabs.getTabAt(1).getText().toString());
        assertEquals("老街面馆", rowText(rows, 0, R.id.merchant_name));
        assertEquals("营业时间  09:00-21:00", rowText(rows, 0, R.id.merchant_time));
        assertEquals("300m", rowText(rows, 0, R.id.distance_text));
        assertEquals("新店开业，全场八折", rowText(rows, 0, R.id.ledText));
        list.findViewById(R.id.back_layout).performClick();
        // back_layout finishes the list screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void couponBlockShowsTheFirstCouponOrHides() throws Exception {
        RecyclerView rows = firstTab();
        // The first merchant's row shows the coupon block with its first coupon's text.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.coupon_layout).getVisibility());
        assertEquals("满50元减10元", rowText(rows, 0, R.id.coupon_content));
        // On the second row the block is gone rather than left empty.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.coupon_layout).getVisibility());
    }
}
