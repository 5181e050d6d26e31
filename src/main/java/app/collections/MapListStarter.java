/*
 * Stores toPutList in the map under listHashcode, replacing any earlier entry. It then starts a
 * new list with capacity listSize that holds initialListValue as its only element.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListStarter {

    public static ArrayList<String> putAndCreateList(int listHashcode, HashMap<Integer, ArrayList<String>> listsMap, ArrayList<String> toPutList, int listSize, String initialListValue) {
        listsMap.put(listHashcode, toPutList);
        ArrayList<String> jsonObjectsList = new ArrayList<>(listSize);
        jsonObjectsList.add(initialListValue);
        return jsonObjectsList;
    }
}
