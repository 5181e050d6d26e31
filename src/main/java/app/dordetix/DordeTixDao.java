/*
 * Room-style data access contract for dordeTix rows: suspending insert and cleanup that each take
 * a Continuation, plus an observable query of recent entries per job site.
 */
package app.dordetix;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class DordeTixDao {

    public abstract Object insert(DordeTix dordeTix, Continuation<? super Unit> continuation);

    // Removes entries last used more than 60 days ago.
    public abstract Object deleteOutdated(Continuation<? super Unit> continuation);


    public abstract LiveData<List<DordeTix>> getRecent(String jobSiteId, String productSearch);
}
