/*
 * TextWatcher subtype for which TextWatcherHooks supplies empty handlers.
 */
package ui.feedback;

import android.text.TextWatcher;

public interface FormattingTextWatcher extends TextWatcher {
}
