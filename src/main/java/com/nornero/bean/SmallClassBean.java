package com.nornero.bean;

import java.io.Serializable;

/**
 * A subcategory: its cid, its parent's cid, its name and the url of its icon.
 */
public class SmallClassBean implements Serializable {
    public String cid;
    public String parent_cid;
    public String class_name;
    public String img;

    public String getCid() {
        return cid;
    }

    public String getParent_cid() {
        return parent_cid;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getImg() {
        return img;
    }
}
