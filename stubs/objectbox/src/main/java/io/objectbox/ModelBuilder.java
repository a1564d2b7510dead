// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model the generated code declares. build() gives the entity names, one a line, which
 * BoxStoreBuilder checks its registered entities against; ids, uids and flags are accepted and kept
 * for nothing, as the in-memory store needs no schema.
 */
public class ModelBuilder {
    private final List<String> entityNames = new ArrayList<>();

    public EntityBuilder entity(String name) {
        entityNames.add(name);
        return new EntityBuilder();
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public byte[] build() {
        return String.join("\n", entityNames).getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
