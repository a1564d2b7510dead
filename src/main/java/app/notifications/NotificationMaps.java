/*
 * Builds a two-entry map from alternating keys and values by wrapping each pair in a SimpleEntry
 * and passing them to EntryMapBuilder.ofEntries.
 */
package app.notifications;

import java.util.AbstractMap;
import java.util.Map;

public class NotificationMaps {

    public static Map buildMap(Object key1, Object value1, Object key2, Object value2) {
        Map map = EntryMapBuilder.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(key1, value1), new AbstractMap.SimpleEntry(key2, value2)});
        return map;
    }
}
