/*
 * Merchant discounted product; every field is kept as a string.
 */
package com.renbeno.bean;

/**
 * 商家优惠商品
 */
public class MzacctProductBean {
    public String product_thumb;
    public String name;
    public String max_price;
    public String old_price;
    public String dec;
}
