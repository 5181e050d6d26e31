/*
 * Tells the app variant apart by substring checks on the package name, so both checks, or neither,
 * can be true for one package.
 */
package app.util2;

import android.content.Context;

public class AppVariantChecker {
    public final Context context;

    public AppVariantChecker(Context context) {
        this.context = context;
    }

    public boolean isCustomerApp() {
        return this.context.getPackageName().contains("customer");
    }

    public boolean isDriverApp() {
        return this.context.getPackageName().contains("driver");
    }
}
