/*
 * Holds direct references to the views of the contacts tab, so callers can reach them without id
 * lookups. The constructor only stores what it is given, with no checks, so each field is exactly
 * the view passed in that position. getRoot hands back the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Contacts tab: the searchable list, or the permission hint when contacts may not be read.
 */
public final class ContactsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView contacts;
    /**
     * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
     * once, so the views for the state with permission switch together.
     */
    public final Group havePermissionViews;
    public final TextView header;
    public final BackgroundLoadingIndicator loadingIndicator;
    /**
     * Counterpart group for the state without permission, switched as a unit in the same way.
     */
    public final Group noPermissionViews;
    public final TextView openPhoneSettings;
    public final TextView permissionInfo;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;

    public ContactsBinding(ConstraintLayout rootView, RecyclerView contacts, Group havePermissionViews, TextView header, BackgroundLoadingIndicator loadingIndicator, Group noPermissionViews, TextView openPhoneSettings, TextView permissionInfo, TextInputEditText searchInput, TextInputLayout searchLayout) {
        this.rootView = rootView;
        this.contacts = contacts;
        this.havePermissionViews = havePermissionViews;
        this.header = header;
        this.loadingIndicator = loadingIndicator;
        this.noPermissionViews = noPermissionViews;
        this.openPhoneSettings = openPhoneSettings;
        this.permissionInfo = permissionInfo;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
