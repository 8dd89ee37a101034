// Stand-in for androidx.fragment's view lifecycle owner: f restores the saved state once.
package androidx.fragment.app;

import android.os.Bundle;

public class X_2 {
    public final SavedState f = new SavedState();

    // Stand-in for SavedStateRegistryController.
    public static class SavedState {
        public Bundle state;
        public boolean restored;

        public void l(Bundle state) {
            if (restored) throw new IllegalStateException("SavedStateRegistry was already restored.");
            this.state = state;
            restored = true;
        }
    }
}
