/*
 * Walks the sign-in flow from the launcher against a stub back end whose log records the SMS texts
 * it would send. typePhone checks in the app, builds the sign-in screen from the intent that
 * check-in returns, and types a number; smsCode reads the six-digit codes back out of that log;
 * enterCode submits a code. One test signs in with a pending legal document and accepts it, then
 * checks the orders open both at once and at the next check-in. Another feeds a short and a wrong
 * code, then a resent one. A third picks two countries and types a national number for each.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

/** Sign-in from the launcher on an online device: the phone, the logged SMS code, the legal documents, the orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    /** Opens the launcher on a new device, which goes online and opens the sign-in; types the number there, key by key. */
    static SignInActivity typePhone(CustomerApplication app, String number) throws Exception {
        // checkIn returns the intent of the screen the launcher opens next, and the sign-in is
        // built from it, as the system would start it.
        Intent next = AppStart.checkIn(app);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        AppStart.settle(500);
        type(signIn.findViewById(R.id.phoneNumberInput), number);
        return signIn;
    }

    /**
     * Appends one character at a time and idles the main looper after each, so whatever reacts to
     * the field's changes runs key by key, as with real typing.
     */
    private static void type(EditText field, String keys) throws InterruptedException {
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
            ShadowLooper.idleMainLooper();
        }
        AppStart.settle(200);
    }

    /** The n-th code that the back end's "SMS" log shows, waiting up to 10 s for it. */
    private static String smsCode(List<String> log, int n) throws InterruptedException {
        List<String> codes = new ArrayList<>();
        // Rescans the whole log every 100 ms for up to 10 s, clearing the list first so codes
        // found earlier are not counted twice. n counts from 1: with n = 2 it stops once two codes
        // match and returns codes.get(1), the second code sent.
        for (int waited = 0; waited < 10000 && codes.size() < n; waited += 100) {
            AppStart.settle(100);
            codes.clear();
            Matcher code = Pattern.compile("sign-in code is (\\d{6})").matcher(String.join("\n", log));
            while (code.find()) {
                codes.add(code.group(1));
            }
        }
        // Fails with the log shown when fewer than n codes arrived in time.
        assertTrue(log.toString(), codes.size() >= n);
        return codes.get(n - 1);
    }

    private static void enterCode(SignInActivity signIn, String code) throws InterruptedException {
        ((EditText) signIn.findViewById(R.id.tokenInput)).setText(code);
        AppStart.tap(signIn.getWindow().getDecorView(), "Sign in");
        AppStart.settle(1500);
    }

    @Test
    public void theSmsCodeSignsInAndTheAcceptedTermsOpenTheOrdersNowAndAtTheNextStart() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            List<String> sms = new CopyOnWriteArrayList<>();
            backend.store().setLog(sms::add);
            JsonObject pending = new JsonObject();
            pending.addProperty("version", "EU-3");
            pending.addProperty("accepted", false);
            // An unaccepted legal document on the user's record makes the flow stop at the legal
            // agreements after the code, as asserted below.
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("legal_documents").add(pending);
            CustomerApplication app = AppStart.start(backend);

            SignInActivity signIn = typePhone(app, "2015550101");
            View root = signIn.getWindow().getDecorView();
            assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).containsAll(List.of("Your phone number", "We send an activation code by SMS to this number.")));
            AppStart.tap(root, "Receive activation code");
            enterCode(signIn, smsCode(sms, 1));
            assertEquals(R.id.legalAgreementsFragment, signIn.getNavController().getCurrentDestination().getId());

            AppStart.tap(root, "Terms and conditions");
            assertTrue(signIn.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof CommonFullScreenWebViewFragment);
            signIn.getOnBackPressedDispatcher().onBackPressed();
            AppStart.settle(500);
            // The accept button stays disabled until the agreements switch is touched.
            assertFalse(signIn.findViewById(R.id.acceptButton).isEnabled());
            AppStart.touch(signIn.findViewById(R.id.switchLegalAgreements));
            AppStart.settle(200);
            AppStart.tap(root, "Accept");
            assertEquals(CurrentOrdersActivity.class.getName(), AppStart.nextScreen(app).getComponent().getClassName());

            // A second check-in, as at the next start, goes straight to the orders, so the sign-in
            // and the acceptance were kept.
            assertEquals(CurrentOrdersActivity.class.getName(), AppStart.checkIn(app).getComponent().getClassName());
        }
    }

    @Test
    public void aShortOrWrongCodeIsRefusedAndAResentCodeSignsIn() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            List<String> sms = new CopyOnWriteArrayList<>();
            backend.store().setLog(sms::add);
            CustomerApplication app = AppStart.start(backend);
            SignInActivity signIn = typePhone(app, "2015550101");
            AppStart.tap(signIn.getWindow().getDecorView(), "Receive activation code");
            String first = smsCode(sms, 1);
            assertTrue(AppStart.texts(signIn.getWindow().getDecorView()).contains("Activation code"));
            // The spaces in the shown number are no-break spaces.
            assertTrue(AppStart.texts(signIn.getWindow().getDecorView()).toString(), AppStart.texts(signIn.getWindow().getDecorView()).contains("Enter the code we sent by SMS to +1\u00A0201\u00A0555\u00A00101"));

            // Dropping the first digit leaves five digits, which the field must flag with an
            // error.
            enterCode(signIn, first.substring(1));
            assertNotNull(((TextInputLayout) signIn.findViewById(R.id.tokenLayout)).getError());
            // A six-digit code different from the one sent: "000000", or "111111" when the sent
            // code happens to be "000000".
            enterCode(signIn, "000000".equals(first) ? "111111" : "000000");
            assertEquals(R.id.signInTokenFragment, signIn.getNavController().getCurrentDestination().getId());
            assertTrue(AppStart.texts(signIn.getWindow().getDecorView()).contains("This code is not valid. Please check it and try again."));
            // A refused code leaves no stored authorisation.
            assertNull(app.getAppComponent().authComponentsProvider.get().authProvider.getAuthV1());

            // A new code may be asked for once 10 s have passed since the last.
            AppStart.settle(10500);
            AppStart.tap(signIn.getWindow().getDecorView(), "Resend");
            // The second code in the log is the resent one.
            enterCode(signIn, smsCode(sms, 2));
            assertEquals(CurrentOrdersActivity.class.getName(), AppStart.nextScreen(app).getComponent().getClassName());
            assertNotNull(app.getAppComponent().authComponentsProvider.get().authProvider.getAuthV1());
        }
    }

    @Test
    public void aValidMexicanOrGermanNumberFitsTheField() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // An empty number types nothing; the test only needs the sign-in screen open.
            SignInActivity signIn = typePhone(AppStart.start(backend), "");
            EditText field = signIn.findViewById(R.id.phoneNumberInput);
            for (String[] country : new String[][] {{"Mexico", "5512345678"}, {"Germany", "15123456789"}}) {
                AppStart.touch(signIn.findViewById(R.id.countryPicker));
                AppStart.settle(500);
                View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                // The picker shows its title and its close button's icon, and the country chosen before its check mark.
                assertTrue(AppStart.texts(picker).contains("Country") && ((android.widget.ImageView) picker.findViewById(R.id.close)).getDrawable() != null
                        && ("Mexico".equals(country[0]) || ((View) AppStart.find(picker, "Mexico").getParent()).findViewById(R.id.checkmark).getWidth() > 0));
                // The divider under Germany's row must have been laid out with a height.
                assertTrue(((View) AppStart.find(picker, "Germany").getParent()).findViewById(R.id.divider).getHeight() > 0);
                AppStart.tap(picker, country[0]);
                // Clears the previous country's number before typing the next.
                field.setText("");
                type(field, country[1]);
                // Non-digits are stripped, since the field may add spacing, so every typed digit
                // must have been kept: the number fits the field without being cut.
                assertEquals(country[1], field.getText().toString().replaceAll("\\D", ""));
            }
        }
    }
}
