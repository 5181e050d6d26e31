/*
 * Coroutine body that scans every phone data row and builds a map from contact ID to that
 * contact's numbers. Each row's normalized number and type are paired and passed, with the
 * contact's current entry, to ExtensionKt.orDefaultMap, whose result replaces the entry. invoke
 * creates a fresh instance for the continuation and runs it at once, while create only constructs
 * it.
 */
package app.customer;

import android.database.Cursor;
import android.provider.ContactsContract;


import com.eltara.k.common.app.ExtensionKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * Returns user numbers grouped by contact ID and phone number type
 */
@DebugMetadata(
        c = "com.eltara.k.customer.add.ContactsHelper$getPhoneNumbers$2",
        f = "ContactsHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactPhonesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsHelper helper;

    @Override
    public Object invoke(Object o, Object o2) {
        return new ContactPhonesLoader(this.helper, (Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        // NORMALIZED_NUMBER is read rather than the raw number, so rows whose normalized number is
        // null are skipped below.
        final String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE
        };

        final Cursor cursor = helper.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        // A null cursor returns an empty map without creating a builder.
        if (cursor == null) {
            return MapsKt.emptyMap();
        }

        ContactsHelper helper = this.helper;
        MapBuilder phones = new MapBuilder<>();

        while (true) {
            while (cursor.moveToNext()) {
                String contactId = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                // Rows lacking a contact ID or a normalized number contribute nothing.
                if (contactId != null) {
                    String number = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                    if (number != null) {
                        Integer numberType = ContactsHelper.getIntColumn(helper, cursor, ContactsContract.CommonDataKinds.Phone.TYPE);
                        // A null type falls back to TYPE_MOBILE. For example, a row for contact
                        // "3" with number "+100" and no type yields the pair (TYPE_MOBILE,
                        // "+100").
                        int safeNumberType = numberType == null ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE : numberType;
                        // The lookup returns null for a contact seen for the first time, so
                        // orDefaultMap receives null in that case.
                        Map numbers = (Map) phones.get(contactId);

                        Pair<Integer, String> newNumber = new Pair<>(
                                Integer.valueOf(safeNumberType),
                                number
                        );

                        numbers = ExtensionKt.orDefaultMap(numbers, newNumber);
                        // The returned map is written back under the same ID, so the entry always
                        // holds what orDefaultMap produced for the latest row.
                        phones.put(contactId, numbers);
                    }
                }
            }

            // The cursor is closed only after the last row has been consumed.
            cursor.close();
            return phones.build();
        }
    }

    public ContactPhonesLoader(ContactsHelper helper, Continuation<? super ContactPhonesLoader> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ContactPhonesLoader(
                this.helper, (Continuation) completion
        ));
    }
}
