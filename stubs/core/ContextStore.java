// Stand-in for Glide's process-wide singleton: holds the supplier of the application context.
package core;

import supplier.ContextSupplier;

public final class ContextStore {
    public final ContextSupplier supplier;

    public ContextStore(ContextSupplier supplier) {
        this.supplier = supplier;
    }
}
