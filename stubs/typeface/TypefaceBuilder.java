// Stand-in for androidx.core's TypefaceCompat: builds a Typeface from the first provider font file (null when it cannot).
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

import java.io.FileInputStream;

public class TypefaceBuilder {
    public static final TypefaceBuilder instance = new TypefaceBuilder();

    public Typeface create(Context ctx, FontResult[] fonts, int style) {
        try (FileInputStream in = (FileInputStream) ctx.getContentResolver().openInputStream(fonts[0].uri)) {
            Typeface typeface = new Typeface.Builder(in.getFD()).build();
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (Exception e) {
            return null;
        }
    }
}
