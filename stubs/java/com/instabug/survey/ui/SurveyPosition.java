// Stand-in for com.instabug.survey.ui.SurveyPosition (Instabug surveys; not served).
package com.instabug.survey.ui;

public enum SurveyPosition {
    PRIMARY, SECONDARY, PARTIAL
}
