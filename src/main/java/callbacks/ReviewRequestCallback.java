package callbacks;

/**
 * The side of a Google Play in-app review request (made when a rating survey's presenter is
 * created): the request's failure and ready listeners log against it.
 */
public interface ReviewRequestCallback {
}
