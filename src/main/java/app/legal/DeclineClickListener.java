package app.legal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;

import com.eltara.k.common.device.legal.LegalAgreementsFragment;

/**
 * Decline button of the legal agreements screen (kind 4 of the merged MultiClickListener, moved
 * here): records the decline and sends the user back to the sign-in.
 */
public final class DeclineClickListener implements View.OnClickListener {
  public final Object target;

  public DeclineClickListener(LegalAgreementsFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
            LegalAgreementsFragment fragment = (LegalAgreementsFragment) this.target;
            // The decline is recorded before any redirect. The redirect happens only when the host
            // is a BaseActivity.
            fragment.getLegalAgreementsViewModel().onDeclineClicked();
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).redirectToSignIn();
            }
            return;
  }
}
