/*
 * Runs the add-user screen on a signed-in, checked-in device against the local back-end
 * replacement. One test registers a fake contacts provider and grants contact access, then checks
 * the list, filtering by typed name, and the no-match row. The other leaves access ungranted,
 * follows the settings button, fills the enter-contact fields, picks the permission and sites, and
 * waits for the invited user to appear in the back end's store. all() collects the shown fields to
 * type into.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.eltara.k.customer.add.AddUserActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** On the "enter contact" tab an admin types a name and number, picks the permission and job site, and invites the user; on the contacts tab a typed name narrows the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddContactTest {

    /**
     * Walks depth-first in child order, adds every shown view of the type to into and returns it;
     * a hidden view's descendants are never shown either, so a hidden branch adds nothing.
     */
    private static <V extends View> List<V> all(View root, Class<V> type, List<V> into) {
        if (type.isInstance(root) && root.isShown()) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** The phone's address book, as the contacts provider answers the app's three lookups (contacts, names, numbers). */
    public static final class AddressBook extends ContentProvider {
        /**
         * Every query gets both people, whatever the selection or sort, so any narrowing seen on
         * screen is done by the app.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (String[] person : new String[][] {{"1", "Dana", "Ortiz", "+12015550123"}, {"2", "Sam", "Lee", "+12015550177"}}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column is filled by its name: *_id gets the person's id,
                    // has_phone_number gets 1, data3 the family name, data4 the number, and any
                    // other column null; for example, [_id, data3] gives ["1", "Ortiz"] for the
                    // first person.
                    String column = projection[i];
                    // data2 is the given name of a name row and the type of a number row.
                    row[i] = column.endsWith("_id") ? person[0] : column.equals("has_phone_number") ? (Object) 1
                            : column.equals("data2") ? (uri.getPath().endsWith("phones") ? (Object) 2 : person[1])
                            : column.equals("data3") ? person[2] : column.equals("data4") ? person[3] : null;
                }
                rows.addRow(row);
            }
            return rows;
        }

        // The app only reads the address book.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void typingANameNarrowsThePhonesContacts() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            AppStart.checkIn(app);
            // Access is granted and the provider is registered under the contacts authority before
            // the screen is built, so its first load reads these two people and the settings
            // button stays hidden.
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
            Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
            AddUserActivity activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
            AppStart.online(app);
            AppStart.settle(3000);
            View root = activity.getWindow().getDecorView();
            assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).contains("Sam Lee"));
            assertFalse(activity.findViewById(R.id.openPhoneSettings).isShown());
            // The list's loading indicator, found beside the list under the same parent, must be
            // gone once the contacts are in.
            assertFalse(((View) activity.findViewById(R.id.contacts).getParent()).findViewById(R.id.loadingIndicator).isShown());
            assertTrue(((View) AppStart.find(root, "Sam Lee").getParent()).findViewById(R.id.chevron).getWidth() > 0);
            ((EditText) activity.findViewById(R.id.searchInput)).setText("dana");
            AppStart.settle(1000);
            // Lower-case "dana" still matches Dana Ortiz, so the filter ignores case.
            assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).contains("Dana Ortiz"));
            assertFalse(AppStart.texts(root).toString(), AppStart.texts(root).contains("Sam Lee"));
            // No contact matches: the row says so, and its touch turns to the tab to enter one.
            ((EditText) activity.findViewById(R.id.searchInput)).setText("zzz");
            AppStart.settle(1000);
            AppStart.touch(AppStart.find(root, activity.getString(R.string.kMCapp_addUsers_text_noMatchedContact)));
            assertEquals(1, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.usersTabs)).getSelectedTabPosition());
        }
    }

    @Test
    public void anEnteredContactIsInvited() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // No contact access is granted here and no provider is registered, so the contacts tab
            // offers the phone's settings.
            AddUserActivity activity = AppStart.openSignedIn(backend, AddUserActivity.class, null);
            View root = activity.getWindow().getDecorView();
            // Contacts may not be read: the tab offers the phone's settings.
            AppStart.tap(root, activity.getString(R.string.common_dialog_button_settings));
            // The settings button starts the system's app-details screen, which is read from the
            // next started activity.
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppStart.nextScreen((CustomerApplication) activity.getApplication()).getAction());
            AppStart.tap(root, "Enter contact");
            List<EditText> inputs = all(root, EditText.class, new ArrayList<>());
            assertEquals(AppStart.texts(root).toString(), 3, inputs.size());
            // A field with text shows its clear icon, and a touch on it empties the field.
            inputs.get(0).setText("Dan");
            AppStart.settle(200);
            // The end icon belongs to the text-input layout two parents above the field, so it is
            // looked up there.
            android.widget.ImageView clear = ((View) inputs.get(0).getParent().getParent()).findViewById(R.id.text_input_end_icon);
            assertTrue(clear.isShown() && clear.getDrawable() != null && clear.getWidth() > 0);
            AppStart.touch(clear);
            assertEquals("", inputs.get(0).getText().toString());
            inputs.get(0).setText("Dana");
            inputs.get(1).setText("Ortiz");
            // 12015550123 is country code 1 followed by 2015550123, the pair that the back-end
            // lookups below use.
            for (char digit : "12015550123".toCharArray()) {
                inputs.get(2).append(String.valueOf(digit)); // typed one key at a time
            }
            AppStart.tap(root, "Continue");
            AppStart.settle(1000);
            AppStart.tap(root, "Read only");
            // The chosen permission shows its list icon with a width.
            assertTrue(((View) AppStart.find(root, "Read only").getParent()).findViewById(R.id.listItemIcon).getWidth() > 0);
            AppStart.tap(root, "Select all");
            // The user is absent before the invite, so finding them afterwards shows that the
            // invite created them.
            assertNull(backend.store().userByPhone("+1", "2015550123"));
            AppStart.tap(root, "Add and invite");
            // Polls for up to 10 s in 200 ms steps until the invited user reaches the back end's
            // store.
            for (int waited = 0; waited < 10000 && backend.store().userByPhone("+1", "2015550123") == null; waited += 200) {
                AppStart.settle(200);
            }
            assertNotNull(backend.store().userByPhone("+1", "2015550123"));
            assertEquals("Dana", backend.store().userByPhone("+1", "2015550123").get("given_name").getAsString());
        }
    }
}
