/*
 * Returns obj when not null, else the supplier's result, which must not be null.
 */
package app.apartment.tasks;

import java.util.Objects;
import java.util.function.Supplier;

public class SupplierUtils {
    public static Object getOrSupply(Object obj, Supplier supplier) {
        return obj != null ? obj : Objects.requireNonNull(supplier.get(), "supplier.get()");
    }
}
