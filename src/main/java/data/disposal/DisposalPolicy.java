package data.disposal;

/**
 * Disposal policies are used to administer data clean up according to the same criteria.
 */
@Deprecated
public abstract class DisposalPolicy {
    public abstract DisposalCategory getCategory();
    /**
     * DisposalWorker casts the result to QueryCriteria.
     */
    public abstract Query getCriteria();
};
