/*
 * Wraps the two text views of the payload information section. Unlike the other bindings here, it
 * finds its own views: bind looks each one up by id under the given root. It either returns a
 * complete binding or throws, so a binding returned by bind never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * General conditions and safety warning of a delivery ticket (an include of payload_information), bound on the screen root.
 */
public final class PayloadInformationBinding implements ViewBinding {
    public final View rootView;
    public final TextView generalCondition;
    public final TextView safetyWarning;

    public PayloadInformationBinding(View rootView, TextView generalCondition, TextView safetyWarning) {
        this.rootView = rootView;
        this.generalCondition = generalCondition;
        this.safetyWarning = safetyWarning;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static PayloadInformationBinding bind(View rootView) {
        int id = R.id.generalCondition;
        // Labelled block: a failed lookup breaks out of it to the throw below, while success
        // returns from inside it. The code after the block therefore runs only when a view is
        // missing.
        missing: {
            id = R.id.generalCondition;
            TextView generalCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (generalCondition == null) {
                break missing;
            }
            id = R.id.safetyWarning;
            TextView safetyWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (safetyWarning == null) {
                break missing;
            }
            return new PayloadInformationBinding(rootView, generalCondition, safetyWarning);
        }
        // id still holds the last id tried, so the message names the view that failed. For
        // example, if generalCondition is found but safetyWarning is not, it names safetyWarning's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
