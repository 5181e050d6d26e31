package app.ticket.observe

import site.PlantViewModel

/**
 * Fetches one plant and then follows the view model's copy of it; see PlantObserveRun for the
 * states emitted.
 */
class FetchAndObservePlantUseCase(val plantViewModel: PlantViewModel)
