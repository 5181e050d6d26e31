package app.report2;

import retrofit.coroutines.Call;

import app.cart.PayloadAccess;
import app.cart.PayloadReportResponse;

import rest.Body;
import rest.POST;

public interface ReportApi {
    @POST("v1/report/access")
    Call<PayloadAccess> reportAccess(@Body PayloadReportResponse payloadReportResponse);
}
