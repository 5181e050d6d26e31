package plugins;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import data.disposal.DisposalPolicy;

/**
 * One feature module of the SDK (bug reporting, surveys, ...), told about changes the app makes
 * through the SDK's public API.
 */
public abstract class Plugin implements DisposalPolicyProvider {

    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
    }

    @Override
    public List<DisposalPolicy> getDataDisposalPolicies() {
        return Collections.emptyList();
    }
}
