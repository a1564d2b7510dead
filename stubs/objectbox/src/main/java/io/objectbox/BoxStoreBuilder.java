// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox;

import io.objectbox.exception.DbException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    private final List<String> modelEntities;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        // Reads the model as UTF-8 entity names, one per line, unlike ObjectBox's binary model,
        // and build rejects any entity not listed.
        modelEntities = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStore build() {
        for (EntityInfo<?> info : entityInfos) {
            if (!modelEntities.contains(info.getDbName())) {
                throw new DbException("Entity " + info.getDbName() + " is not in the model");
            }
        }
        return new BoxStore(this);
    }
}
