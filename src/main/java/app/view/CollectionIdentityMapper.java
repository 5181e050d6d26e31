/*
 * Casts its input to Collection and returns it unchanged; a non-collection throws
 * ClassCastException.
 */
package app.view;

import java.util.Collection;

import io.reactivex.functions.Function;

public class CollectionIdentityMapper implements Function {
    @Override
    public Object apply(Object viewList) throws Exception {
        return (Collection<?>) viewList;
    }
}
