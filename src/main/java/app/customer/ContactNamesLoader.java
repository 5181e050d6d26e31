/*
 * Coroutine body that reads structured-name rows from the contacts data table. It returns a map
 * from contact ID to a pair of the given-plus-middle name and the family name. The same
 * ContactsHelper column readers as the other loaders pull each value, and the cursor is closed
 * once every row has been read. invoke builds a fresh instance for the continuation and runs it
 * immediately, while create only builds it.
 */
package app.customer;

import android.database.Cursor;
import android.provider.ContactsContract;


import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.eltara.k.customer.add.ContactsHelper$getNameParts$2",
        f = "ContactsHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactNamesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsHelper helper;

    @Override
    public Object invoke(Object o, Object o2) {
        return new ContactNamesLoader(this.helper, (Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        final String[] projection = new String[]{
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
        };

        // Only rows whose MIME type equals the structured-name item type match, so other data rows
        // such as phone rows are excluded.
        final Cursor cursor = helper.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                null
        );

        // A null cursor returns an empty map without creating a builder.
        if (cursor == null) {
            return MapsKt.emptyMap();
        }

        ContactsHelper helper = this.helper;
        MapBuilder names = new MapBuilder<>();

        while (cursor.moveToNext()) {
            String contactId = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.Data.CONTACT_ID);
            // Rows without a contact ID are dropped.
            if (contactId != null) {
                String firstName = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                String middleName = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);
                String lastName = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                // A missing family name is stored as an empty string, so the second part of the
                // pair is never null.
                if (lastName == null) {
                    lastName = "";
                }

                // Given and middle names joined by a space, missing parts skipped
                String firstAndMiddleName = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{firstName, middleName}), " ", "", "", -1, "...", null);

                // A contact with several name rows keeps the last one read, because put replaces
                // the earlier entry. For example, given "Ann", middle null and family "Lee" store
                // ("Ann", "Lee"). Given and middle both null with family "Lee" store ("", "Lee").
                names.put(contactId, new Pair<>(firstAndMiddleName, lastName));
            }
        }

        cursor.close();
        return names.build();
    }

    public ContactNamesLoader(ContactsHelper helper, Continuation<? super ContactNamesLoader> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ContactNamesLoader(
                this.helper, (Continuation) completion
        ));
    }
}
