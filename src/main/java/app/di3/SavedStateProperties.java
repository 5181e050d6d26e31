/*
 * Builds state flows backed by a SavedStateHandle: the first value comes from the handle when one
 * is stored there, and each setValue writes the new value back.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SavedStateProperties {
    /** State flow seeded from the handle that writes every new value back under {@code key}. */
    public static final <T> MutableStateFlow<T> savedStateFlow(SavedStateHandle handle, String key, T value) {
        Object stored = handle.get(key);
        // A stored null counts as absent, so the default is used; with the key missing and a
        // default of 0, the flow starts at 0.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(stored != null ? stored : value);
        final class SaveToHandle extends Lambda implements Function1 {
            @Override
            public Object invoke(Object newValue) {
                // Runs before the wrapped flow stores the value, so the handle is always updated
                // first.
                handle.set(key, newValue);
                return Unit.INSTANCE;
            }

            public SaveToHandle() {
                super(1);
            }
        }
        return new CallbackMutableState<>(flow, new SaveToHandle());
    }
}
