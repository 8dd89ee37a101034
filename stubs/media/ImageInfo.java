// Stand-in for the extractor library's image reference; -1 is an unknown size.
package media;

public class ImageInfo {
    public final String url;
    public final int height;
    public final int width;
    public final int level;

    public ImageInfo(String url, int height, int width, int level) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.level = level;
    }
}
