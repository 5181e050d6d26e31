/*
 * Implements the app's migration hooks: deleting legacy data files, version-specific data fixes
 * and a completion flag. The 1.23, 1.49 and 1.53 steps each launch a coroutine on the default
 * scope and return at once. So their work may still be running when markMigrationComplete saves
 * the order-filter sync preference. The five no-op hooks do nothing.
 */
package app.config

import android.content.Context
import app.pour.history.RecentElementsToPourDao
import app.preferences.PreferencesStore
import app.preferences.ShouldSynchronizeOrderFilterPreference
import appupdate.AppMigration
import app.util2.AppLogger
import network.AppDispatchers
import kotlinx.coroutines.launch
import java.io.File

class CustomerAppMigrationService(
    private val context: Context,
    private val preferencesManager: PreferencesStore,
    private val recentElementsToPourDao: RecentElementsToPourDao,
    private val coroutineHelper: AppDispatchers
) : AppMigration {

    override fun deleteLegacyFiles() {
        // File.delete returns false instead of throwing when a file is absent, so missing files
        // are skipped quietly; a thrown exception is logged under BUSINESS and the remaining
        // deletions in the block do not run.
        try {
            // Legacy data files to remove.
            val file3 = File(context.filesDir, "ZoomTables.data")
            val file4 = File(
                context.filesDir,
                "SavedClientParameters.data.cs"
            )
            val file5 = File(
                context.filesDir,
                "DATA_ServerControlledParametersManager.data." + context.packageName
            )
            val file6 = File(
                context.filesDir,
                "DATA_ServerControlledParametersManager.data.v1." + context.packageName
            )

            file3.delete()
            file4.delete()
            file5.delete()
            file6.delete()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("BUSINESS", e)
        }
    }

    override fun onMigrationNoOp1() {}

    override fun onMigrationNoOp2() {}

    override fun onMigrationNoOp3() {}

    override fun onMigrationNoOp4() {}

    override fun onMigrationNoOp5() {}

    override fun migrateTo1_23() {
        coroutineHelper.getDefaultScope().launch {
            val editor = preferencesManager.preferences.edit()
            // The entries are read once before any removal, and every key with the chat-message
            // prefix is staged in one editor and written asynchronously by apply().
            val keys: Map<String?, *> = preferencesManager.preferences.all
            for (key in keys.keys) {
                if (key!!.startsWith("unread_chat_messages_")) {
                    editor.remove(key)
                }
            }
            editor.apply()
        }
    }

    override fun migrateTo1_49() {
        coroutineHelper.getDefaultScope().launch {
            // The three fixes run one after another, in this order, inside a single coroutine.
            recentElementsToPourDao.renameSlabToSlabExterior()
            recentElementsToPourDao.fixPavingToOther()
            recentElementsToPourDao.renameShearWallToWalls()
        }
    }

    override fun migrateTo1_53() {
        coroutineHelper.getDefaultScope().launch {
            // All recent pour elements are removed, not just renamed or fixed.
            recentElementsToPourDao.deleteAll()
        }
    }

    override fun markMigrationComplete() {
        preferencesManager.save(ShouldSynchronizeOrderFilterPreference.INSTANCE, true)
    }
}
