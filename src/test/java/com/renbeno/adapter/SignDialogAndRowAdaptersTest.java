/*
 * Tests a SignDialog and four BaseQuickAdapter row adapters directly, without the screens they
 * live on. Each adapter is put on a fresh RecyclerView that becomes a bare FragmentActivity's
 * content, and its bound rows are read through rowText. childClicks shows which views of row 0
 * were registered with addOnClickListener, since only those reach the child click listener.
 */
package com.renbeno.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.business.bean.ActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jiameng.AppTest;
import com.jiameng.R;
import com.nornero.view.SignDialog;
import com.renbeno.bean.CommodityOfStoreBean;
import com.renbeno.bean.CouponBean;
import com.renbeno.bean.MzacctProductBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignDialogAndRowAdaptersTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private RecyclerView list;

    /** Shows adapter's rows in a RecyclerView, as the app's screens do. */
    private void show(BaseQuickAdapter adapter) throws Exception {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout runs on the main looper, which await pumps; until then row 0 has no holder.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    /** Clicks each view of row 0 and returns the ids that reached the child click listener. */
    private List<Integer> childClicks(BaseQuickAdapter adapter, int... ids) {
        List<Integer> clicked = new ArrayList<>();
        // A view that was not registered adds nothing, so the returned ids list exactly the
        // registered views, in click order.
        adapter.setOnItemChildClickListener((a, view, position) -> clicked.add(view.getId()));
        for (int id : ids) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        }
        return clicked;
    }

    @Test
    public void signDialogShowsItsMessageAndConfirmReachesOnAffirm() {
        boolean[] affirmed = {false};
        SignDialog dialog = new SignDialog(activity);
        dialog.setMessage("签到成功");
        // The callback sets a one-slot array, so the test can see that it ran.
        dialog.setCallResult(() -> affirmed[0] = true);
        dialog.show();
        assertEquals("签到成功", text(dialog.findViewById(R.id.textdz)));
        // textwzdl is the confirm view, and its click must reach the callback.
        dialog.findViewById(R.id.textwzdl).performClick();
        assertTrue(affirmed[0]);
    }

    private static CommodityOfStoreBean commodity(String balance, String money) {
        CommodityOfStoreBean bean = new CommodityOfStoreBean();
        bean.balance = balance;
        bean.money = money;
        return bean;
    }

    @Test
    public void optimizationPriceShowsTheAmountsThatAreNotZero() throws Exception {
        // The three rows have both amounts nonzero, only money nonzero, and both zero; "0.0" must
        // count as zero like "0".
        show(new OptimizationCommodityAdapter(Arrays.asList(commodity("5", "12"), commodity("0", "12"), commodity("0.0", "0"))));
        // show waits only for row 0, and row 2 is read here too.
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        // A deduction comes first, with two spaces before the cash part; a zero amount is left out
        // whole.
        assertEquals("可抵扣：5  付现金：12", rowText(list, 0, R.id.newPrice));
        assertEquals("付现金：12", rowText(list, 1, R.id.newPrice));
        assertEquals("", rowText(list, 2, R.id.newPrice));
    }

    @Test
    public void couponRowTellsDetailAndReceiveApart() throws Exception {
        CouponBean coupon = new CouponBean();
        coupon.dec = "满50元减10元";
        MerchantCouponAdapter adapter = new MerchantCouponAdapter(Arrays.asList(coupon));
        show(adapter);
        assertEquals("满50元减10元", rowText(list, 0, R.id.merchant_coupon_content));
        // Receive and detail each reach the listener with their own id, so a handler can tell them
        // apart.
        assertEquals(Arrays.asList(R.id.merchant_coupon_receive, R.id.merchant_coupon_detail),
                childClicks(adapter, R.id.merchant_coupon_receive, R.id.merchant_coupon_detail));
    }

    @Test
    public void merchantCommodityRowShowsBothPrices() throws Exception {
        MzacctProductBean product = new MzacctProductBean();
        product.max_price = "18";
        product.old_price = "25";
        show(new MerchantCommodityAdapter(Arrays.asList(product)));
        assertEquals("现价：18", rowText(list, 0, R.id.merchant_commodity_max_price));
        assertEquals("原价：25", rowText(list, 0, R.id.merchant_commodity_old_price));
    }

    @Test
    public void latestActivityRowShowsTheActivityAndTellsItsClicksApart() throws Exception {
        ActivityBean bean = new ActivityBean();
        bean.title = "周末特惠";
        // The date string is expected back exactly as stored.
        bean.created = "2026-12-01";
        LatestActivitiesFragmentAdapter adapter = new LatestActivitiesFragmentAdapter(Arrays.asList(bean));
        show(adapter);
        assertEquals("周末特惠", rowText(list, 0, R.id.titleText));
        assertEquals("2026-12-01", rowText(list, 0, R.id.timeText));
        // Both the image and the root layout are registered as child views, not left to the row's
        // item click.
        assertEquals(Arrays.asList(R.id.imageView, R.id.rootLayout), childClicks(adapter, R.id.imageView, R.id.rootLayout));
    }
}
