/*
 * Base for screens with the title bar: onCreate keeps the activity as context, addBackListener
 * makes the back area finish the screen, setMidTitle fills the middle title, and one
 * ProgressDialog is shown and dismissed on request. addBackListener and setMidTitle look views up
 * in the layout, so they work only after setContentView.
 */
package com.jiameng.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jiameng.R;

/**
 * Base of the screens whose layout includes title_bar.
 */
public class BaseActivity extends FragmentActivity {
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void addBackListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setMidTitle(String title) {
        ((TextView) findViewById(R.id.mid_title)).setText(title);
    }

    public void showProgressDialog(String message) {
        // Created once, so later calls reuse the same dialog and only swap its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
