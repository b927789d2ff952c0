/*
 * Shows one redeemable item and runs its redemption flow. onCreate binds the views, then initData
 * reads the "item_id" extra and posts it to need3/itemdetail, whose reply fills the image, title,
 * price, stock count and an HTML description, and is kept in itemDetailBean and isRemark. The
 * confirm button does nothing until that bean exists; after that it fetches the user's address.
 * With an address id it shows a confirmation dialog; without one it opens a personal-info web
 * page. Confirming goes to need4/exchange directly or first through a remark dialog, and a
 * returned order id opens a settlement page in WebViewActivity.
 */
package com.fennetia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennetia.bean.ExchangeBean;
import com.fennetia.bean.ItemDetailBean;
import com.fennetia.bean.UserAddressBean;
import com.jiameng.R;
import com.jiameng.activity.BaseActivity;
import com.jiameng.data.GlobalData;
import com.jiameng.data.cache.UserDataCache;
import com.jiameng.lib.custom.CustomDialog;
import com.jiameng.lib.http.HttpCallBackListener;
import com.jiameng.lib.http.HttpRequest;
import com.jiameng.lib.http.HttpResult;
import com.jiameng.lib.util.AppInfoUtil;
import com.jiameng.lib.util.EncryptionUtil;
import com.jiameng.lib.util.ToastUtil;
import com.webview.activity.WebViewActivity;
import com.zbar.zxing.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ExchangeDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView exchange_details_image;
    private TextView exchange_details_title,exchange_details_price;
    private TextView exchange_details_number;
    private WebView webView;
    private TextView exchange_details_confirm;
    /**
     * Set only by a successful detail response. onClick checks it for null to block the address
     * request until details arrive, and requestUserAddress reads mode, balance and needpoint from
     * it to build the prompt.
     */
    private ItemDetailBean itemDetailBean;
    private CustomDialog promptDialog,inputDialog,exchangeResultDialog;
    /**
     * Taken from the launching intent and reused by both exchange paths. getStringExtra gives null
     * when the extra is absent, and that null then goes into the request map as item_id.
     */
    private String itemId="";
    /**
     * Copied from the detail response. "0" routes confirmation through the remark dialog and "1"
     * exchanges with an empty remark. Any other value, including this initial empty string, makes
     * the prompt's confirm button only close the prompt.
     */
    private String isRemark="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        addBackListener();
        exchange_details_image=findViewById(R.id.exchange_details_image);
        // Width and height both take the screen width, so the image area is a full-width square,
        // for example 1080 by 1080 on a screen 1080 pixels wide.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(exchange_details_image.getLayoutParams());
        params.width=GlobalData.getInstance().screenData.getScreenWidth();
        params.height=GlobalData.getInstance().screenData.getScreenWidth();
        exchange_details_image.setLayoutParams(params);
        exchange_details_title=findViewById(R.id.exchange_details_title);
        exchange_details_price=findViewById(R.id.exchange_details_price);
        exchange_details_number=findViewById(R.id.exchange_details_number);
        webView=findViewById(R.id.exchange_details_web);
        exchange_details_confirm=findViewById(R.id.exchange_details_confirm);
    }

    private void setListener() {
        exchange_details_confirm.setOnClickListener(this);
    }

    private void initData() {
        setMidTitle("兑换详情");
        itemId=getIntent().getStringExtra("item_id");
        requestItemDetail(itemId);
    }

    //初始化WebView
    private void initWeb(String data) {
        // The server's HTML string is rendered directly with a null base URL, so relative links or
        // images inside it have no page origin to resolve against.
        webView.loadDataWithBaseURL(null,data,"text/html; charset=UTF-8","UTF-8",null);
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置Web视图
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the description loads inside this same WebView instead of
                // an external browser. Returning true marks the navigation as handled here.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    //获取积分商品详情
    public void requestItemDetail(String item_id){
        // The loading dialog is closed first thing in the callback, whether the request succeeded
        // or failed.
        showProgressDialog("正在加载...");
        Map<String,String> maps=new HashMap<>();
        maps.put("username",UserDataCache.getSingle().getAccount());
        maps.put("password",UserDataCache.getSingle().getPassword());
        maps.put("item_id",item_id);
        // Each request in this class sends the cached account and password alongside its own
        // parameters.
        HttpRequest.getSingle().post("need3/itemdetail", maps, ItemDetailBean.class, new HttpCallBackListener<ItemDetailBean>() {
            @Override
            public void onBack(HttpResult<ItemDetailBean> info) {
                cancelProgressDialog();
                // errcode 0 means success. Otherwise only the server message is toasted and
                // itemDetailBean stays null, so the confirm button keeps doing nothing.
                if (info.errcode==0){
                    itemDetailBean=info.data;
                    if (itemDetailBean!=null){
                        LogUtils.i("data===","===兑换详情图片==="+itemDetailBean.img);
                        Glide.with(ExchangeDetailsActivity.this).load(itemDetailBean.img).into(exchange_details_image);
                        exchange_details_title.setText(itemDetailBean.name);
                        // mode chooses the price label: "0" shows the balance cost, "1" shows the
                        // gold-coin cost, and any other mode leaves the layout's text untouched.
                        if ("0".equals(itemDetailBean.mode)){
                            exchange_details_price.setText("余额："+itemDetailBean.balance);
                        }else if ("1".equals(itemDetailBean.mode)){
                            exchange_details_price.setText("金币："+itemDetailBean.needpoint);
                        }
                        exchange_details_number.setText("剩余数量："+itemDetailBean.number);
                        isRemark=itemDetailBean.is_remark;
                        // With no content the WebView is never loaded or configured and stays
                        // blank.
                        if (itemDetailBean.content!=null){
                            initWeb(itemDetailBean.content);
                        }
                    }
                }else {
                    ToastUtil.show(info.errmsg);
                }
            }
        });
    }

    //兑换
    public void requestExchange(String item_id,String address_id,String remark){
        showProgressDialog("正在加载...");
        Map<String,String> maps=new HashMap<>();
        maps.put("username",UserDataCache.getSingle().getAccount());
        maps.put("password",UserDataCache.getSingle().getPassword());
        maps.put("item_id",item_id);
        maps.put("address_id",address_id);
        maps.put("remark",remark);
        HttpRequest.getSingle().post("need4/exchange", maps, ExchangeBean.class, new HttpCallBackListener<ExchangeBean>() {
            @Override
            public void onBack(HttpResult<ExchangeBean> info) {
                cancelProgressDialog();
                if (info.errcode==0){
                    ExchangeBean exchangeBean=info.data;
                    // The app navigates only when an order id comes back; an empty id ends
                    // silently. The URL joins the home_url string resource, the settlement path
                    // and the id, so order id 42 ends in goldshop/gosettlement/order_id/42.
                    if (!TextUtils.isEmpty(exchangeBean.orderId)){
                        String url=getString(R.string.home_url)+"goldshop/gosettlement/order_id/"+exchangeBean.orderId;
                        Intent intent=new Intent(context, WebViewActivity.class);
                        intent.putExtra("title","");
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }

                }else {
                    ToastUtil.show(info.errmsg);
                }
            }
        });
    }

    public void requestUserAddress(){
        showProgressDialog("正在加载...");
        Map<String,String> maps=new HashMap<>();
        maps.put("username",UserDataCache.getSingle().getAccount());
        maps.put("password",UserDataCache.getSingle().getPassword());
        HttpRequest.getSingle().post("need3/useraddress", maps, UserAddressBean.class, new HttpCallBackListener<UserAddressBean>() {
            @Override
            public void onBack(HttpResult<UserAddressBean> info) {
                cancelProgressDialog();
                if (info.errcode==0){
                    UserAddressBean userAddressBean=info.data;
                    // A non-empty address_id is taken to mean the user already has an address, so
                    // the flow continues to the confirmation prompt.
                    if (!TextUtils.isEmpty(userAddressBean.address_id)){
                        //提示弹框提示
                        String hint="";
                        // The hint follows the same mode rule as the price label. For any mode
                        // other than "0" or "1" the hint stays empty, but the prompt still opens.
                        if("0".equals(itemDetailBean.mode)){//余额
                            hint="你即将花费"+itemDetailBean.balance+"余额兑换该产品？";
                        }else if ("1".equals(itemDetailBean.mode)){//金币
                            hint="你即将花费"+itemDetailBean.needpoint+"金币兑换该产品？";
                        }
                        promptDialog(hint,userAddressBean.address_id);
                    }else {
                        ToastUtil.show(userAddressBean.msg);
                        //先跳往完善地址页面
                        String sign = EncryptionUtil.md5Encode(AppInfoUtil.getInstance().getPackageId()+","+UserDataCache.getSingle().getAccount()+","+AppInfoUtil.getInstance().getMain_manager_key());
                        // The host comes from GlobalData's appInfoUtil, while the path values come
                        // from AppInfoUtil.getInstance().
                        String url=GlobalData.getInstance().appInfoUtil.getHostUrl()+"/sync/personInfo/aid/"+AppInfoUtil.getInstance().getPackageId()+"/username/"+UserDataCache.getSingle().getAccount()+"/sign/"+sign;
                        Intent intent=new Intent(context, WebViewActivity.class);
                        intent.putExtra("title","订单管理");
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }
                }else {
                    ToastUtil.show(info.errmsg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("data===","===onResume===");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("data===","===onRestart===");
    }

    @Override
    public void onClick(View view) {
        // Compares the view by identity, because only the confirm button is registered with this
        // listener.
        if (view==exchange_details_confirm){
            if (itemDetailBean!=null){
                requestUserAddress();
            }
        }
    }

    //提示弹框
    private void promptDialog(String prompt_msg, final String address_id) {
        // A new dialog is built on every call and the field is overwritten. The address id is
        // captured here so the confirm handler can pass it on.
        promptDialog=new CustomDialog(ExchangeDetailsActivity.this,R.layout.dialog_exchange_details_prompt);
        promptDialog.setGravity(Gravity.CENTER);
        promptDialog.show();
        promptDialog.setText(R.id.prompt_msg,prompt_msg);
        promptDialog.setOnItemClickListener(R.id.prompt_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        promptDialog.setOnItemClickListener(R.id.prompt_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt closes before branching, so it is gone whether the remark dialog
                // opens or the exchange request starts.
                promptDialog.dismiss();
                if ("0".equals(isRemark)){//需要填写备注
                    inputDialog(address_id);
                }else if("1".equals(isRemark)){
                    requestExchange(itemId,address_id,"");
                }
            }
        });
    }

    //输入弹框
    private void inputDialog(final String address_id) {
        // Like the prompt, this dialog is rebuilt on each call. It collects the remark that
        // requestExchange sends.
        inputDialog=new CustomDialog(context,R.layout.dialog_exchange_details_input);
        inputDialog.setGravity(Gravity.CENTER);
        inputDialog.show();
        inputDialog.setOnItemClickListener(R.id.input_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setOnItemClickListener(R.id.input_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input_address=inputDialog.getText(R.id.input_address);
                // An empty remark shows a toast and returns before dismiss, so the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(input_address)){
                    ToastUtil.show("请输入商品备注");
                    return;
                }
                // The text read from the input_address view is sent as the remark. The exchange
                // request starts before the dialog closes.
                requestExchange(itemId,address_id,input_address);
                inputDialog.dismiss();
            }
        });
    }

    //兑换结果提示
    private void exchangeResultDialog(String exchange_result_msg) {
        // Shows a message in a centered dialog whose single button only dismisses it. Nothing else
        // happens after that dismiss.
        exchangeResultDialog=new CustomDialog(context,R.layout.dialog_exchange_result);
        exchangeResultDialog.setGravity(Gravity.CENTER);
        exchangeResultDialog.show();
        exchangeResultDialog.setText(R.id.exchange_result_msg,exchange_result_msg);
        exchangeResultDialog.setOnItemClickListener(R.id.exchange_result_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeResultDialog.dismiss();
            }
        });
    }
}
