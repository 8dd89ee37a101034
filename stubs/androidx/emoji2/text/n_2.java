// Stand-in for emoji2's FontRequestMetadataLoader: fetches the emoji font through the platform font provider.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import fontload.FontLoadCallback;

import fonts.FontResult;

public class n_2 {
    public final Context a;
    private final FontRequest request;
    public final Object d_2 = new Object();
    public FontLoadCallback h;

    public n_2(Context a, FontRequest request) {
        this.a = a;
        this.request = request;
    }

    public FontResult c() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
        if (result.getStatusCode() != 0) throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return new FontResult(fonts[0].getResultCode(), fonts[0].getUri());
    }

    /**
     * androidx's cleanup also unregisters its content observer and releases its handler and
     * executor; here only h is cleared.
     */
    public void a() {
        synchronized (d_2) {
            h = null;
        }
    }
}
