/*
 * Hosts one OrtherFragment in the content area, handing it the intent's classBean extra before
 * adding it.
 */
package com.nornero.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nornero.fragment.OrtherFragment;

/**
 * The category page: OrtherFragment showing the com.nornero.bean.ClassBean in the extra "classBean".
 */
public class OrtherActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a restore the fragment manager brings the fragment back
        // itself.
        if (savedInstanceState == null) {
            OrtherFragment fragment = new OrtherFragment();
            fragment.dataTransmission(getIntent().getSerializableExtra("classBean"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
