// Stand-in for the extractor library's innertube client info.
package client;

public class SpiderOwner {

    public final String clientName;
    public final String clientVersion;
    public final String clientScreen;
    public String token;

    public SpiderOwner(String clientName, String clientVersion, String clientScreen) {
        this.clientName = clientName;
        this.clientVersion = clientVersion;
        this.clientScreen = clientScreen;
    }
}
