/*
 * Holds a nearby merchant's details as public fields. Besides the text fields, it carries a
 * LocationBean, a list of banner entries and a list of CouponBean under the field counpon.
 */
package com.renbeno.bean;

import java.util.List;

/**
 * 附近商家信息 bean
 */

public class NewMzacctBean {
    public String appname;
    public String bulletin;
    public String popularity;
    public String synopsis;
    public String content;
    public String license;
    public String brand_ico;
    public String brand_tip;
    public String id;
    public String start_time;
    public String end_time;
    public String address;
    public String hotcall;
    public LocationBean location;
    public List<MzBannerBean> mzbanner;
    public List<CouponBean> counpon;
}
