package epg;

// A plain holder: epgs (tvg-id to Epg) and icons (tvg-id to logo URL) from EpgLoader, or one value.
public class EpgMaps {
    public Object epgs;
    public Object icons;
    public Object value;

    // No caller reads kind or flag.
    public EpgMaps(int kind, boolean flag) {
    }
}
