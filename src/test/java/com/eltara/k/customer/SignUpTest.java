package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import com.eltara.k.customer.registration.signup.SignUpActivity;
import com.eltara.k.customer.registration.AccountType;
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
import registration.signup.RegistrationViewModelImpl;
import stubs.backend.BackendServer;

/** B4: an account request is stored once per phone number; sending it again updates it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    private static List<DocumentSnapshot> requestsFor(String phoneNumber) throws InterruptedException {
        Task<QuerySnapshot> query = FirebaseFirestore.getInstance(FirebaseApp.getInstance())
                .collection("CustomerSignUpRequest").whereEqualTo("phone_number", phoneNumber).get();
        for (int i = 0; i < 100 && !query.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return query.getResult().getDocuments();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aRequestIsStoredOnceAndUpdatedWhenSentAgain() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            AppStart.start(backend);
            SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
            RegistrationViewModelImpl form = new ViewModelProvider(activity).get(RegistrationViewModelImpl.class);
            // The phone step sends the request as soon as the number is known.
            form.submitPhoneNumber("5550199", "+1");
            settle();
            List<DocumentSnapshot> stored = requestsFor("5550199");
            assertEquals(1, stored.size());

            form.setUserType(AccountType.BUSINESS);
            form.setBusinessName("Hillside Builders");
            form.submitSignUp();
            settle();
            stored = requestsFor("5550199");
            assertEquals(1, stored.size());
            assertEquals("Hillside Builders", stored.get(0).getString("name"));
        }
    }
}
