/*
 * Typed LiveData wrapper whose two setters both store update-state holders on the observable.
 */
package appupdate;

import androidx.lifecycle.LiveData;

/**
 * LiveData that accepts and emits [AppUpdateStateHolder] objects
 */
public class AppUpdateLiveData extends LiveData {
    public void setAppUpdateState(AppUpdateStateHolder appUpdateState) {
        super.setValue(appUpdateState);
    }

    @Override
    public void setValue(Object value) {
        // The cast makes any value that is not a holder fail with ClassCastException before it is
        // stored.
        super.setValue((AppUpdateStateHolder) value);
    }
}
