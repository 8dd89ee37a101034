// Stand-in for the extractor library's innertube helpers: context body, visitor id, response check.
package youtube;

import androidx.recyclerview.widget.C0_2;
import androidx.recyclerview.widget.b_2;
import androidx.recyclerview.widget.j_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import client.SpiderOwner;
import extraction.ExtractionException;
import extraction.ParseException;
import json.ValueObject;
import localization.ContentRegion;
import localization.LocaleTag;

public class ApiSupport {

    public static final String baseValue = "https://youtubei.googleapis.com/youtubei/v1/";
    public static final String idChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    // Posts the context body to basePath + "visitor_id" (or "guide") and returns responseContext.visitorData.
    public static String fetchToken(C0_2 info, LocaleTag locale, ContentRegion region, Map<String, List<String>> headers,
                                    String basePath, String embedUrl, boolean useGuide) throws IOException, ExtractionException {
        byte[] bytes = c_2.toJson((ValueObject) prepareBody(locale, region, info, embedUrl).c).getBytes(StandardCharsets.UTF_8);
        String url = basePath + (useGuide ? "guide" : "visitor_id") + "?prettyPrint=false";
        String token = c_2.parseObject(validBody(d.downloader.postJson(url, headers, bytes, locale))).getObject("responseContext").getString("visitorData", "");
        if (!token.isEmpty()) return token;
        throw new ParseException("Could not get visitorData");
    }

    // An open builder whose root holds the "context" object.
    public static C0_2 prepareBody(LocaleTag locale, ContentRegion region, C0_2 info, String embedUrl) {
        SpiderOwner client = (SpiderOwner) info.b;
        b_2 device = (b_2) info.c;
        C0_2 body = new C0_2().beginObject("context").beginObject("client")
                .putString(client.clientName, "clientName").putString(client.clientVersion, "clientVersion")
                .putString(client.clientScreen, "clientScreen").putString(client.token, "visitorData")
                .putString(device.platform, "platform").putString(device.deviceMake, "deviceMake").putString(device.deviceModel, "deviceModel")
                .putString(device.osName, "osName").putString(device.osVersion, "osVersion").put("androidSdkVersion", device.androidSdkVersion)
                .putString(locale.language(), "hl").putString(region.country(), "gl").endObject()
                .beginObject("request").put("useSsl", true).endObject()
                .beginObject("user").put("lockedSafetyMode", false).endObject();
        if (embedUrl != null) body.beginObject("thirdParty").putString(embedUrl, "embedUrl").endObject();
        return body.endObject();
    }

    public static String validBody(j_2 response) throws ParseException {
        // A 404 here raises ParseException, while the library raises its content-not-available
        // exception.
        if (response.code() == 404) throw new ParseException("Not found (404)");
        String body = response.body();
        if (body.length() < 50) throw new ParseException("JSON response is too short");
        if (body.stripLeading().startsWith("<")) throw new ParseException("Got an HTML document, expected JSON");
        return body;
    }
}
