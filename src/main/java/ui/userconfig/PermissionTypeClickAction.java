/*
 * Zero-argument callback that, when invoked, asks the presenter to show the configuration for the
 * option held by one permission-type row, and returns Unit. A null presenter turns a click into a
 * no-op rather than a crash.
 */
package ui.userconfig;

import app.customer.config.UserConfigPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionTypeClickAction extends Lambda implements Function0 {
    public final UserConfigPresenter listener;
    public final UserConfigPermissionTypeItem item;

    @Override
    public Object invoke() {
        UserConfigPresenter userConfigPresenter = this.listener;
        if (userConfigPresenter != null) {
            userConfigPresenter.showUserConfig(this.item.userConfigPermission);
        }
        return Unit.INSTANCE;
    }

    public PermissionTypeClickAction(UserConfigPresenter userConfigPresenter, UserConfigPermissionTypeItem userConfigPermissionTypeItem) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.listener = userConfigPresenter;
        this.item = userConfigPermissionTypeItem;
    }
}
