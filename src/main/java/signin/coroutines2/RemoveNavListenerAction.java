/*
 * Function0 that, when invoked, unregisters the fragment's destinationListener from the fragment's
 * NavController, both reached through the presenter's view.
 */
package signin.coroutines2;

import androidx.navigation.NavController;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveNavListenerAction extends Lambda implements Function0 {
    public final SignInPhoneNumberPresenter presenter;

    public RemoveNavListenerAction(SignInPhoneNumberPresenter signInPhoneNumberPresenter) {
        super(0);
        this.presenter = signInPhoneNumberPresenter;
    }

    @Override
    public Object invoke() {
        final SignInPhoneNumberFragment signInPhoneNumberFragment = (SignInPhoneNumberFragment) this.presenter.view;
        NavController navController = signInPhoneNumberFragment.getNavController();
        // The listener comes from the fragment's field, so the object removed is the one the
        // fragment holds.
        NavController.OnDestinationChangedListener navigationListener = signInPhoneNumberFragment.destinationListener;
        navController.removeOnDestinationChangedListener(navigationListener);
        return Unit.INSTANCE;
    }
}
