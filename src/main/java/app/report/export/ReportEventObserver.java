/*
 * Reacts to LiveData changes for the report export screen on behalf of the presenter, and the
 * variant chooses which stream it handles. Variant 0 turns report list states into showReport,
 * showLoading or showError calls. Variant 1 writes a pair of start and end labels into the
 * date-span text view. Any other variant handles the state of an export request. On export success
 * it builds a download URL from the returned access id, gets the recipient, subject and body from
 * the presenter's email contract, and opens a chooser for a plain-text send intent.
 */
package app.report.export;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.files.ExportableFileFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import network.ErrorState;
import network.LoadingState;
import network.NetworkStateMonitor;
import network.SuccessResult;
import network.ViewState;

import app.model3.ReportAccess;
import app.presenters.SignUpPresenter;

public final class ReportEventObserver implements Observer {
    /**
     * Fixed at construction, this selects the onChanged branch, so one class can serve several
     * different observers.
     */
    public final int variant;
    public final SignUpPresenter presenter;

    public ReportEventObserver(SignUpPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.variant) {
            case 0: {
                SignUpPresenter presenter = this.presenter;
                ViewState state = (ViewState)value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Any state other than success, loading or error is ignored.
                if(state instanceof SuccessResult) {
                    presenter.showReport((List)((SuccessResult)state).result);
                } else if(state instanceof LoadingState) {
                    presenter.showLoading();
                } else if(state instanceof ErrorState) {
                    presenter.showError();
                }

                return;
            }
            case 1: {
                SignUpPresenter presenter = this.presenter;
                Pair range = (Pair)value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null pair leaves the shown text unchanged.
                if(range != null) {
                    ExportableFileView host = (ExportableFileView)presenter.host;
                    // The labels are joined by a spaced en dash, so labels A and B become "A – B".
                    String dateSpan = (String)range.getFirst() + " \u2013 " + (String)range.getSecond();
                    ExportableFileFragment fragment = (ExportableFileFragment)host;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(dateSpan, "dateSpan");
                    ((TextView)fragment.findCachedView(R.id.dateSpan)).setText(dateSpan);
                }

                return;
            }
            default: {
                SignUpPresenter presenter = this.presenter;
                ViewState state = (ViewState)value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Loading shows the progress indicator, while error and success both hide it
                // before doing anything else.
                if(state instanceof LoadingState) {
                    ((BaseFragment)presenter.host).showLoading();
                } else if(state instanceof ErrorState) {
                    ((BaseFragment)presenter.host).hideLoading();
                    // When online, an error only shows the network issue. The error itself is
                    // shown only when the monitor reports offline.
                    if(((NetworkStateMonitor)presenter.networkMonitor).isOnline()) {
                        ((BaseFragment)presenter.host).showNetworkIssue();
                    } else {
                        ExportableFileView host = (ExportableFileView)presenter.host;
                        Throwable error = ((ErrorState)state).error;
                        ((BaseFragment)host).showError(error);
                    }
                } else if(state instanceof SuccessResult) {
                    ((BaseFragment)presenter.host).hideLoading();
                    // The access id fills the single %s, so id abc gives the path
                    // v1/report/download/abc.
                    String path = String.format("v1/report/download/%s", Arrays.copyOf(new Object[]{((ReportAccess)((SuccessResult)state).result).accessId}, 1));
                    Intrinsics.checkNotNullExpressionValue(path, "format(this, *args)");
                    // The base comes from the eltara.api.url system property or the built-in
                    // default. stringPlus only appends, so the base must end with a slash for the
                    // path to join correctly.
                    String url = Intrinsics.stringPlus(System.getProperty("eltara.api.url", "https://api.service.example/api/"), path);
                    ExportableFileView host = (ExportableFileView)presenter.host;
                    String recipient = ((ReportEmailContract)presenter.emailContract).getRecipient();
                    String subject = ((ReportEmailContract)presenter.emailContract).getSubject();
                    // The body holds the full download URL, so the email carries a link to the
                    // report, not an attachment.
                    String body = ((ReportEmailContract)presenter.emailContract).getEmailBody(url);
                    Fragment fragment = (ExportableFileFragment)host;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(recipient, "recipient");
                    Intrinsics.checkNotNullParameter(subject, "subject");
                    Intrinsics.checkNotNullParameter(body, "body");
                    Context hostContext = fragment.getActivity();
                    // When the fragment has no activity, getActivity returns null and no intent is
                    // sent.
                    if(hostContext != null) {
                        Intent intent = (new Intent()).setAction("android.intent.action.SEND");
                        // The calling package is written under both the androidx key and the older
                        // support key, so a receiver that reads either key finds it.
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", hostContext.getPackageName());
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", hostContext.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        Context context = hostContext;
                        Activity activity;
                        // Walk the wrapper chain to find the hosting activity
                        while(true) {
                            // A context that is not a ContextWrapper ends the search with no
                            // activity. Activity is itself a ContextWrapper, so checking in this
                            // order still finds it.
                            if(!(context instanceof ContextWrapper)) {
                                activity = null;
                                break;
                            }
                            if(context instanceof Activity) {
                                activity = (Activity)context;
                                break;
                            }
                            // Unwraps one layer and checks again.
                            context = ((ContextWrapper)context).getBaseContext();
                        }

                        // The calling-activity extras are added only when an activity was found.
                        if(activity != null) {
                            ComponentName componentName = activity.getComponentName();
                            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                        }

                        intent.setType("text/plain");
                        // EXTRA_EMAIL expects a string array, even when there is only one
                        // recipient.
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{recipient});
                        intent.putExtra("android.intent.extra.TEXT", (CharSequence)body);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        // The action is set again, and any stream extra, clip data and read-URI
                        // grant flag (bit 1) are cleared, because this send carries only text.
                        intent.setAction("android.intent.action.SEND");
                        intent.removeExtra("android.intent.extra.STREAM");
                        intent.setClipData(null);
                        intent.setFlags(intent.getFlags() & ~1);
                        // The subject is also used as the chooser title.
                        hostContext.startActivity(Intent.createChooser(intent, subject));
                        return;
                    }
                }

                // Reached for any other state, or when the fragment has no activity.
                return;
            }
        }
    }
}
