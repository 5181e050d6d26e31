package app.ticket.observe

import app.order.ProductRepository

/**
 * Fetches one product and then follows the repository's cached copy of it; see ProductObserveRun
 * for the states emitted.
 */
class FetchAndObserveProductUseCase(val productRepository: ProductRepository)
