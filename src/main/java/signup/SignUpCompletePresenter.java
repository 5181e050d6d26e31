/*
 * Fills the sign-up completion screen with texts from its StringProvider. handleSetup wires the
 * first button's click, puts the success title and main text into their views, sets the first
 * button's label and hides the second button. Every step casts the two Object fields back to
 * SignUpCompleteFragment and StringProvider.
 */
package signup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.activity.StringProvider;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.complete.SignUpCompleteFragment;

/**
 * Presenter of the sign-up completion screen (kind 19 of the merged ConfigManager, moved here):
 * fills the texts and the "return to login" button and hides the second button. holder is the
 * screen, value the strings.
 */
public final class SignUpCompletePresenter {
	/**
	 * Cast to SignUpCompleteFragment in handleSetup, so a view of any other class throws
	 * ClassCastException there.
	 */
	public final Object holder;
	public final Object value;

	public SignUpCompletePresenter(SignUpCompleteView signUpCompleteView, StringProvider stringProvider) {
		this.holder = signUpCompleteView;
		this.value = stringProvider;
	}

	public void handleSetup() {
			SignUpCompleteFragment signUpCompleteFragment = (SignUpCompleteFragment) (SignUpCompleteView) this.holder;
			Button firstButton = (Button) signUpCompleteFragment.findView(R.id.firstButton);
			// The click listener goes on firstButton before any text is set; the same button is
			// looked up again later for its label.
			ExtensionKt.setOnClick(firstButton, new FirstButtonClickListener(signUpCompleteFragment));
			SignUpCompleteView titleView = (SignUpCompleteView) this.holder;
			// The success title goes into the subInfo view.
			String titleText = ((StringProvider) this.value).getString(R.string.kMCapp_success_title_success);
			SignUpCompleteFragment titleFragment = (SignUpCompleteFragment) titleView;
			TextView subInfoView = (TextView) titleFragment.findView(R.id.subInfo);
			// findView may return null, so each text is set only on a view that was found.
			if (subInfoView != null) {
				subInfoView.setText(titleText);
			}

			SignUpCompleteView mainInfoHolder = (SignUpCompleteView) this.holder;
			String mainInfoText = ((StringProvider) this.value).getString(R.string.kMCapp_success_text_aConcreteExpert);
			SignUpCompleteFragment mainInfoFragment = (SignUpCompleteFragment) mainInfoHolder;
			TextView mainInfoView = ((TextView) mainInfoFragment.findView(R.id.mainInfo));
			if (mainInfoView != null) {
				mainInfoView.setText(mainInfoText);
			}

			SignUpCompleteView buttonHolder = (SignUpCompleteView) this.holder;
			String buttonText = ((StringProvider) this.value).getString(R.string.kMCapp_success_buttonLabel_returnToLogin);
			SignUpCompleteFragment buttonFragment = (SignUpCompleteFragment) buttonHolder;
			Button returnButton = (Button) buttonFragment.findView(R.id.firstButton);
			if (returnButton != null) {
				returnButton.setText(buttonText);
			}

			View secondButton = (View) ((Button) ((SignUpCompleteFragment) (SignUpCompleteView) this.holder).findView(R.id.secondButton));
			if (secondButton != null) {
				// GONE also takes the button out of the layout, so it leaves no empty space,
				// unlike INVISIBLE.
				secondButton.setVisibility(View.GONE);
			}
	}
}
