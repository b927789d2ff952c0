package com.jiameng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getResouceLayoutId(), then runs initView() and initData().
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getResouceLayoutId(), container, false);
        initView();
        initData();
        return rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    /** Hands the fragment what it shows; a subclass that takes data overrides this. */
    public void dataTransmission(Object object) {
    }

    public abstract void onActivityFragmentResult(String backStackName);

    public abstract int getResouceLayoutId();

    public abstract void initView();

    public abstract void initData();
}
