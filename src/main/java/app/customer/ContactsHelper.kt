package app.customer

import android.content.ContentResolver
import android.database.Cursor
import app.customer2.Contact
import app.util2.AppLogger
import com.eltara.k.common.app.orSingletonList
import kotlinx.coroutines.withContext
import network.AppDispatchers

class ContactsHelper(private val contentResolver: ContentResolver, private val coroutineHelper: AppDispatchers) {
    suspend fun getContacts(): Map<String, List<Contact>> {
        // The three queries run one after another, each on defaultContext.
        val contactIds = withContext(coroutineHelper.defaultContext) {
            loadContactIds(this@ContactsHelper)
        }
        val contactNames = withContext(coroutineHelper.defaultContext) {
            loadContactNames(this@ContactsHelper)
        }
        val phoneNumbers = withContext(coroutineHelper.defaultContext) {
            loadContactPhones(this@ContactsHelper)
        }
        // one entry per phone number of each contact
        val contacts = buildMap<String, List<Contact>> {
            // Keyed by contact id; a contact with no phone number gets no entry, and a missing
            // name becomes two empty strings.
            contactIds.forEach { contactId ->
                val name = contactNames[contactId] ?: Pair("", "")
                val phones = phoneNumbers[contactId] ?: emptyMap()
                phones.forEach {
                    this[contactId] = this[contactId].orSingletonList(
                            Contact(contactId, name.first, name.second,it.key, it.value))
                }
            }
        }
        return contacts
    }


    private fun getIntColumn(cursor: Cursor, column: String): Int? {
        return try {
            // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column; that
            // case is logged and yields null instead of failing the read.
            cursor.getInt(cursor.getColumnIndexOrThrow(column))
        } catch (e: IllegalArgumentException) {
            AppLogger.error("BUSINESS", "Failed to get $column")
            null
        }
    }

    private fun getStringColumn(cursor: Cursor, column: String): String? {
        return try {
            cursor.getString(cursor.getColumnIndexOrThrow(column))
        } catch (e: IllegalArgumentException) {
            AppLogger.error("BUSINESS", "Failed to get $column")
            null
        }
    }
}
