/*
 * Records how a survey ended and tells the attached view which page to show. processSurvey marks
 * the survey ready to send and updates its announcement state: the cancelable flag, the event
 * time, the answered flag and a dismiss entry at the end of the question log. Once the session
 * counter reaches the configured threshold, it resets or locks reshowing. It then updates the
 * repository's session counter and the last survey time, and notifies the survey manager when a
 * view with an activity is attached. showSurvey stores the position and maps it, with the view's
 * activity, to a page number to show or hide.
 */
package survey.presenter;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import model.Question;
import model.Survey;

import com.instabug.library.util.TimeUtils;

import manager.SurveyManager;

import settings.SurveyConfig;
import settings.SurveyManagerHolder;
import settings.SurveySettings;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import mvp.BasePresenter;

import app.survey2.SurveyRepository;

import announcement.AnnouncementState;
import announcement.SurveyQuestion;
import announcement.SurveyStatus;

import navigation.SurveyPageCalculator;

public class SurveyPresenter extends BasePresenter {

    /**
     * Current survey position
     * */
    public com.instabug.survey.ui.SurveyPosition surveyUi;

    /**
     * Does nothing for a null survey; otherwise mutates the survey's announcementState in place.
     */
    public void processSurvey(Survey survey) {
        if (survey != null) {
            SurveyQuestion.QuestionAction dismissAction = SurveyQuestion.QuestionAction.DISMISS;
            // make it always ready_to_sent, as this is not important here
            survey.announcementState.surveyStatus = SurveyStatus.READY_TO_SEND;

            // The block is skipped only for an NPS survey whose app store rating is both enabled
            // and already shown.
            if (!survey.isNpsSurvey() ||
                    !survey.isAppStoreRatingEnabled() ||
                    !survey.isAppStoreRatingShown()) {

                // A survey is cancelable when it is reshowable or has never had an event recorded
                // (lastEventTime still 0).
                boolean cancelable = (survey.isReshowable() || survey.announcementState.lastEventTime == 0L);
                AnnouncementState state = survey.announcementState;
                state.cancelable = cancelable;
                state.lastEventTime = TimeUtils.currentTimeSeconds();
                state.answered = true;
                List<SurveyQuestion> questions = state.questionLog.questions;
                // Only append a dismiss entry if the last one is not already a dismiss
                if (questions.size() <= 0 || questions.get(questions.size() - 1).action != dismissAction) {
                    // The new entry uses the event time just stored, so the log and the state
                    // share the same timestamp.
                    SurveyQuestion questionDismiss = new SurveyQuestion(dismissAction, state.lastEventTime, state.eventVersion);
                    questions.add(questionDismiss);
                }
            }

            AnnouncementState state = survey.announcementState;
            // answered was just set to true when the block above ran; otherwise this depends on
            // the state the survey arrived with.
            if (state.answered) {
                int currentSessionCounter = state.sessionCounter;
                // reading the static field initializes SurveyConfig
                int configVersion = SurveyConfig.configVersion;
                SurveySettings settings = SurveySettings.getInstance();
                // The threshold defaults to 4, and a stored preference overrides it. With no
                // settings instance it becomes -1, so any non-negative counter meets it, e.g. 0 >=
                // -1.
                int numberOfSessionsBetweenShows = 4;
                if (settings == null) {
                    numberOfSessionsBetweenShows = -1;
                } else {
                    SharedPreferences preferences = SurveySettings.getInstance().preferences;
                    if (preferences != null) {
                        numberOfSessionsBetweenShows = preferences.getInt("survey_reshow_after_session_count", 4);
                    }
                }

                if (currentSessionCounter
                        >= numberOfSessionsBetweenShows) {

                    // A reshowable survey becomes cancelable and its counter restarts at 0. A
                    // non-reshowable one with a nonzero counter is made not cancelable.
                    if (survey.isReshowable()) {
                        AnnouncementState reshowState = survey.announcementState;
                        reshowState.cancelable = true;
                        reshowState.sessionCounter = 0;
                    } else {
                        AnnouncementState reshowState = survey.announcementState;
                        if (reshowState.sessionCounter != 0) {
                            reshowState.cancelable = false;
                        }
                    }
                }
            }

            if (survey.type != 0
                    && survey.type != 1) {

                List<Question> questions = survey.questions;
                for (int i = 0; i < questions.size(); i++) {

                    String answer = questions.get(i).answer;
                    if (answer == null
                            || answer.equals("")) {
                        // TODO LOG THIS ONE
                        break;
                    }
                }
            }

            // reading the static field initializes SurveyConfig
            int configVersion = SurveyConfig.configVersion;
            // Throws NullPointerException before the counter update if no manager holder instance
            // exists.
            Objects.requireNonNull(SurveyManagerHolder.getInstance());
            SurveyRepository.updateSessionCounter(survey);
            // The last survey time is stored in milliseconds, while lastEventTime above is in
            // seconds.
            if (SurveySettings.getInstance() != null) {
                SurveySettings.getInstance()
                        .setLastSurveyTime(TimeUtils.currentTimeMillis());
            }
            // Only continue if the presenter is attached to a view
            if (((WeakReference) viewReference).get() != null) {
                SurveyView view = (SurveyView) ((WeakReference) viewReference).get();
                if (view != null && null != view.getViewActivity()) {
                    // The manager is told the survey finished only when the view still has an
                    // activity, and the view then can no longer be dismissed.
                    SurveyManager.getInstance().onSurveyFinished();

                    view.setDismissible(false);
                }
            }
        }
    }

    public SurveyPresenter(SurveyView view) {
        super(view);
    }

    /**
     * The position is stored even when no view is attached.
     */
    public void showSurvey(com.instabug.survey.ui.SurveyPosition position, boolean isShown) {
        this.surveyUi = position;
        WeakReference reference = (WeakReference) this.viewReference;
        //If presenter is not attached to any view then abort.
        if (reference != null) {
            //Get the view which the presenter is attached to.
            SurveyView view = (SurveyView) reference.get();
            if (view != null && null != view.getViewActivity()) {
                FragmentActivity currentFragment = view.getViewActivity();
                if (currentFragment != null) {
                    // The same computed page number goes to showPage or hidePage depending on
                    // isShown.
                    int targetFragment = SurveyPageCalculator.calculate(currentFragment, position);
                    if (isShown) {
                        view.showPage(targetFragment);
                    } else {
                        view.hidePage(targetFragment);
                    }
                }
            }
        }
    }
}
