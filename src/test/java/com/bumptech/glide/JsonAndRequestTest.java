/*
 * Tests the c_2 JSON helpers: parse, write back, dotted-path and typed lookup, and reading JSON
 * from an HTML attribute. It also tests the reel request, whose visitor request must reach the
 * server before the reel request. A MockWebServer answers from the body it receives, and an
 * interceptor rewrites every request to that server. Error cases check exception types and exact
 * messages.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import extraction.ParseException;
import json.ValueArray;
import json.ValueObject;
import json.ValueParseException;
import jsonwriter.WriterException;
import localization.ContentRegion;
import localization.LocaleTag;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JsonAndRequestTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Body returned for the visitor request; each reel test sets it before making the call.
     */
    private String visitorAnswer;

    @Before
    public void setUp() throws Exception {
        // Answers from what it received: a visitor id for the visitor request, then the reel request's ids.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is expected to carry a JSON body with context.client.
                // playerRequest and cpn are read only on the reel path.
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                JsonObject client = body.getAsJsonObject("context").getAsJsonObject("client");
                // Gson's toString writes quoted strings, so the echoed ids stay valid JSON. If cpn
                // is absent, get returns null and concatenation writes the JSON literal null.
                String answer = request.getPath().startsWith("/youtubei/v1/visitor_id") ? visitorAnswer
                        : "{\"playerResponse\":{\"videoId\":" + body.getAsJsonObject("playerRequest").get("videoId")
                        + ",\"cpn\":" + body.get("cpn") + ",\"visitor\":" + client.get("visitorData") + "}}";
                // Trailing spaces after the JSON mean the code under test must accept whitespace
                // past the end of the value.
                return new MockResponse().setBody(answer + " ".repeat(50));
            }
        });
        server.start();
        // Every request goes to the local server, whatever host the code names.
        d.downloader = new Downloader(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only scheme, host and port change, so path and query reach the server unchanged for
            // the path assertions.
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void jsonRoundTripAndPaths() throws Exception {
        // Covers a nested object, an array of number, string, boolean, null, double and empty
        // object, a long past int range, and an escaped quote beside '<'.
        String text = "{\"a\":{\"b\":[1,\"x\",true,null,2.5,{}],\"n\":12345678901},\"s\":\"q\\\"<\"}";
        ValueObject json = c_2.parseObject(text);
        // An exact round trip means the writer keeps key order and number forms and leaves '<'
        // unescaped.
        assertEquals(text, c_2.toJson(json));
        // From the mixed array only the string "x" is kept.
        assertEquals(List.of("x"), c_2.stringsOf((ValueArray) c_2.getValue(json, "a.b")));
        assertEquals(12345678901L, c_2.getInstanceOf(json, "a.n", Long.class));
        assertEquals("q\"<", c_2.getInstanceOf(json, "s", String.class));
    }

    @Test
    public void jsonErrors() throws Exception {
        // A trailing comma fails with a generic message, and a top-level array is rejected because
        // an object is required.
        assertEquals("Could not parse JSON", assertThrows(ParseException.class, () -> c_2.parseObject("{\"a\":[1,}")).getMessage());
        assertThrows(ParseException.class, () -> c_2.parseObject("[1]"));
        assertEquals("Nothing was written to the JSON writer",
                assertThrows(WriterException.class, () -> c_2.toJson(null)).getMessage());
        ValueObject json = c_2.parseObject("{\"a\":{\"b\":1}}");
        // The message names the whole requested path even when the lookup fails earlier, as at c
        // in a.c.d.
        assertEquals("Unable to get a.c.d", assertThrows(ParseException.class, () -> c_2.getValue(json, "a.c.d")).getMessage());
        assertEquals("Unable to get a.x", assertThrows(ParseException.class, () -> c_2.getValue(json, "a.x")).getMessage());
        assertEquals("Wrong data type at path a.b",
                assertThrows(ParseException.class, () -> c_2.getInstanceOf(json, "a.b", String.class)).getMessage());
    }

    @Test
    public void reelRequestReachesServerWithVisitorAndVideoId() throws Exception {
        visitorAnswer = "{\"responseContext\":{\"visitorData\":\"visitor-1\"}}";
        ValueObject response = c_2.fetchReelPlayerResponse(new ContentRegion("US"), new LocaleTag("en", "US"), "vid42", "cpn7");
        assertEquals("vid42", response.getString("videoId", null));
        assertEquals("cpn7", response.getString("cpn", null));
        assertEquals("visitor-1", response.getString("visitor", null));
        // takeRequest returns requests in arrival order, so this first one is the visitor request.
        RecordedRequest visitor = server.takeRequest();
        assertEquals("application/json", visitor.getHeader("Content-Type"));
        assertTrue(visitor.getHeader("User-Agent").endsWith("Android 15; US) gzip"));
        // The second request is the reel call, with prettyPrint=false and a t parameter in its
        // query.
        assertTrue(server.takeRequest().getPath().contains("reel_item_watch?prettyPrint=false&t="));
    }

    @Test
    public void reelRequestFailsOnHtmlOrMissingVisitor() {
        LocaleTag locale = new LocaleTag("en", "US");
        // An HTML page and JSON without visitorData both end the call in ParseException before any
        // reel result is returned.
        visitorAnswer = "<html><body>sign in</body></html>";
        assertThrows(ParseException.class, () -> c_2.fetchReelPlayerResponse(new ContentRegion("US"), locale, "v", null));
        visitorAnswer = "{\"responseContext\":{\"other\":1}}";
        assertThrows(ParseException.class, () -> c_2.fetchReelPlayerResponse(new ContentRegion("US"), locale, "v", null));
    }

    @Test
    public void htmlAttributeJson() throws Exception {
        String html = "<html><body><p>x</p><div data-page='{\"id\":\"p1\",\"tags\":[\"a\"]}'></div></body></html>";
        ValueObject json = c_2.evaluateToJson(html, "data-page");
        assertEquals("p1", json.getString("id", null));
        assertEquals(List.of("a"), json.getArray("tags"));
        // A missing attribute surfaces as the parser's ValueParseException, not ParseException.
        assertThrows(ValueParseException.class, () -> c_2.evaluateToJson(html, "data-none"));
    }
}
