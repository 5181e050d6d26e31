/*
 * Records each visual user steps event it receives through the recorder given at construction. It
 * passes the event's key and steps with the visual user steps attachment type.
 */
package lanvalin;

import io.reactivex.functions.Consumer;
import recorder.UserStepsRecorder;
import visualsteps.VisualUserStepsEvent;

public class VisualUserStepsHandler implements Consumer {

    public final UserStepsRecorder userStepsListener;

    public VisualUserStepsHandler(UserStepsRecorder userStepsListener) {
        this.userStepsListener = userStepsListener;
    }

    @Override
    public void accept( Object o) {
        VisualUserStepsEvent event = (VisualUserStepsEvent) o;
        // With a null recorder, every event is dropped instead of raising an error.
        if (userStepsListener != null) {
            userStepsListener.record(event.key, com.instabug.library.model.Attachment.Type.VISUAL_USER_STEPS, event.steps);
        }
    }
}
