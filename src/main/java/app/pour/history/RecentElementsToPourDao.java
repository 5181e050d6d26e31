/*
 * Data access contract for the recentElementsToPour history. It queries the newest entries for a
 * set of elements, inserts, clears the table, prunes old rows and rewrites stored element values.
 * Each method takes a Continuation and returns Object, following the Kotlin suspend-function
 * calling convention, so it is called from coroutines.
 */
package app.pour.history;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class RecentElementsToPourDao {

    public abstract Object getRecentElements(
            int limit,
            List<String> pourElements,
            Continuation<? super List<ExtendedRecentElementsToPour>> continuation
    );

    public abstract Object insert(
            ExtendedRecentElementsToPour extendedRecentElementsToPour,
            Continuation<? super Unit> continuation
    );

    public abstract Object deleteAll(Continuation<? super Unit> continuation);

    public abstract Object deleteOlderThan60Days(Continuation<? super Unit> continuation);

    public abstract Object renameSlabToSlabExterior(Continuation<? super Unit> continuation);

    public abstract Object renameShearWallToWalls(Continuation<? super Unit> continuation);

    public abstract Object fixPavingToOther(Continuation<? super Unit> continuation);
}
