/*
 * Turns a failed Retrofit call's Throwable into the first structured error in its HTTP error body,
 * either a bulk order error or a login error. Both methods run the same chain: they accept only an
 * HttpException, take its Response, then its error body, then the body text, and hand that text to
 * the shared Gson. A read failure (IOException) or malformed JSON (JsonSyntaxException) is logged
 * as a warning under "BUSINESS" and becomes null, as does any missing link in the chain.
 */
package app.bulkorder.error;

import app.login.LoginErrorsResponse;

import app.util2.AppLogger;

import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

import phoneinput.LoginErrorApiObject;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;
import com.google.gson.JsonSyntaxException;

public final class ErrorResponseParser {

  /**
   * The one instance parses both error shapes.
   */
  public final Gson gson;

  public ErrorResponseParser(Gson gson) {
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.gson = gson;
  }

  /**
   * Returns null when throwable is not an HttpException, when response(), errorBody() or string() along the way yields null, when
   * the body cannot be read or parsed, or when errors is null.
   */
  public final BulkOrderLoadingError parseBulkOrderError(Throwable throwable) {
    Object parsed;
    try {
      HttpException httpException;
      if (throwable instanceof HttpException) {
        httpException = (HttpException) throwable;
      } else {
        httpException = null;
      }
      Response response;
      ResponseBody errorBody;
      String body;
      // && short-circuits, so each call runs only when the link before it is non-null; the
      // variables assigned inside the condition are read only in the true branch.
      if (httpException != null
          && (response = httpException.response()) != null
          && (errorBody = response.errorBody()) != null
          && (body = errorBody.string()) != null) {
        // Gson returns null for an empty body, which then follows the same null path as a missing
        // body.
        parsed = gson.fromJson(body, BulkOrderLoadingErrorsResponse.class);
      } else {
        parsed = null;
      }
    } catch (IOException ioException) {
      AppLogger.warn(
          "BUSINESS",
          Intrinsics.stringPlus("Failed to read error body response for ", BulkOrderLoadingErrorsResponse.class));
      parsed = null;
    } catch (JsonSyntaxException parseException) {
      AppLogger.warn(
          "BUSINESS",
          "Failed to parse: "
              + String.valueOf(BulkOrderLoadingErrorsResponse.class)
              + ", "
              + parseException);
      parsed = null;
    }
    // Only the fromJson call above assigns a non-null value, so parsed is either null or a
    // BulkOrderLoadingErrorsResponse and the cast cannot fail.
    BulkOrderLoadingErrorsResponse errorsResponse = (BulkOrderLoadingErrorsResponse) parsed;
    if (errorsResponse == null) {
      return null;
    }
    List<BulkOrderLoadingError> errors = errorsResponse.getErrors();
    // Only the first entry survives: for errors [A, B] the result is A, and an empty list gives
    // null through firstOrNull.
    return errors != null ? CollectionsKt.firstOrNull(errors) : null;
  }

  /**
   * Same pipeline as parseBulkOrderError, but it parses a LoginErrorsResponse and returns its
   * first LoginErrorApiObject. It returns null in the same failure cases. Only IOException and
   * JsonSyntaxException become a logged null; anything else thrown inside the try reaches the
   * caller.
   */
  public final LoginErrorApiObject parseErrorDetail(Throwable throwable) {
    Object parsed;
    try {
      HttpException httpException;
      if (throwable instanceof HttpException) {
        httpException = (HttpException) throwable;
      } else {
        httpException = null;
      }
      Response response;
      ResponseBody errorBody;
      String body;
      if (httpException != null
          && (response = httpException.response()) != null
          && (errorBody = response.errorBody()) != null
          && (body = errorBody.string()) != null) {
        parsed = gson.fromJson(body, LoginErrorsResponse.class);
      } else {
        parsed = null;
      }
    } catch (IOException ioException) {
      AppLogger.warn(
          "BUSINESS", Intrinsics.stringPlus("Failed to read error body response for ", LoginErrorsResponse.class));
      parsed = null;
    } catch (JsonSyntaxException parseException) {
      AppLogger.warn(
          "BUSINESS",
          "Failed to parse: "
              + String.valueOf(LoginErrorsResponse.class)
              + ", "
              + parseException);
      parsed = null;
    }
    LoginErrorsResponse errorsResponse = (LoginErrorsResponse) parsed;
    if (errorsResponse == null) {
      return null;
    }
    List<LoginErrorApiObject> errors = errorsResponse.getErrors();
    return errors != null ? CollectionsKt.firstOrNull(errors) : null;
  }
}
