package app.filter;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Provides titles for the tabs of the filter screen.
 */
public interface FilterTabListener extends TabLayoutMediator.TabConfigurationStrategy {
}
