package config;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

/**
 * Whether surveys run; when they do, a rating survey hands its answer on to the store (see
 * app.review.ReviewPresenter.requestReview).
 */
public final class SurveyConfig {

    private SurveyConfig() {
    }

    public static boolean isEnabled() {
        return InstabugCore.isFeatureEnabled(Feature.SURVEYS);
    }
}
