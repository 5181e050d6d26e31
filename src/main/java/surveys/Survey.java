package surveys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A survey and its questions; the type of the first question picks the screen it opens with.
 */
public class Survey implements Serializable {
    public long id;
    public String title;
    public List<Question> questions = new ArrayList<>();

    public static class Question implements Serializable {
        public long id;
        public int type;
        public String title;
        public String answer;
    }
}
