// Stand-in for Glide's context supplier: kind 0 supplies the captured application context.
package supplier;

import android.content.Context;

import java.util.function.Supplier;

public final class ContextSupplier implements Supplier<Context> {
    private final Context context;

    public ContextSupplier(int kind, Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}
