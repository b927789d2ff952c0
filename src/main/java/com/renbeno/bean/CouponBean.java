/*
 * Merchant coupon; Gson fills its string fields inside NewMzacctListBean's coupon list.
 */
package com.renbeno.bean;

/**
 * 商家优惠券
 */
public class CouponBean {
    public String img_url;
    public String title;
    public String dec;
}
