package approvedproduct;

import androidx.lifecycle.LiveData;

import com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The mixes recently ordered per job site.
 */
public abstract class ApprovedProductDao {

    /**
     * A row for the same product and job site is replaced, which refreshes its lastUsed.
     */
    public abstract Object insert(RecentApprovedProduct recentApprovedProduct, Continuation<? super Unit> continuation);

    // Removes entries last used more than 60 days ago.
    public abstract Object deleteOutdated(Continuation<? super Unit> continuation);

    /**
     * productSearch is a LIKE pattern matched against the stored product JSON. Results come newest
     * first.
     */
    public abstract LiveData<List<RecentApprovedProduct>> getRecent(String jobSiteId, String productSearch);
}
