package app.notifications;

import java.util.HashMap;
import java.util.Map;

/** Map.ofEntries for every API level: a map holding the given entries. */
public final class EntryMapBuilder {
    private EntryMapBuilder() {
    }

    public static Map ofEntries(Map.Entry[] entries) {
        Map map = new HashMap();
        for (Map.Entry entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
