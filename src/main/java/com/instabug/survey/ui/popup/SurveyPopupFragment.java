/*
 * Shows a text question from a popup. The survey and the question go into a Bundle under the keys
 * "survey" and "question", and a new TextPartialSurveyFragment is then shown through SurveyUtils.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import bj.Question;
import bj.Survey;

import com.instabug.survey.ui.survey.text.partial.TextPartialSurveyFragment;

import app.ui2.SurveyUtils;

public abstract class SurveyPopupFragment extends BaseDialogFragment {
    @Override
    public void showTextQuestion(Survey survey, Question question) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("survey", survey);
        arguments.putSerializable("question", question);

        TextPartialSurveyFragment fragment = new TextPartialSurveyFragment();
        fragment.setArguments(arguments);

        SurveyUtils.showFragment(getFragmentManager(), fragment, 0, 0);
    }
}
