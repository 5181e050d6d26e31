/*
 * Carries a list of ApiError values as its single public field.
 */
package app.di2;

import java.util.List;

import app.error.ApiError;

public class ErrorResponse {
    public List<ApiError> errors;
}
