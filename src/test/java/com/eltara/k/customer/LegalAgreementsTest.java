/*
 * Adds a pending document with a chosen version to the seed user, signs in and clears the
 * accepted-terms preference. It then runs check-in, expects SignInActivity and navigates it to the
 * legal agreements fragment. The test passes "US-2" and checks that the legal switch alone leaves
 * the accept button disabled. The electronic signature switch must be visible, and the button is
 * enabled only once that switch is also touched.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.preferences.AcceptedTermsPreference;
import com.eltara.k.common.signin.SignInActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** A US document needs the electronic signature as well before it can be accepted (accepting one: SignInTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegalAgreementsTest {

    /** Signs in a device whose user has this document pending, and opens the agreements as the SMS-code step does. */
    private static SignInActivity agreementsFor(BackendServer backend, CustomerApplication app, String version) throws Exception {
        // The pending entry carries only a version and accepted=false, and is appended to the
        // user's legal_documents.
        JsonObject pending = new JsonObject();
        pending.addProperty("version", version);
        pending.addProperty("accepted", false);
        backend.store().userByPhone("+1", "2015550101").getAsJsonArray("legal_documents").add(pending);
        AppStart.signedIn(app, backend);
        // With the preference false, the check-in below must route to SignInActivity, as the next
        // assertion requires.
        app.getAppComponent().preferencesStoreProvider.get().save(AcceptedTermsPreference.INSTANCE, false);
        Intent next = AppStart.checkIn(app);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        signIn.getNavController().navigate(R.id.legalAgreementsFragment);
        // Gives the fragment a second to load the pending documents before the caller touches its
        // switches.
        AppStart.settle(1000);
        return signIn;
    }

    @Test
    public void aUsDocumentAlsoNeedsTheElectronicSignature() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            SignInActivity signIn = agreementsFor(backend, AppStart.start(backend), "US-2");
            View accept = signIn.findViewById(R.id.acceptButton);
            AppStart.touch(signIn.findViewById(R.id.switchLegalAgreements));
            AppStart.settle(200);
            // For a US document the legal switch alone must not enable accepting.
            assertFalse(accept.isEnabled());
            assertEquals(View.VISIBLE, signIn.findViewById(R.id.switchElectronicAgreement).getVisibility());
            AppStart.touch(signIn.findViewById(R.id.switchElectronicAgreement));
            AppStart.settle(200);
            // Both switches on together enable the accept button.
            assertTrue(accept.isEnabled());
        }
    }
}
