/*
 * Builds a map from contact id to that contact's Contact entries by reading contact ids, names and
 * phone numbers from the content resolver through three loaders. The loaders run one after another
 * on the default dispatcher. Their results are then joined by contact id. The companion exposes
 * the private cursor readers so the loaders can read columns without failing on a missing one.
 */
package app.customer

import android.content.ContentResolver
import android.database.Cursor
import app.customer2.Contact
import app.util2.AppLogger
import com.eltara.k.common.app.orSingletonList
import kotlinx.coroutines.withContext
import network.AppDispatchers

class ContactsHelper(@JvmField val contentResolver: ContentResolver, private val coroutineHelper: AppDispatchers) {
    suspend fun getContacts(): Map<String, List<Contact>> {
        // Each withContext finishes before the next starts, so the three loads run in sequence
        // rather than in parallel.
        val contactIds = withContext(coroutineHelper.defaultContext) {
            // The loader results are cast without a check; a result of another type fails here
            // with a ClassCastException.
            ContactIdsLoader(this@ContactsHelper, null).invoke(null, null) as Set<String>
        }
        val contactNames = withContext(coroutineHelper.defaultContext) {
            ContactNamesLoader(this@ContactsHelper, null).invoke(null, null) as Map<String, Pair<String, String>>
        }
        val phoneNumbers = withContext(coroutineHelper.defaultContext) {
            ContactPhonesLoader(this@ContactsHelper, null).invoke(null, null) as Map<String, Map<Int, String>>
        }
        // one entry per phone number of each contact
        val contacts = buildMap<String, List<Contact>> {
            // Contacts are driven by the id set: an id with no phone numbers adds nothing, and
            // names or numbers whose ids are not in the set are ignored.
            contactIds.forEach { contactId ->
                val name = contactNames[contactId] ?: Pair("", "")
                val phones = phoneNumbers[contactId] ?: emptyMap()
                phones.forEach {
                    // Each phone map entry passes its Int key and String value to the Contact, and
                    // the result is folded into this id's list.
                    this[contactId] = orSingletonList(this[contactId],
                            Contact(contactId, name.first, name.second,it.key, it.value))
                }
            }
        }
        return contacts
    }


    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such column;
     * that case is logged and turns into null instead of an exception.
     */
    private fun getIntColumn(cursor: Cursor, column: String): Int? {
        return try {
            cursor.getInt(cursor.getColumnIndexOrThrow(column))
        } catch (e: IllegalArgumentException) {
            AppLogger.error("BUSINESS", "Failed to get $column")
            null
        }
    }

    /**
     * Static bridges that take the helper instance, since the readers they call are private to
     * ContactsHelper.
     */
    companion object {
        // The content loaders (ContactIdsLoader, ContactNamesLoader, ContactPhonesLoader) read
        // their columns through these.
        @JvmStatic
        fun getIntColumn(helper: ContactsHelper, cursor: Cursor, column: String): Int? = helper.getIntColumn(cursor, column)

        @JvmStatic
        fun getStringColumn(helper: ContactsHelper, cursor: Cursor, column: String): String? = helper.getStringColumn(cursor, column)
    }

    /**
     * Same missing-column handling as getIntColumn, for string columns.
     */
    private fun getStringColumn(cursor: Cursor, column: String): String? {
        return try {
            cursor.getString(cursor.getColumnIndexOrThrow(column))
        } catch (e: IllegalArgumentException) {
            AppLogger.error("BUSINESS", "Failed to get $column")
            null
        }
    }
}
