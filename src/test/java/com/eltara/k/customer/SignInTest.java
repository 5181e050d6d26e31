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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** B1/B2: ask for the SMS code by phone number, then sign in with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    @Test
    public void theSmsCodeSignsInAndAWrongCodeDoesNot() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            List<String> sms = new ArrayList<>();
            backend.store().setLog(sms::add);
            AuthComponents auth = AppStart.start(backend).getAppComponent().authComponentsProvider.get();

            ViewState<?> sent = AppStart.last(AuthenticationFlowsKt.registerDevice(auth, new DeviceValidation("+1", "5550101", null)));
            assertTrue(sent instanceof SuccessResult);
            Matcher code = Pattern.compile("sign-in code is (\\d{6})").matcher(String.join("\n", sms));
            assertTrue(code.find());

            ViewState<String> wrong = AppStart.last(AuthenticationFlowsKt.validateCode(auth, new DeviceValidation("+1", "5550101", "000000".equals(code.group(1)) ? "111111" : "000000")));
            assertTrue(wrong instanceof ErrorState);
            assertNull(auth.authProvider.getAuthV1());

            ViewState<String> signedIn = AppStart.last(AuthenticationFlowsKt.validateCode(auth, new DeviceValidation("+1", "5550101", code.group(1))));
            assertTrue(signedIn instanceof SuccessResult);
            assertNotNull(auth.authProvider.getAuthV1());
            assertEquals(((SuccessResult<String>) signedIn).result, auth.authProvider.getAuthV1());
        }
    }
}
