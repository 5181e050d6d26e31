package app.view;

import java.util.Collection;

import ys.e_2;

public class CollectionIdentityMapper implements e_2 {
    @Override
    public Object apply(Object viewList) throws Exception {
        // Only a cast; the same collection comes back, and a non-collection throws.
        return (Collection<?>) viewList;
    }
}
