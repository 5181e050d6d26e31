/*
 * Presenter of the sign-in token screen. It holds the view and helper objects passed to its
 * constructor and resolves both models lazily from injected dagger Lazy wrappers on first access
 * through getMainModel and getModel. The two static helpers build dialogs or inline errors from
 * string resources and hand them to the view, which they cast to SignInTokenFragment.
 */
package signin.coroutines;

import app.activity.StringProvider;
import app.bulkorder.error.ErrorResponseParser;
import app.display.DateTimeFormatter;
import app.view.MultiTypeHolder;

import com.eltara.k.common.signin.token.SignInTokenFragment;
import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.NetworkStateMonitor;

import phoneinput.LoginErrorApiObject;
import phoneinput.PhoneInputContract;

import analytics.AnalyticsTracker;

import ui.feedback.PhoneNumberFormatter;

import org.threeten.bp.ZonedDateTime;

public final class SignInTokenPresenterImpl implements SignInTokenPresenter {
    public final AnalyticsTracker contactHelper;
    public final ErrorResponseParser countryCodeProvider;
    public final MultiTypeHolder dialogHelper;
    public final DateTimeFormatter errorFormatter;
    /**
     * Filled by MainModelInitializer on the first getMainModel call; LazyKt.lazy without a mode
     * synchronizes that first initialization.
     */
    public final Lazy mainModel$delegate;
    /**
     * Filled by ModelInitializer on the first getModel call, in the same way.
     */
    public final Lazy model$delegate;
    public final NetworkStateMonitor networkStateHelper;
    public final PhoneNumberFormatter phoneFormatter;
    public final AnalyticsTracker resourceLoader;
    public final StringProvider strings;
    /**
     * Read directly by the actions and coroutines of this package, which cast it to
     * SignInTokenFragment or BaseFragment, so the view passed in must be such a fragment for those
     * paths.
     */
    public final SignInTokenView view;

    public final PhoneInputContract getMainModel() {
        return (PhoneInputContract) this.mainModel$delegate.getValue();
    }

    public final SignInTokenPresenterContract getModel() {
        return (SignInTokenPresenterContract) this.model$delegate.getValue();
    }

    public SignInTokenPresenterImpl(dagger.Lazy<SignInTokenPresenterContract> modelLazy, dagger.Lazy<PhoneInputContract> mainModelLazy, SignInTokenView signInTokenView, AnalyticsTracker sessionTracker, ErrorResponseParser errorResponseParser, NetworkStateMonitor networkStateMonitor, PhoneNumberFormatter phoneNumberFormatter, MultiTypeHolder multiTypeHolder, DateTimeFormatter dateTimeFormatter, AnalyticsTracker configManager, StringProvider stringProvider) {
        // Five parameters are checked and throw NullPointerException on null; the rest are stored
        // without a check.
        Intrinsics.checkNotNullParameter(modelLazy, "modelLazy");
        Intrinsics.checkNotNullParameter(mainModelLazy, "mainModelLazy");
        Intrinsics.checkNotNullParameter(signInTokenView, "view");
        Intrinsics.checkNotNullParameter(networkStateMonitor, "networkStateHelper");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.view = signInTokenView;
        this.contactHelper = sessionTracker;
        this.countryCodeProvider = errorResponseParser;
        this.networkStateHelper = networkStateMonitor;
        this.phoneFormatter = phoneNumberFormatter;
        this.dialogHelper = multiTypeHolder;
        this.errorFormatter = dateTimeFormatter;
        this.resourceLoader = configManager;
        this.strings = stringProvider;
        // Wrapping the dagger providers defers creating the models until the first getter call
        // rather than construction.
        this.mainModel$delegate = LazyKt.lazy(new MainModelInitializer(mainModelLazy));
        this.model$delegate = LazyKt.lazy(new ModelInitializer(modelLazy));
    }

    /**
     * Shows the dialog telling that the given phone number could not be called.
     */
    public static final void showCallNumberError(SignInTokenPresenterImpl presenter, String phoneNumber) {
        SignInTokenView view = presenter.view;
        String title = presenter.strings.getString(R.string.common_dialog_title_callNumberError);
        // The phone number is the format argument of the message, so the dialog names the number
        // that could not be called.
        String message = presenter.strings.formatString(R.string.common_dialog_text_callNumberError, phoneNumber);
        String button = presenter.strings.getString(R.string.common_gotIt);
        // Dismissing this dialog triggers no follow-up action.
        NoOpAction action = NoOpAction.INSTANCE;
        ((SignInTokenFragment) view).showConfirmDialog(title, message, button, action);
    }

    /**
     * Shows the blocked-number dialog when the error carries a block end time, otherwise a token validation error.
     */
    public static final void showValidationError(SignInTokenPresenterImpl presenter, String phoneNumber, LoginErrorApiObject error) {
        ZonedDateTime blockedUntil = error.getPhoneNumberBlockedUntil();
        Unit shown;
        // Example: an error with no block end time leaves shown null, so the code falls through to
        // the inline token error below instead of a dialog.
        if (blockedUntil == null) {
            shown = null;
        } else {
            SignInTokenView view = presenter.view;
            String title = presenter.strings.getString(R.string.common_dialog_title_phoneNumberBlocked);
            // The message gets two arguments: the phone number and the block end time rendered by
            // errorFormatter.
            String message = presenter.strings.formatString(R.string.common_dialog_text_phoneNumberBlocked, phoneNumber, presenter.errorFormatter.format(blockedUntil));
            String button = presenter.strings.getString(R.string.common_gotIt);
            // After the dialog's button is pressed, focus returns to the token input.
            PhoneBlockedDismissAction action = new PhoneBlockedDismissAction(presenter);
            ((SignInTokenFragment) view).showConfirmDialog(title, message, button, action);
            shown = Unit.INSTANCE;
        }
        // shown is non-null only after the blocked-number dialog was shown, so exactly one of the
        // two messages reaches the view.
        if (shown == null) {
            SignInTokenView view = presenter.view;
            String message = presenter.strings.getString(R.string.kMapp_activationCode_error_tokenValidationError);
            ((SignInTokenFragment) view).showTokenError(message);
        }
    }

    /**
     * Initializer for mainModel$delegate that fetches the PhoneInputContract from the dagger Lazy
     * when the Kotlin lazy is first read.
     */
    public static final class MainModelInitializer extends Lambda implements Function0 {
        public final dagger.Lazy<PhoneInputContract> mainModelLazy;

        public Object invoke() {
            return (PhoneInputContract) mainModelLazy.get();
        }

        public MainModelInitializer(dagger.Lazy<PhoneInputContract> lazy) {
            super(0);
            mainModelLazy = lazy;
        }
    }

    /**
     * Initializer for model$delegate that fetches the SignInTokenPresenterContract from the dagger
     * Lazy on first read.
     */
    public static final class ModelInitializer extends Lambda implements Function0 {
        public final dagger.Lazy<SignInTokenPresenterContract> modelLazy;

        public Object invoke() {
            return (SignInTokenPresenterContract) modelLazy.get();
        }

        public ModelInitializer(dagger.Lazy<SignInTokenPresenterContract> lazy) {
            super(0);
            modelLazy = lazy;
        }
    }
}
