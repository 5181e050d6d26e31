package data.disposal;

import java.util.ArrayList;
import java.util.List;

import plugins.DisposalPolicyProvider;
import plugins.PolicyRegistry;

/**
 * This component is responsible for collecting all possible {@link DisposalPolicy} that can be used during purging of generated data.
 *
 * Any module that needs to include its data retention data needs to include a policy that specifies the retention age of the data and
 * the corresponding database entries that are to be deleted should the age criterion fulfills.
 */
public final class DataDisposalPolicyFactory {

    /**
     * Collects the available policies in the SDK.
     *
     * @return a {@link DisposalPolicyList} that holds the known {@link DisposalPolicy}.
     */
    @Deprecated
    public static DisposalPolicyList collectDisposalPolicies() {
        // The user policy always comes first, followed by provider policies in registry order.
        List<DisposalPolicy> policies = new ArrayList<>();

        // add the user related disposal
        policies.add(new UserDataDisposalPolicy("user","uuid", "last_seen", DisposalCategory.USER_DATA));
        List<DisposalPolicy> providerPolicies;
        // Providers are read while holding PolicyRegistry.lock. If the registry lacks
        // getDataDisposalPolicies(), no provider policies are added.
        synchronized (PolicyRegistry.lock) {
            providerPolicies = new ArrayList<>();
            if (PolicyRegistry.hasMethod("getDataDisposalPolicies()")) {
                for (DisposalPolicyProvider provider : PolicyRegistry.providers) {
                    providerPolicies.addAll(provider.getDataDisposalPolicies());
                }
            }
        }
        policies.addAll(providerPolicies);
        return new DisposalPolicyList(policies);
    }

}
