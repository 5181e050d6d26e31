package core;

/**
 * A condition checked before a piece of work runs (e.g. enough free memory for a payload). The
 * subclasses read the object they look at from target (a Context for the memory checks); kind
 * tells the subclasses apart.
 */
public abstract class Predicate {
    public final int kind;
    public Object target;

    public Predicate(int kind) {
        this.kind = kind;
    }

    /** True when the work may run. */
    public abstract boolean check();
}
