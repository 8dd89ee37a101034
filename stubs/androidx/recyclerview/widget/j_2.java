// Stand-in for the extractor library's downloader response.
package androidx.recyclerview.widget;

public record j_2(int code, String body) {
}
