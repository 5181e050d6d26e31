/*
 * Immutable wrapper around one update state, with equality and hash code depending on that state
 * alone. Two holders of the same state are therefore interchangeable.
 */
package appupdate;

public final class AppUpdateStateHolder {
    public final AppUpdateState state;

    public AppUpdateStateHolder(AppUpdateState appUpdateState) {
        this.state = appUpdateState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof AppUpdateStateHolder)) {
                return false;
            } else {
                AppUpdateStateHolder that = (AppUpdateStateHolder)other;
                // Enum constants are singletons, so reference comparison is exact and also treats
                // two null states as equal.
                return this.state == that.state;
            }
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when the state is null.
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "AppUpdateState(appUpdateState=" + this.state + ')';
    }
}
