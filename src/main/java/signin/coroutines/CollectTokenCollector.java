/*
 * Suspend body that mirrors a token value into the sign-in token screen: it puts the string into
 * the fragment's token input field and then clears any token error shown. invoke copies the
 * received value into a fresh instance and runs invokeSuspend directly, returning Unit.
 */
package signin.coroutines;

import app.review2.ValidationUtils;

import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.common.signin.token.SignInTokenFragment;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.common.signin.token.SignInTokenPresenter$collectToken$1", f = "SignInTokenPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectTokenCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value this run received; it is typed Object and cast to String when the body runs,
    // so a non-String value fails with ClassCastException.
    public Object token;
    public final SignInTokenPresenterImpl presenter;

    public Object invoke(Object obj, Object obj2) {
        CollectTokenCollector collectTokenCollector = new CollectTokenCollector(this.presenter, (Continuation<? super CollectTokenCollector>) (Continuation) obj2);
        // The token has to be assigned before invokeSuspend runs, since the body reads it from
        // this field.
        collectTokenCollector.token = obj;
        Unit unit = Unit.INSTANCE;
        collectTokenCollector.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String str = (String) this.token;
        // The presenter's view must be a SignInTokenFragment for this cast to succeed.
        SignInTokenFragment signInTokenFragment = (SignInTokenFragment) this.presenter.view;
        Objects.requireNonNull(signInTokenFragment);
        Intrinsics.checkNotNullParameter(str, "token");
        ForcedKeyboardTextInputEditText forcedKeyboardTextInputEditText = signInTokenFragment.getBinding4().tokenInput;
        Intrinsics.checkNotNullExpressionValue(forcedKeyboardTextInputEditText, "binding.tokenInput");
        ValidationUtils.setTextIfChanged(forcedKeyboardTextInputEditText, str);
        ((SignInTokenFragment) this.presenter.view).showTokenError(null);
        return Unit.INSTANCE;
    }

    public CollectTokenCollector(SignInTokenPresenterImpl signInTokenPresenterImpl, Continuation<? super CollectTokenCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = signInTokenPresenterImpl;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectTokenCollector collectTokenCollector = new CollectTokenCollector(this.presenter, (Continuation) continuation);
        // create also copies the value, so a coroutine started through create sees the same token
        // as one started through invoke.
        collectTokenCollector.token = obj;
        return (Continuation<Unit>) (Continuation) collectTokenCollector;
    }
}
