package app.utils;

import app.activity.StringProvider;
import app.jobsite.User;
import app.jobsite.view.ChipItem;
import com.eltara.k.customer.R;
import kotlin.jvm.internal.Intrinsics;
import site.model.Site;

/**
 * The chips of the filter lists: one for a job site, one for a user (moved here from AppUtils).
 */
public final class ChipPresentation
{
    public static final ChipItem toPresentation( Site entity )
    {
        // The chip id and label come straight from the entity. The other two arguments are the
        // same for every chip built here and in toUserChip.
        return new ChipItem( entity.siteId, entity.name, false, 4 );
    }

    public static final ChipItem toPresentationForUser( User user, StringProvider strings, User loggedInUser )
    {
        // This has the same chip shape as toChip, but the label goes through getDisplayName, so
        // the logged-in user's own chip uses the "my user" wording.
        return new ChipItem( user.userId, getDisplayName( user, strings, loggedInUser ), false, 4 );
    }

    /**
     * Returns the user's full name, wrapped in the "my user" text when it is the logged-in user.
     */
    public static final String getDisplayName( User user, StringProvider strings, User loggedInUser )
    {
        // First and last name are joined by one space, for example "First" and "Last" give "First
        // Last". A null part appears as the text "null", as Java string concatenation does.
        String fullName = user.givenName + " " + user.lastName;
        // The comparison is by id, not by object, so another User instance with the same id still
        // counts as the logged-in user. With no logged-in user, the id is compared against null.
        return Intrinsics.areEqual( user.userId, loggedInUser == null ? null : loggedInUser.userId )
               ? strings.formatString( R.string.kMCapp_visibleJalbevel_chip_myUserName, fullName ) : fullName;
    }

}
