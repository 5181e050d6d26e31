/*
 * Holds the Application instance that SingletonProvider hands out as the app Context.
 */
package app.di3;

import android.app.Application;

public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
