// Stand-in for FontsContract's FontInfo: one font-provider result (0 = OK, 2 = unavailable) and its file uri.
package fonts;

import android.net.Uri;

public class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
