package com.taokeshop.bean;

import java.util.List;

/**
 * One page of items.
 */
public class ItemsBean {
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }
}
