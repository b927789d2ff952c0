/*
 * Holds the order id an exchange returns, as a string.
 */
package com.fennetia.bean;

/**
 * 兑换结果
 */
public class ExchangeBean {
    public String orderId;
}
