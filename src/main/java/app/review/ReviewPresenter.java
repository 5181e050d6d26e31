/*
 * Drives a review survey of up to two questions and, for rating surveys, the Google Play in-app
 * review. For a rating session, the constructor requests review info, and the success listener
 * stores it in reviewInfo. requestReview can launch the Play review flow only after that has
 * happened; until then it just shows the review. Each step method selects a fixed answer on
 * question 0 or 1 of the session and then notifies the view held in the WeakReference
 * viewReference. When that view has been collected, the notification is skipped.
 */
package app.review;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.review2.ReviewFlowFailureCallback;
import app.review2.ReviewReadyCallback;
import app.review2.ReviewRequestFailureCallback;
import app.review2.ReviewSuccessCallback;

import callbacks.ReviewRequestCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.core.ui.InstabugBaseFragment;

import config.SurveyConfig;

import com.google.android.play.core.review.ReviewManagerFactory;

import app.logging.Logger2;

import app.presenter.BasePresenter;

import model.Question;
import model.Survey;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * the presenter used by review views.
 */
public class ReviewPresenter extends BasePresenter {

    /**
     * session to be shown.
     */
    public Survey session;
    /**
     * Stays null until the success listener of the review request sets it, and requestReview only
     * launches the flow when it is non-null.
     */
    public ReviewInfo reviewInfo = null;

