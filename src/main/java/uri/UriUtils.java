package uri;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.e_2;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import support.AppSupport;

public class UriUtils {

    // A content Uri is copied into the cache folder; when that fails its path stands and reading it fails later.
    public static String toPath(Uri uri) {
        if (!"content".equals(uri.getScheme())) return uri.getPath();
        Context context = AppSupport.appContext();
        File file = e_2.getCacheFile(new File(uri.getPath()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getPath();
        } catch (Exception e) {
            return uri.getPath();
        }
    }
}
