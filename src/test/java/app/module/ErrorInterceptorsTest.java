/*
 * Robolectric tests that run real OkHttp calls against a local MockWebServer to check two
 * interceptors. AppUpdateInterceptor turns a 406 error body into an update state on
 * AppUpdateLiveData, and ErrorBodyInterceptor posts the error code from a response body to
 * RequestErrorLiveData. Each test gets a server that is started before it and shut down after it.
 */
package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import appupdate.AppUpdateLiveData;
import appupdate.AppUpdateState;
import appupdate.AppUpdateStateHolder;
import com.google.gson.Gson;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The forced update on HTTP 406, and session errors read from any error body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorInterceptorsTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void call(Interceptor interceptor, int code, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // Closing the response releases the connection, and the test never reads the body itself.
        client.newCall(new Request.Builder().url(server.url("/api/v1/orders/bulk")).build()).execute().close();
        // Idling the main looper runs any work queued to it during the call, so posted LiveData
        // values are delivered before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void only406WithClientOutOfDateAsksForAnUpdate() throws Exception {
        AppUpdateLiveData updates = new AppUpdateLiveData();
        AppUpdateInterceptor interceptor = new AppUpdateInterceptor(updates);

        // The matching code is the second entry and has spaces around it, yet it still yields
        // CLIENT_OUT_OF_DATE.
        call(interceptor, 406, "{\"errors\":[{\"code\":\"other\"},{\"code\":\" CLIENT_OUT_OF_DATE \"}]}");
        assertEquals(AppUpdateState.CLIENT_OUT_OF_DATE, ((AppUpdateStateHolder) updates.getValue()).state);

        // A 406 whose codes hold no CLIENT_OUT_OF_DATE replaces the earlier state with UNKNOWN
        // instead of keeping it.
        call(interceptor, 406, "{\"errors\":[{\"code\":\"INVALID_AUTH_TOKEN\"}]}");
        assertEquals(AppUpdateState.UNKNOWN, ((AppUpdateStateHolder) updates.getValue()).state);
    }

    @Test
    public void theFirstErrorCodeOfABodyIsPostedAndABodyWithoutOneClearsIt() throws Exception {
        RequestErrorLiveData errors = new RequestErrorLiveData();
        ErrorBodyInterceptor interceptor = new ErrorBodyInterceptor(new Gson(), errors);

        // The body holds two codes, and only the first one, USER_DISABLED, is expected to be
        // posted.
        call(interceptor, 401, "{\"errors\":[{\"code\":\"USER_DISABLED\"},{\"code\":\"INVALID_AUTH_TOKEN\"}]}");
        assertEquals(ApiErrorCode.USER_DISABLED, errors.getValue());

        // A status 200 body with no errors array sets the value back to null.
        call(interceptor, 200, "{\"orders\":[]}");
        assertNull(errors.getValue());
    }
}
