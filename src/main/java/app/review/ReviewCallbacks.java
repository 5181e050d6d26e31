/*
 * Empty ReviewFlowCallback that ReviewPresenter hands to the in-app review flow's listeners.
 */
package app.review;

import callbacks.ReviewFlowCallback;

public class ReviewCallbacks implements ReviewFlowCallback {
}
