package app.survey;

import android.widget.EditText;

/**
 * Attaches the watcher to the field only when run, not when constructed.
 */
public class TextWatcherAttacher implements Runnable {

    public final com.instabug.survey.ui.survey.text.a_2 watcher;
    public final EditText editText;

    public TextWatcherAttacher(com.instabug.survey.ui.survey.text.a_2 watcher, EditText editText) {
        this.watcher = watcher;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.addTextChangedListener(watcher);
    }
}
