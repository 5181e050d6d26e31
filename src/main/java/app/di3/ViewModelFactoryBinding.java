/*
 * Dagger Android injector for BaseApplication, adding no members of its own.
 */
package app.di3;

import app.core4.BaseApplication;
import dagger.android.AndroidInjector;

public interface ViewModelFactoryBinding extends AndroidInjector<BaseApplication> {}
