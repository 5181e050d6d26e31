package surveyflow;

/**
 * Marks when the survey pop-up screen was last prepared, before it is shown.
 */
public final class SurveyConfigHolder {

    private static volatile long preparedAt;

    private SurveyConfigHolder() {
    }

    public static void prepare() {
        preparedAt = System.currentTimeMillis();
    }

    public static long getPreparedAt() {
        return preparedAt;
    }
}
