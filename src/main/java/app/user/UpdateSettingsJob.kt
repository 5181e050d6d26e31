package app.user

import app.jobsite.UserPreferences

class UpdateSettingsJob(
    private val repository: UserRepository,
    private val settingsPayload: String,
    private val settingsUpdate: UserPreferences
) {
    suspend operator fun invoke() {
        // The payload string is passed as the preferences id, and force is always true.
        repository.updateUserPreferences(
            userPreferencesId = settingsPayload,
            userPreferences = settingsUpdate,
            force = true
        )
    }
}
