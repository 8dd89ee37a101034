// Stand-in for leanback's slide-side calculator: c is the view's current translation, f the property to animate.
package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

public interface e_2 {
    float c(View view);

    Property f();
}
