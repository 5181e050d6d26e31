/*
 * Base fragment that shows an intro text above a list of options. onCreateView inflates the layout
 * from getLayoutId. onViewCreated sets the intro text and attaches a CommonListAdapter built from
 * getOptions. Subclasses supply the text resource and the options.
 */
package com.eltara.k.common.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import options.OptionItem;

import app.util2.AppLogger;

/**
 * Fragment to show a list of options (text views)
 */
public abstract class CommonListFragment extends BaseFragment {

    @BindView(R.id.introText)
    public TextView introText;
    @BindView(R.id.commonListView)
    public RecyclerView commonListView;

    public CommonListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.debug("UI", "start common list fragment");
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // introText and commonListView must be bound by the time super.onViewCreated returns,
        // since they are used right away.
        introText.setText(getIntroTextResId());

        // The adapter belongs to the fragment, not the view, so getOptions is called once and a
        // recreated view reuses the same items.
        if (adapter == null) {
            adapter = new CommonListAdapter(getOptions());
        }
        commonListView.setAdapter(adapter);
        commonListView.setLayoutManager(createLayoutManager());
    }

    /**
     * A layout returned by an override still needs the introText and commonListView ids for the
     * binding to succeed.
     */
    public int getLayoutId() {
        return R.layout.common_list_fragment;
    }

    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * @return The text resource to show at the top
     */
    public abstract int getIntroTextResId();

    /**
     * @return Array of initial list items
     */
    public abstract OptionItem[] getOptions();
}
