/*
 * Presenter for the registration name step, holding the sign-up view model, the strings, the
 * fragment view and its input config. updateNextButton enables the fragment's next button only for
 * a name that is neither null nor blank. The observer, text watcher and navigation action in this
 * package reach the view model and fields through this class directly.
 */
package registration.name;

import android.widget.Button;

import app.activity.StringProvider;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.name.NameFragment;

import kotlin.jvm.internal.Intrinsics;

import inputconfig.InputFieldConfig;
import registration.signup.RegistrationViewModel;
import namestep.NamePresenter;
import namestep.NameView;

public final class NameFragmentPresenter implements NamePresenter {
    public final RegistrationViewModel interactor;
    public final StringProvider strings;
    public final NameView view;
    public final InputFieldConfig config;

    public NameFragmentPresenter(RegistrationViewModel registrationViewModel, NameView nameFragmentView, StringProvider stringProvider, InputFieldConfig inputScreenConfig) {
        Intrinsics.checkNotNullParameter(nameFragmentView, "view");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.interactor = registrationViewModel;
        this.view = nameFragmentView;
        this.strings = stringProvider;
        this.config = inputScreenConfig;
    }

    public final void updateNextButton(String str) {
        // Example: "Ann" enables the button, while "  " or null disables it.
        if (ExtensionKt.isNotNullOrBlank(str)) {
            // The view is cast to NameFragment; if getCachedView returns null, the button's state
            // is left unchanged.
            Button button = (Button) ((NameFragment) this.view).getCachedView(R.id.signUpNext);
            if (button != null) {
                button.setEnabled(true);
                return;
            }
            return;
        }
        Button button2 = (Button) ((NameFragment) this.view).getCachedView(R.id.signUpNext);
        if (button2 != null) {
            button2.setEnabled(false);
        }
    }
}
