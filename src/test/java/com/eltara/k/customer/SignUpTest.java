/*
 * Checks that signing in with numbers the back end does not know opens the sign-up screen, where
 * the user picks who the account is for. For each of two numbers the test types the number, asks
 * for a code, follows the next screen to sign-up and taps a type. It then queries Firestore for
 * each number's sign-up requests and expects one document with that type, the region code and a
 * creation time.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.eltara.k.customer.registration.signup.SignUpActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

/** A number the sign-in does not know starts the sign-up, which stores one request per phone number with its time. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    private static List<DocumentSnapshot> requestsFor(String phoneNumber) throws InterruptedException {
        // The query completes asynchronously; the loop idles the main looper and sleeps 20 ms up
        // to 100 times, about 2 s. getResult throws if the task is still running or has failed.
        Task<QuerySnapshot> query = FirebaseFirestore.getInstance(FirebaseApp.getInstance())
                .collection("CustomerSignUpRequest").whereEqualTo("phone_number", phoneNumber).get();
        for (int i = 0; i < 100 && !query.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return query.getResult().getDocuments();
    }

    @Test
    public void twoPeopleWithNewNumbersGiveTwoRequests() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            // Each row holds a number, the button to tap on sign-up and the type expected in the
            // stored request.
            String[][] people = {{"2015550142", "A business", "BUSINESS"}, {"2015550143", "Myself", "MYSELF"}};
            for (String[] person : people) {
                AppStart.tap(SignInTest.typePhone(app, person[0]).getWindow().getDecorView(), "Receive activation code");
                Intent signUp = AppStart.nextScreen(app);
                assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
                SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
                AppStart.settle(500);
                AppStart.tap(activity.getWindow().getDecorView(), person[1]);
            }
            for (String[] person : people) {
                List<DocumentSnapshot> stored = requestsFor(person[0]);
                // Exactly one request per number.
                assertEquals(1, stored.size());
                assertEquals(person[2], String.valueOf(stored.get(0).get("type")));
                assertEquals("1", stored.get(0).getString("region_code"));
                assertNotNull(stored.get(0).get("created_at"));
            }
        }
    }
}
