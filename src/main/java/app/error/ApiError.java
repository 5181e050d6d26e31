package app.error;

/**
 * One error of an API error response; code is the machine-readable error code, for example
 * "client_out_of_date".
 */
public class ApiError {
    public String code;
}
