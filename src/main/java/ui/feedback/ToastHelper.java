/*
 * Shows a long toast at the bottom centre from a custom layout. The title view is hidden and only
 * the message text is set.
 */
package ui.feedback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eltara.k.customer.R;

public class ToastHelper {

    public void showToast(Activity activity, String text) {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // If the activity has no event_toast_container, findViewById returns null and the layout
        // is inflated without a parent.
        View layout = layoutInflater.inflate(R.layout.event_toast, (ViewGroup) activity.findViewById(R.id.event_toast_container));
        TextView title = layout.findViewById(R.id.title);
        title.setVisibility(View.GONE);
        TextView message = layout.findViewById(R.id.message);
        message.setText(text);

        Toast toast = new Toast(activity);
        toast.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
