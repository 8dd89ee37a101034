// Stand-in for the extractor library's thumbnail variant: file suffix, size and quality level.
package util;

public class ImageSuffix {
    public final String suffix;
    public final int height;
    public final int width;
    public final int quality;

    public ImageSuffix(String suffix, int height, int width, int quality) {
        this.suffix = suffix;
        this.height = height;
        this.width = width;
        this.quality = quality;
    }
}
