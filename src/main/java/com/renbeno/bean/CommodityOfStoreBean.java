/*
 * Holds one store goods item as string fields. OptimizationCommodityAdapter reads img, name and
 * desc, and compares balance and money to zero as text.
 */
package com.renbeno.bean;

import java.io.Serializable;

public class CommodityOfStoreBean implements Serializable {
    public String id;
    public String acct_id;
    public String class_id;
    public String agent_id;
    public String name;
    public String money;
    public String gold;
    public String balance;
    public String desc;
    public String content;
    public String img;
    public String is_remark;
    public String number;
    public String weight;
    public String free_shipping;
    public String postage;
}
