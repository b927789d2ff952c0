/*
 * Robolectric tests of the exchange details screen against the in-process Backend. They cover the
 * item's fields, and the confirm flow from the spend prompt through the remark dialog to the order
 * page. They also cover the redirect to the personal info page for a user with no address, and the
 * error the HTTP client gives when the server is down. Each test opens the screen by item_id and
 * then waits, because the screen only fills in after its asynchronous load.
 */
package com.fennetia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jiameng.AppTest;
import com.jiameng.R;
import com.jiameng.lib.http.HttpRequest;
import com.jiameng.lib.http.HttpResult;
import com.renbeno.bean.ClassBean;
import com.webview.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExchangeDetailsActivityTest extends AppTest {
    private ExchangeDetailsActivity open(String itemId) throws Exception {
        ExchangeDetailsActivity activity = Robolectric.buildActivity(ExchangeDetailsActivity.class,
                new Intent().putExtra("item_id", itemId)).setup().get();
        // The stock line is used as the sign that the item has been bound; checking earlier would
        // read empty views.
        await(() -> text(activity.findViewById(R.id.exchange_details_number)).length() > 0);
        return activity;
    }

    @Test
    public void detailsShowTheItem() throws Exception {
        ExchangeDetailsActivity activity = open("1");
        assertEquals("保温杯", text(activity.findViewById(R.id.exchange_details_title)));
        assertEquals("余额：20", text(activity.findViewById(R.id.exchange_details_price)));
        assertEquals("剩余数量：5", text(activity.findViewById(R.id.exchange_details_number)));
        WebView web = activity.findViewById(R.id.exchange_details_web);
        // The description reaches the WebView through loadDataWithBaseURL, and the shadow keeps
        // the data of that last call.
        assertEquals("<p>304不锈钢 #1 100%</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void exchangeAsksForTheRemarkThenOpensTheOrder() throws Exception {
        ExchangeDetailsActivity activity = open("2");
        assertEquals("金币：30", text(activity.findViewById(R.id.exchange_details_price)));
        activity.findViewById(R.id.exchange_details_confirm).performClick();
        // The prompt only appears after asynchronous work, so the test waits until the latest
        // dialog has its message view.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.prompt_msg) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("你即将花费30金币兑换该产品？", text(prompt.findViewById(R.id.prompt_msg)));
        prompt.findViewById(R.id.prompt_confirm).performClick();
        // Confirming the prompt opens the remark dialog. An empty remark only toasts, and the same
        // dialog is clicked again after the text is filled in.
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.input_confirm).performClick();
        assertEquals("请输入商品备注", ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.input_address)).setText("红色");
        input.findViewById(R.id.input_confirm).performClick();
        Intent web = awaitStarted(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Backend's order counter keeps rising for the whole run, so only the form of the id is
        // checked, not its value.
        assertTrue(web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:18080/goldshop/gosettlement/order_id/\\d+"));
    }

    @Test
    public void exchangeWithoutAddressOpensThePersonInfoPage() throws Exception {
        // This replaces the demo account that the base class's @Before stored, and it must happen
        // before the screen is opened.
        signIn("guest");
        ExchangeDetailsActivity activity = open("1");
        activity.findViewById(R.id.exchange_details_confirm).performClick();
        Intent web = awaitStarted(activity);
        assertEquals("请先完善收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:18080/sync/personInfo/aid/1/username/guest/sign/5470134c9d7b607f72d6f7bdf05683e5",
                web.getStringExtra("url"));
    }

    @Test
    public void unreachableServerAnswersAnError() throws Exception {
        // Stopping the server makes the post fail to connect. The finally block restarts it, and
        // because stop cleared the server, start reloads data.json.
        Backend.stop();
        try {
            // A one-slot array lets the callback lambda hand its result out to the test.
            HttpResult[] answer = new HttpResult[1];
            HttpRequest.getSingle().post("need5/class", new HashMap<String, String>(), ClassBean.class,
                    result -> answer[0] = result);
            await(() -> answer[0] != null);
            // The client reports a failed connection as errcode -1 with a message that starts with
            // the text checked here.
            assertEquals(-1, answer[0].errcode);
            assertTrue(answer[0].errmsg.startsWith("网络连接失败"));
        } finally {
            Backend.start();
        }
    }
}
