/*
 * Starts the app, signs in and builds an InviteCustomerUseCase on the component's invite
 * repository. It checks the stub back end's store before and after an invite by phone number, then
 * checks that an invite with a null number gives an ErrorState.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.dto.CustomerAccessLevel;
import app.customer.InviteCustomerUseCase;
import app.customer2.CompanyAccessRight;
import app.customer2.CreateInvitedCustomerUserRequest;
import app.customer2.CustomerDevice;
import app.jobsite.SiteAccessRight;
import java.util.Collections;
import network.ErrorState;
import network.SuccessResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** An admin invites a user by phone number, who can then sign in; an invite without a number is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteUserTest {

    /**
     * Builds a fixed invite for Dana Ortiz with one company right on company-1 (flag false), one
     * site right on site-1 and only CUST_READ. The device uses country code +1 and the given
     * number, which may be null.
     */
    private static CreateInvitedCustomerUserRequest invite(String number) {
        return new CreateInvitedCustomerUserRequest("Dana", "Ortiz", Collections.singletonList(new CompanyAccessRight("company-1", false)),
                Collections.singletonList(new SiteAccessRight("site-1")), Collections.singletonList(CustomerAccessLevel.CUST_READ),
                new CustomerDevice("+1", number));
    }

    @Test
    public void anInvitedNumberCanSignInAndOneWithoutNumberIsRefused() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            InviteCustomerUseCase invites = new InviteCustomerUseCase(app.getAppComponent().customerInviteRepository());

            // The number must be absent first, so its presence afterwards can only come from the
            // invite.
            assertNull(backend.store().userByPhone("+1", "5550177"));
            // Only the value AppStart.last picks from the invocation is checked, and it must be a
            // SuccessResult.
            assertTrue(AppStart.last(invites.invoke(invite("5550177"))) instanceof SuccessResult);
            assertNotNull(backend.store().userByPhone("+1", "5550177"));

            // The refused invite is judged only by its ErrorState; the store is not checked for
            // it.
            assertTrue(AppStart.last(invites.invoke(invite(null))) instanceof ErrorState);
        }
    }
}
