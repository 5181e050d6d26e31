/*
 * Retrofit interface declaring a POST to v1/report/access. The request sends a
 * PayloadReportResponse as its body, and the returned Call yields a PayloadAccess.
 */
package app.report2;

import retrofit2.Call;

import app.cart.PayloadAccess;
import app.cart.PayloadReportResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("v1/report/access")
    Call<PayloadAccess> reportAccess(@Body PayloadReportResponse payloadReportResponse);
}
