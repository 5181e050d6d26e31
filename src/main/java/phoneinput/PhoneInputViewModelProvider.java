/*
 * Looks up the fragment's navigation controller, finds the graph that holds the current
 * destination and fetches that graph's back stack entry. It then passes createViewModelLazy a
 * store producer built from a lazy graph entry, the fragment's default creation extras, and a
 * factory built from the injected factory and that entry, and resolves the result at once. Each
 * get repeats the whole lookup.
 */
package phoneinput;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.di3.BackStackEntryLambda;
import app.di3.DefaultFactoryLambda;
import app.di3.NavGraphEntryLambda;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

/** Provides an instance of [PhoneInputViewModel] that is scoped to the navigation graph containing the current destination. */
public final class PhoneInputViewModelProvider implements Provider<PhoneInputViewModel> {
  public final Provider<Fragment> fragmentProvider;
  public final Provider<PhoneInputViewModel.PhoneInputViewModelFactory> factoryProvider;

  public PhoneInputViewModelProvider(Provider<Fragment> fragmentProvider, Provider<PhoneInputViewModel.PhoneInputViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PhoneInputViewModel get() {
    final Fragment fragment = (Fragment)this.fragmentProvider.get();
    PhoneInputViewModel.PhoneInputViewModelFactory factory = this.factoryProvider.get();

    // These checks run after both providers were queried, so a null fragment or factory fails here
    // rather than at injection.
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
    NavController navController = NavHostFragment.findNavController(fragment);

    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
    NavDestination currentDestination = navController.getCurrentDestination();
    NavDestination parent;

    Number graphId;
    // graphId is null when there is no current destination or that destination has no parent
    // graph, and the next check then throws.
    if (currentDestination != null && (parent = currentDestination.getParent()) != null) {
      graphId = parent.getId();
    } else {
      graphId = null;
    }
    Intrinsics.checkNotNull(graphId);
    int navGraphId = graphId.intValue();
    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
    navController = NavHostFragment.findNavController(fragment);
    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
    // Throws if no entry with that graph id is on the back stack, so get must run while the graph
    // is on the stack.
    NavBackStackEntry backStackEntry = navController.getBackStackEntry(navGraphId);
    BackStackEntryLambda factoryLambda = new BackStackEntryLambda(factory, backStackEntry);
    // The graph entry is looked up only when the lazy is first read, and both the store producer
    // and the default factory share it.
    Lazy navGraphEntry = LazyKt.lazy(new NavGraphEntryLambda(fragment, navGraphId));
    BackStackEntryLambda storeProducer = new BackStackEntryLambda(navGraphEntry, null);

    // getValue forces creation now instead of returning the lazy.
    PhoneInputViewModel viewModel = (PhoneInputViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment,
        Reflection.getOrCreateKotlinClass(PhoneInputViewModel.class), (Function0<? extends ViewModelStore>) (Function0) storeProducer,
        // The library's default extras, which the four-argument form used.
        (Function0<CreationExtras>) fragment::getDefaultViewModelCreationExtras,
        new DefaultFactoryLambda(factoryLambda, navGraphEntry, null)).getValue();
    // The message is the one Dagger uses for @Provides methods.
    Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
