package app.reports.categories;

import com.instabug.library.networkv2.RequestResponse;

import app.logging.Logger2;

import network.Request;

/**
 * Receives the answer to the report categories request: the categories string is saved, a failure
 * is only logged.
 */
public class ReportCategoriesCallback implements Request.Callback<RequestResponse, Throwable> {

    @Override
    public void onSuccess(RequestResponse response) {
        Object body = response.getResponseBody();
        if (body != null) {
            ReportCategoriesJob.saveCategories(body.toString());
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger2.e("ReportCategoriesJob", "Error occurred while getting report categories", error);
    }
}
