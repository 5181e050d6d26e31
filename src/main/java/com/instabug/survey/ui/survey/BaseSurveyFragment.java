/*
 * Base fragment for one survey question. It reads its Survey from the hosting SurveyActivity in
 * onCreate and finds the shared question views in initViews. showSurvey reports a screen position
 * to the activity's SurveyPresenter and then swaps a full SurveyFragment into the container. The
 * drag callbacks map expand to showSurvey, and map collapse to a dismissed or shown callback on
 * the activity. DragResizer.callbacks is a static field shared by every instance and is cleared in
 * onDestroy.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPosition;
import com.instabug.survey.ui.survey.rateus.RateUsSurveyFragment;
import com.eltara.k.customer.R;

import bj.Question;
import bj.Survey;

import survey.presenter.SurveyCallback;
import survey.presenter.SurveyPresenter;

import hi.LocaleUtils;
import hi.ScreenUtils;

import app.swipe.DragResizer;

import app.survey.ui.QuestionPresenter;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, DragResizer.DragCallbacks {
    public TextView questionTextView;
    public View shadowView;
    public RelativeLayout dialogContainer;

    @Nullable
    public Survey survey;

    @Nullable
    public Question question;

    public abstract String getAnswer();

    public abstract boolean isPartialSurvey();

    public QuestionPresenter presenter;

    /**
     * Chooses PRIMARY or SECONDARY from the survey type and the question types. When the first
     * question has type 2, PRIMARY is reported first and then SECONDARY once any other type is
     * found. For example, types [2, 2, 1] give two calls: PRIMARY, then SECONDARY.
     */
    public void showSurvey(Survey survey, boolean shouldShowKeyboard) {
        SurveyPosition position = SurveyPosition.PRIMARY;
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            if (survey != null && survey.questions != null && survey.questions.size() > 0) {
                if (survey.type == 2 || survey.questions.get(0).type == 3) {
                    // Show the PRIMARY Screen
                    if (((SurveyActivity) getActivity()).presenterContract != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(position, true);
                    }
                } else if (survey.questions.get(0).type == 2) {
                    // Show the PRIMARY Screen
                    if (((SurveyActivity) getActivity()).presenterContract != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(position, true);
                    }
                    for (Question question : survey.questions) {
                        if (question.type != 2) {
                            // Move to the SECONDARY Screen once a question of another type is present
                            position = SurveyPosition.SECONDARY;
                            if (((SurveyActivity) getActivity()).presenterContract != null) {
                                ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(position, true);
                            }
                            break;
                        }
                    }
                } else {
                    // Show the SECONDARY Screen
                    position = SurveyPosition.SECONDARY;
                    if (((SurveyActivity) getActivity()).presenterContract != null) {
                        ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(position, true);
                    }
                }
            }
            // The replacement also runs for a survey with no questions. It runs only while the
            // activity is RESUMED, which keeps commit() from running after the activity state is
            // saved, where it would throw.
            if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                // Zero animation resources make the swap happen with no transition.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("survey", survey);
                bundle.putBoolean("should_show_keyboard", shouldShowKeyboard);
                SurveyFragment surveyFragment = new SurveyFragment();
                surveyFragment.setArguments(bundle);
                transaction.replace(R.id.instabug_fragment_container, surveyFragment, null);
                transaction.commit();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getActivity() == null) return;

        // The survey is copied from the activity before super.onCreate runs.
        if (getActivity() instanceof SurveyActivity)
            this.survey = ((SurveyActivity) getActivity()).survey;

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The static field outlives this instance, so it is cleared here rather than left set
        // after the fragment is gone.
        DragResizer.callbacks = null;
        super.onDestroy();
    }

    @Override
    public void initViews(@NonNull View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) ((SurveyActivity) getActivity()).updateLayout(false);

        if (getContext() == null) return;

        shadowView = findViewById(R.id.survey_shadow);
        questionTextView = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);

        if (getContext() == null) return;
        // Partial surveys are not rotated for right-to-left locales. Other surveys get a
        // 180-degree view rotation.
        if (!isPartialSurvey() && LocaleUtils.isRtl(getContext()))
            view.setRotation(180);

    }

    @Override
    public void onExpand() {
        // Expanding reopens the full survey without showing the keyboard.
        if (survey == null) return;

        showSurvey(survey, false);
    }

    @Override
    public void onCollapse() {
        if (survey == null) return;
        // A rate-us survey collapsed from its own fragment is reported as dismissed, and every
        // other collapse reports the survey as shown. Neither happens unless the activity
        // implements SurveyCallback.
        if (survey.isRateUs() && this instanceof RateUsSurveyFragment) {
            if (getActivity() instanceof SurveyCallback)
                ((SurveyCallback) getActivity()).onSurveyDismissed(survey);
        } else {
            if (getActivity() instanceof SurveyCallback)
                ((SurveyCallback) getActivity()).onSurveyShown(survey);
        }
    }

    public void limitQuestionLines() {
        if (getActivity() == null) return;
        if (questionTextView == null) return;

        // The line count is capped only in split-screen; otherwise the current limit is left as
        // is. Nothing happens before initViews has set questionTextView.
        if (ScreenUtils.isSplitScreen(getActivity())) {
            questionTextView.setMaxLines(3); // Limit the question to 3 lines
        }
    }
}
