package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.eltara.k.customer.add.AddUserActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** I1: on the "enter contact" tab an admin types a name and number, picks the permission and job site, and invites the user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddContactTest {

    private static <V extends View> List<V> all(View root, Class<V> type, List<V> into) {
        if (type.isInstance(root) && root.isShown()) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    @Test
    public void anEnteredContactIsInvited() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            AddUserActivity activity = AppStart.openSignedIn(backend, AddUserActivity.class, null);
            View root = activity.getWindow().getDecorView();
            AppStart.tap(root, "Enter contact");
            List<EditText> inputs = all(root, EditText.class, new ArrayList<>());
            assertEquals(AppStart.texts(root).toString(), 3, inputs.size());
            inputs.get(0).setText("Dana");
            inputs.get(1).setText("Ortiz");
            for (char digit : "12015550123".toCharArray()) {
                inputs.get(2).append(String.valueOf(digit)); // typed one key at a time
            }
            AppStart.tap(root, "Continue");
            AppStart.settle(1000);
            AppStart.tap(root, "Read only");
            AppStart.tap(root, "Select all");
            assertNull(backend.store().userByPhone("+1", "2015550123"));
            AppStart.tap(root, "Add and invite");
            for (int waited = 0; waited < 10000 && backend.store().userByPhone("+1", "2015550123") == null; waited += 200) {
                AppStart.settle(200);
            }
            assertNotNull(backend.store().userByPhone("+1", "2015550123"));
            assertEquals("Dana", backend.store().userByPhone("+1", "2015550123").get("given_name").getAsString());
        }
    }
}
