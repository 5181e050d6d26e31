/*
 * Declares the saved-address queries and writes, plus one concrete routine that merges an incoming
 * address with a stored match before inserting it. The merge reuses the match's local id so the
 * insert is treated as the same row rather than a new one.
 */
package app.address2

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.collections.isNotEmpty
import com.google.gson.Gson
import app.text.StringUtils
import java.util.Date

abstract class LocalAddressDao {
    abstract fun observeAll(query: SupportSQLiteQuery): LiveData<List<LocalAddress>>

    abstract suspend fun findByName(query: String, siteAccount: String): List<LocalAddress>

    abstract suspend fun insert(address: LocalAddress)

    abstract suspend fun findMatching(siteBookAccountId: String, googleId: String?, address: String): List<LocalAddress>

    abstract suspend fun deleteAll()

    suspend fun findExistingAndInsert(address: LocalAddress?, gson: Gson) {
        if (address == null) {
            return
        }

        // The address value is passed as Gson JSON text, together with the site id and google id,
        // to find stored rows that match.
        val existing = findMatching(address.jobSiteId, address.googleId, gson.toJson(address.address))
        if (existing.isNotEmpty()) {
            // same address, use local db id so it's not treated as a new item
            address.localId = existing[0].localId
            // A non-empty incoming google id is kept; only an empty one is filled from the first
            // match.
            if (StringUtils.isEmpty(address.googleId)) {
                address.googleId = existing[0].googleId
            }
        }

        // Every insert refreshes lastUsed, whether or not a match was found.
        address.lastUsed = Date()
        insert(address)
    }
}
