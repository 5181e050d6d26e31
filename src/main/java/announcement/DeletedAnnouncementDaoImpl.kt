/*
 * Stores dismissed announcement ids through Room: delete writes each ref's id into
 * deleted_announcement, and observeAll reads the stored ids back as a LiveData list.
 */
package announcement

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import announcement2.AnnouncementRef
import java.util.concurrent.Callable

class DeletedAnnouncementDaoImpl(private val db: RoomDatabase) : DeletedAnnouncementDao {

    private val insertionAdapter = object : EntityInsertionAdapter<AnnouncementRef>(db) {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `deleted_announcement` (`id`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AnnouncementRef) {
            statement.bindString(1, entity.id)
        }
    }

    /**
     * The invalidation tracker reruns the query whenever deleted_announcement changes, so
     * observers get a new list after each delete.
     */
    override fun observeAll(): LiveData<List<AnnouncementRef>> =
        db.invalidationTracker.createLiveData(arrayOf("deleted_announcement"), false, Callable {
            db.query("SELECT `id` FROM `deleted_announcement`", null).use { cursor ->
                val refs = ArrayList<AnnouncementRef>(cursor.count)
                while (cursor.moveToNext()) {
                    refs.add(AnnouncementRef(cursor.getString(0)))
                }
                refs
            }
        })

    override suspend fun delete(refs: List<AnnouncementRef>) {
        // The explicit transaction commits the whole list together, or none of it if an insert
        // throws.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertionAdapter.insert(refs)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
