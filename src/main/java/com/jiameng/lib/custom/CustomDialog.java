/*
 * Title-less dialog whose content is layoutId; setText, getText and setOnItemClickListener find a
 * view by id in that content, and setGravity places the window. The id given to setText or getText
 * must be a TextView, or the cast fails.
 */
package com.jiameng.lib.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog showing layoutId, with helpers for the views in it.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public String getText(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    public void setOnItemClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
