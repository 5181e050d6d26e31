package callbacks;

/**
 * The side of a launched Google Play in-app review flow (ReviewPresenter.requestReview): the flow's
 * failure and success listeners log against it.
 */
public interface ReviewFlowCallback {
}
