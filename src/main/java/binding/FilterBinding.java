/*
 * Pairs a mutable item list with a G instance, both created once per binding.
 */
package binding;

import androidx.leanback.widget.G;

import java.util.ArrayList;

public class FilterBinding {

    public final ArrayList<Object> items = new ArrayList<>();
    public final G adapter = new G();
}
