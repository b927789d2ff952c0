package com.fennetia.bean;

/**
 * 收货地址: an empty address_id comes with msg.
 */
public class UserAddressBean {
    public String address_id;
    public String msg;
}
