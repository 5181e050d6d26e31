package plugins;

import java.util.List;

import data.disposal.DisposalPolicy;

/**
 * A part of the SDK that stores data of its own and says how old that data may get.
 */
public interface DisposalPolicyProvider {
    List<DisposalPolicy> getDataDisposalPolicies();
}
