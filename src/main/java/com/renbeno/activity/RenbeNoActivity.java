package com.renbeno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The nearby module's entry: held in renbeNoActivity while the module is open (the merchant rows
 * use its window), it opens the merchant list and closes with it.
 */
public class RenbeNoActivity extends FragmentActivity {
    public static RenbeNoActivity renbeNoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        renbeNoActivity = this;
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, RenbeNoListActivity.class), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
