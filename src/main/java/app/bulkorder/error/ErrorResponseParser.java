package app.bulkorder.error;

import app.login.LoginErrorsResponse;

import app.util2.AppLogger;

import du.m_2;

import retrofit.coroutines.h_2;
import retrofit.coroutines.y_2;

import gv.i0_2;

import j9.j_2;

import phoneinput.LoginError;

import xo.c_2;

import java.io.IOException;
import java.util.List;

/**
 * Turns a failed call's Throwable into an error object. Neither method throws for a bad or absent
 * body; every dead end ends in null.
 */
public final class ErrorResponseParser {

  public final j_2 gson;

  public ErrorResponseParser(j_2 gson) {
    c_2.e(gson, "gson");
    this.gson = gson;
  }

  /**
   * Returns null when throwable is not an h_2, when r, c or v() along the way yields null, when
   * the body cannot be read or parsed, or when errors is null.
   */
  public final BulkOrderLoadingError parseBulkOrderError(Throwable throwable) {
    Object parsed;
    try {
      h_2 httpException;
      if (throwable instanceof h_2) {
        httpException = (h_2) throwable;
      } else {
        httpException = null;
      }
      y_2 response;
      i0_2 errorBody;
      String body;
      if (httpException != null
          && (response = httpException.r) != null
          && (errorBody = response.c) != null
          && (body = errorBody.v()) != null) {
        parsed = gson.b(body, BulkOrderLoadingErrorsResponse.class);
      } else {
        parsed = null;
      }
    } catch (IOException ioException) {
      AppLogger.log(
          "BUSINESS",
          c_2.j("Failed to read error body response for ", BulkOrderLoadingErrorsResponse.class));
      parsed = null;
    } catch (j9.y_2 parseException) {
      AppLogger.log(
          "BUSINESS",
          "Failed to parse: "
              + String.valueOf(BulkOrderLoadingErrorsResponse.class)
              + ", "
              + parseException);
      parsed = null;
    }
    BulkOrderLoadingErrorsResponse errorsResponse = (BulkOrderLoadingErrorsResponse) parsed;
    if (errorsResponse == null) {
      return null;
    }
    List<BulkOrderLoadingError> errors = errorsResponse.getErrors();
    return errors != null ? m_2.N(errors) : null;
  }

  /**
   * Same steps as parseBulkOrderError, but for LoginErrorsResponse. The two methods are copies, so
   * a change to one likely belongs in both.
   */
  public final LoginError parseErrorDetail(Throwable throwable) {
    Object parsed;
    try {
      h_2 httpException;
      if (throwable instanceof h_2) {
        httpException = (h_2) throwable;
      } else {
        httpException = null;
      }
      y_2 response;
      i0_2 errorBody;
      String body;
      if (httpException != null
          && (response = httpException.r) != null
          && (errorBody = response.c) != null
          && (body = errorBody.v()) != null) {
        parsed = gson.b(body, LoginErrorsResponse.class);
      } else {
        parsed = null;
      }
    } catch (IOException ioException) {
      AppLogger.log(
          "BUSINESS", c_2.j("Failed to read error body response for ", LoginErrorsResponse.class));
      parsed = null;
    } catch (j9.y_2 parseException) {
      AppLogger.log(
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
    List<LoginError> errors = errorsResponse.getErrors();
    return errors != null ? m_2.N(errors) : null;
  }
}
