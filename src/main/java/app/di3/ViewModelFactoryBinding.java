package app.di3;

import app.core4.BaseApplication;

/**
 * Declares no members of its own beyond the supertype parameterised with BaseApplication.
 */
public interface ViewModelFactoryBinding extends gs.a_2<BaseApplication> {}
