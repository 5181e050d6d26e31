/*
 * Wraps an AppVariantChecker, which the constructor rejects when null; the single query asks the
 * checker isCustomerApp and throws the answer away.
 */
package app.helper;

import app.util2.AppVariantChecker;

import kotlin.jvm.internal.Intrinsics;

public final class AppHelperHolder {
    public final AppVariantChecker appHelper;

    public AppHelperHolder(AppVariantChecker appVariantChecker) {
        Intrinsics.checkNotNullParameter(appVariantChecker, "appHelper");
        this.appHelper = appVariantChecker;
    }

    // The helper's result is ignored; this always reports false.
    public final boolean checkAppHelper() {
        this.appHelper.isCustomerApp();
        return false;
    }
}
