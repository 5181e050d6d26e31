// Stand-in for sdk.whatfix.player.ui.coachmark.CoachMarkOverlay (Whatfix SDK; not served): the
// overlay over a highlighted view; it lets every touch through.
package sdk.whatfix.player.ui.coachmark;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CoachMarkOverlay extends FrameLayout implements View.OnTouchListener {
    public CoachMarkOverlay(Context context) {
        super(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
