/*
 * Presenter for the phone-number sign-in screen. The action, watcher and continuation classes
 * reach its collaborators through its public fields: phone formatter, network monitor, tracker,
 * string provider, error parser and view. The PhoneInputContract model comes from a dagger.Lazy
 * and is only fetched on the first getModel call, so constructing the presenter does not build the
 * model. applyPrefixedNumber is the shared display step: it reads the dial code from the model,
 * formats prefix plus number as typed and shows the result without the prefix.
 */
package signin.coroutines2;

import app.activity.StringProvider;

import app.bulkorder.error.ErrorResponseParser;

import analytics.AnalyticsTracker;

import app.display.DateTimeFormatter;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkStateMonitor;

import phoneinput.PhoneInputContract;

import ui.feedback.PhoneNumberFormatter;

import kotlin.text.StringsKt;

import phonesignin.SignInPhoneNumberView;
import phonesignin.SignInPresenter;

public final class SignInPhoneNumberPresenter implements SignInPresenter {
    /**
     * Kotlin Lazy around the dagger.Lazy, built in the constructor and resolved by getModel.
     */
    public final Lazy model;
    public final PhoneNumberFormatter phoneNumberUtil;
    public final NetworkStateMonitor networkState;
    public final AnalyticsTracker tracker;
    public final StringProvider strings;
    public final DateTimeFormatter errorReporter;
    public final ErrorResponseParser sessionManager;
    public final SignInPhoneNumberView view;

    public SignInPhoneNumberPresenter(final dagger.Lazy<PhoneInputContract> lazyMainModel, SignInPhoneNumberView view, PhoneNumberFormatter phoneNumberUtil, ErrorResponseParser sessionManager, NetworkStateMonitor networkStateHelper, DateTimeFormatter errorReporter, AnalyticsTracker tracker, StringProvider strings) {
        Intrinsics.checkNotNullParameter(lazyMainModel, "lazyMainModel");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.phoneNumberUtil = phoneNumberUtil;
        this.sessionManager = sessionManager;
        this.networkState = networkStateHelper;
        this.errorReporter = errorReporter;
        this.tracker = tracker;
        this.strings = strings;
        // Kotlin's lazy defaults to synchronized initialisation, so lazyMainModel.get is reached
        // through this field at most once.
        model = LazyKt.lazy(new Function0<PhoneInputContract>() {
            @Override
            public PhoneInputContract invoke() {
                return lazyMainModel.get();
            }
        });
    }

    public final PhoneInputContract getModel() {
        return (PhoneInputContract) model.getValue();
    }

    /**
     * The field shows the prefix on its own through setPrefixText. The as-you-type text for prefix
     * plus str is therefore passed to StringsKt.replace with that prefix before display.
     */
    public static final void applyPrefixedNumber(SignInPhoneNumberPresenter signInPhoneNumberPresenter, String str) {
        // Read at call time, so callers that change the country code must store it first, as the
        // country handler does.
        String countryCode = (String) signInPhoneNumberPresenter.getModel().getCountryCode().getValue();
        String prefix = "+";
        // A null code leaves a bare "+", and every "+" is then removed from the formatted text.
        if (countryCode != null) {
            prefix = Intrinsics.stringPlus("+", countryCode);
        }
        // With code "44" and str "7400123456", "+447400123456" is formatted as typed and each
        // "+44" is removed from the result.
        String prefixedNumber = Intrinsics.stringPlus(prefix, str);
        ((SignInPhoneNumberFragment) signInPhoneNumberPresenter.view).setPhoneNumber(StringsKt.replace(signInPhoneNumberPresenter.phoneNumberUtil.formatAsYouType(prefixedNumber), prefix, "", false));
    }
}
