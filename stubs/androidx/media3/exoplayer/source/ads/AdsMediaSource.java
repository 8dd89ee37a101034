// Stand-in for Media3's AdsMediaSource: its main-thread step starts the ads loader on this source.
package androidx.media3.exoplayer.source.ads;

import java.util.function.Consumer;

public class AdsMediaSource {
    private final Consumer<AdsMediaSource> adsLoader;

    public AdsMediaSource(Consumer<AdsMediaSource> adsLoader) {
        this.adsLoader = adsLoader;
    }

    public static void d(AdsMediaSource s) {
        s.adsLoader.accept(s);
    }
}
