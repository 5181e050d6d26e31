/*
 * Shows two cancelable two-button dialogs for the review flow and turns each button press into one
 * call on the inherited reviewPresenter. Both methods pass the caller's subtitle and button
 * labels, with a null title. Each listener checks reviewPresenter for null at click time, so a
 * missing presenter makes the press do nothing.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.AlertDialogs;

public class ConfirmDialogFragment extends SurveyPopupFragment {

    public static final int REQUEST_CODE = 0;

    @Override
    public void showAlertDialog(String titleText, String subtitleText, String positiveText, String negativeText) {
        FragmentActivity fragmentActivity = getActivity();
        // No dialog is shown once the fragment is detached, because getActivity() then returns
        // null.
        if (fragmentActivity != null)
            AlertDialogs.showCancelableDialog(fragmentActivity, null, subtitleText, positiveText, negativeText, false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (reviewPresenter != null)
                                reviewPresenter.requestReview();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (reviewPresenter != null)
                                reviewPresenter.handleSecondStep();
                        }
                    });
    }

    @Override
    public void showConfirmDialog(String titleText, String subtitleText, String positiveText, String negativeText) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null)
            AlertDialogs.showCancelableDialog(fragmentActivity, null, subtitleText, positiveText, negativeText, false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (reviewPresenter != null)
                                reviewPresenter.completeSession();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (reviewPresenter != null)
                                reviewPresenter.handleFirstStep();
                        }
                    });
    }

}
