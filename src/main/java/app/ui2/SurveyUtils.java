/*
 * Collects static helpers used around surveys, reporting and Room. Survey display picks a fragment
 * by the first question's type, packs the survey into its arguments and hands it to showFragment,
 * which swaps it into one container. The Room helpers cache one dispatcher per database in its
 * backingFieldMap, so repeated calls share an instance. Other helpers build non-fatal reports,
 * credential records and chat intents, or do small view searches and numeric work.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.chat.ui.ChatActivity;
import com.eltara.k.customer.R;

import androidx.room.RoomDatabase;

import helpers.BugReportingLogger;

import java.util.Map;
import java.util.concurrent.Executor;

import app.executor.StackTraceFormatter;

import credentials.AuthCredential;
import credentials.FacebookCredential;
import credentials.GithubCredential;
import credentials.GoogleCredential;
import credentials.OAuthCredential;
import credentials.PlayGamesCredential;
import credentials.TwitterCredential;

import authrecords.AuthCredentialRecord;

import dispatch.QueryDispatcher;
import dispatch.ExecutorQueryDispatcher;
import dispatch.ExecutorWrapper;

import nonfatal.NonFatalReport;

import surveyflow.SurveyConfigHolder;

import model.Survey;

import kotlin.jvm.internal.Intrinsics;

public class SurveyUtils {
    /**
     * Builds a report from the throwable and an optional frame. Any exception while filling fields
     * is logged and the partly filled report is still returned, so a null throwable yields an
     * empty report rather than a throw.
     */
    public static NonFatalReport createNonFatal(Throwable th, StackTraceElement stackTraceElement, String str) {
        NonFatalReport report = new NonFatalReport();
        try {
            report.exceptionType = th.getClass().getName();
            report.message = str;
            report.stackTrace = StackTraceFormatter.format(th.getStackTrace(), th.getClass().getCanonicalName());
            // Without a frame, class, file, method and line stay unset and only a warning is
            // logged.
            if (stackTraceElement != null) {
                if (stackTraceElement.getClassName() != null) {
                    report.className = stackTraceElement.getClassName();
                }
                if (stackTraceElement.getFileName() != null) {
                    report.fileName = stackTraceElement.getFileName();
                }
                if (stackTraceElement.getMethodName() != null) {
                    report.methodName = stackTraceElement.getMethodName();
                }
                report.lineNumber = stackTraceElement.getLineNumber();
            } else {
                BugReportingLogger.logWarning("NonFatalFormatter", "Incomplete non-fatal stacktrace");
            }
        } catch (Exception e) {
            BugReportingLogger.logException("NonFatalFormatter", "Something went wrong while creating non-fatal", e);
        }
        return report;
    }

    /**
     * Searches each direct child's subtree in order and returns the first hit, so the given view
     * itself is never matched. A view that is not a ViewGroup yields null.
     */
    public static <T extends View> T findChildView(View view, int i) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View found = viewGroup.getChildAt(i2).findViewById(i);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnim, int exitAnim) {
        if (fragmentManager != null) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Pop enter and exit animations are 0, so only the forward transition is animated.
            transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0);
            transaction.replace(R.id.instabug_fragment_container, fragment, null);
            // commit schedules the replace rather than running it at once.
            transaction.commit();
        } else {
            // A null manager only logs; the fragment is not shown.
            BugReportingLogger.logError("SurveyNavigator", "couldn't navigate to fragment " + fragment.getTag() + " fragmentManager is null");
        }
    }

    /**
     * Requires a non-empty question list. Types 0, 1, 2 and 3 open a question fragment with both
     * the survey and its first question as arguments, type 5 opens a popup fragment, and any other
     * type shows nothing.
     */
    public static void showSurvey(FragmentManager fragmentManager, Survey survey, int in_anim, int out_anim) {
        if (survey.questions.get(0).type == 0) {
            int textFragmentValue = com.instabug.survey.ui.survey.text.partial.a_2.C;
            Bundle args = SurveyBundles.surveyBundle("survey", survey);
            args.putSerializable("question", survey.questions.get(0));
            Fragment question2 = new com.instabug.survey.ui.survey.text.partial.a_2();
            question2.setArguments(args);
            showFragment(fragmentManager, question2, in_anim, out_anim);
        } else if (survey.questions.get(0).type == 1) {
            int mcqFragmentValue = com.instabug.survey.ui.survey.mcq.partial.a_2.D;
            Bundle args2 = SurveyBundles.surveyBundle("survey", survey);
            args2.putSerializable("question", survey.questions.get(0));
            Fragment question3 = new com.instabug.survey.ui.survey.mcq.partial.a_2();
            question3.setArguments(args2);
            showFragment(fragmentManager, question3, in_anim, out_anim);
        } else if (survey.questions.get(0).type == 2) {
            int starRatingFragmentValue = com.instabug.survey.ui.survey.starrating.partial.a_2.B;
            Bundle arg3 = SurveyBundles.surveyBundle("survey", survey);
            arg3.putSerializable("question", survey.questions.get(0));
            Fragment question4 = new com.instabug.survey.ui.survey.starrating.partial.a_2();
            question4.setArguments(arg3);
            showFragment(fragmentManager, question4, in_anim, out_anim);
        } else if (survey.questions.get(0).type == 3) {
            int npsFragmentValue = com.instabug.survey.ui.survey.nps.partial.a_2.B;
            Bundle arg4 = SurveyBundles.surveyBundle("survey", survey);
            arg4.putSerializable("question", survey.questions.get(0));
            Fragment question5 = new com.instabug.survey.ui.survey.nps.partial.a_2();
            question5.setArguments(arg4);
            showFragment(fragmentManager, question5, in_anim, out_anim);
        } else if (survey.questions.get(0).type == 5) {
            // Type 5 runs SurveyConfigHolder.prepare first and passes only the survey, under a
            // different key than the question fragments use.
            SurveyConfigHolder.prepare();
            int popupFragmentValue = com.instabug.survey.ui.popup.d_2.u;
            Bundle confirmArg = SurveyBundles.surveyBundle("KEY_SURVEY_ARGUMENT", survey);
            Fragment question6 = new com.instabug.survey.ui.popup.d_2();
            question6.setArguments(confirmArg);
            showFragment(fragmentManager, question6,in_anim, out_anim);
        }
    }

    /**
     * Appends the simple class name, an opening brace and the hex identity hash, or the text null
     * for a null object.
     */
    public static void appendIdentity(Object object, StringBuilder stringBuilder) {
        if (object == null) {
            stringBuilder.append("null");
        } else {
            String className = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot; com.x.Foo$1 becomes Foo$1.
            if (className.length() <= 0) {
                className = object.getClass().getName();
                int index = className.lastIndexOf('.');
                if (index > 0) {
                    className = className.substring(index + 1);
                }
            }
            stringBuilder.append(className);
            stringBuilder.append('{');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }

    /**
     * Throws IllegalArgumentException carrying message when expression is false; otherwise does
     * nothing.
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Orders doubles so that NaN counts as less than every number and equal to NaN, while -0.0
     * equals 0.0. (NaN, 1.0) gives -1 and (1.0, NaN) gives 1.
     */
    public static int compareDoubles(double left, double right) {
        if (left < right) {
            return -1;
        } else {
            if (left > right) {
                return 1;
            } else {
                if (left == right) {
                    return 0;
                } else if (!Double.isNaN(right)) {
                    return -1;
                } else {
                    if (!Double.isNaN(left)) {
                        return 1;
                    }
                    return 0;
                }
            }
        }
    }

    /**
     * Returns the dispatcher cached under QueryDispatcher in the database's backingFieldMap,
     * creating it on the first call around queryExecutor. A null database throws from the
     * parameter check.
     */
    public static final QueryDispatcher getQueryDispatcher(RoomDatabase $this$queryDispatcher) {
        Intrinsics.checkParameterIsNotNull($this$queryDispatcher, "$this$queryDispatcher");
        Map<String, Object> map = $this$queryDispatcher.backingFieldMap;
        Intrinsics.checkExpressionValueIsNotNull(map, "backingFieldMap");
        Object obj = map.get("QueryDispatcher");
        Object obj2 = obj;
        if (obj == null) {
            Executor executor = $this$queryDispatcher.queryExecutor;
            Intrinsics.checkExpressionValueIsNotNull(executor, "queryExecutor");
            Executor executor2 = executor;
            if (executor2 instanceof ExecutorWrapper) {
                ExecutorWrapper wrapper = (ExecutorWrapper)executor2;
            }
            obj2 = new ExecutorQueryDispatcher(executor2);
            // Storing it makes later calls on the same database return this instance.
            map.put("QueryDispatcher", obj2);
        }
        return (QueryDispatcher) obj2;
    }

    /**
     * Checks only the toolbar's direct children and returns the first TextView whose text equals
     * the given sequence by content, or null.
     */
    public static TextView findTextView(Toolbar ctx, CharSequence charSequence) {
        for (int childIndex = 0; childIndex < ctx.getChildCount(); childIndex++) {
            View view = ctx.getChildAt(childIndex);
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same caching as getQueryDispatcher, but keyed TransactionDispatcher and built on
     * transactionExecutor, so each database keeps two separate dispatchers.
     */
    public static final QueryDispatcher getTransactionDispatcher(RoomDatabase $this$transactionDispatcher) {
        Intrinsics.checkParameterIsNotNull($this$transactionDispatcher, "$this$transactionDispatcher");
        Map<String, Object> map = $this$transactionDispatcher.backingFieldMap;
        Intrinsics.checkExpressionValueIsNotNull(map, "backingFieldMap");
        Object obj = map.get("TransactionDispatcher");
        Object arg2 = obj;
        if (obj == null) {
            Executor executor = $this$transactionDispatcher.transactionExecutor;
            Intrinsics.checkExpressionValueIsNotNull(executor, "transactionExecutor");
            Executor executor2 = executor;
            if (executor2 instanceof ExecutorWrapper) {
                ExecutorWrapper wrapper = (ExecutorWrapper)executor2;
            }
            arg2 = new ExecutorQueryDispatcher(executor2);
            map.put("TransactionDispatcher", arg2);
        }
        return (QueryDispatcher) arg2;
    }

    /**
     * Euclidean distance computed in double and narrowed to float; (0,0) to (3,4) gives 5.
     */
    public static float distance(float x, float y, float otherX, float otherY) {
        double dx = x - otherX;
        double dy = y - otherY;
        return (float)Math.sqrt(dy * dy + dx * dx);
    }

    public static float distance(int x, int y, int otherX, int otherY) {
        // The difference is taken in int before widening, so it wraps when it exceeds the int
        // range.
        double dx = x - otherX;
        double dy = y - otherY;
        return (float)Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Rounds half away from zero, since the cast truncates toward zero: 2.5 gives 3, -2.5 gives -3
     * and -1.4 gives -1.
     */
    public static int round(float value) {
        return (int)(value + (value < 0.0F ? -0.5F : 0.5F));
    }

    /**
     * An empty array gives 0; totals past the int range wrap.
     */
    public static int sum(int[] array) {
        int result = 0;
        for (int value : array) {
            result += value;
        }
        return result;
    }

    /**
     * Maps a credential to a record by testing types in order, so a subclass takes the first
     * branch it matches. A null credential throws from getClass, and an unmatched type throws
     * IllegalArgumentException.
     */
    public static AuthCredentialRecord toAuthCredential(AuthCredential $this$toAuthCredential, String username) {
        AuthCredentialRecord result = null;
        if (GoogleCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
            GoogleCredential googleCredential = (GoogleCredential)$this$toAuthCredential;
            // Argument slots are shared across branches: the Twitter and OAuth secrets go fourth,
            // the Play Games server auth code goes fifth, and the username is always sixth.
            result = new AuthCredentialRecord(
                googleCredential.idToken,
                googleCredential.accessToken,
               "google.com",
                null,
                null,
                username,
                null,null);
        } else if (FacebookCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
            FacebookCredential facebookCredential = (FacebookCredential)$this$toAuthCredential;
            result = new AuthCredentialRecord(null, facebookCredential.accessToken,
                "facebook.com", null, null, username, null, null);
        } else if (TwitterCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
            TwitterCredential twitterCredential = (TwitterCredential)$this$toAuthCredential;
            result = new AuthCredentialRecord(null, twitterCredential.accessToken,
                "twitter.com", twitterCredential.secret, null,username, null, null);
        } else if (GithubCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
            GithubCredential githubCredential = (GithubCredential)$this$toAuthCredential;
            result = new AuthCredentialRecord(null, githubCredential.accessToken,
                "github.com", null, null, username, null, null);
        } else if (PlayGamesCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
            PlayGamesCredential playGamesCredential = (PlayGamesCredential)$this$toAuthCredential;
            result = new AuthCredentialRecord(null, null,
                "playgames.google.com", null, playGamesCredential.serverAuthCode, username, null, null);
        } else {
            if (OAuthCredential.class.isAssignableFrom($this$toAuthCredential.getClass())) {
                OAuthCredential oauthCredential = (OAuthCredential)$this$toAuthCredential;
                // A cached record is returned as is, so the username argument is ignored in that
                // case.
                if (oauthCredential.cachedRecord != null) {
                    OAuthCredential cachedCredential = (OAuthCredential)$this$toAuthCredential;
                    result = cachedCredential.cachedRecord;
                } else {
                    OAuthCredential freshCredential = (OAuthCredential)$this$toAuthCredential;
                    result = new AuthCredentialRecord(freshCredential.idToken,
                        freshCredential.accessToken, freshCredential.providerId, freshCredential.secret, null,
                        username, freshCredential.nonce, freshCredential.pendingToken);
                }
            } else {
                throw new IllegalArgumentException("Unsupported credential type.");
            }
        }
        return result;
    }

    /**
     * Starts ChatActivity with chat_process 160. NEW_TASK lets a non-activity context start it,
     * and NO_ANIMATION suppresses the transition.
     */
    public static Intent chatIntent(Context ctx) {
        Intent chat = new Intent(ctx, ChatActivity.class);
        chat.putExtra("chat_process", 160);
        chat.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chat;
    }

    /**
     * Same as chatIntent, but with chat_process 161 and the number passed as chat_number.
     */
    public static Intent chatIntentWithNumber(Context ctx, String number) {
        Intent chat = new Intent(ctx, ChatActivity.class);
        chat.putExtra("chat_process", 161);
        chat.putExtra("chat_number", number);
        chat.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chat;
    }
}
