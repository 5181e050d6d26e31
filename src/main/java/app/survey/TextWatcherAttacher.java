/*
 * A Runnable that adds the stored watcher to the stored EditText, so the listener is attached only
 * when it runs.
 */
package app.survey;

import android.widget.EditText;

public class TextWatcherAttacher implements Runnable {

    public final android.text.TextWatcher watcher;
    public final EditText editText;

    public TextWatcherAttacher(android.text.TextWatcher watcher, EditText editText) {
        this.watcher = watcher;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.addTextChangedListener(watcher);
    }
}
