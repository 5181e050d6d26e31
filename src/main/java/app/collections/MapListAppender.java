/*
 * Appends contents to toAddAList and stores toPutList under listHashcode, replacing any earlier
 * entry. It then returns a new empty list presized to listSize.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListAppender {

    public static ArrayList<String> addAndCreateList(ArrayList<String> toAddAList, String contents, int listHashcode, HashMap<Integer, ArrayList<String>> listsMap, ArrayList<String> toPutList, int listSize) {
        toAddAList.add(contents);
        listsMap.put(listHashcode, toPutList);
        return new ArrayList<>(listSize);
    }
}
