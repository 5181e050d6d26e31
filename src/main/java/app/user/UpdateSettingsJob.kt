package app.user

import app.jobsite.UserPreferences

class UpdateSettingsJob(
    private val repository: UserRepository,
    private val settingsPayload: String,
    private val settingsUpdate: UserPreferences
) {
    suspend operator fun invoke() {
        // The payload string is passed as the user id, and shouldSynchronize is always true.
        repository.updateUserPreferences(
            userId = settingsPayload,
            preferences = settingsUpdate,
            shouldSynchronize = true
        )
    }
}