    /**
     * For a rating session, who is cast to InstabugBaseFragment, so it must be one.
     */
    public ReviewPresenter(ReviewView who, Survey session) {
        super(who);
        this.session = session;
        if (session.rating) {
            Fragment fragment = (InstabugBaseFragment) who;
            // A fragment without an activity gets no review request, so reviewInfo stays null for
            // the presenter's whole life.
            if (fragment.getActivity() != null) {
                Context activity = fragment.getActivity();
                // Empty callback shared by the failure and ready listeners below.
                ReviewRequestCallback callback = new ReviewRequestCallback() {};
                try {
                    Context applicationContext = activity.getApplicationContext();
                    // The application context is preferred, and the activity is used only when it
                    // is null.
                    Context context = applicationContext != null ? applicationContext : activity;
                    Task request = ReviewManagerFactory.create(context).requestReviewFlow();
                    request.addOnFailureListener(new ReviewRequestFailureCallback(callback));
                    ReviewReadyCallback readyCallback = new ReviewReadyCallback(callback);
                    // Listeners are attached with the MAIN_THREAD executor, so reviewInfo is
                    // written on the main thread.
                    request.addOnCompleteListener(TaskExecutors.MAIN_THREAD, readyCallback);
                    request.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> reviewInfo = (ReviewInfo) info);
                } catch (Exception e) {
                    // Any exception while building the request is only logged; the presenter is
                    // still constructed, with reviewInfo null.
                    Logger2.logError("PlayStoreUtils",
                            e.getMessage() != null ? e.getMessage() : "GooglePlay in-app review request failed", e);
                }
            }
        }
    }

    /**
     * Needs at least two questions, and at least two answers on each of the first two; otherwise
     * nothing is selected and the view is not told. Selects the second answer of question 1.
     */
    public void handleFirstStep() {
        if (session.questions == null || session.questions.size() < 2 || session.questions.get(0).answers == null || session.questions.get(0).answers.size() < 2 || session.questions.get(1).answers == null || session.questions.get(1).answers.size() < 2) {
            return;
        }
        session.questions.get(1).select(session.questions.get(1).answers.get(1));
        ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
        if (view != null) {
            view.onPrimaryAnswered(session);
        }
    }

    public void requestReview() {
        // Null when there are no questions, so no answer is selected; otherwise the first answer
        // of question 0 is selected before branching.
        ArrayList<String> answers = session.questions != null && !session.questions.isEmpty() ? session.questions.get(0).answers : null;
        if (answers != null && !answers.isEmpty()) {
            session.questions.get(0).select(answers.get(0));
        }

        if (SurveyConfig.isEnabled()) {
            // Non-rating session: a choice dialog shows question 1's text with its first two
            // answers. This needs two questions and two answers, or nothing appears.
            if (!session.rating) {
                Question question = null;
                if (session.questions != null && session.questions.size() >= 2) {
                    question = session.questions.get(1);
                }
                ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
                if (view != null && question != null) {
                    if (question.answers != null && question.answers.size() >= 2) {
                        view.showChoiceDialog(null, question.text, question.answers.get(0), question.answers.get(1));
                    }
                }
            } else {
                // Rating session: the review is shown first, and the Play flow is attempted
                // afterwards.
                ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
                if (view != null) {
                    Survey session = this.session;
                    if (session != null) {
                        view.showReview(session);
                    }
                }

                ReviewView baseView = (ReviewView) ((WeakReference) viewReference).get();
                // Launching needs a live view, review info from the constructor's request, and a
                // view context that, cast to Fragment, has an activity.
                if (baseView != null && reviewInfo != null && baseView.getViewContext() != null
                        && ((Fragment) baseView.getViewContext()).getActivity() != null) {
                    FragmentActivity activity = ((Fragment) baseView.getViewContext()).getActivity();
                    ReviewCallbacks callbacks = new ReviewCallbacks();
                    try {
                        Context applicationContext = activity.getApplicationContext();
                        Context context = applicationContext == null ? activity : applicationContext;
                        // launchReviewFlow needs the activity itself, not the chosen context,
                        // together with the reviewInfo obtained earlier.
                        Task flow = ReviewManagerFactory.create(context).launchReviewFlow(activity, reviewInfo);
                        flow.addOnFailureListener(new ReviewFlowFailureCallback(callbacks));
                        ReviewSuccessCallback successCallback = new ReviewSuccessCallback(callbacks);
                        flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, successCallback);
                    } catch (Exception e) {
                        Logger2.logError("PlayStoreUtils",
                                e.getMessage() != null ? e.getMessage() : "GooglePlay in-app review request failed", e);
                    }
                }
            }
        } else {
            // Re-selects the same first answer of question 0. When question 0 has no answers, the
            // method returns without calling onNextStep.
            if (session.questions != null && !session.questions.isEmpty() &&
                    session.questions.get(0).answers != null && !session.questions.get(0).answers.isEmpty()) {
                session.questions.get(0).select(session.questions.get(0).answers.get(0));
            } else return;
            ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
            if (view != null) {
                view.onNextStep(session);
            }
        }
    }

    /**
     * With two or more questions and answers on question 0, the first answer of question 1 is
     * selected; otherwise the session is completed with no selection. For example, answer-list
     * sizes 2 and 0 return early, so complete is never called.
     */
    public void completeSession() {
        if (session.questions != null && session.questions.size() >= 2) {
            if (session.questions.get(0).answers != null && !session.questions.get(0).answers.isEmpty()) {
                if (session.questions.get(1).answers == null || session.questions.get(1).answers.size() == 0) {
                    return;
                }
                session.questions.get(1).select(session.questions.get(1).answers.get(0));
            }
        }
        session.complete();
        ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
        if (view != null) {
            view.onStepCompleted(session);
        }
    }

    /**
     * Selects the second answer of question 0 and reports it only when that question has at least
     * two answers; otherwise the view is not called.
     */
    public void handleSecondStep() {
        if (session.questions != null && !session.questions.isEmpty()) {
            Question q1 = session.questions.get(0);
            if (q1 != null) {
                if (q1.answers != null && q1.answers.size() >= 2) {
                    q1.select(q1.answers.get(1));
                    ReviewView view = (ReviewView) ((WeakReference) viewReference).get();
                    if (view != null) {
                        view.onSecondaryAnswered(session);
                    }
                }
            }
        }
    }
}
