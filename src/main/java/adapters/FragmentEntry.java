package adapters;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Holds a value and the provider of the {@link Fragment} for it.
 */
public final class FragmentEntry<T> {

    public final T value;
    public final Function0<Fragment> fragmentProvider;

    public FragmentEntry(T value, Function0<? extends Fragment> fragmentProvider) {
        this.value = value;
        // The provider is stored without being invoked; the cast only widens its type.
        this.fragmentProvider = (Function0<Fragment>) fragmentProvider;
    }
}
