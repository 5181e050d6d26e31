/*
 * Screen with no behaviour of its own, showing the layout named by its annotation.
 */
package com.eltara.k.customer.filter.ui;

import app.annotation.IntValueAnnotation;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

@IntValueAnnotation(R.layout.no_sites_fragment)
public class NoSitesFragment extends BaseFragment {
}
