package app.di3;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateProperties {
    /** State flow seeded from the handle that writes every new value back under {@code key}. */
    public static final <T> av.m0_2<T> savedStateFlow(SavedStateHandle handle, String key, T value) {
        Object stored = handle.get(key);
        // A stored null counts as absent, so the default value seeds the flow.
        av.m0_2 flow = av.x0_2.a(stored != null ? stored : value);
        final class SaveToHandle extends ou.j_2 implements nu.l_2 {
            @Override
            public Object p(Object newValue) {
                // Only values assigned through setValue are written back. Other write paths on the
                // flow skip the handle.
                handle.set(key, newValue);
                return cu.n_2.a;
            }

            public SaveToHandle() {
                super(1);
            }
        }
        return new CallbackMutableState<>(flow, new SaveToHandle());
    }
}
