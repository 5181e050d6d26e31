package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a survey: its text, the answers offered and the answer chosen.
 */
public class Question implements Serializable {
    public long id;
    public int type;
    public String text;
    public ArrayList<String> answers = new ArrayList<>();
    public String answer;

    public void select(String answer) {
        this.answer = answer;
    }
}
