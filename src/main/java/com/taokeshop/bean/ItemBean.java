/*
 * Read-only item data that Gson fills through the private fields by their JSON names; there are
 * only getters, so values change only by parsing.
 */
package com.taokeshop.bean;

/**
 * An item of the taoke API; item_type "1" is sold on Tmall, else on Taobao.
 */
public class ItemBean {
    private String item_id;
    private String master_image;
    private String item_type;
    private String title;
    /**
     * Prices stay strings and are shown as received, e.g. end_price 9.9 appears as ￥9.9.
     */
    private String end_price;
    private String old_price;
    private String sales;
    private String coupon_price;

    public String getItem_id() {
        return item_id;
    }

    public String getMaster_image() {
        return master_image;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getSales() {
        return sales;
    }

    public String getCoupon_price() {
        return coupon_price;
    }
}
