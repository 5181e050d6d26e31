/*
 * Loads a sound asset into the presenter's pool off the main thread and plays it once loading
 * finishes, then records its id under the asset name.
 */
package app.battery

import app.util2.AppLogger
import java.io.IOException
import kotlinx.coroutines.withContext

internal suspend fun loadSound(presenter: PlugSoundPresenter, soundName: String) {
    // Loading is asynchronous: the new sample plays once it is ready (status 0), not at once.
    presenter.soundPool.setOnLoadCompleteListener { _, soundId, status ->
        if (status == 0) {
            presenter.soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }
    val soundId = withContext(presenter.coroutineHelper.ioContext) {
        try {
            presenter.context.assets.openFd(soundName).use { afd ->
                presenter.soundPool.load(
                    afd,
                    1
                )
            }
        } catch (e: IOException) {
            AppLogger.errorWithThrowable(
                "BUSINESS",
                e,
                "Failed to load sound: ",
                soundName
            )
            null
        }
    }
    // A failed open leaves soundIds unchanged.
    if (soundId != null) {
        presenter.soundIds[soundName] = soundId
    }
}
