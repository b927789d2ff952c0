/*
 * Nearby-merchant category: an id and a name, used as tab titles.
 */
package com.renbeno.bean;

/**
 * 附近商家分类
 */
public class ClassBean {
    public String id;
    public String name;
}
