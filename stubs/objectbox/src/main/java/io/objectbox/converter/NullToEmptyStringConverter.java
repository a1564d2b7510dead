// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox.converter;

/** Stores a null string as an empty one; values read back are handed on unchanged. */
public class NullToEmptyStringConverter implements PropertyConverter<String, String> {
    @Override
    public String convertToEntityProperty(String databaseValue) {
        return databaseValue;
    }

    @Override
    public String convertToDatabaseValue(String entityProperty) {
        return entityProperty == null ? "" : entityProperty;
    }
}
