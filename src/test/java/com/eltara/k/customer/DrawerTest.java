package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.eltara.k.customer.report.ReportActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** C1: the drawer offers an admin the user screen, and opens the report. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DrawerTest {

    @Test
    public void theDrawerOffersAddUserToAnAdminAndOpensTheReport() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.menuItemAddUser).getVisibility());
            activity.findViewById(R.id.menuItemReport).performClick();
            assertEquals(ReportActivity.class.getName(),
                    AppStart.nextScreen((CustomerApplication) activity.getApplication()).getComponent().getClassName());
        }
    }
}
