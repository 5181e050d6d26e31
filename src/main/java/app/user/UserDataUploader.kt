/*
 * Sends a user's preferences to the server through UserApi and turns the reply into a ViewState of
 * UserPreferences; it also holds the WorkManager that UserRepository uses to schedule background
 * uploads.
 */
package app.user

import androidx.work.WorkManager
import app.jobsite.UserPreferences
import com.eltara.k.common.app.api.executeForResult
import javax.inject.Inject
import network.AppDispatchers
import network.ViewState

class UserDataUploader @Inject constructor(
    private val userService: UserApi,
    private val coroutineHelper: AppDispatchers,
    val workManager: WorkManager
) {

    suspend fun updateUserPreferences(
        userId: String,
        preferences: UserPreferences
    ): ViewState<UserPreferences> {
        return userService.updateUserPreferences(
            userId,
            preferences.toApiObject()
        ).executeForResult(coroutineHelper).map {
            UserPreferences(it)
        }
    }
}
