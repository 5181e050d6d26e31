/*
 * Holds the disposal policies that DisposalWorker goes through, in the order given.
 */
package data.disposal;

import java.util.List;

@Deprecated
public class DisposalPolicyList {
    public final List<DisposalPolicy> policies;

    public DisposalPolicyList(final List<DisposalPolicy> policies) {
        this.policies = policies;
    }
}
