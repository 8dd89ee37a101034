// Stand-in for Media3's SsMediaSource: a refresh starts loading the manifest again.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    private final Runnable manifestLoader;

    public SsMediaSource(Runnable manifestLoader) {
        this.manifestLoader = manifestLoader;
    }

    public static void a(SsMediaSource s) {
        s.manifestLoader.run();
    }
}
