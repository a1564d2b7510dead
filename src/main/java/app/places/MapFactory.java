/*
 * Wraps the two pairs as AbstractMap.SimpleEntry objects, in argument order, and leaves building
 * the map to EntryMapBuilder.ofEntries.
 */
package app.places;

import app.notifications.EntryMapBuilder;

import java.util.AbstractMap;
import java.util.Map;

public class MapFactory {
    // builds a map from two key/value pairs
    public static Map toMap(Object k1, Object v1, Object k2, Object v2) {
        return EntryMapBuilder.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(k1, v1), new AbstractMap.SimpleEntry(k2, v2)});
    }
}
