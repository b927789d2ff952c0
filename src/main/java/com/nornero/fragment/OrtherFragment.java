/*
 * Shows one product category as three sections: a grid of its subcategories, a sideways strip of
 * hot items and a paged grid of more items. All three are keyed by the category id taken from the
 * object passed to dataTransmission. initView binds the views. initData builds the three adapters
 * and then starts a refresh, whose listener empties both item lists, resets the shared page number
 * and sends the hot and item requests. Load-more raises the page and asks for the next ten items,
 * guarded by a flag that the item response sets again. Tapping an entry opens either the category
 * grid screen or the product detail screen.
 */
package com.nornero.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import baselibrary.karision.com.baselibrary.dao.INetListenner;
import baselibrary.karision.com.baselibrary.http.HttpUtils;
import baselibrary.karision.com.baselibrary.model.HttpResultNew;
import baselibrary.karision.com.baselibrary.model.IBaseModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornero.bean.ClassBean;
import com.nornero.bean.SmallClassBean;
import com.jiameng.R;
import com.jiameng.activity.view.MyGridView;
import com.jiameng.fragment.BaseFragment;
import com.jiameng.lib.BaseApplication;
import com.jiameng.lib.adapter.CommonAdapter;
import com.jiameng.lib.adapter.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taokeshop.activity.CommodityDetailActivity;
import com.taokeshop.activity.CommodityGridActivity;
import com.taokeshop.adapter.RecommendAdapter;
import com.taokeshop.bean.ItemBean;
import com.taokeshop.bean.ItemsBean;
import com.taokeshop.utils.TextViewHelper;
import com.utils.TaoShopHelper;
import com.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lint check for fragments with non-default constructors is suppressed because the second
 * constructor takes a page tag.
 */
