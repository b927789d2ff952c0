package com.utils;

public enum TaoShopHelper {
    INSTANCE;

    /** The shop an item is sold in: item_type "1" is Tmall, anything else Taobao. */
    public String getShopAppName(String itemType) {
        return "1".equals(itemType) ? "天猫" : "淘宝";
    }
}
