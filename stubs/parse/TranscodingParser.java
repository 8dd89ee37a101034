// Stand-in for the extractor library's transcoding step: one GET to the transcoding URL, whose JSON reply holds the stream URL.
package parse;

import com.bumptech.glide.c_2;

import java.io.IOException;

import extraction.ExtractionException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TranscodingParser {
    private final OkHttpClient client;

    public TranscodingParser(OkHttpClient client) {
        this.client = client;
    }

    public String resolveUrl(String transcodingUrl) throws ExtractionException, IOException {
        try (Response response = client.newCall(new Request.Builder().url(transcodingUrl).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + transcodingUrl);
            String url = c_2.parseObject(response.body().string()).getString("url", null);
            if (url == null) throw new ExtractionException("Could not get stream url");
            return url;
        }
    }
}
