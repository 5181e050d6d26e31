package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatcher a database runs its queries (or its transactions) on.
 */
public abstract class QueryDispatcher extends CoroutineDispatcher {
}
