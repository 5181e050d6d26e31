/*
 * Reads each response body as an error list and publishes the first entry's ApiErrorCode to
 * RequestErrorLiveData, or null when there is none. It runs for every response that has a body,
 * successful or not. A body without errors therefore also publishes null and clears the earlier
 * value. The response is returned with its body unconsumed.
 */
package app.module;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import app.util2.AppLogger;

import network.LiveDataResultKt;

public final class ErrorBodyInterceptor implements Interceptor {

  public final Gson gson;
  public final RequestErrorLiveData requestErrorLiveData;

  public ErrorBodyInterceptor(Gson gson, RequestErrorLiveData requestErrorLiveData) {
    this.gson = gson;
    this.requestErrorLiveData = requestErrorLiveData;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    ResponseBody body = response.body();

    if (body == null) {
      return response;
    }

    // Peeking copies up to 125000 bytes and leaves the real body for the caller.
    ResponseBody peekBody = response.peekBody(125000L);

    ApiErrorCode errorCode = null;
    try {
      // Gson returns null for an empty body. A code string that matches no ApiErrorCode constant
      // leaves that entry's code null.
      ErrorsApiObject errorsObject = gson.fromJson(peekBody.string(), ErrorsApiObject.class);
      if (errorsObject != null) {
        List<ErrorApiObject<ApiErrorCode>> errorList = errorsObject.getErrors();
        if (errorList != null) {
          // Only the first entry counts; later codes are ignored.
          ErrorApiObject<ApiErrorCode> firstError = CollectionsKt.firstOrNull(errorList);
          if (firstError != null) {
            errorCode = firstError.getCode();
          }
        }
      }
    } catch (IOException e) {
      AppLogger.error("BUSINESS", "Failed to read error body response", e);
    } catch (JsonSyntaxException ex) {
      AppLogger.error("BUSINESS", "Failed to parse: " + ErrorsApiObject.class, ex);
    }

    // A read or parse failure is only logged, so null is still published.
    RequestErrorLiveData update = this.requestErrorLiveData;

    LiveDataResultKt.setValueThreadSafe(
      update,
      errorCode
    );
    return response;
  }
}
