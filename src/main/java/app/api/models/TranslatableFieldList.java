package app.api.models;

import java.util.ArrayList;

/**
 * A list that only holds elements of type {@link TranslatableField}.
 * Calls to contains, indexOf, lastIndexOf and remove with objects of any other type
 * return the not-found result.
 */
public final class TranslatableFieldList extends ArrayList<TranslatableField> {

    @Override
    public final boolean contains(Object o) {
        // null is never a TranslatableField, so a null element is never found or removed through
        // these methods.
        if (!(o instanceof TranslatableField)) {
            return false;
        }
        return super.contains((TranslatableField) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof TranslatableField)) {
            return -1;
        }
        return super.indexOf((TranslatableField) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof TranslatableField)) {
            return -1;
        }
        return super.lastIndexOf((TranslatableField) o);
    }

    /**
     * Removes only the first equal element.
     */
    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof TranslatableField)) {
            return false;
        }
        return super.remove((TranslatableField) o);
    }


}
