/*
 * Adds touch and click handling to the base survey fragment. A cancellable survey gets a visible
 * close button and drag and swipe handling on its dialog container, while taps reopen the full
 * survey. Touches feed the shared DragResizer and a lazily built GestureDetector, where swipe up
 * expands and swipe down collapses. onResume re-reports the position for text partial surveys and
 * resets the static drag state.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPosition;
import com.instabug.survey.ui.survey.mcq.partial.McqPartialSurveyFragment;
import com.instabug.survey.ui.survey.nps.partial.NpsPartialSurveyFragment;
import com.instabug.survey.ui.survey.rateus.RateUsSurveyFragment;
import com.instabug.survey.ui.survey.starrating.partial.StarRatingPartialSurveyFragment;
import com.instabug.survey.ui.survey.text.partial.TextPartialSurveyFragment;
import com.eltara.k.customer.R;

import bj.Survey;

import survey.presenter.SurveyPresenter;

import app.swipe.DragResizer;
import app.swipe.SwipeGestureListener;

import app.utils.AnnouncementDao;

public abstract class TouchSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {
    public ImageView closeButton;
    public GestureDetector gestureDetector;

    @Override
    public void initViews(@NonNull View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);

        // With a null survey, the close button keeps the visibility the layout gave it.
        if (closeButton != null) {
            if (survey != null) {
                if (survey.cancellable) {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(this);
                } else
                    closeButton.setVisibility(View.GONE);
            }
        }

        // Touch handling on the dialog container is only enabled for cancellable surveys
        if (dialogContainer != null) {
            if (survey != null) {
                if (survey.cancellable) {
                    dialogContainer.setOnTouchListener(this);
                }
            }
            // The click listener is set whatever the cancellable flag is, so taps on the container
            // still reach onClick.
            dialogContainer.setOnClickListener(this);
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getActivity() == null)
            return false;

        // Each touch first goes to AnnouncementDao and DragResizer, with this fragment passed as
        // the drag callbacks for onExpand and onCollapse.
        AnnouncementDao.handleTouch(getActivity());

        DragResizer.onTouch(view, event, isPartialSurvey(), false, this);

        // The detector is built once, on the first touch that finds a context, and is reused for
        // every later event.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.SwipeCallbacks() {

                @Override
                public void onSwipeRight() {
                }

                @Override
                public void onSwipeLeft() {
                }

                @Override
                public void onSwipeUp() {
                    onExpand();
                }

                @Override
                public void onSwipeDown() {
                    onCollapse();
                }

                @Override
                public void onSingleTap() {

                }
            }));
        }

        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        // Returning true consumes every event. The view's own touch handling, including its click
        // listener, then does not run while this listener is set.
        return true;
    }

    public void closeSurvey(Survey survey) {
        if (getActivity() != null) {
            // Only a rate-us survey shown in RateUsSurveyFragment is dismissed directly. All
            // others go to the presenter, and nothing happens if the presenter is null.
            if (survey.isRateUs() && this instanceof RateUsSurveyFragment) {
                ((SurveyActivity) getActivity()).onSurveyDismissed(survey);
            } else {
                if (((SurveyActivity) getActivity()).presenterContract != null) {
                    ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).processSurvey(survey);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) return;
        SurveyPosition surveyUi = SurveyPosition.PRIMARY;
        switch (view.getId()) {
            case R.id.survey_partial_close_btn:
                closeSurvey(survey);
                break;
            // The question text opens the full survey unless the presenter already reports
            // SECONDARY. With no presenter the position stays PRIMARY and the case falls through.
            case R.id.instabug_text_view_question:
                if (getActivity() == null) return;
                if (((SurveyActivity) getActivity()).presenterContract != null) {
                    surveyUi = ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).surveyUi;
                }
                if (surveyUi == SurveyPosition.SECONDARY) return;
                // falls through
            case R.id.instabug_survey_dialog_container:
                showSurvey(survey, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (survey == null) return;

        if (getActivity() == null || !(getActivity() instanceof SurveyActivity))
            return;

        // Only text partial surveys re-report their position: PRIMARY with true for a primary
        // survey, otherwise PARTIAL with false.
        if (this instanceof TextPartialSurveyFragment) {
            if (survey.isPrimary()) {
                if (((SurveyActivity) getActivity()).presenterContract != null) {
                    ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(SurveyPosition.PRIMARY, true);
                }
            } else {
                if (((SurveyActivity) getActivity()).presenterContract != null) {
                    ((SurveyPresenter) ((SurveyActivity) getActivity()).presenterContract).showSurvey(SurveyPosition.PARTIAL, false);
                }
            }
        }
        // This is reached only with a survey and a SurveyActivity host. The shared static drag
        // values are reset to -1 so that a new touch sequence does not reuse those left from an
        // earlier one.
        DragResizer.collapsedHeight = -1;
        DragResizer.lastRawY = -1;
    }

    @Override
    public boolean isPartialSurvey() {
        // True only for the four partial subclasses. The result decides the RTL rotation in
        // initViews and is passed to DragResizer.onTouch.
        return this instanceof TextPartialSurveyFragment ||
                this instanceof McqPartialSurveyFragment ||
                this instanceof StarRatingPartialSurveyFragment ||
                this instanceof NpsPartialSurveyFragment;
    }

}
