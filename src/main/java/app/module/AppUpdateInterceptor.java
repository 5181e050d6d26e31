/*
 * Watches each response for a 406 whose JSON error list holds a client-out-of-date code. The
 * result goes to the app update LiveData on the main thread through ErrorPostRunnable. A match
 * posts kind 1 (CLIENT_OUT_OF_DATE). Every other response, including a 406 whose body cannot be
 * read or parsed, posts kind 0 (UNKNOWN). The Gson in GsonHolder is created here on first use if
 * it is still null.
 */
package app.module;

import android.os.Handler;
import android.os.Looper;

import app.error.ApiError;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import appupdate.AppUpdateLiveData;
import appupdate.AppUpdateState;

import app.util2.AppLogger;

import app.json.GsonHolder;

import app.di2.ErrorResponse;

public class AppUpdateInterceptor implements Interceptor {

  public final AppUpdateLiveData errorBus;

  public AppUpdateInterceptor(AppUpdateLiveData errorBus) {
    this.errorBus = errorBus;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    if (response.code() == 406) {
      // 1. Read body
      ErrorResponse responseApiObject = null;
      // isSuccessful covers only 200 to 299, so a 406 always passes this check.
      if (!response.isSuccessful()) {
        // peekBody copies up to 125000 bytes without consuming the real body, so the caller can
        // still read it in full; a longer body is truncated.
        ResponseBody body = response.peekBody(125000L);
        try {
          String json = body.string();
          if (GsonHolder.gson == null) {
            GsonHolder.gson = new GsonBuilder().create();
          }
          responseApiObject = GsonHolder.gson.fromJson(json, ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
          AppLogger.warnWithThrowable("BUSINESS", e, "Failed to parse error to AppUpdateValidationApiObject");
        }
      }

      // 2. process body
      if (responseApiObject != null) {
        List<ApiError> errors = responseApiObject.errors;
        if (errors != null && !errors.isEmpty()) {
          for (ApiError error : errors) {
            // fromApiString maps the raw code string. The first matching entry ends the scan and
            // returns without posting UNKNOWN.
            if (AppUpdateState.CLIENT_OUT_OF_DATE.equals(AppUpdateState.fromApiString(error.code))) {
              // Client is out of date
              AppLogger.warn("BUSINESS", "app update needed");
              // Posting to the main looper moves the state write off the OkHttp thread that runs
              // this interceptor.
              new Handler(Looper.getMainLooper()).post(new ErrorPostRunnable(AppUpdateInterceptor.this, 1));
              return response;
            }
          }
        }
      }
    }
    // A non-406 response, or a 406 with no matching code, resets the state to UNKNOWN.
    new Handler(Looper.getMainLooper()).post(new ErrorPostRunnable(this, 0));
    return response;
  }

}
