// Stand-in for com.instabug.bug.view.reporting.ReportingContainerActivity (Instabug bug-reporting
// SDK; not served): the screen that hosts a report fragment in instabug_fragment_container. The
// fragment is named by class in the "fragment" extra and is added on first creation only.
package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltara.k.customer.R;

public class ReportingContainerActivity extends FragmentActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (savedInstanceState == null && fragmentClass != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, fragment)
                    .commit();
        }
    }

    /** Closes the report screen, dropping the report. */
    public void U() {
        finish();
    }
}
