package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A survey and its questions; the type of the first question picks the screen it opens with.
 * Surveys are kept in surveys_table (app.survey2.SessionTracker).
 */
public class Survey implements Serializable {
    public long id;
    public String title;
    public int type;
    public ArrayList<Question> questions = new ArrayList<>();
    /** Whether the rating survey asks Google Play for an in-app review. */
    public boolean rating;
    public boolean usesSecondQuestion;
    /** Sessions counted since the survey was last shown. */
    public int sessionCounter;
    /** Null until answered; READY_TO_SEND once complete() was called. */
    public String surveyState;
    /** The event that shows the survey; empty for surveys shown on time alone. */
    public String triggerEvent = "";

    /**
     * Marks the survey answered, so that it is among the ones ready to be sent.
     */
    public void complete() {
        surveyState = "READY_TO_SEND";
    }
}
