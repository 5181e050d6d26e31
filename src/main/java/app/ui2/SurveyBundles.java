/*
 * Builds a new Bundle holding one survey as a Serializable under the given key.
 */
package app.ui2;

import android.os.Bundle;

import model.Survey;

public final class SurveyBundles {
    public static Bundle surveyBundle(String key, Survey value) {
        Bundle result = new Bundle();
        result.putSerializable(key, value);
        return result;
    }
}
