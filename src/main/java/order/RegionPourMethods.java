package order;

import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.region.Region;

/**
 * The region's default pour method and pour element: the entry of its pour methods (elements)
 * whose key is the region's default key; null when the region names none or none matches.
 */
public final class RegionPourMethods {

    private RegionPourMethods() {
    }

    public static PourMethod findSelectedEntry(Region region) {
        String key = region.defaultPourMethodKey;
        if (key == null || region.pourMethods == null) {
            return null;
        }
        for (PourMethod method : region.pourMethods) {
            if (key.equals(method.key)) {
                return method;
            }
        }
        return null;
    }

    public static PourElement findSelectedItem(Region region) {
        String key = region.defaultPourElementKey;
        if (key == null || region.pourElements == null) {
            return null;
        }
        for (PourElement element : region.pourElements) {
            if (key.equals(element.key)) {
                return element;
            }
        }
        return null;
    }
}
