/*
 * Binds an already-inflated payload detail view by finding its three required text views by ID,
 * and keeps the general condition and safety warning texts for later use.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

public final class PayloadDetailBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TextView generalConditionText;
    public final TextView safetyWarningText;

    public PayloadDetailBinding(View rootView, TextView generalConditionText,
            TextView payloadDetailInformationHeaderText, TextView safetyWarningText) {
        this.rootView = rootView;
        this.generalConditionText = generalConditionText;
        this.safetyWarningText = safetyWarningText;
    }

    public static PayloadDetailBinding bind(View rootView) {
        // id always holds the ID being looked up, so a failed lookup is reported by its own name;
        // if only safetyWarning is missing, id is R.id.safetyWarning when the checks fall through.
        int id = R.id.generalCondition;
        TextView generalCondition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.generalCondition);
        if (generalCondition != null) {
            id = R.id.payloadDetailInformationHeader;
            TextView informationHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.payloadDetailInformationHeader);
            if (informationHeader != null) {
                id = R.id.safetyWarning;
                TextView safetyWarning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.safetyWarning);
                if (safetyWarning != null) {
                    // Reached only when all three lookups found their views.
                    return new PayloadDetailBinding(rootView, generalCondition, informationHeader, safetyWarning);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID goes into the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
