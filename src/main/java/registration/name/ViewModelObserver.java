/*
 * Observes sign-up form changes and keeps the name step's next button in step with the form's
 * name. The id selects a branch, but both branches read the name and call updateNextButton in the
 * same way, so any id gives the same result.
 */
package registration.name;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import form.SignUpForm;

public final class ViewModelObserver implements Observer {
    public final int id;
    public final NameFragmentPresenter presenter;

    public ViewModelObserver(NameFragmentPresenter nameFragmentPresenter, int i) {
        this.id = i;
        this.presenter = nameFragmentPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        String name = null;
        // Example: a form whose name is "Bo" enables the button whether the id is 0 or 7.
        switch (this.id) {
            case 0:
                NameFragmentPresenter nameFragmentPresenter = this.presenter;
                SignUpForm signUpForm = (SignUpForm) obj;
                Intrinsics.checkNotNullParameter(nameFragmentPresenter, "this$0");
                // A null form counts as no name, which disables the button.
                if (signUpForm != null) {
                    name = signUpForm.name;
                }
                nameFragmentPresenter.updateNextButton(name);
                return;
            default:
                NameFragmentPresenter nameFragmentPresenter2 = this.presenter;
                SignUpForm signUpForm2 = (SignUpForm) obj;
                Intrinsics.checkNotNullParameter(nameFragmentPresenter2, "this$0");
                if (signUpForm2 != null) {
                    name = signUpForm2.name;
                }
                nameFragmentPresenter2.updateNextButton(name);
                return;
        }
    }
}
