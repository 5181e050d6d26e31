/*
 * Obtains a ViewModel of the given class from a ViewModelProvider built on owner and
 * ownerViewModelFactory. Before that, it checks that activity and viewModelFactory are non-null.
 */
package app.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;

import app.di3.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCreator {

  public static ViewModel createViewModel(BaseActivity activity,
                                          String activityName,
                                          ViewModelProvider.Factory viewModelFactory,
                                          String viewModelFactoryName,
                                          BaseActivity owner,
                                          ViewModelProvider.Factory ownerViewModelFactory,
                                          Class modelClass) {
    // The name strings only label the NullPointerException that checkNotNullParameter throws when
    // its value is null.
    Intrinsics.checkNotNullParameter(activity, activityName);
    Intrinsics.checkNotNullParameter(viewModelFactory, viewModelFactoryName);
    // ViewModelProvider.get returns the ViewModel already stored for modelClass in owner's store,
    // and calls the factory only when there is none.
    return new ViewModelProvider(owner, ownerViewModelFactory).get(modelClass);
  }

}
