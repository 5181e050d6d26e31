// Stand-in for com.instabug.library.core.ui.InstabugBaseFragment (Instabug SDK; not served): a
// fragment that inflates its layout and hands the view to initViews, and reads its texts in the
// SDK's locale.
package com.instabug.library.core.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.instabug.library.Instabug;

public abstract class InstabugBaseFragment<P> extends Fragment {
    protected P presenter;
    protected View rootView;

    /** The layout resource the fragment shows. */
    protected abstract int getLayout();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    public <V extends View> V findViewById(int id) {
        return rootView == null ? null : rootView.<V>findViewById(id);
    }

    /** The string in the SDK's locale; read from the application before the fragment is attached. */
    public String getLocalizedString(int resId) {
        Context context = getContext() != null ? getContext() : Instabug.getApplicationContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Instabug.getLocale(context));
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
