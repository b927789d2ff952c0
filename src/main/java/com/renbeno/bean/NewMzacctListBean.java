/*
 * One merchant row as Gson builds it from need5/mzacctlist data; all values are strings, and
 * coupon can be null.
 */
package com.renbeno.bean;

import java.util.List;

/**
 * 附近商家列表中的一家; coupon may be missing.
 */
public class NewMzacctListBean {
    public String brand_ico;
    public String appname;
    public String popularity;
    public String start_time;
    public String end_time;
    public String address;
    public String distance;
    public String leb;
    public List<CouponBean> coupon;
}
