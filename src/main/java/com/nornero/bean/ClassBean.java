/*
 * Serializable so it can travel in an intent extra, as OrtherActivity reads it.
 */
package com.nornero.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category and its subcategories.
 */
public class ClassBean implements Serializable {
    public String cid;
    public List<SmallClassBean> children;

    public String getCid() {
        return cid;
    }

    public List<SmallClassBean> getChildren() {
        return children;
    }
}
