package com.fennetia.bean;

/**
 * 积分商品详情: mode "0" costs balance, "1" needpoint; is_remark "0" asks for a remark.
 */
public class ItemDetailBean {
    public String img;
    public String name;
    public String mode;
    public String balance;
    public String needpoint;
    public String number;
    public String is_remark;
    public String content;
}