@SuppressLint("ValidFragment")
public class OrtherFragment extends BaseFragment implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout classificationLayout;//分类布局
    private MyGridView classificationView;//分类gridview
    private RecyclerView recyclerView;//热卖产品
    private MyGridView gridView;
    /**
     * Category id sent with both requests; it stays empty until dataTransmission receives a
     * non-null object.
     */
    private String cid = "";
    private ClassBean classBean;
    /**
     * Host activity captured in onCreate and used by the adapters, Glide and the intents, so it is
     * null before onCreate has run.
     */
    private Context context;
    private int tag = 1;

    /**
     * Leaves tag at 1; this is the constructor the framework can call when it recreates the
     * fragment.
     */
    public OrtherFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrtherFragment(int pageTag) {
        tag = pageTag;
    }

    private CommonAdapter<SmallClassBean> classificationAdapter;
    private List<SmallClassBean> classificationDataList = new ArrayList<>();//分类数据
    /**
     * Hot items; a successful non-empty hot response replaces the whole list.
     */
    private List<ItemBean> recommendList = new ArrayList<>();
    /**
     * Items for the lower grid; responses append to it and only a refresh empties it.
     */
    private List<ItemBean> likeDataList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private CommonAdapter<ItemBean> likeAdapter;
    /**
     * Page number for both requests, starting at 1; load-more raises it and refresh resets it.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void dataTransmission(Object object) {
        super.dataTransmission(object);
        if (object != null) {
            classBean = (ClassBean) object;
            cid = classBean.getCid();
            classificationDataList.clear();
            classificationDataList.addAll(classBean.getChildren());
        }
    }

    @Override
    public void onActivityFragmentResult(String backStackName) {

    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        classificationLayout = (LinearLayout) findView(R.id.classificationLayout);
        classificationView = (MyGridView) findView(R.id.classificationView);
        recyclerView = (RecyclerView) findView(R.id.recommendView);
        // Horizontal and not reversed, so hot items scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setFocusable(false);
        gridView = (MyGridView) findView(R.id.likeView);
        gridView.setFocusable(false);
        setListener();
    }

    @Override
    public int getResouceLayoutId() {
        return R.layout.fragment_orther;
    }


    @Override
    public void initData() {
        // The adapters must exist before initRefresh, because the refresh listener calls
        // notifyDataSetChanged on them.
        setClassificationAdapter();
        setRecommendAdapter();
        setLikeAdapter();
        initRefresh();
    }

    private void initRefresh() {
        // Starts the first load through the same refresh path a pull would take.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both lists are emptied and their adapters notified before the requests go out,
                // so old items are not shown while new ones load.
                recommendList.clear();
                recommendAdapter.notifyDataSetChanged();
                // This has to come before both requests, which read pageIndex.
                pageIndex = 1;
                requestClassHot(cid);
                likeDataList.clear();
                likeAdapter.notifyDataSetChanged();
                requestLikeData(cid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadMore is false while an item request is pending, so extra load-more events
                // are ignored rather than skipping pages. Example: at page 2 a swipe sends page 3;
                // a second swipe before its answer does nothing.
                if (isLoadMore) {
                    pageIndex++;
                    isLoadMore = false;
                    requestLikeData(cid);
                }
            }
        });
    }

    /**
     * 分类的点击
     */
    private void setClassificationAdapter() {
        // Hides the whole subcategory section when there are no children. This is decided only
        // here, from whatever dataTransmission has put into the list by then.
        if (classificationDataList.size() == 0) {
            classificationLayout.setVisibility(View.GONE);
        } else {
            classificationLayout.setVisibility(View.VISIBLE);
        }
        classificationAdapter = new CommonAdapter<SmallClassBean>(context, classificationDataList, R.layout.common_class_item_layout) {
            @Override
            public void convert(ViewHolder holder, SmallClassBean bean) {
                holder.setText(R.id.class_name, bean.getClass_name());
                holder.setImageResource(R.id.class_icon, bean.getImg());
            }
        };
        classificationView.setAdapter(classificationAdapter);
        classificationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                Intent in = new Intent(context, CommodityGridActivity.class);
                // Sends both the parent id and the subcategory's own id; index is the tapped
                // position in classificationDataList.
                in.putExtra("cid", classificationDataList.get(index).getParent_cid());
                in.putExtra("subcid", classificationDataList.get(index).getCid());
                startActivity(in);
            }
        });
    }

    /**
     * 热卖商品
     */
    private void setRecommendAdapter() {
        recommendAdapter = new RecommendAdapter(recommendList);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(context, CommodityDetailActivity.class);
                // position indexes recommendList, the list the adapter was built on.
                in.putExtra("item_id", recommendList.get(position).getItem_id());
                startActivity(in);
            }
        });
    }

    /**
     * 喜欢商品
     */
    private void setLikeAdapter() {
        likeAdapter = new CommonAdapter<ItemBean>(getActivity(), likeDataList, R.layout.item_commodity_grid_s) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, ItemBean item) {
                // Each cell loads the main image with Glide and passes the item type and title to
                // TextViewHelper.setLeftImage to build the title text.
                Glide.with(context).load(item.getMaster_image()).into((ImageView) holder.getView(R.id.image_view));
                ((TextView) holder.getView(R.id.title_text)).setText(TextViewHelper.setLeftImage(context, item.getItem_type(), item.getTitle()));
                // Price strings are built by plain concatenation; an end price of 9.9 shows as
                // 付现金￥9.9.
                holder.setText(R.id.nowPriceText, "付现金￥" + item.getEnd_price());
                TextView textView = (TextView) holder.getView(R.id.oldPriceText);
                // setFlags replaces the paint's flags, leaving strike-through plus anti-aliasing.
                // It runs on every bind because cells are reused.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                // The old-price label starts with a shop name looked up from the item type,
                // followed by 价￥ and the price.
                textView.setText(TaoShopHelper.INSTANCE.getShopAppName(item.getItem_type()) + "价￥" + item.getOld_price());
                holder.setText(R.id.sales_text, "已售" + item.getSales());
                holder.setText(R.id.coupon_price, "¥" + item.getCoupon_price());
            }
        };


        gridView.setAdapter(likeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                Intent in = new Intent(context, CommodityDetailActivity.class);
                in.putExtra("item_id", likeDataList.get(index).getItem_id());
                startActivity(in);
            }
        });
    }

    /**
     * 加载热卖内容
     */
    private void requestClassHot(String cid) {
        HashMap<String, String> map = new HashMap<>();
        // Empty query, sort and tag fields are still sent; only cid and page vary, with a page
        // size of 10.
        map.put("q", "");
        map.put("sort_field", "");
        map.put("sort_direction", "");
        map.put("cid", cid);
        map.put("pagesize", "10");
        // Shares pageIndex with the like grid; a refresh resets it to 1 before asking.
        map.put("page", "" + pageIndex);
        map.put("tag", "");
        // Posts to api/classhot appended to the tk_url resource, with two other string resources
        // as the leading arguments, and asks for ItemBean parsing.
        HttpUtils.post(getString(R.string.diy4), getString(R.string.diy5), getString(R.string.tk_url) + "api/classhot", map, getActivity(), ItemBean.class, new INetListenner() {
            @Override
            public void onResult(IBaseModel iBaseModel) {
                // Results of any other model type are dropped without any message.
                if (!(iBaseModel instanceof HttpResultNew)) {
                    return;
                }
                HttpResultNew httpResultNew = (HttpResultNew) iBaseModel;
                // Only results with what equal to 1 are handled. Among those, errcode 200 counts
                // as success and any other code shows the server message as a toast.
                if (httpResultNew.what == 1) {
                    if (httpResultNew.getErrcode() == 200) {
                        if (httpResultNew.getData() != null) {
                            List<ItemBean> itemsData = (List<ItemBean>) httpResultNew.getData();
                            // A non-empty list replaces the strip's contents; an empty one hides
                            // the strip. This response never stops the refresh animation; the item
                            // response does that.
                            if (itemsData.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                recommendList.clear();
                                recommendList.addAll(itemsData);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                            recommendAdapter.notifyDataSetChanged();

                        }
                    } else {
                        ToastHelper.INSTANCE.shortToast(getActivity(), httpResultNew.getMsg());
                    }
                }
            }
        }, 1, true);
    }


    /**
     * 加载喜欢内容
     */
    private void requestLikeData(String cid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("q", "");
        map.put("sort_field", "");
        map.put("sort_direction", "");
        map.put("cid", cid);
        map.put("pagesize", "10");
        // Uses the shared page number, so after a refresh and two load-mores this asks for page 3
        // with 10 items per page.
        map.put("page", "" + pageIndex);
        map.put("tag", "");
        // The strings are looked up through the application context rather than the fragment; the
        // items come from api/items and are parsed as ItemsBean.
        HttpUtils.post(BaseApplication.appContext.getString(R.string.diy4), BaseApplication.appContext.getString(R.string.diy5), BaseApplication.appContext.getString(R.string.tk_url) + "api/items", map, getActivity(), ItemsBean.class, new INetListenner() {
            @Override
            public void onResult(IBaseModel iBaseModel) {
                if (!(iBaseModel instanceof HttpResultNew)) {
                    return;
                }
                HttpResultNew httpResultNew = (HttpResultNew) iBaseModel;
                if (httpResultNew.what == 1) {
                    // Ends both the refresh and load-more animations and re-enables load-more
                    // before the errcode check, so a failed page still lets the user try again.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    isLoadMore = true;
                    if (httpResultNew.getErrcode() == 200) {
                        if (httpResultNew.getData() != null) {
                            ItemsBean data = (ItemsBean) httpResultNew.getData();
                            if (data.getItem() != null) {
                                // Appends rather than replaces; a null item list adds nothing, but
                                // the adapter is still notified.
                                likeDataList.addAll(data.getItem());
                            }
                            likeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.INSTANCE.shortToast(getActivity(), httpResultNew.getMsg());
                    }
                }
            }
        }, 1, true);
    }


    /**
     * Starts true so the first load-more is allowed.
     */
    private boolean isLoadMore = true;

    private void setListener() {
    }


    @Override
    public void onClick(View view) {

    }
}
