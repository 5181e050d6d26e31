/*
 * Supplies the question-asking variant of the reporting screen by overriding the LegalDocument
 * hooks. It returns a localized title and hint, three string resource ids used as content
 * descriptions for the close, message and send controls, and a QuestionReportDescriptor as its
 * report view. The title and hint are read only once the fragment is attached. Before that, each
 * call logs a message and returns an empty string.
 */
package com.instabug.bug.view.reporting.askquestion;

import app.logging.Logger2;
import app.report3.QuestionReportDescriptor;
import app.reporting.ui.LanvaLinView;
import com.instabug.bug.view.reporting.LegalDocument;
import com.eltara.k.customer.R;

public class AskQuestionFragment extends LegalDocument {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public String provideDefaultTitle() {
        // The resource is read only when the fragment is attached. An early call gets an empty
        // title rather than a lookup.
        if (isAdded()) {
            return getLocalizedString(R.string.askAQuestionHeader);
        } else {
            Logger2.i("a",
                    "failed to provideDefaultTitle, fragment not attached yet");
            return "";
        }
    }

    @Override
    public int getCloseContentDescriptionId() {
        return R.string.ibg_core_ic_close_ask_question_content_description;
    }

    @Override
    public int getMessageContentDescriptionId() {
        return R.string.ibg_ask_question_message_edit_text_content_description;
    }

    @Override
    public int getSendContentDescriptionId() {
        return R.string.ibg_question_send_content_description;
    }

    @Override
    public LanvaLinView createReportView() {
        // Each call builds a new descriptor and passes it this fragment.
        return new QuestionReportDescriptor(this);
    }

    @Override
    public String provideDefaultHintMessage() {
        if (isAdded()) {
            return getLocalizedString(R.string.IBGAskQuestionHint);
        } else {
            Logger2.i("a",
                    "failed to provideDefaultHintMessage, fragment not attached yet");
            return "";
        }
    }
}
