/*
 * Coroutine body that queries the device contacts table for each contact's ID and has-phone flag.
 * It returns a Set of the IDs whose flag is exactly 1. Values are read through ContactsHelper's
 * static column readers, and the content resolver comes from the helper held in the field. invoke
 * and create each build a fresh instance bound to the given continuation, and invoke then runs the
 * body at once.
 */
package app.customer;

import android.database.Cursor;
import android.provider.ContactsContract;


import com.eltara.k.common.app.ExtensionKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.EmptySet;
import kotlin.collections.builders.SetBuilder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.eltara.k.customer.add.ContactsHelper$getContactIds$2",
        f = "ContactsHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactIdsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsHelper helper;

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument is ignored; only the continuation is used.
        return new ContactIdsLoader(this.helper, (Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result
    ) {
        ResultKt.throwOnFailure($result);

        final String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
        };

        // No selection, arguments or sort order are given, so every contact row is read.
        final Cursor cursor = helper.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        // A null cursor from the resolver yields an empty set instead of an error.
        if (cursor == null) {
            return EmptySet.INSTANCE;
        }

        ContactsHelper helper = this.helper;
        SetBuilder ids = new SetBuilder<>();

        while (true) {
            if (!cursor.moveToNext()) {
                cursor.close();
                return ids.build();
            }

            // A null flag skips the row just as 0 does. For example, a row with flag 1 and ID "7"
            // adds "7", while a row with flag 0 adds nothing.
            Integer hasPhone = ContactsHelper.getIntColumn(helper, cursor, ContactsContract.Contacts.HAS_PHONE_NUMBER);

            if (hasPhone != null && hasPhone == 1) {
                String contactId = ContactsHelper.getStringColumn(helper, cursor, ContactsContract.Contacts._ID);
                ExtensionKt.addIfNotNull(ids, contactId);
            }
        }
    }

    public ContactIdsLoader(ContactsHelper helper, Continuation<? super ContactIdsLoader> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ContactIdsLoader(
                this.helper, (Continuation) completion
        ));
    }
}
