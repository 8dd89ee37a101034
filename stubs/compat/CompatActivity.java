// Stand-in for AppCompat's activity base: the framework Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
