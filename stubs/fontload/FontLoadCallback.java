// Stand-in for emoji2's MetadataRepoLoaderCallback, with TypefaceCompatUtil.mmap as mapFile.
package fontload;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import spider.SpiderOwner;

public abstract class FontLoadCallback {
    // A provider's stream is a FileInputStream over its file descriptor.
    public static MappedByteBuffer mapFile(Context ctx, Uri uri) {
        try (FileInputStream in = (FileInputStream) ctx.getContentResolver().openInputStream(uri)) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    public abstract void onLoaded(SpiderOwner repo);

    public abstract void onFailed(Throwable t);
}
