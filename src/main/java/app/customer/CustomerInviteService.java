/*
 * Retrofit interface for customer invites. The POST sends the invite request as the body and
 * returns no content, and the GET returns the customers already invited. Both paths resolve
 * against the Retrofit base URL.
 */
package app.customer;

import customer.api.CreateInvitedCustomerUserRequestApiObject;
import customer.api.CustomerDevicesApiObject;

import kotlin.Unit;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CustomerInviteService {

    @POST("v2/users/customer/invite")
    Call<Unit> inviteCustomer(
        @Body
        CreateInvitedCustomerUserRequestApiObject createInvitedCustomerUserRequestApiObject
    );

    @GET("v2/users/customer/invited-customers")
    Call<CustomerDevicesApiObject> getInvitedCustomers();
}
