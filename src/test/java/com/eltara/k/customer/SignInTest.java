package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth.AuthComponents;
import app.auth.AuthenticationFlowsKt;
import app.auth.DeviceValidation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

/** B1/B2: ask for the SMS code by phone number, then sign in with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    /** Collects the flow off the main thread while the main looper runs (the app posts live-data values to it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> ViewState<T> last(Flow<ViewState<T>> flow) throws Exception {
        Future<Object> collected = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList((Flow) flow, new ArrayList(), cont)));
        while (!collected.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<ViewState<T>> states = (List<ViewState<T>>) collected.get();
        return states.get(states.size() - 1);
    }

    @Test
    public void theSmsCodeSignsInAndAWrongCodeDoesNot() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            List<String> sms = new ArrayList<>();
            backend.store().setLog(sms::add);
            AuthComponents auth = AppStart.start(backend).getAppComponent().authComponentsProvider.get();

            ViewState<?> sent = last(AuthenticationFlowsKt.registerDevice(auth, new DeviceValidation("+1", "5550101", null)));
            assertTrue(sent instanceof SuccessResult);
            Matcher code = Pattern.compile("sign-in code is (\\d{6})").matcher(String.join("\n", sms));
            assertTrue(code.find());

            ViewState<String> wrong = last(AuthenticationFlowsKt.validateCode(auth, new DeviceValidation("+1", "5550101", "000000".equals(code.group(1)) ? "111111" : "000000")));
            assertTrue(wrong instanceof ErrorState);
            assertNull(auth.authProvider.getAuthV1());

            ViewState<String> signedIn = last(AuthenticationFlowsKt.validateCode(auth, new DeviceValidation("+1", "5550101", code.group(1))));
            assertTrue(signedIn instanceof SuccessResult);
            assertNotNull(auth.authProvider.getAuthV1());
            assertEquals(((SuccessResult<String>) signedIn).result, auth.authProvider.getAuthV1());
        }
    }
}
