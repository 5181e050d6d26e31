/*
 * Provider that returns the sign-in token view model for a fragment, typed as
 * SignInTokenPresenterContract.
 */
package signin.coroutines;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import com.eltara.k.common.signin.token.SignInTokenFragment;

import app.di3.SavedStateViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SignInTokenViewModelProvider implements Provider {
    public final Provider<SignInTokenViewModel.Factory> factoryProvider;
    public final Provider<SignInTokenFragment> fragmentProvider;

    public SignInTokenViewModelProvider(Provider<SignInTokenFragment> provider, Provider<SignInTokenViewModel.Factory> provider2) {
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
    }

    public Object get() {
        SignInTokenFragment signInTokenFragment = this.fragmentProvider.get();
        SignInTokenViewModel.Factory factory = this.factoryProvider.get();
        Intrinsics.checkNotNullParameter(signInTokenFragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The fragment is passed along with the factory to the saved-state factory that builds the
        // view model with its SavedStateHandle.
        SavedStateViewModelFactory savedStateViewModelFactory = new SavedStateViewModelFactory<>(factory, signInTokenFragment, null, 4);
        // A ViewModelProvider scoped to the fragment returns the existing SignInTokenViewModel if
        // the fragment already has one, so repeated get calls share one instance and its token
        // state.
        return (SignInTokenPresenterContract) new ViewModelProvider(signInTokenFragment, savedStateViewModelFactory).get(SignInTokenViewModel.class);
    }
}
