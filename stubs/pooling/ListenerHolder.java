// Stand-in for androidx.customview's pooling-container listener holder (view tag 2131428050).
package pooling;

import java.util.ArrayList;

public class ListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
