package network

/**
 * The name some callers use for a successful ViewState; it is SuccessResult itself.
 */
typealias SuccessState<T> = SuccessResult<T>
