/*
 * Holds one latest-activity entry's image, title and created value as strings.
 */
package com.business.bean;

/**
 * 最新活动
 */
public class ActivityBean {
    public String img;
    public String title;
    public String created;
}
